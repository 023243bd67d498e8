// Stand-in for the Android Image Cropper library (com.theartofdev.edmodo.cropper), which is not
// served here. Only what the three editors call: activity(Uri).start(Activity) opens the crop
// screen (CropImageActivity) for result CROP_IMAGE_ACTIVITY_REQUEST_CODE, and
// getActivityResult(Intent).getUri() reads the cropped image back from that screen's result.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    /** Request code the crop screen is started with; its result comes back under it. */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    /** Builder for the crop screen of the picked image. */
    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** Reads the crop screen's result Intent, whose data is the cropped image's Uri. */
    public static ActivityResult getActivityResult(Intent data) {
        return new ActivityResult(data.getData());
    }

    /** Starts the crop screen for one source image. */
    public static final class ActivityBuilder {
        private final Uri source;

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        /** The source travels as the Intent's data; the answer arrives in activity.onActivityResult. */
        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.setData(source);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /** The crop screen's answer. */
    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        /** The file Uri of the cropped image in the app's cache. */
        public Uri getUri() {
            return uri;
        }
    }
}
