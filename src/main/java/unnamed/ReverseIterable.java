/*
 * Wraps a list so for-each loops visit it backwards, each loop with a fresh iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * A list walked from its last element to its first.
 */
public final class ReverseIterable implements Iterable {
    public final List list;

    public ReverseIterable(List list) {
        this.list = list;
    }

    @Override
    public Iterator iterator() {
        // Starting at size puts the cursor after the last element; an empty list yields nothing.
        return new ReverseIterator(this.list.listIterator(this.list.size()));
    }
}
