// Stand-in for the host's media scanner, as a Robolectric shadow of MediaScannerConnection:
// Robolectric's own ShadowMediaScannerConnection only records the paths and never calls
// onScanCompleted, so My Creation's share would never open its chooser. Listed in
// @Config(shadows = MediaScannerShadow.class) (tests and the start) it replaces that shadow.
// Each path is looked up in the media stand-in (hoststub.MediaStoreProvider, which must be
// registered): an existing file is found by _data or inserted, a missing file has its row removed
// (as the host's scanner drops deleted files); the callback then gets the path and the file's
// content Uri (null for a missing file), posted on the main looper as the host delivers it later.
package hoststub;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.OnScanCompletedListener;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaScannerConnection.class)
public class MediaScannerShadow {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes, OnScanCompletedListener callback) {
        ContentResolver resolver = context.getContentResolver();
        Uri collection = MediaStore.Files.getContentUri("external");
        String selection = MediaStore.MediaColumns.DATA + "=?";
        for (String path : paths) {
            Uri uri = null;
            if (new File(path).exists()) {
                Cursor cursor = resolver.query(collection, new String[]{BaseColumns._ID}, selection, new String[]{path}, null);
                if (cursor.moveToFirst()) {
                    uri = ContentUris.withAppendedId(collection, cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID)));
                } else {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DATA, path);
                    uri = resolver.insert(collection, values);
                }
                cursor.close();
            } else {
                resolver.delete(collection, selection, new String[]{path});
            }
            if (callback != null) {
                Uri found = uri;
                new Handler(Looper.getMainLooper()).post(() -> callback.onScanCompleted(path, found));
            }
        }
    }
}
