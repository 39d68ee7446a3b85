/*
 * Media period that carries only the id object it was built with.
 */
package unnamed;

public final class MediaPeriodImpl extends MediaPeriod {
   public final Object id;

   public MediaPeriodImpl(Object id) {
      this.id = id;
   }
}
