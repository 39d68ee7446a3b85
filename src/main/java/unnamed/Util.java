/*
 * Holds one constant string, TAG, and nothing else.
 */
package unnamed;

public final class Util {
   public static final String TAG = "Util";
}
