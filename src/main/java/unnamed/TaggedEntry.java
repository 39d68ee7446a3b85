/*
 * Implements the marker interface with one fixed int telling entries apart.
 */
package unnamed;

/**
 * A schema entry; kind says which.
 */
public final class TaggedEntry implements SchemaEntry {
    public final int kind;

    public TaggedEntry(int kind) {
        this.kind = kind;
    }
}
