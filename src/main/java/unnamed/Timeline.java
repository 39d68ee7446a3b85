/*
 * Counts windows in a timeline; EMPTY is a shared zero-window instance.
 */
package unnamed;

public class Timeline {
   public static final Timeline EMPTY = new Timeline(0);
   public final int windowCount;

   public Timeline(int windowCount) {
      this.windowCount = windowCount;
   }

   public final int getWindowCount() {
      return windowCount;
   }
}
