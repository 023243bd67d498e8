package com.GarbeFen.navratriphotoframes;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that cancels the dialog it was constructed with.
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    }
}
