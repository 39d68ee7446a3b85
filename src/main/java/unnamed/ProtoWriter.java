/*
 * Low-level protobuf output: tags and lengths are base-128 varints, and stream failures surface as
 * UncheckedIOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Writes protobuf wire format to a stream: tags and length-delimited fields as varints and
 * bytes. owner is the holder that wraps this writer.
 */
public final class ProtoWriter {
    public final OutputStream out;
    public TaggedHolder owner;

    public ProtoWriter(OutputStream out) {
        this.out = out;
    }

    public void writeTag(int field, int wireType) {
        // The field number sits above three wire-type bits: field 1 with wire type 2 gives 10.
        writeVarint((field << 3) | wireType);
    }

    /**
     * A length-delimited field (wire type 2).
     */
    public void writeField(int field, FieldSpec fieldSpec) {
        writeTag(field, 2);
        // The length prefix counts bytes, so a 3-byte field writes the tag, then 3, then the
        // bytes.
        writeVarint(fieldSpec.bytes.length);
        try {
            this.out.write(fieldSpec.bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void writeVarint(int value) {
        try {
            // Seven bits per byte, lowest group first, with the high bit set while more follow:
            // 300 writes 0xAC then 0x02.
            while ((value & ~0x7F) != 0) {
                this.out.write((value & 0x7F) | 0x80);
                // The unsigned shift lets a negative value end after five bytes instead of looping
                // forever.
                value >>>= 7;
            }
            this.out.write(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
