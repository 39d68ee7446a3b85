package unnamed;

/**
 * One entry of a schema set.
 */
public interface SchemaEntry {
}
