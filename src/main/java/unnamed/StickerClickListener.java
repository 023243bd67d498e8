package unnamed;

import android.view.View;

import com.GarbeFen.navratriphotoframes.SqureEditoneActivity;
import com.GarbeFen.navratriphotoframes.TextSticker.StickerImageView;

// A tap on one of SqureEditoneActivity's text stickers: only the tapped sticker shows its controls.
public final class StickerClickListener implements View.OnClickListener {
    public final SqureEditoneActivity activity;
    public StickerClickListener(SqureEditoneActivity activity) { this.activity = activity; }
    @Override
    public final void onClick(View view) {
        activity.hideStickerControls();
        ((StickerImageView) view).setControlItemsHidden(false);
    }
}
