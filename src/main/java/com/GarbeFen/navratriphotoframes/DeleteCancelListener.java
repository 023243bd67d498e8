/*
 * Negative-button handler of the delete dialog; it only dismisses the dialog, deleting nothing.
 */
package com.GarbeFen.navratriphotoframes;

import android.content.DialogInterface;

public final class DeleteCancelListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
