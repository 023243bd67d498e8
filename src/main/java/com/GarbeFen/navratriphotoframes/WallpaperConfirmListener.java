/*
 * YES handler of the wallpaper dialog. It decodes the image at the path held by its
 * SetWallpaperClickListener and sets it as the device wallpaper through WallpaperManager. It then
 * suggests the screen size as the wallpaper size and shows a toast.
 */
package com.GarbeFen.navratriphotoframes;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.IOException;

public final class WallpaperConfirmListener implements DialogInterface.OnClickListener {
    public final SetWallpaperClickListener clickListener;

    public WallpaperConfirmListener(SetWallpaperClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Activity_MyCreationView owner = this.clickListener.owner;
        String imagePath = this.clickListener.imagePath;

        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(owner);
        DisplayMetrics metrics = new DisplayMetrics();
        // The screen size comes from the activity's default display, in pixels.
        owner.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        try {
            BitmapFactory.Options myOptions = new BitmapFactory.Options();
            // ARGB_8888 uses 4 bytes per pixel, so a 1080x2400 image takes about 10.4 MB once
            // decoded.
            myOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap downloadedBitmap = BitmapFactory.decodeFile(imagePath, myOptions);
            myWallpaperManager.setBitmap(downloadedBitmap);
            // The suggested size is the whole screen, e.g. 1080x2400.
            myWallpaperManager.suggestDesiredDimensions(width, height);
            Toast.makeText(owner, "Wallpaper Set", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
