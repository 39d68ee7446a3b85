/*
 * Debug logging under a tag built by prefixing the caller's tag.
 */
package unnamed;

import android.util.Log;

public final class DebugLog {
    /**
     * Logs at debug level, formatting the argument into the message, when the tag allows debug.
     */
    public static void debug(String tag, String format, Object arg) {
        // The prefixed tag is both checked and logged under, so enabling debug output must name
        // the full tag.
        String logTag = "TransportRuntime." + tag;
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            // Formatting runs only when the level is enabled, so disabled logs build no strings.
            Log.d(logTag, String.format(format, arg));
        }
    }
}
