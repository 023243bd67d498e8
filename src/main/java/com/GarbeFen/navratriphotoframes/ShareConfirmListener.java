/*
 * YES handler of the share dialog. It builds the text from the foldername string, " Created By : "
 * and Glob.app_link, then hands it and the path to shareImage.
 */
package com.GarbeFen.navratriphotoframes;

import android.content.DialogInterface;

import com.GarbeFen.navratriphotoframes.TokanData.Glob;

public final class ShareConfirmListener implements DialogInterface.OnClickListener {
    public final ShareClickListener clickListener;

    public ShareConfirmListener(ShareClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        clickListener.owner.shareImage(clickListener.owner.getResources().getString(R.string.foldername) + " Created By : " + Glob.app_link, clickListener.imagePath);
    }
}
