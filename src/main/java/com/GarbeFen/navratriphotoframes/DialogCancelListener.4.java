package com.GarbeFen.navratriphotoframes;

import android.app.Dialog;
import android.view.View;

/**
 * Closes its dialog on click; cancel() also fires any cancel listener set on the dialog.
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.cancel();
    }
}
