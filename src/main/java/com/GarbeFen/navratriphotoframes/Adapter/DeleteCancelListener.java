/*
 * Handles the "NO" button of the delete confirmation dialog by cancelling the dialog, so the image
 * stays.
 */
package com.GarbeFen.navratriphotoframes.Adapter;

import android.content.DialogInterface;

public final class DeleteCancelListener implements DialogInterface.OnClickListener {
    public DeleteCancelListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
