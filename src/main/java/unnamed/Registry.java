/*
 * Keeps one static, insertion-ordered set of registered configurations, guarded by a lock. It also
 * offers helpers that wrap a value type and a field config into a ConfigEntry. Each instance holds
 * its own FixedBuffer and a coroutine scope.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class Registry {
    public static final LinkedHashSet entries = new LinkedHashSet<>();

    public static final Object REGISTRY_LOCK = new Object();

    public static void register(Object config) {
        // Adds under REGISTRY_LOCK. The set ignores duplicates and keeps first-insertion order.
        synchronized (REGISTRY_LOCK) {
            entries.add(config);
        }
    }

    public static ConfigEntry intConfig(Class valueType, FieldConfig config) {
        return new ConfigEntry(valueType, config);
    }

    public static ConfigEntry objectConfig(Class valueType, ObjectFieldConfig config) {
        return new ConfigEntry(valueType, config);
    }

    public final UndeliveredHandler buffer;

    public final NestedScope coroutineScope;

    public Registry(final NestedScope coroutineScope) {
        // Each Registry builds its own FixedBuffer with 3.
        FixedBuffer handler = new FixedBuffer(3);
        this.buffer = handler;
        this.coroutineScope = coroutineScope;
    }
}
