/*
 * Holds a fixed reference to another Timeline and adds nothing.
 */
package unnamed;

public final class WrappedTimeline {
   public final Timeline wrapped;

   public WrappedTimeline(Timeline wrapped) {
      this.wrapped = wrapped;
   }
}
