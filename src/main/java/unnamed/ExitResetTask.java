package unnamed;

import com.GarbeFen.navratriphotoframes.MainActivity;

// Posted 2 s after the first back press on MainActivity: ends the window for the exiting second press.
public final class ExitResetTask implements Runnable {
    public final MainActivity activity;
    public ExitResetTask(MainActivity activity) { this.activity = activity; }
    @Override
    public final void run() {
        activity.exitPressed = false;
    }
}
