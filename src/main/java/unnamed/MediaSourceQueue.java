/*
 * Keeps an ordered playlist of media source holders and maps from media id and from active period
 * to holder. Each holder's offset is the total window count of the holders before it. Insertions
 * and removals patch offsets in place, and buildTimeline recomputes them before wrapping the list
 * in a concatenated timeline. Once prepared is set, new holders get their sources prepared with
 * listeners recorded in holderCallbacks, and released periods, pendingHolders and the removed flag
 * decide when a source is disabled or fully released.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaSourceQueue {
   public final Allocator allocator;
   public final MediaSourceFactory sourceFactory;
   public ShuffleOrder shuffleOrder;
   public final IdentityHashMap periodToHolder;
   public final HashMap mediaIdToHolder;
   public final ArrayList holders;
   public final EventDispatcher eventDispatcher;
   public final BandwidthMeter bandwidthMeter;
   public final HashMap holderCallbacks;
   /**
    * Holders whose sources were prepared while no period was active; flushPendingHolders disables
    * those with no active callbacks.
    */
   public final HashSet pendingHolders;
   public boolean prepared;
   public TransferListener mediaTransferListener;

   public MediaSourceQueue(MediaSourceFactory mediaSourceFactory, EventDispatcher eventDispatcher, BandwidthMeter bandwidthMeter, Allocator allocator) {
      this.allocator = allocator;
      this.sourceFactory = mediaSourceFactory;
      this.shuffleOrder = new ShuffleOrder();
      this.periodToHolder = new IdentityHashMap();
      this.mediaIdToHolder = new HashMap();
      this.holders = new ArrayList();
      this.eventDispatcher = eventDispatcher;
      this.bandwidthMeter = bandwidthMeter;
      this.holderCallbacks = new HashMap();
      this.pendingHolders = new HashSet();
   }

   /**
    * Inserts the holders one by one from index, so each one sees its predecessor already in place.
    * An empty list leaves the shuffle order and holders untouched but still returns a rebuilt
    * timeline.
    */
   public final Timeline insertMediaItems(int index, ArrayList mediaSourceHolders, ShuffleOrder shuffleOrder) {
      if (!mediaSourceHolders.isEmpty()) {
         this.shuffleOrder = shuffleOrder;
         for(int mediaSourceIndex = index; mediaSourceIndex < mediaSourceHolders.size() + index; ++mediaSourceIndex) {
            MediaSourceHolder holder = (MediaSourceHolder)mediaSourceHolders.get(mediaSourceIndex - index);
            ArrayList list = this.holders;
            if (mediaSourceIndex > 0) {
               MediaSourceHolder mediaSourceHolder = (MediaSourceHolder)list.get(mediaSourceIndex - 1);
               WrappedTimeline timeline = mediaSourceHolder.mediaSource.timeline;
               int offset = mediaSourceHolder.offset;
               // Example: if the holder before has offset 0 and 3 windows, the new holder gets
               // offset 3; if the new one has 2 windows, every holder from this index on then
               // moves up by 2.
               holder.offset = timeline.wrapped.getWindowCount() + offset;
               holder.removed = false;
               holder.activeCallbacks.clear();
            } else {
               holder.offset = 0;
               holder.removed = false;
               holder.activeCallbacks.clear();
            }
            int windowCount = holder.mediaSource.timeline.wrapped.getWindowCount();
            // Shift the offsets of all holders that follow the inserted one.
            for(int i = mediaSourceIndex; i < list.size(); ++i) {
               ((MediaSourceHolder)list.get(i)).offset += windowCount;
            }
            list.add(mediaSourceIndex, holder);
            this.mediaIdToHolder.put(holder.id, holder);
            // Only a prepared queue prepares new sources. The new source stays enabled in
            // pendingHolders when no period is active; otherwise it is disabled at once.
            if (this.prepared) {
               this.prepareSource(holder);
               if (this.periodToHolder.isEmpty()) {
                  this.pendingHolders.add(holder);
               } else {
                  HolderCallbackState state = (HolderCallbackState)this.holderCallbacks.get(holder);
                  if (state != null) {
                     state.mediaSource.disable(state.listener);
                  }
               }
            }
         }
      }
      return this.buildTimeline();
   }

   /**
    * Recomputes every offset as a running sum of window counts; for example, counts 3, 2, 4 give
    * offsets 0, 3, 5. An empty list yields Timeline.EMPTY.
    */
   public final Timeline buildTimeline() {
      ArrayList holders = this.holders;
      if (holders.isEmpty()) {
         return Timeline.EMPTY;
      } else {
         int windowOffset = 0;

         for(int i = 0; i < holders.size(); ++i) {
            MediaSourceHolder holder = (MediaSourceHolder)holders.get(i);
            holder.offset = windowOffset;
            windowOffset += holder.mediaSource.timeline.wrapped.getWindowCount() + 0;
         }

         return new ConcatTimeline(holders, this.shuffleOrder);
      }
   }

   /**
    * Disables and forgets each pending holder that has no active callbacks, while holders still in
    * use stay pending. Removal goes through the iterator to avoid ConcurrentModificationException.
    */
   public final void flushPendingHolders() {
      Iterator iterator = pendingHolders.iterator();

      while(iterator.hasNext()) {
         MediaSourceHolder holder = (MediaSourceHolder)iterator.next();
         if (holder.activeCallbacks.isEmpty()) {
            HolderCallbackState state = (HolderCallbackState)holderCallbacks.get(holder);
            if (state != null) {
               state.mediaSource.disable(state.listener);
            }
            iterator.remove();
         }
      }
   }

   /**
    * Fully releases a holder only once it is both marked removed and idle. A removed source with
    * live periods is therefore released later, from releasePeriod.
    */
   public final void releaseIfUnused(MediaSourceHolder holder) {
      if (holder.removed && holder.activeCallbacks.isEmpty()) {
         HolderCallbackState callbackState = (HolderCallbackState)holderCallbacks.remove(holder);
         // Throws NullPointerException if the holder was never prepared, since only prepareSource
         // records its state.
         callbackState.getClass();
         HolderListener callback = callbackState.callback;
         MediaSource mediaSource = callbackState.mediaSource;
         mediaSource.releaseSource(callbackState.listener);
         mediaSource.removeEventListener(callback);
         mediaSource.removeDrmEventListener(callback);
         pendingHolders.remove(holder);
      }
   }

   /**
    * Records the holder's callback state and registers the holder listener for media events and
    * for DRM events. The media-event handler uses the calling thread's looper, or the main looper
    * if the thread has none. Preparation with the transfer listener and allocator starts only
    * after this.
    */
   public final void prepareSource(MediaSourceHolder holder) {
      MediaSource mediaSource = holder.mediaSource;
      SourceInfoListener sourceInfoListener = new SourceInfoListener(this);
      HolderListener listener = new HolderListener(this, holder);
      HolderCallbackState callbackState = new HolderCallbackState(mediaSource, sourceInfoListener, listener);
      holderCallbacks.put(holder, callbackState);
      Looper myLooper = Looper.myLooper();
      Looper looper = myLooper == null ? Looper.getMainLooper() : myLooper;
      Handler handler = new Handler(looper, null);
      mediaSource.getClass();
      EventListeners mediaSourceListeners = mediaSource.eventListeners;
      mediaSourceListeners.getClass();
      CopyOnWriteArrayList copyOnWriteArrayList = mediaSourceListeners.listeners;
      HandlerListener eventListeners = new HandlerListener();
      eventListeners.handler = handler;
      eventListeners.listener = listener;
      copyOnWriteArrayList.add(eventListeners);
      Looper myLooper2 = Looper.myLooper();
      Looper looper2 = myLooper2 == null ? Looper.getMainLooper() : myLooper2;
      new Handler(looper2, null);
      EventListeners drmListeners = mediaSource.drmEventListeners;
      drmListeners.getClass();
      CopyOnWriteArrayList drmList = drmListeners.listeners;
      EventListener eventListener = new EventListener();
      eventListener.listener = listener;
      drmList.add(eventListener);
      mediaSource.prepareSource(sourceInfoListener, mediaTransferListener, allocator);
   }

   /**
    * Throws NullPointerException for a period not in periodToHolder. Pending holders are flushed
    * only if other periods remain; then the holder is released if it was removed and is now idle.
    */
   public final void releasePeriod(MediaPeriod period) {
      IdentityHashMap periodToHolderMap = periodToHolder;
      MediaSourceHolder holder = (MediaSourceHolder)periodToHolderMap.remove(period);
      holder.getClass();
      holder.mediaSource.releasePeriod(period);
      holder.activeCallbacks.remove(((MediaPeriodImpl)period).id);
      if (!periodToHolderMap.isEmpty()) {
         flushPendingHolders();
      }
      releaseIfUnused(holder);
   }

   /**
    * Removes holders in [fromIndex, toIndex) from the end backwards, so indexes still to be
    * removed are not shifted; for example, removing [1, 3) takes index 2, then 1. Nothing happens
    * if toIndex is not above fromIndex.
    */
   public final void removeRange(int fromIndex, int toIndex) {
      for(int holderIndex = toIndex - 1; holderIndex >= fromIndex; --holderIndex) {
         ArrayList holders = this.holders;
         MediaSourceHolder removed = (MediaSourceHolder)holders.remove(holderIndex);
         mediaIdToHolder.remove(removed.id);
         int windowCount = -removed.mediaSource.timeline.wrapped.getWindowCount();
         for(int index = holderIndex; index < holders.size(); ++index) {
            ((MediaSourceHolder)holders.get(index)).offset += windowCount;
         }
         // Marking it removed lets releaseIfUnused release it now if no periods use it, or later
         // when its last period is released.
         removed.removed = true;
         if (prepared) {
            releaseIfUnused(removed);
         }
      }
   }
}
