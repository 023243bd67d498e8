/*
 * Shows a YES/NO confirmation dialog when a gallery row's share button is tapped. YES passes this
 * listener to ShareConfirmListener, which uses the stored adapter and position to find the image.
 */
package com.GarbeFen.navratriphotoframes.Adapter;

import android.app.AlertDialog;
import android.view.View;

public final class ShareClickListener implements View.OnClickListener {
    public final Galleryadapter adapter;
    /**
     * Row index fixed when the row was bound.
     */
    public final int position;

    public ShareClickListener(Galleryadapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity);
        builder.setTitle("Confirm Share...");
        builder.setMessage("Are you sure you want Share this?");
        builder.setPositiveButton("YES", new ShareConfirmListener(this));
        builder.setNegativeButton("NO", new ShareCancelListener());
        builder.show();
    }
}
