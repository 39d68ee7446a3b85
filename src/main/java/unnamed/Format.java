/*
 * Immutable description of a sample stream: its MIME type, crypto type and subsample time offset
 * in microseconds.
 */
package unnamed;

public final class Format {
   public final String sampleMimeType;
   public final int cryptoType;
   public final long subsampleOffsetUs;

   public Format(String sampleMimeType, int cryptoType, long subsampleOffsetUs) {
      this.sampleMimeType = sampleMimeType;
      this.cryptoType = cryptoType;
      this.subsampleOffsetUs = subsampleOffsetUs;
   }
}
