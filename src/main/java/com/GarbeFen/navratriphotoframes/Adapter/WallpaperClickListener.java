/*
 * Shows a YES/NO confirmation dialog when a row's set-as-wallpaper button is tapped. YES passes
 * this listener to WallpaperConfirmListener, which reads the adapter and position stored here.
 */
package com.GarbeFen.navratriphotoframes.Adapter;

import android.app.AlertDialog;
import android.view.View;

public final class WallpaperClickListener implements View.OnClickListener {
    public final Galleryadapter adapter;
    /**
     * Row index from bind time, used to read the image path when YES is pressed.
     */
    public final int position;

    public WallpaperClickListener(Galleryadapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity);
        builder.setTitle("Confirm Set Wallpaper...");
        builder.setMessage("Are you sure you want Set as Wallpaper this?");
        builder.setPositiveButton("YES", new WallpaperConfirmListener(this));
        builder.setNegativeButton("NO", new WallpaperCancelListener());
        builder.show();
    }
}
