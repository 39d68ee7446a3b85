/*
 * Holds the bytes ProtoWriter.writeField writes after the length prefix.
 */
package unnamed;

/**
 * A length-delimited field value: its bytes.
 */
public final class FieldSpec {
    public final byte[] bytes;

    public FieldSpec(byte[] bytes) {
        this.bytes = bytes;
    }
}
