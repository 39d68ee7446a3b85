/*
 * Mutable slot for the latest Format; clear empties it back to null.
 */
package unnamed;

public final class FormatHolder {
   public Format format;

   public void clear() {
      this.format = null;
   }
}
