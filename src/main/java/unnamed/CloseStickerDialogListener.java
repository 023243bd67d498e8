/*
 * Keeps the ImageEditone it was built with and dismisses its stickerDialog on each click, reading
 * the field at click time.
 */
package unnamed;

import android.view.View;

import com.GarbeFen.navratriphotoframes.ImageEditone;

// Close button of ImageEditone's sticker dialog.
public final class CloseStickerDialogListener implements View.OnClickListener {
    public final ImageEditone activity;
    public CloseStickerDialogListener(ImageEditone activity) { this.activity = activity; }
    @Override
    public final void onClick(View view) {
        activity.stickerDialog.dismiss();
    }
}
