/*
 * Event listener paired with the Android Handler its calls run through.
 */
package unnamed;

import android.os.Handler;

/** A listener called on its handler's thread. */
public final class HandlerListener extends EventListener {
   public Handler handler;
}
