/*
 * Adapts a ListIterator into a plain Iterator that steps backwards with previous instead of next.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

/**
 * Walks a list iterator backwards, from where it stands to the start.
 */
public final class ReverseIterator implements Iterator {
    public final ListIterator delegate;

    public ReverseIterator(ListIterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasPrevious();
    }

    @Override
    public Object next() {
        // Past the first element, previous throws NoSuchElementException, as next would at the
        // end.
        return this.delegate.previous();
    }
}
