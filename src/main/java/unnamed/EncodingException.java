/*
 * Checked exception JsonEncoder throws when a value's type has no JSON form.
 */
package unnamed;

/**
 * A value the encoder has no encoding for.
 */
public final class EncodingException extends Exception {
    public EncodingException(String message) {
        super(message);
    }
}
