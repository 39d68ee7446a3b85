/*
 * Holds a fixed reference to one MediaSourceQueue and does nothing else.
 */
package unnamed;

public final class SourceInfoListener {
   public final MediaSourceQueue queue;

   public SourceInfoListener(MediaSourceQueue queue) {
      this.queue = queue;
   }
}
