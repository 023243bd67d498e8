// Stand-in for the colour picker library (com.flask.colorpicker), which is not served here: the
// picker's content, a row of colour swatches (hues around the colour wheel) built in code instead
// of the library's drawn wheel. A tap selects a swatch.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

public class ColorPickerView extends LinearLayout {

    /** Wheel shapes; here FLOWER gives round swatches, CIRCLE square ones. */
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private int selectedColor;

    /**
     * Lays out density swatches whose hues step evenly around the wheel. selectedColor starts as
     * initialColor and follows each tap, which also rings the tapped swatch and tells listener.
     */
    public ColorPickerView(Context context, int initialColor, WHEEL_TYPE wheelType, int density,
                           OnColorSelectedListener listener) {
        super(context);
        selectedColor = initialColor;
        setOrientation(HORIZONTAL);
        float dp = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * dp);
        setPadding(pad, pad, pad, pad);
        for (int i = 0; i < density; i++) {
            final int color = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(wheelType == WHEEL_TYPE.FLOWER ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            shape.setColor(color);
            View swatch = new View(context);
            swatch.setBackground(shape);
            swatch.setOnClickListener(v -> {
                selectedColor = color;
                // Only the tapped swatch keeps a ring.
                for (int j = 0; j < getChildCount(); j++) {
                    View child = getChildAt(j);
                    ((GradientDrawable) child.getBackground()).setStroke(child == v ? (int) (3 * dp) : 0, Color.DKGRAY);
                }
                listener.onColorSelected(color);
            });
            LayoutParams params = new LayoutParams(0, (int) (24 * dp), 1f);
            params.setMargins((int) (2 * dp), 0, (int) (2 * dp), 0);
            addView(swatch, params);
        }
    }

    /** The last tapped swatch's colour, or the initial colour before any tap. */
    public int getSelectedColor() {
        return selectedColor;
    }
}
