package com.GarbeFen.navratriphotoframes;

import android.app.Dialog;
import android.view.View;

/**
 * Cancels rather than dismisses the dialog, so any cancel listener runs too.
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
