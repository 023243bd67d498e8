/*
 * Carries out a confirmed delete: it removes the image file for the stored row, drops that path
 * from the adapter's list, redraws the list and shows a toast once no paths remain.
 */
package com.GarbeFen.navratriphotoframes.Adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener deleteClickListener;

    public DeleteConfirmListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Galleryadapter galleryadapter = this.deleteClickListener.adapter;
        Activity activity = galleryadapter.activity;
        // The path is read before the list entry is removed, since removing it shifts every later
        // entry down by one index.
        String path = galleryadapter.paths.get(deleteClickListener.position);
        galleryadapter.Delete_Image(activity,path);

        // The entry leaves the list whether or not the file deletion succeeded, because
        // Delete_Image reports nothing back.
        this.deleteClickListener.adapter.paths.remove(this.deleteClickListener.position);
        this.deleteClickListener.adapter.notifyDataSetChanged();
        if (this.deleteClickListener.adapter.paths.size() == 0) {
            Toast.makeText(this.deleteClickListener.adapter.activity, "No Image Found..", Toast.LENGTH_LONG).show();
        }
    }
}
