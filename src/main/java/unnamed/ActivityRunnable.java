package unnamed;

import android.app.Activity;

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
			this.activity.setShowWhenLocked(this.flag);
			this.activity.setTurnScreenOn(this.flag);
		}
	}
}
