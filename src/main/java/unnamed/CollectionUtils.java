/*
 * Copies any iterable into a new ArrayList, and from that copy builds an insertion-ordered set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CollectionUtils {
    public static List copyOf(Iterable iterable) {
        // Presizes with the collection's size, or 10 for other iterables, so a known-size copy
        // needs no regrowth.
        ArrayList list = new ArrayList(IterableSizes.sizeOf(iterable));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }

    /**
     * A set of the elements in their first order.
     */
    public static Set toSet(Iterable iterable) {
        // Duplicates by equals keep their first position: [b, a, b] gives {b, a}.
        return new LinkedHashSet(copyOf(iterable));
    }
}
