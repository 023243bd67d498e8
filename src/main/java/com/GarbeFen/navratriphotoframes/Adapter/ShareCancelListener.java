/*
 * Handles the "NO" button of the share confirmation dialog by cancelling the dialog, so nothing is
 * shared.
 */
package com.GarbeFen.navratriphotoframes.Adapter;

import android.content.DialogInterface;

public final class ShareCancelListener implements DialogInterface.OnClickListener{

    public ShareCancelListener() {
        super();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
