/*
 * Null until MainActivity.onCreate runs, and its referent may later be cleared.
 */
package unnamed;

import java.lang.ref.Reference;

/**
 * The activity on screen, set by MainActivity when it is created.
 */
public abstract class ActivityHolder {
	public static Reference activityRef;
}
