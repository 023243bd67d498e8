/*
 * Each click dismisses whatever dialog SqureEditoneActivity's stickerDialog field holds when the
 * click arrives, so the listener can exist before that dialog does.
 */
package unnamed;

import android.view.View;

import com.GarbeFen.navratriphotoframes.SqureEditoneActivity;

// Close button of SqureEditoneActivity's sticker dialog.
public final class CloseStickerListener implements View.OnClickListener {
    public final SqureEditoneActivity activity;
    public CloseStickerListener(SqureEditoneActivity activity) { this.activity = activity; }
    @Override
    public final void onClick(View view) {
        activity.stickerDialog.dismiss();
    }
}
