/*
 * Wraps one metadata object, fixed at construction.
 */
package unnamed;

public final class CameraInfo {
   public final Object metadata;

   public CameraInfo(Object metadata) {
      this.metadata = metadata;
   }
}
