package com.GarbeFen.navratriphotoframes.MyTouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener set on a picked photo or an asset sticker: one finger drags the view, two fingers
 * pinch-zoom and rotate it. The touch points are first mapped through the view's own transform
 * into its parent's frame, because the event's coordinates move, scale and turn with the view.
 */
public class MultiTouchListener implements View.OnTouchListener {
    // Pointers seen at the last event (1 or 2); 0 makes the next move only record, not apply.
    private int lastCount;
    // Last drag point: the finger, or the midpoint of two fingers, in the parent's frame.
    private float lastX, lastY;
    // Last vector from the first finger to the second, in the parent's frame.
    private final Vector2D lastSpan = new Vector2D();

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int count = Math.min(event.getPointerCount(), 2);
        float[] points = new float[4];
        for (int i = 0; i < count; i++) {
            points[i * 2] = event.getX(i);
            points[i * 2 + 1] = event.getY(i);
        }
        view.getMatrix().mapPoints(points);
        float x = count == 2 ? (points[0] + points[2]) / 2 : points[0];
        float y = count == 2 ? (points[1] + points[3]) / 2 : points[1];
        float spanX = points[2] - points[0];
        float spanY = points[3] - points[1];

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // A move right after a finger came or went only records the new set of fingers.
                if (count == lastCount) {
                    view.setTranslationX(view.getTranslationX() + x - lastX);
                    view.setTranslationY(view.getTranslationY() + y - lastY);
                    float span = (float) Math.hypot(spanX, spanY);
                    float lastSpanLength = (float) Math.hypot(lastSpan.x, lastSpan.y);
                    // Two fingers on one spot give no direction to scale or turn by.
                    if (count == 2 && span > 0 && lastSpanLength > 0) {
                        float scale = view.getScaleX() * span / lastSpanLength;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                        // getAngle normalizes its arguments, so it gets copies.
                        view.setRotation(view.getRotation() + Vector2D.getAngle(
                                new Vector2D(lastSpan.x, lastSpan.y), new Vector2D(spanX, spanY)));
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // This event still holds the lifted finger, so the next move starts afresh.
                lastCount = 0;
                return true;
            default:
                break;
        }
        lastCount = count;
        lastX = x;
        lastY = y;
        lastSpan.set(spanX, spanY);
        return true;
    }
}
