/*
 * Keeps the DualFrameActivity given at construction and forwards every click, whichever view sends
 * it, to that activity's onBackPressed.
 */
package unnamed;

import android.view.View;

import com.GarbeFen.navratriphotoframes.DualFrameActivity;

// DualFrameActivity's back arrow: acts as the back key.
public final class BackButtonClickListener implements View.OnClickListener {
    public final DualFrameActivity activity;
    public BackButtonClickListener(DualFrameActivity activity) { this.activity = activity; }
    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
