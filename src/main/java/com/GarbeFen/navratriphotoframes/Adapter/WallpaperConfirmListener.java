/*
 * Sets a gallery image as the device wallpaper once the user confirms. The path comes from the
 * adapter's list at the stored position, and the decoded file is passed to WallpaperManager. The
 * default display's pixel size is then suggested as the desired wallpaper dimensions.
 */
package com.GarbeFen.navratriphotoframes.Adapter;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.IOException;

public final class WallpaperConfirmListener implements DialogInterface.OnClickListener {
    public final WallpaperClickListener wallpaperClickListener;

    public WallpaperConfirmListener(WallpaperClickListener wallpaperClickListener) {

        this.wallpaperClickListener=wallpaperClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Galleryadapter galleryadapter = this.wallpaperClickListener.adapter;
        String path = galleryadapter.paths.get(wallpaperClickListener.position);
        Activity activity = galleryadapter.activity;
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Fills displayMetrics with the pixel size of the default display.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Suggested size is the whole screen; a 1080x2340 display gives 1080 wide by 2340 high.
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Asks the decoder for full 32-bit color rather than a reduced pixel format.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            wallpaperManager.setBitmap(BitmapFactory.decodeFile(path, options));
            // The size suggestion comes after setBitmap; if setBitmap throws, control jumps to the
            // catch and skips both the suggestion and the toast.
            wallpaperManager.suggestDesiredDimensions(width, height);
            Toast.makeText(activity, "Wallpaper Set", Toast.LENGTH_LONG).show();
            return;
        }
        catch (IOException iOException) {
            // The IOException is only printed, so the user sees no message on failure.
            iOException.printStackTrace();
            return;
        }
    }
}
