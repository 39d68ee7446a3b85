package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;

/** The player's listeners, and the events queued for them until flushEvents delivers them in order. */
public final class ListenerQueue {
   public final ArrayList<PlayerListener> listeners = new ArrayList<>();
   public final ArrayDeque<Runnable> queued = new ArrayDeque<>();

   /** Queues event under its flag for the listeners present now. */
   public void queueEvent(int flag, ListenerEvent event) {
      PlayerListener[] targets = this.listeners.toArray(new PlayerListener[0]);
      this.queued.add(() -> {
         for (PlayerListener listener : targets) {
            listener.onEvent(flag, event);
         }
      });
   }

   public void flushEvents() {
      while (!this.queued.isEmpty()) {
         this.queued.remove().run();
      }
   }
}
