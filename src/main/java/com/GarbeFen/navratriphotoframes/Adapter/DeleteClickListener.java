/*
 * Opens a YES/NO confirmation dialog when a gallery row's delete button is tapped. YES hands this
 * listener to DeleteConfirmListener, which reads the adapter and row position stored here.
 */
package com.GarbeFen.navratriphotoframes.Adapter;

import android.app.AlertDialog;
import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
    public final Galleryadapter adapter;
    /**
     * Row index captured when the row was bound, read later when YES is pressed.
     */
    public final int position;

    public DeleteClickListener(Galleryadapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity);
        builder.setTitle("Confirm Delete...");
        builder.setMessage("Are you sure you want delete this?");
        builder.setPositiveButton("YES", new DeleteConfirmListener(this));
        builder.setNegativeButton("NO", new DeleteCancelListener());
        builder.show();
    }


}
