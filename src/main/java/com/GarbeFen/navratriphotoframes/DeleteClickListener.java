/*
 * Delete-button handler for Activity_MyCreationView. It keeps the activity and image path and
 * opens a YES/NO dialog on each click. YES goes to DeleteConfirmListener, which reads both fields
 * back through this object; NO only cancels.
 */
package com.GarbeFen.navratriphotoframes;

import android.app.AlertDialog;
import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
    public final Activity_MyCreationView owner;
    public final String imagePath;

    public DeleteClickListener(Activity_MyCreationView owner, String imagePath) {
        this.owner = owner;
        this.imagePath = imagePath;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(owner);
        alert.setTitle("Confirm Delete...");
        alert.setMessage("Are you sure you want delete this?");
        alert.setPositiveButton("YES", new DeleteConfirmListener(this));
        alert.setNegativeButton("NO", new DeleteCancelListener());
        alert.show();
    }
}
