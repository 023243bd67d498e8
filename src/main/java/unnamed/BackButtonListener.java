package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

// Back arrow of SquareActivity and LoveSquareActivity: acts as the back key, whose override asks
// before leaving.
public final class BackButtonListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public BackButtonListener(AppCompatActivity activity) { this.activity = activity; }
    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
