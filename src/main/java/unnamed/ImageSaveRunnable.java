package unnamed;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.GarbeFen.navratriphotoframes.R;
import com.GarbeFen.navratriphotoframes.SquareShareActivity;
import com.GarbeFen.navratriphotoframes.SqureEditoneActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Runs on SquareShareActivity's own thread: writes SqureEditoneActivity.bmpSaveFinal to a JPEG for
 * the share buttons, which read it from SqureEditoneActivity._url, then hides the progress bar.
 * The file goes to the app's own Pictures/<foldername> (the editors' file-path folder), not the
 * shared one My Creation lists, so the picture the editor saved is not listed twice.
 */
public final class ImageSaveRunnable implements Runnable {
    public final SquareShareActivity activity;
    public ImageSaveRunnable(SquareShareActivity activity) { this.activity = activity; }
    @Override
    public final void run() {
        File folder = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), activity.getResources().getString(R.string.foldername));
        folder.mkdirs();
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            SqureEditoneActivity.bmpSaveFinal.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        SqureEditoneActivity._url = file;
        // Views may be touched only on the main thread, where the screen's handler posts.
        activity.handler.post(() -> activity.progressBar.setVisibility(View.GONE));
    }
}
