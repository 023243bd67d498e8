package com.GarbeFen.navratriphotoframes.TextSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.GarbeFen.navratriphotoframes.MyTouch.Vector2D;

/**
 * A sticker on the editor's frame: the subclass's main view inside a border, with a delete button
 * at the top-left corner and a scale/rotate handle at the bottom-right one. Dragging the sticker
 * moves it; a touch on it is first reported to its OnTouchSticker, and a touch that does not move
 * is a click. Hidden controls and border are not drawn, so a saved picture shows none.
 */
public abstract class StickerView extends FrameLayout {
    /** Told of every touch that starts on a sticker (the editors hide all controls then). */
    public interface OnTouchSticker {
        void onTouchedSticker();
    }

    private final OnTouchSticker onTouchSticker;
    private final View mainView;
    private final TextView deleteButton;
    private final View scaleHandle;
    private final Paint borderPaint = new Paint();
    private final int touchSlop;
    private boolean controlItemsHidden;
    // Drag: where the finger went down and where it was last, on screen.
    private float downRawX, downRawY, lastRawX, lastRawY;
    private boolean moved;
    // Scale/rotate handle: the sticker's centre on screen, and scale, rotation and the centre to
    // finger vector when the handle was touched.
    private float centreX, centreY, downScale, downRotation;
    private final Vector2D downVector = new Vector2D();

    /**
     * The sticker's content, asked for once by this constructor, so before the subclass's own
     * field initializers have run.
     */
    protected abstract View getMainView();

    public StickerView(Context context, OnTouchSticker onTouchSticker) {
        super(context);
        this.onTouchSticker = onTouchSticker;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int handleSize = (int) (24 * getResources().getDisplayMetrics().density);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(handleSize / 12f);
        borderPaint.setColor(Color.WHITE);

        // The controls sit on the content's corners, half of each outside it.
        LayoutParams mainParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mainParams.setMargins(handleSize / 2, handleSize / 2, handleSize / 2, handleSize / 2);
        mainView = getMainView();
        addView(mainView, mainParams);

        deleteButton = new TextView(context);
        deleteButton.setText("x");
        deleteButton.setTextColor(Color.WHITE);
        deleteButton.setGravity(Gravity.CENTER);
        deleteButton.setBackground(circle(Color.RED));
        deleteButton.setOnClickListener(v -> ((ViewGroup) getParent()).removeView(this));
        addView(deleteButton, new LayoutParams(handleSize, handleSize, Gravity.TOP | Gravity.START));

        scaleHandle = new View(context);
        scaleHandle.setBackground(circle(Color.BLUE));
        scaleHandle.setOnTouchListener(this::onHandleTouch);
        addView(scaleHandle, new LayoutParams(handleSize, handleSize, Gravity.BOTTOM | Gravity.END));

        // The editors add the sticker with no params of their own: it starts in the frame's middle.
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private static GradientDrawable circle(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    public boolean isControlItemsHidden() {
        return controlItemsHidden;
    }

    /** Hides or shows the border, the delete button and the handle. */
    public void setControlItemsHidden(boolean hidden) {
        controlItemsHidden = hidden;
        deleteButton.setVisibility(hidden ? INVISIBLE : VISIBLE);
        scaleHandle.setVisibility(hidden ? INVISIBLE : VISIBLE);
        invalidate();
    }

    /** Draws the border round the content, under the controls, while they are shown. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!controlItemsHidden) {
            canvas.drawRect(mainView.getLeft(), mainView.getTop(), mainView.getRight(), mainView.getBottom(), borderPaint);
        }
        super.dispatchDraw(canvas);
    }

    /** Drags the sticker; a touch that stays within the touch slop is a click. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchSticker.onTouchedSticker();
                downRawX = x;
                downRawY = y;
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(getTranslationX() + x - lastRawX);
                setTranslationY(getTranslationY() + y - lastRawY);
                if (Math.hypot(x - downRawX, y - downRawY) > touchSlop) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    performClick();
                }
                break;
            default:
                break;
        }
        lastRawX = x;
        lastRawY = y;
        return true;
    }

    /** The handle scales the sticker by the finger's distance from its centre and turns it with the finger. */
    private boolean onHandleTouch(View handle, MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The sticker scales and turns about its centre (the default pivot), which stays put.
            int[] parentOnScreen = new int[2];
            ((View) getParent()).getLocationOnScreen(parentOnScreen);
            centreX = parentOnScreen[0] + getLeft() + getTranslationX() + getWidth() / 2f;
            centreY = parentOnScreen[1] + getTop() + getTranslationY() + getHeight() / 2f;
            downScale = getScaleX();
            downRotation = getRotation();
            downVector.set(x - centreX, y - centreY);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float downLength = (float) Math.hypot(downVector.x, downVector.y);
            float length = (float) Math.hypot(x - centreX, y - centreY);
            // A finger on the centre gives no direction to scale or turn by.
            if (downLength > 0 && length > 0) {
                setScaleX(downScale * length / downLength);
                setScaleY(downScale * length / downLength);
                // getAngle normalizes its arguments, so it gets copies.
                setRotation(downRotation + Vector2D.getAngle(
                        new Vector2D(downVector.x, downVector.y), new Vector2D(x - centreX, y - centreY)));
            }
        }
        return true;
    }
}
