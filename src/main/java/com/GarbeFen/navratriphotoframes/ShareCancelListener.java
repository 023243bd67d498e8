/*
 * Negative-button handler of the share dialog; it only dismisses the dialog, sharing nothing.
 */
package com.GarbeFen.navratriphotoframes;

import android.content.DialogInterface;

public final class ShareCancelListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
