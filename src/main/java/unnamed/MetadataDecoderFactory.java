/*
 * Chooses metadata decoders by the format's MIME type; only ICY is supported.
 */
package unnamed;

/** Makes the decoder for a metadata format. DEFAULT knows ICY stream metadata. */
public final class MetadataDecoderFactory {
   public static final MetadataDecoderFactory DEFAULT = new MetadataDecoderFactory();

   public boolean supportsFormat(Format format) {
      // Calling equals on the constant makes a null MIME type simply unsupported; the match is
      // exact and case-sensitive.
      return IcyDecoder.MIME_TYPE.equals(format.sampleMimeType);
   }

   public MetadataDecoder createDecoder(Format format) {
      if (!this.supportsFormat(format)) {
         throw new IllegalArgumentException("No metadata decoder for " + format.sampleMimeType);
      }
      // Each call builds a new decoder, so callers never share one.
      return new IcyDecoder();
   }
}
