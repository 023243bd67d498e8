/*
 * Handles the "NO" button of the set-wallpaper confirmation dialog by cancelling it, so the
 * wallpaper stays unchanged.
 */
package com.GarbeFen.navratriphotoframes.Adapter;

import android.content.DialogInterface;

public final class WallpaperCancelListener implements DialogInterface.OnClickListener {
    public WallpaperCancelListener() {

    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
