/*
 * Immutable pair of a value class and its field config object, as registered for an encoder.
 */
package unnamed;

/**
 * A registered encoder config: the value type and its field config.
 */
public final class ConfigEntry {
    public final Class valueType;
    public final Object fieldConfig;

    public ConfigEntry(Class valueType, Object fieldConfig) {
        this.valueType = valueType;
        this.fieldConfig = fieldConfig;
    }
}
