/*
 * Negative-button handler of the wallpaper dialog; it only dismisses the dialog, leaving the
 * wallpaper unchanged.
 */
package com.GarbeFen.navratriphotoframes;

import android.content.DialogInterface;

public final class WallpaperCancelListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
