/*
 * Provides one shared schema entry, a TaggedEntry of kind zero.
 */
package unnamed;

public final class SchemaSource {
    public static final SchemaEntry ENTRY = new TaggedEntry(0);
}
