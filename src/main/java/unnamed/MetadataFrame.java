/*
 * Immutable metadata frame: a time in microseconds and the entries decoded at that time.
 */
package unnamed;

public final class MetadataFrame {
   public final long timeUs;
   public final Entry[] entries;

   public MetadataFrame(long timeUs, Entry[] entries) {
      this.timeUs = timeUs;
      this.entries = entries;
   }
}
