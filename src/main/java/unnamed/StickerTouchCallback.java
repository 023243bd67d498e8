package unnamed;

import com.GarbeFen.navratriphotoframes.DualPhotoEditActivity;
import com.GarbeFen.navratriphotoframes.TextSticker.StickerView;

// DualPhotoEditActivity's text stickers: a touch on any of them hides every sticker's controls.
public final class StickerTouchCallback implements StickerView.OnTouchSticker {
    public final DualPhotoEditActivity activity;
    public StickerTouchCallback(DualPhotoEditActivity activity) { this.activity = activity; }
    @Override
    public final void onTouchedSticker() {
        activity.hideStickerControls();
    }
}
