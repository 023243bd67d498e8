/*
 * Dialog click handler with an empty body, used as the color picker's cancel action.
 */
package com.GarbeFen.navratriphotoframes.TextSticker;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int i) {
    }
}
