// Stand-in for the colour picker library (com.flask.colorpicker), which is not served here:
// told of each colour tapped in the picker dialog.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
