/*
 * Timeline whose window count is the sum over all holders, counted once when it is built.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/** The windows of its holders' timelines, one holder after another. */
public final class ConcatTimeline extends Timeline {
   public final ShuffleOrder shuffleOrder;

   public ConcatTimeline(List holders, ShuffleOrder shuffleOrder) {
      // Holders added or removed later do not change the count; holders with 3 and 1 windows give
      // 4, and an empty list gives 0.
      super(windowCount(holders));
      this.shuffleOrder = shuffleOrder;
   }

   private static int windowCount(List holders) {
      int count = 0;
      Iterator it = holders.iterator();
      while (it.hasNext()) {
         // Each element must be a MediaSourceHolder, or the cast throws ClassCastException.
         count += ((MediaSourceHolder) it.next()).mediaSource.timeline.wrapped.getWindowCount();
      }
      return count;
   }
}
