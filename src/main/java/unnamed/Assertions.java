/*
 * Throws a message-less IllegalStateException whenever the given condition is false, else returns.
 */
package unnamed;

public final class Assertions {
   public static void checkState(boolean expression) {
      if (!expression) {
         throw new IllegalStateException();
      }
   }
}
