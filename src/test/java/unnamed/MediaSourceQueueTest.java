/*
 * Tests MediaSourceQueue's bookkeeping under Robolectric, which supplies the Looper its handlers
 * need. The tests cover window offsets and timelines on insert, hooking up sources inserted into a
 * prepared queue, releasing removed holders, and how releasing a period flushes pending holders.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaSourceQueueTest {
   private final MediaSourceQueue q = new MediaSourceQueue(null, null, null, new Allocator());

   private static MediaSourceHolder h(int windows) {
      return new MediaSourceHolder(new MediaSource(new Timeline(windows)));
   }

   private Timeline insert(int index, MediaSourceHolder... holders) {
      return q.insertMediaItems(index, new ArrayList(Arrays.asList(holders)), new ShuffleOrder());
   }

   /**
    * Registers a period against a holder the way a created period is tracked: it is mapped in
    * periodToHolder and its id is added to activeCallbacks.
    */
   private MediaPeriodImpl record(MediaSourceHolder holder) {
      MediaPeriodImpl period = new MediaPeriodImpl(new Object());
      q.periodToHolder.put(period, holder);
      holder.activeCallbacks.add(period.id);
      return period;
   }

   @Test
   public void insertKeepsOffsetsAndBuildsTimeline() {
      ShuffleOrder order = q.shuffleOrder;
      // An empty insert into an empty queue returns Timeline.EMPTY and leaves the shuffle order
      // object in place.
      assertSame(Timeline.EMPTY, insert(0));
      assertSame(order, q.shuffleOrder);
      MediaSourceHolder a = h(2), b = h(3), c = h(1);
      assertEquals(6, insert(0, a, b, c).getWindowCount());
      // Offsets are running sums of window counts: 0, then 0 + 2, then 2 + 3.
      assertEquals(Arrays.asList(0, 2, 5), Arrays.asList(a.offset, b.offset, c.offset));
      MediaSourceHolder d = h(4);
      insert(1, d);
      // d (4 windows) at index 1 starts at 2 and pushes b to 2 + 4 = 6 and c to 6 + 3 = 9.
      assertEquals(Arrays.asList(0, 2, 6, 9), Arrays.asList(a.offset, d.offset, b.offset, c.offset));
      order = q.shuffleOrder;
      Timeline t = insert(0);
      assertEquals(10, t.getWindowCount());
      // An empty insert into a filled queue builds a ConcatTimeline of all 10 windows under the
      // current shuffle order.
      assertSame(order, ((ConcatTimeline) t).shuffleOrder);
      assertEquals(Arrays.asList(a, d, b, c), q.holders);
   }

   @Test
   public void preparedQueuePreparesInsertedSources() {
      q.prepared = true;
      q.mediaTransferListener = new TransferListener();
      MediaSourceHolder a = h(1), b = h(1);
      insert(0, a);
      MediaSource s = a.mediaSource;
      HolderCallbackState st = (HolderCallbackState) q.holderCallbacks.get(a);
      assertSame(q.mediaTransferListener, s.transferListener);
      assertSame(q.allocator, s.allocator);
      // A prepared queue hooks each inserted source up at once: transfer listener, allocator, an
      // enabled caller, and the holder's callback as event listener on this thread's looper and as
      // DRM listener.
      assertTrue(s.enabledCallers.contains(st.listener));
      HandlerListener e = (HandlerListener) s.eventListeners.listeners.get(0);
      assertSame(st.callback, e.listener);
      assertSame(Looper.myLooper(), e.handler.getLooper());
      assertSame(st.callback, ((EventListener) s.drmEventListeners.listeners.get(0)).listener);
      assertTrue(q.pendingHolders.contains(a));
      record(a);
      insert(1, b);
      // Once a holder has an active period, a newly inserted holder gets one caller but none
      // enabled, and it isn't pending.
      assertEquals(1, b.mediaSource.callers.size());
      assertTrue(b.mediaSource.enabledCallers.isEmpty());
      assertFalse(q.pendingHolders.contains(b));
   }

   @Test
   public void removeRangeReleasesUnusedHolders() {
      insert(0, h(1));
      q.removeRange(0, 1); // unprepared: nothing to release
      q.prepared = true;
      MediaSourceHolder a = h(2), b = h(3), c = h(1);
      insert(0, a, b, c);
      q.removeRange(0, 2);
      assertEquals(Arrays.asList(c), q.holders);
      // Removing the first two leaves c first, so its offset drops from 5 to 0.
      assertEquals(0, c.offset);
      for (MediaSourceHolder r : Arrays.asList(a, b)) {
         assertTrue(r.removed);
         assertTrue(r.mediaSource.callers.isEmpty());
         assertTrue(r.mediaSource.eventListeners.listeners.isEmpty());
         assertTrue(r.mediaSource.drmEventListeners.listeners.isEmpty());
         assertFalse(q.holderCallbacks.containsKey(r));
      }
   }

   @Test
   public void releasePeriodFlushesPendingAndReleasesRemoved() {
      q.prepared = true;
      MediaSourceHolder a = h(1), b = h(1), c = h(1);
      insert(0, a, b, c);
      MediaPeriodImpl pa = record(a), pb = record(b);
      q.removeRange(1, 2);
      // b keeps its caller after removal because its period pb is still active.
      assertEquals(1, b.mediaSource.callers.size());
      q.releasePeriod(pa);
      assertEquals(Arrays.asList(pa), a.mediaSource.releasedPeriods);
      assertTrue(a.activeCallbacks.isEmpty());
      assertTrue(a.mediaSource.enabledCallers.isEmpty());
      assertTrue(c.mediaSource.enabledCallers.isEmpty());
      assertEquals(1, a.mediaSource.callers.size());
      // Releasing pa also disables the pending a and c, which have no active periods, and leaves
      // only b pending.
      assertEquals(new HashSet(Arrays.asList(b)), q.pendingHolders);
      q.releasePeriod(pb);
      assertTrue(b.mediaSource.callers.isEmpty());
      assertTrue(q.pendingHolders.isEmpty());
      // A period never recorded in periodToHolder fails with NullPointerException.
      assertThrows(NullPointerException.class, () -> q.releasePeriod(new MediaPeriodImpl(1)));
   }
}
