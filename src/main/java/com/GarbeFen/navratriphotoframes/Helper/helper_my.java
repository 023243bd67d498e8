package com.GarbeFen.navratriphotoframes.Helper;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Gallery upkeep after My Creation changes a file.
 */
public class helper_my {

    /**
     * Asks the media scanner to scan the file's path again; for a deleted file the scan drops its
     * MediaStore entry, so galleries stop showing it.
     */
    public static void refreshGallery(File file, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
