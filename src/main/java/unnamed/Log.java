/*
 * Package log helper that warns about unhandled messages under Util.TAG.
 */
package unnamed;

/** The package's own log. Files that import android.util.Log keep that one. */
public final class Log {
   public static void unhandled() {
      android.util.Log.w(Util.TAG, "Unhandled message");
   }
}
