/*
 * Queues elements without limit and hands each one to a parked ChannelIterator. Index i lives in
 * cell i % SEGMENT_SIZE of segment i / SEGMENT_SIZE, reached by walking the linked segments from
 * sendSegment or receiveSegment. A cell holds null, a buffered element, a parked iterator or
 * FAILED. After close, receives still drain what was buffered until the two counters meet.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.ResultKt;

/**
 * An unlimited channel over segments of cells, after kotlinx.coroutines' buffered channel: the
 * n-th send and the n-th receive meet in cell n. Single-threaded; segments are never removed.
 */
public final class BufferedChannel {
    /**
     * Field updaters let ChannelIterator read receiveSegment and bump receivers directly, without
     * accessor methods.
     */
    public static final AtomicReferenceFieldUpdater RECEIVE_SEGMENT =
            AtomicReferenceFieldUpdater.newUpdater(BufferedChannel.class, ChannelSegment.class, "receiveSegment");
    public static final AtomicLongFieldUpdater RECEIVERS = AtomicLongFieldUpdater.newUpdater(BufferedChannel.class, "receivers");

    public final UndeliveredHandler onUndeliveredElement;
    private volatile ChannelSegment receiveSegment;
    private volatile long receivers;
    private ChannelSegment sendSegment;
    private long senders;
    private boolean closed;
    private Throwable closeCause;

    public BufferedChannel(UndeliveredHandler onUndeliveredElement) {
        this.onUndeliveredElement = onUndeliveredElement;
        this.receiveSegment = this.sendSegment = new ChannelSegment(0, null);
    }

    public final long getSendersCounter() {
        return this.senders;
    }

    /** Closed, and every element sent was received. */
    public final boolean isClosedForReceive() {
        // Example: 3 sends, 2 receives and then close give false, so the third element can still
        // be taken; after the third receive it gives true.
        return this.closed && this.receivers >= this.senders;
    }

    public final Throwable getCloseCause() {
        return this.closeCause;
    }

    /**
     * It never returns null: it follows next links and appends segment id + 1, with prev set,
     * wherever the chain ends. A start already past id is returned as it is.
     */
    private static ChannelSegment find(long id, ChannelSegment start) {
        ChannelSegment segment = start;
        while (segment.id < id) {
            if (segment.next == null) {
                segment.next = new ChannelSegment(segment.id + 1, segment);
            }
            segment = segment.next;
        }
        return segment;
    }

    public final ChannelSegment findSegmentReceive(long id, ChannelSegment start) {
        ChannelSegment segment = find(id, start);
        // receiveSegment only moves forward, so a search that starts further back never rewinds
        // it.
        if (this.receiveSegment.id < segment.id) {
            this.receiveSegment = segment;
        }
        return segment;
    }

    public final Object updateCellReceive(ChannelSegment segment, int cell, long index, Object waiter) {
        Object content = segment.cells[cell];
        // For an empty cell, a closed channel turns it into FAILED for good; with no waiter
        // nothing changes; otherwise the waiter is parked there for send to find.
        if (content == null) {
            if (this.closed) {
                segment.cells[cell] = ChannelSymbols.FAILED;
                return ChannelSymbols.FAILED;
            }
            if (waiter == null) {
                return ChannelSymbols.SUSPENDED_NO_WAITER;
            }
            segment.cells[cell] = waiter;
            return ChannelSymbols.SUSPENDED;
        }
        // A taken element empties its cell, while FAILED stays in place so later visits see it
        // too.
        if (content != ChannelSymbols.FAILED) {
            segment.cells[cell] = null;
        }
        return content;
    }

    public final void send(Object element) {
        while (true) {
            if (this.closed) {
                Errors.illegalState("Channel was closed");
            }
            // The index is claimed before the cell is checked, so a FAILED cell still uses one up
            // and the loop moves on to the next.
            long index = this.senders++;
            ChannelSegment segment = this.sendSegment = find(index / ChannelSymbols.SEGMENT_SIZE, this.sendSegment);
            int cell = (int) (index % ChannelSymbols.SEGMENT_SIZE);
            Object content = segment.cells[cell];
            if (content == null) {
                segment.cells[cell] = element;
                return;
            }
            if (content instanceof ChannelIterator) {
                ChannelIterator waiter = (ChannelIterator) content;
                CancellableContinuation continuation = waiter.continuation;
                segment.cells[cell] = null;
                waiter.state = element;
                waiter.continuation = null;
                // Hands the element over directly: it becomes the iterator's state, and its
                // continuation resumes with true, with a callback that reports the element as
                // undelivered if the continuation is then cancelled.
                continuation.resume(Boolean.TRUE, this.onUndeliveredElement == null ? null : new UndeliveredElementCallback(this.onUndeliveredElement, element));
                return;
            }
            // FAILED: the receiver waiting here was cancelled; take the next cell.
        }
    }

    /** Resumes the iterators still waiting with false, or with the cause as a failure. */
    public final boolean close(Throwable cause) {
        // A second close changes nothing and returns false; the first cause is kept.
        if (this.closed) {
            return false;
        }
        this.closed = true;
        this.closeCause = cause;
        // Starts from whichever side reached the later segment, so the backward walk covers every
        // segment down to segment 0.
        ChannelSegment last = this.sendSegment.id > this.receiveSegment.id ? this.sendSegment : this.receiveSegment;
        for (ChannelSegment segment = last; segment != null; segment = segment.prev) {
            for (int cell = 0; cell < ChannelSymbols.SEGMENT_SIZE; cell++) {
                if (segment.cells[cell] instanceof ChannelIterator) {
                    ChannelIterator waiter = (ChannelIterator) segment.cells[cell];
                    CancellableContinuation continuation = waiter.continuation;
                    segment.cells[cell] = ChannelSymbols.FAILED;
                    waiter.state = ChannelSymbols.CLOSED;
                    waiter.continuation = null;
                    continuation.resumeWith(cause == null ? Boolean.FALSE : ResultKt.createFailure(cause));
                }
            }
        }
        return true;
    }
}
