/*
 * Set-as-wallpaper button handler for Activity_MyCreationView. It keeps the activity and image
 * path and opens a YES/NO dialog on each click. YES goes to WallpaperConfirmListener, which reads
 * both fields back through this object; NO only cancels.
 */
package com.GarbeFen.navratriphotoframes;

import android.app.AlertDialog;
import android.view.View;

public final class SetWallpaperClickListener implements View.OnClickListener {
    public final Activity_MyCreationView owner;
    public final String imagePath;

    public SetWallpaperClickListener(Activity_MyCreationView owner, String imagePath) {
        this.owner = owner;
        this.imagePath = imagePath;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(owner);
        alert.setTitle("Confirm Set Wallpaper...");
        alert.setMessage("Are you sure you want Set as Wallpaper this?");
        alert.setPositiveButton("YES", new WallpaperConfirmListener(this));
        alert.setNegativeButton("NO", new WallpaperCancelListener());
        alert.show();
    }
}
