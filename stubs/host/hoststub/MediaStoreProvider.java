// Stand-in for Android's media provider (MediaStore, authority "media"), a host part that
// Robolectric does not have: without it the editors' MediaStore insert under Pictures/<foldername>
// writes nothing. Rows live in memory, one file each, _id = index + 1; every media collection Uri
// (images, files) reaches the same rows.
// - insert with DISPLAY_NAME and RELATIVE_PATH makes the (empty) file
//   <external storage>/RELATIVE_PATH/DISPLAY_NAME; insert with DATA alone records that file.
//   Either returns the collection Uri with the row's _id appended.
// - openFile gives a ParcelFileDescriptor on the row's file, so ContentResolver.openOutputStream /
//   openInputStream write and read it.
// - query and delete take the selection "_data=?" with the file's path as the argument; delete
//   removes the file and its row.
// Registration (tests and the start, before the app runs, in every test since Robolectric clears
// registered providers between tests):
//     Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
// which under Robolectric 4.18.1 builds the provider, attaches a ProviderInfo with that authority
// (needed: the provider's transport checks that a Uri's authority is its own) and registers it
// through ShadowContentResolver.registerProviderInternal, so no manifest entry is needed.
package hoststub;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class MediaStoreProvider extends ContentProvider {

    /** The row files; a deleted row stays as null so later rows keep their _id. */
    private final ArrayList<File> files = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File file;
        if (values.containsKey(MediaStore.MediaColumns.DATA)) {
            file = new File(values.getAsString(MediaStore.MediaColumns.DATA));
        } else {
            File dir = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            dir.mkdirs();
            file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            try {
                file.createNewFile();
            } catch (IOException e) {
                // Like the host's provider, a row that cannot be made answers null.
                return null;
            }
        }
        files.add(file);
        return ContentUris.withAppendedId(uri, files.size());
    }

    /** Rows whose file is the path in selectionArgs[0], with their _id and _data. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{BaseColumns._ID, MediaStore.MediaColumns.DATA});
        File wanted = new File(selectionArgs[0]);
        for (int i = 0; i < files.size(); i++) {
            if (wanted.equals(files.get(i))) {
                cursor.addRow(new Object[]{i + 1, wanted.getAbsolutePath()});
            }
        }
        return cursor;
    }

    /** The row's file, opened in the caller's mode ("w", "r", ...). */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = files.get((int) ContentUris.parseId(uri) - 1);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    /** Removes the file at the path in selectionArgs[0] and its rows. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        File wanted = new File(selectionArgs[0]);
        int count = 0;
        for (int i = 0; i < files.size(); i++) {
            if (wanted.equals(files.get(i))) {
                wanted.delete();
                files.set(i, null);
                count++;
            }
        }
        return count;
    }

    /** Not used by the app. */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** Not used by the app: rows hold no values to change. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
