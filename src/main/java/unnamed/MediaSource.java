/*
 * Tracks a source's callers, listeners and released periods around a wrapped timeline. Callers go
 * through prepareSource, optionally disable, then releaseSource.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Keeps which callers prepared it and which of them still have it enabled. Once the last caller
 * releases it, its transfer listener and allocator are dropped.
 */
public final class MediaSource {
   public final WrappedTimeline timeline;
   public final EventListeners eventListeners = new EventListeners();
   public final EventListeners drmEventListeners = new EventListeners();
   public final ArrayList callers = new ArrayList();
   public final HashSet enabledCallers = new HashSet();
   public final ArrayList releasedPeriods = new ArrayList();
   public TransferListener transferListener;
   public Allocator allocator;

   public MediaSource(Timeline timeline) {
      this.timeline = new WrappedTimeline(timeline);
   }

   public void prepareSource(SourceInfoListener caller, TransferListener transferListener, Allocator allocator) {
      // callers is a list, so a caller prepared twice appears twice and must be released twice
      // before the last-release cleanup runs.
      callers.add(caller);
      enabledCallers.add(caller);
      // Each prepare replaces the listener and allocator, so the latest caller's values apply to
      // all callers.
      this.transferListener = transferListener;
      this.allocator = allocator;
   }

   public void disable(SourceInfoListener caller) {
      // Disabling only drops the caller from the enabled set; it stays counted in callers.
      enabledCallers.remove(caller);
   }

   public void releaseSource(SourceInfoListener caller) {
      // ArrayList.remove drops only the first matching occurrence.
      callers.remove(caller);
      enabledCallers.remove(caller);
      if (callers.isEmpty()) {
         transferListener = null;
         allocator = null;
      }
   }

   public void releasePeriod(MediaPeriod period) {
      // Periods are only recorded here; nothing in this class frees them.
      releasedPeriods.add(period);
   }

   public void removeEventListener(HolderListener listener) {
      remove(eventListeners, listener);
   }

   public void removeDrmEventListener(HolderListener listener) {
      remove(drmEventListeners, listener);
   }

   private static void remove(EventListeners listeners, HolderListener listener) {
      // Matching is by identity and every matching entry is removed; removing while iterating
      // works because the CopyOnWriteArrayList iterator walks a snapshot.
      Iterator it = listeners.listeners.iterator();
      while (it.hasNext()) {
         Object entry = it.next();
         if (((EventListener) entry).listener == listener) {
            listeners.listeners.remove(entry);
         }
      }
   }
}
