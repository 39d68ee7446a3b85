/*
 * Subclasses supply the hooks while the final methods fix their order: enable always runs
 * onStreamChanged before onPositionReset, and disable clears the stream before onDisabled.
 */
package unnamed;

/**
 * The base of a renderer: it holds the stream of samples the renderer reads and the offset added to
 * their times, and calls the renderer's hooks when the stream, the position or the state changes.
 */
public abstract class BaseRenderer {
   public final int trackType;
   /**
    * One holder per renderer, created once and cleared on disable rather than replaced.
    */
   public final FormatHolder formatHolder;
   public SampleStream stream;
   /**
    * Added by readSource to the time of each buffer that does not carry flag 4; reset on every
    * stream change.
    */
   public long streamOffsetUs;
   /**
    * The position passed to the latest resetPosition call, which enable also goes through.
    */
   public long lastResetPositionUs;

   public BaseRenderer(int trackType) {
      this.trackType = trackType;
      this.formatHolder = new FormatHolder();
   }

   /** Starts reading formats from stream at positionUs; offsetUs is added to the sample times. */
   public final void enable(Format[] formats, SampleStream stream, long positionUs, long offsetUs, MediaPeriodId mediaPeriodId) {
      // The stream and offset are in place before the reset hook runs.
      this.replaceStream(formats, stream, positionUs, offsetUs, mediaPeriodId);
      this.resetPosition(positionUs);
   }

   public final void replaceStream(Format[] formats, SampleStream stream, long startPositionUs, long offsetUs, MediaPeriodId mediaPeriodId) {
      this.stream = stream;
      this.streamOffsetUs = offsetUs;
      this.onStreamChanged(formats, startPositionUs, offsetUs, mediaPeriodId);
   }

   public final void resetPosition(long positionUs) {
      this.lastResetPositionUs = positionUs;
      // Reports a plain reset: joining and keyFrameReset are both passed as false.
      this.onPositionReset(positionUs, false, false);
   }

   public final void disable() {
      // After this, readSource needs enable or replaceStream again, because it dereferences
      // stream.
      this.stream = null;
      this.formatHolder.clear();
      this.onDisabled();
   }

   /**
    * Reads the stream's next item: -4 a buffer (its time shifted by the stream offset unless it ends
    * the stream), -5 a format, -3 nothing yet.
    */
   public final int readSource(FormatHolder formatHolder, DecoderInputBuffer buffer, int flags) {
      int result = this.stream.readData(formatHolder, buffer, flags);
      if (result == -4 && !buffer.getFlag(4)) {
         // Example: an offset of 1_000_000 and a buffer at 250_000 give 1_250_000; a buffer with
         // flag 4 keeps its time.
         buffer.timeUs += this.streamOffsetUs;
      }
      return result;
   }

   public abstract void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs, MediaPeriodId mediaPeriodId);

   public abstract void onPositionReset(long positionUs, boolean joining, boolean keyFrameReset);

   public abstract void onDisabled();

   public abstract boolean isEnded();

   public abstract void render(long positionUs, long elapsedRealtimeUs);

   public abstract int supportsFormat(Format format);

   public abstract boolean isReady();

   public abstract String getName();
}
