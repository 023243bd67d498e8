/*
 * Once the user confirms, looks up the row's image path and asks the adapter to share it. The
 * caption is the foldername string resource, then " Created By : ", then Glob.app_link.
 */
package com.GarbeFen.navratriphotoframes.Adapter;

import android.content.DialogInterface;
import android.content.res.Resources;

import com.GarbeFen.navratriphotoframes.R;
import com.GarbeFen.navratriphotoframes.TokanData.Glob;

public final class ShareConfirmListener implements DialogInterface.OnClickListener {
    public final ShareClickListener shareClickListener;

    public ShareConfirmListener(ShareClickListener shareClickListener) {

        this.shareClickListener=shareClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Galleryadapter galleryadapter = this.shareClickListener.adapter;
        Resources resources = galleryadapter.activity.getResources();
        String path = galleryadapter.paths.get(shareClickListener.position);
        // shareImage scans the file first, so the share chooser opens only after the media scan
        // completes.
        galleryadapter.shareImage(resources.getString(R.string.foldername)+" Created By : "+Glob.app_link, path);
    }
}
