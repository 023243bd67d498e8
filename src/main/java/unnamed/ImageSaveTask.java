package unnamed;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.GarbeFen.navratriphotoframes.DualPhotoEditActivity;
import com.GarbeFen.navratriphotoframes.ImageEditone;
import com.GarbeFen.navratriphotoframes.R;
import com.GarbeFen.navratriphotoframes.ShareActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Runs on ShareActivity's own thread: writes the bitmap the screen shows to a JPEG for the share
 * buttons, which read it from ImageEditone._url whatever the tag, then hides the progress bar.
 * The file goes to the app's own Pictures/<foldername> (the editors' file-path folder), not the
 * shared one My Creation lists, so the picture the editor saved is not listed twice.
 */
public final class ImageSaveTask implements Runnable {
    public final ShareActivity activity;
    public ImageSaveTask(ShareActivity activity) { this.activity = activity; }
    @Override
    public final void run() {
        // Same choice of editor as ShareActivity.onCreate makes for the image view.
        Bitmap bitmap;
        if (activity.sourceTag != null && activity.sourceTag.equals("DualPhoto")) {
            bitmap = DualPhotoEditActivity.bmpSaveFinal;
        } else {
            bitmap = ImageEditone.bmpSaveFinal;
        }
        File folder = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), activity.getResources().getString(R.string.foldername));
        folder.mkdirs();
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ImageEditone._url = file;
        // Views may be touched only on the main thread, where the screen's handler posts.
        activity.handler.post(() -> activity.progressBar.setVisibility(View.GONE));
    }
}
