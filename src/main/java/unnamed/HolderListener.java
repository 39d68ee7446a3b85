/*
 * Immutable link from a media source holder to the queue that owns it.
 */
package unnamed;

public final class HolderListener {
   public final MediaSourceQueue queue;
   public final MediaSourceHolder holder;

   public HolderListener(MediaSourceQueue queue, MediaSourceHolder holder) {
      this.queue = queue;
      this.holder = holder;
   }
}
