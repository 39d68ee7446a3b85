/*
 * Pairs an arbitrary value with an int kind; both are fixed at construction.
 */
package unnamed;

/**
 * A value with a kind saying what it is (schema entries, a frame listener, ...).
 */
public final class SchemaSet {
    public final int kind;
    public final Object value;

    public SchemaSet(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
