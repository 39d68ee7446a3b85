/*
 * Thin holder around one camera's CameraCharacteristics that exposes its lookup by key.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public final class CharacteristicsWrapper {
   public final CameraCharacteristics characteristics;

   public CharacteristicsWrapper(CameraCharacteristics characteristics) {
      this.characteristics = characteristics;
   }

   public final Object get(CameraCharacteristics.Key key) {
      // Returns whatever the platform holds for the key, or null when this camera does not report
      // it.
      return this.characteristics.get(key);
   }
}
