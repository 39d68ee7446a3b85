/*
 * Toggles lock-screen display and screen wake-up for one activity; any kind other than 1 makes run
 * do nothing.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * An action on an activity, run on its UI thread. Kind 1 puts the activity over the lock screen
 * and turns the screen on when the flag is set, and undoes both when it is not.
 */
public final class ActivityRunnable implements Runnable {
	public final Activity activity;
	public final int kind;
	public final boolean flag;

	public ActivityRunnable(Activity activity, int kind, boolean flag) {
		this.activity = activity;
		this.kind = kind;
		this.flag = flag;
	}

	@Override
	public final void run() {
		if (this.kind == 1) {
			// API level 27 added setShowWhenLocked and setTurnScreenOn; older releases get the
			// same effect from the two window flags, OR-ed into one mask and added or cleared
			// together.
			if (Build.VERSION.SDK_INT >= 27) {
				this.activity.setShowWhenLocked(this.flag);
				this.activity.setTurnScreenOn(this.flag);
			} else if (this.flag) {
				this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
			} else {
				this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
			}
		}
	}
}
