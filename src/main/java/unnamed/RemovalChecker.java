/*
 * Declares a callback consulted with a key and the set of removed cameras.
 */
package unnamed;

import java.util.Set;

/**
 * Asked before cameras are removed; true vetoes the whole update.
 */
public interface RemovalChecker {
    boolean check(Object key, Set removed);
}
