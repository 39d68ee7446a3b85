/*
 * Holds per-field flags; its static register either runs a callback at once or queues it in the
 * shared registry under the write lock.
 */
package unnamed;

/**
 * A text field's emoji callback state: whether it is enabled, its target, and the init callback
 * that may wait in the registry (the target itself).
 */
public final class CallbackState {
    public boolean enabled;
    public InitCallback initCallback;
    public final InitCallback target;

    public CallbackState(InitCallback target) {
        this.target = target;
        // initCallback starts as the same object as target, and only initCallback can be
        // reassigned.
        this.initCallback = target;
    }

    /**
     * Runs the target now when the snapshot says loading has ended, else keeps it in the registry
     * until it does.
     */
    public static void register(InitCallback target, boolean loaded) {
        if (loaded) {
            // Runs on the caller's thread, without taking any lock.
            target.onInitialized();
            return;
        }
        CallbackRegistry registry = CallbackRegistry.getInstance();
        registry.lock.writeLock().lock();
        try {
            registry.callbacks.add(target);
        } finally {
            registry.lock.writeLock().unlock();
        }
    }
}
