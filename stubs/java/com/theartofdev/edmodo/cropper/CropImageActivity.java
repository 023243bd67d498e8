// Stand-in for the crop screen of the Android Image Cropper library, which is not served here.
// There is no crop window: the screen decodes the picked image whole, writes it as a new PNG in
// the app's cache dir and finishes at once with RESULT_OK and that file's Uri as the result's data.
// Needs <activity android:name="com.theartofdev.edmodo.cropper.CropImageActivity" /> in the manifest.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The source Uri comes as the Intent's data (CropImage.ActivityBuilder.start).
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            File out = File.createTempFile("cropped", ".png", getCacheDir());
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        } catch (IOException e) {
            // An unreadable source leaves the default RESULT_CANCELED, which the editors ignore.
            e.printStackTrace();
        }
        finish();
    }
}
