/*
 * Listener list backed by CopyOnWriteArrayList, so iteration walks a snapshot while others change
 * it.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EventListeners {
   public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
