/*
 * Each method passes tag, message and throwable unchanged to Log.i, Log.w or Log.e, with no
 * filtering or extra formatting.
 */
package unnamed;

import android.util.Log;

/**
 * The camera code's log, over android.util.Log.
 */
public final class CameraLog {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
