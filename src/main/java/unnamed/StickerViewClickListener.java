package unnamed;

import android.view.View;

import com.GarbeFen.navratriphotoframes.ImageEditone;
import com.GarbeFen.navratriphotoframes.TextSticker.StickerImageView;

// A tap on one of ImageEditone's text stickers: only the tapped sticker shows its controls.
public final class StickerViewClickListener implements View.OnClickListener {
    public final ImageEditone activity;
    public StickerViewClickListener(ImageEditone activity) { this.activity = activity; }
    @Override
    public final void onClick(View view) {
        activity.hideStickerControls();
        ((StickerImageView) view).setControlItemsHidden(false);
    }
}
