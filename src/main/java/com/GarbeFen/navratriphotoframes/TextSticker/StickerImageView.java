package com.GarbeFen.navratriphotoframes.TextSticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * A sticker whose content is an image: the editors show TextActivity's rendered text with it.
 */
public class StickerImageView extends StickerView {
    // Made by getMainView, which StickerView's constructor calls before this class's fields are
    // set; it has no initializer, so that value is kept.
    private ImageView imageView;

    public StickerImageView(Context context, OnTouchSticker onTouchSticker) {
        super(context, onTouchSticker);
    }

    @Override
    protected View getMainView() {
        if (imageView == null) {
            imageView = new ImageView(getContext());
            // The view takes the bitmap's shape, so the border fits the image.
            imageView.setAdjustViewBounds(true);
        }
        return imageView;
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
