/*
 * One eagerly built instance is shared by all callers; writers take the write lock to add
 * callbacks, and snapshot reads loaded under the read lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The shared registry of init callbacks waiting for loading to end; loaded says whether it has.
 * callbacks is guarded by lock.
 */
public final class CallbackRegistry {
    private static final CallbackRegistry INSTANCE = new CallbackRegistry();
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final List callbacks = new ArrayList();
    /**
     * Volatile, so even a read without the lock sees the latest write.
     */
    public volatile boolean loaded;

    public static CallbackRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Whether loading has ended, as now.
     */
    public boolean snapshot() {
        this.lock.readLock().lock();
        try {
            return this.loaded;
        } finally {
            this.lock.readLock().unlock();
        }
    }
}
