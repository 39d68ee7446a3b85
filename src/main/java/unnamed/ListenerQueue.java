/*
 * Defers listener notifications: each queued event becomes a runnable, and flushEvents runs them
 * oldest first.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

/** The player's listeners, and the events queued for them until flushEvents delivers them in order. */
public final class ListenerQueue {
   public final ArrayList listeners = new ArrayList();
   public final ArrayDeque queued = new ArrayDeque();

   /** Queues event under its flag for the listeners present now. */
   public void queueEvent(final int flag, final ListenerEvent event) {
      // The copy fixes the recipients at queue time: a listener added later misses this event, and
      // one removed later still gets it.
      final ArrayList targets = new ArrayList(this.listeners);
      this.queued.add(new Runnable() {
         @Override
         public void run() {
            Iterator it = targets.iterator();
            while (it.hasNext()) {
               ((PlayerListener) it.next()).onEvent(flag, event);
            }
         }
      });
   }

   public void flushEvents() {
      // isEmpty is checked on every pass, so events a listener queues during the flush also run in
      // this same call.
      while (!this.queued.isEmpty()) {
         ((Runnable) this.queued.remove()).run();
      }
   }
}
