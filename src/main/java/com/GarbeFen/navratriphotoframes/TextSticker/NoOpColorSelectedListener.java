/*
 * Color-selection listener that ignores every selection, so live picks in the color picker change
 * nothing.
 */
package com.GarbeFen.navratriphotoframes.TextSticker;

import com.flask.colorpicker.OnColorSelectedListener;

public final class NoOpColorSelectedListener implements OnColorSelectedListener {
    @Override
    public final void onColorSelected(int i) {
    }
}
