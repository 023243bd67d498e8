package com.GarbeFen.navratriphotoframes.TokanData;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.GarbeFen.navratriphotoframes.BuildConfig;

import java.io.File;

/**
 * What the share texts name (the app and its store link) and the content Uri that the share
 * screens hand to other apps for a saved picture.
 */
public class Glob {
    public static String app_name = "Navratri Photo Frames";
    // The same store link MainActivity shares, from the application id (its package name).
    public static String app_link = "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID;

    /**
     * The media store's content Uri of a picture file: the row whose DATA is the file's path, or a
     * new row made for that path when there is none.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, filePath);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
