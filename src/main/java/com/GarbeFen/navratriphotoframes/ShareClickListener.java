/*
 * Share-button handler for Activity_MyCreationView. It keeps the activity and image path and opens
 * a YES/NO dialog on each click. YES goes to ShareConfirmListener, which reads both fields back
 * through this object; NO only cancels.
 */
package com.GarbeFen.navratriphotoframes;

import android.app.AlertDialog;
import android.view.View;

public final class ShareClickListener implements View.OnClickListener {
    public final Activity_MyCreationView owner;
    public final String imagePath;

    public ShareClickListener(Activity_MyCreationView owner, String imagePath) {
        this.owner = owner;
        this.imagePath = imagePath;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this.owner);
        alert.setTitle("Confirm Share...");
        alert.setMessage("Are you sure you want Share this?");
        alert.setPositiveButton("YES", new ShareConfirmListener(this));
        alert.setNegativeButton("NO", new ShareCancelListener());
        alert.show();
    }
}
