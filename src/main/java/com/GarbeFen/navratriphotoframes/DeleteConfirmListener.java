/*
 * YES handler of the delete dialog. It takes the activity and path from the DeleteClickListener
 * that built it and calls Delete_Image, passing the activity as the Context too.
 */
package com.GarbeFen.navratriphotoframes;

import android.content.DialogInterface;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener clickListener;

    public DeleteConfirmListener(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Activity_MyCreationView owner = this.clickListener.owner;
        String imagePath = this.clickListener.imagePath;
        owner.Delete_Image(owner, imagePath);
    }
}
