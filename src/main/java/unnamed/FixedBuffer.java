/*
 * Bounded, synchronized FIFO of undelivered elements that drops the oldest to make room.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * Keeps the undelivered elements handed to it, at most {@code capacity}; the oldest go first.
 */
public final class FixedBuffer implements UndeliveredHandler {
    public final int capacity;
    public final ArrayDeque elements = new ArrayDeque();

    public FixedBuffer(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public final synchronized void onUndeliveredElement(Object element) {
        // Full means exactly capacity, so one eviction per add keeps the size there: with capacity
        // 2, adding a, b, c leaves [b, c].
        if (this.elements.size() == this.capacity) {
            this.elements.removeFirst();
        }
        this.elements.addLast(element);
    }
}
