/*
 * Shares one Range from 0 to 0, with both ends inclusive.
 */
package unnamed;

import android.util.Range;

public abstract class CameraDefaults {
   public static final Range DEFAULT_RANGE = new Range<>(0, 0);
}
