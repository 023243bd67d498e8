// Stand-in for the colour picker library (com.flask.colorpicker), which is not served here:
// the picker dialog's positive button, handed the selected colour.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    /** allColors holds the picked colour of each slot; the stand-in has one slot. */
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
