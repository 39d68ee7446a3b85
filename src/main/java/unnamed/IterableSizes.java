/*
 * Capacity hint for copying an iterable whose size may be unknown.
 */
package unnamed;

import java.util.Collection;

public final class IterableSizes {
    /**
     * A collection's size; 10 for any other iterable, as a starting capacity.
     */
    public static int sizeOf(Iterable iterable) {
        // The 10 is only a starting guess; lists grow past it as needed.
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
