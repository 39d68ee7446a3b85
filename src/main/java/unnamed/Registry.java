package unnamed;

import java.util.LinkedHashSet;

public final class Registry {
    public static final LinkedHashSet entries = new LinkedHashSet<>();

    public static final Object REGISTRY_LOCK = new Object();

    public final UndeliveredHandler buffer;

    public final NestedScope coroutineScope;

    public Registry(final NestedScope coroutineScope) {
        FixedBuffer handler = new FixedBuffer(3);
        this.buffer = handler;
        this.coroutineScope = coroutineScope;
    }
}
