package unnamed;

import android.view.View;

import com.GarbeFen.navratriphotoframes.LoveChooseFrame;

// LoveChooseFrame's back arrow: acts as the back key, which opens the leave-confirm dialog.
public final class BackClickListener2 implements View.OnClickListener {
    public final LoveChooseFrame activity;
    public BackClickListener2(LoveChooseFrame activity) { this.activity = activity; }
    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
