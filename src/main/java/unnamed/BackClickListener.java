package unnamed;

import android.view.View;

import com.GarbeFen.navratriphotoframes.RectangleFrame;

// RectangleFrame's back arrow: acts as the back key, which opens the leave-confirm dialog.
public final class BackClickListener implements View.OnClickListener {
    public final RectangleFrame activity;
    public BackClickListener(RectangleFrame activity) { this.activity = activity; }
    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
