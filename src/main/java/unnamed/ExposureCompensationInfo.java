/*
 * Reads a camera's auto-exposure compensation range and step from its characteristics once, at
 * construction, and keeps them with the settings and session helper it was given. The range falls
 * back to a default when the camera reports none, and the step is only queried when the range
 * counts as supported.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;
import android.util.Rational;

public final class ExposureCompensationInfo {
   public ExposureListener listener;
   public CaptureController controller;
   public final boolean supported;
   public final CameraSettings cameraSettings;
   public final SessionHelper sessionHelper;
   public final Range compensationRange;
   public final Rational compensationStep;

   public ExposureCompensationInfo(CameraInfo cameraInfo, CameraSettings cameraSettings, SessionHelper sessionHelper) {
      this.cameraSettings = cameraSettings;
      this.sessionHelper = sessionHelper;
      CharacteristicsWrapper characteristics = (CharacteristicsWrapper)cameraInfo.metadata;
      CameraCharacteristics.Key<Range<Integer>> key = CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE;
      Object range = CameraDefaults.DEFAULT_RANGE;
      Object value = characteristics.get(key);
      if (value != null) {
         range = value;
      }

      // For example, a range of [-12, 12] counts as supported, while [0, 0] or [0, 12] does not.
      this.compensationRange = (Range)range;
      // Supported only when neither bound of the range is zero.
      boolean supported = !Integer.valueOf(0).equals(this.compensationRange.getUpper()) && !Integer.valueOf(0).equals(this.compensationRange.getLower());
      this.supported = supported;
      Rational step = Rational.ZERO;
      if (this.supported) {
         CameraCharacteristics.Key<Rational> stepKey = CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP;
         step = (Rational)characteristics.get(stepKey);
         // Throws NullPointerException if a supported camera reports no step, while unsupported
         // cameras keep Rational.ZERO.
         step.getClass();
      }

      this.compensationStep = step;
   }
}
