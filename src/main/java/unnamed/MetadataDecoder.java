/*
 * Contract for turning one input buffer's bytes into a metadata frame.
 */
package unnamed;

public interface MetadataDecoder {
   /** The frame decoded from the buffer's data, or null when it holds none. */
   MetadataFrame decode(DecoderInputBuffer buffer);
}
