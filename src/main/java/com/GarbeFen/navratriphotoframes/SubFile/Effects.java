package com.GarbeFen.navratriphotoframes.SubFile;

import android.app.Activity;
import android.graphics.ColorMatrixColorFilter;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.GarbeFen.navratriphotoframes.MyTouch.MultiTouchListener;

/**
 * The editors' 22 colour effects, each a colour matrix set as the view's colour filter (so the
 * same call previews an effect on its button and applies it to the photo), and the placing of an
 * asset sticker on the frame.
 */
public class Effects {
    /**
     * One 4 x 5 colour matrix per effect, row by row for red, green, blue and alpha: each output
     * channel is a * R + b * G + c * B + d * A + e, with e on the 0..255 scale.
     */
    private static final float[][] MATRICES = {
            // 1 grey
            {0.299f, 0.587f, 0.114f, 0, 0, 0.299f, 0.587f, 0.114f, 0, 0,
                    0.299f, 0.587f, 0.114f, 0, 0, 0, 0, 0, 1, 0},
            // 2 sepia
            {0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
                    0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0},
            // 3 invert
            {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0},
            // 4 warm: more red, less blue
            {1.1f, 0, 0, 0, 20, 0, 1, 0, 0, 10, 0, 0, 0.85f, 0, -10, 0, 0, 0, 1, 0},
            // 5 cool: less red, more blue
            {0.85f, 0, 0, 0, -10, 0, 1, 0, 0, 5, 0, 0, 1.1f, 0, 25, 0, 0, 0, 1, 0},
            // 6 high contrast
            {1.5f, 0, 0, 0, -64, 0, 1.5f, 0, 0, -64, 0, 0, 1.5f, 0, -64, 0, 0, 0, 1, 0},
            // 7 faded: low contrast
            {0.6f, 0, 0, 0, 51, 0, 0.6f, 0, 0, 51, 0, 0, 0.6f, 0, 51, 0, 0, 0, 1, 0},
            // 8 bright
            {1, 0, 0, 0, 50, 0, 1, 0, 0, 50, 0, 0, 1, 0, 50, 0, 0, 0, 1, 0},
            // 9 dark
            {0.6f, 0, 0, 0, 0, 0, 0.6f, 0, 0, 0, 0, 0, 0.6f, 0, 0, 0, 0, 0, 1, 0},
            // 10 vivid: saturation 1.8
            {1.6296f, -0.572f, -0.0576f, 0, 0, -0.1704f, 1.228f, -0.0576f, 0, 0,
                    -0.1704f, -0.572f, 1.7424f, 0, 0, 0, 0, 0, 1, 0},
            // 11 muted: saturation 0.4
            {0.5278f, 0.429f, 0.0432f, 0, 0, 0.1278f, 0.829f, 0.0432f, 0, 0,
                    0.1278f, 0.429f, 0.4432f, 0, 0, 0, 0, 0, 1, 0},
            // 12 red tint
            {1, 0, 0, 0, 60, 0, 0.8f, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0},
            // 13 green tint
            {0.8f, 0, 0, 0, 0, 0, 1, 0, 0, 50, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0},
            // 14 blue tint
            {0.8f, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0, 60, 0, 0, 0, 1, 0},
            // 15 vintage: faded sepia
            {0.35f, 0.6f, 0.15f, 0, 30, 0.3f, 0.55f, 0.13f, 0, 25,
                    0.22f, 0.43f, 0.1f, 0, 20, 0, 0, 0, 1, 0},
            // 16 polaroid
            {1.438f, -0.062f, -0.062f, 0, -8, -0.122f, 1.378f, -0.122f, 0, 13,
                    -0.016f, -0.016f, 1.483f, 0, -5, 0, 0, 0, 1, 0},
            // 17 noir: grey with high contrast
            {0.478f, 0.939f, 0.182f, 0, -100, 0.478f, 0.939f, 0.182f, 0, -100,
                    0.478f, 0.939f, 0.182f, 0, -100, 0, 0, 0, 1, 0},
            // 18 swap red and blue
            {0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0},
            // 19 purple tint
            {1, 0, 0, 0, 40, 0, 0.7f, 0, 0, 0, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0},
            // 20 golden
            {1, 0, 0, 0, 40, 0, 1, 0, 0, 25, 0, 0, 0.6f, 0, 0, 0, 0, 0, 1, 0},
            // 21 cyan: red taken out
            {0.3f, 0, 0, 0, 0, 0, 1, 0, 0, 20, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0},
            // 22 night vision: green grey
            {0.03f, 0.06f, 0.01f, 0, 0, 0.36f, 0.7f, 0.14f, 0, 20,
                    0.03f, 0.06f, 0.01f, 0, 0, 0, 0, 0, 1, 0},
    };

    /** Sets effect number (index + 1) of MATRICES as the view's colour filter. */
    private static void apply(ImageView imageView, int index) {
        imageView.setColorFilter(new ColorMatrixColorFilter(MATRICES[index]));
    }

    /** The original: removes any effect. */
    public static void applyEffectNone(ImageView imageView) {
        imageView.clearColorFilter();
    }

    public static void applyEffect1(ImageView imageView) {
        apply(imageView, 0);
    }

    public static void applyEffect2(ImageView imageView) {
        apply(imageView, 1);
    }

    public static void applyEffect3(ImageView imageView) {
        apply(imageView, 2);
    }

    public static void applyEffect4(ImageView imageView) {
        apply(imageView, 3);
    }

    public static void applyEffect5(ImageView imageView) {
        apply(imageView, 4);
    }

    public static void applyEffect6(ImageView imageView) {
        apply(imageView, 5);
    }

    public static void applyEffect7(ImageView imageView) {
        apply(imageView, 6);
    }

    public static void applyEffect8(ImageView imageView) {
        apply(imageView, 7);
    }

    public static void applyEffect9(ImageView imageView) {
        apply(imageView, 8);
    }

    public static void applyEffect10(ImageView imageView) {
        apply(imageView, 9);
    }

    public static void applyEffect11(ImageView imageView) {
        apply(imageView, 10);
    }

    public static void applyEffect12(ImageView imageView) {
        apply(imageView, 11);
    }

    public static void applyEffect13(ImageView imageView) {
        apply(imageView, 12);
    }

    public static void applyEffect14(ImageView imageView) {
        apply(imageView, 13);
    }

    public static void applyEffect15(ImageView imageView) {
        apply(imageView, 14);
    }

    public static void applyEffect16(ImageView imageView) {
        apply(imageView, 15);
    }

    public static void applyEffect17(ImageView imageView) {
        apply(imageView, 16);
    }

    public static void applyEffect18(ImageView imageView) {
        apply(imageView, 17);
    }

    public static void applyEffect19(ImageView imageView) {
        apply(imageView, 18);
    }

    public static void applyEffect20(ImageView imageView) {
        apply(imageView, 19);
    }

    public static void applyEffect21(ImageView imageView) {
        apply(imageView, 20);
    }

    public static void applyEffect22(ImageView imageView) {
        apply(imageView, 21);
    }

    /**
     * Puts an asset sticker in the middle of the editor's frame, at the size its caller gave it
     * in its layout params, and lets it be dragged, zoomed and turned like the photo. The activity
     * is the editor the frame belongs to; nothing more is needed from it here.
     */
    public static void AddSticker(Activity activity, ImageView sticker, int id, FrameLayout frame) {
        sticker.setId(id);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                sticker.getLayoutParams().width, sticker.getLayoutParams().height, Gravity.CENTER);
        sticker.setOnTouchListener(new MultiTouchListener());
        frame.addView(sticker, params);
    }
}
