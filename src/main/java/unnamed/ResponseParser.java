/*
 * Wraps a single immutable int that tells one response parser from another.
 */
package unnamed;

/**
 * A response parser; kind says which.
 */
public final class ResponseParser {
    public final int kind;

    public ResponseParser(int kind) {
        this.kind = kind;
    }
}
