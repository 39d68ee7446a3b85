package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.ResultKt;

/**
 * An unlimited channel over segments of cells, after kotlinx.coroutines' buffered channel: the
 * n-th send and the n-th receive meet in cell n. Single-threaded; segments are never removed.
 */
public final class ch {
    public static final AtomicReferenceFieldUpdater i0 =
            AtomicReferenceFieldUpdater.newUpdater(ch.class, ss.class, "receiveSegment");
    public static final AtomicLongFieldUpdater e0 = AtomicLongFieldUpdater.newUpdater(ch.class, "receivers");

    public final UndeliveredHandler Y;
    private volatile ss receiveSegment;
    private volatile long receivers;
    private ss sendSegment;
    private long senders;
    private boolean closed;
    private Throwable closeCause;

    public ch(UndeliveredHandler onUndeliveredElement) {
        this.Y = onUndeliveredElement;
        this.receiveSegment = this.sendSegment = new ss(0, null);
    }

    public final long r() {
        return this.senders;
    }

    /** Closed, and every element sent was received. */
    public final boolean u() {
        return this.closed && this.receivers >= this.senders;
    }

    public final Throwable n() {
        return this.closeCause;
    }

    private static ss find(long id, ss start) {
        ss segment = start;
        while (segment.Z < id) {
            if (segment.next == null) {
                segment.next = new ss(segment.Z + 1, segment);
            }
            segment = segment.next;
        }
        return segment;
    }

    public final ss m(long id, ss start) {
        ss segment = find(id, start);
        if (this.receiveSegment.Z < segment.Z) {
            this.receiveSegment = segment;
        }
        return segment;
    }

    public final Object F(ss segment, int cell, long index, Object waiter) {
        Object content = segment.cells[cell];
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
        if (content != ChannelSymbols.FAILED) {
            segment.cells[cell] = null;
        }
        return content;
    }

    public final void send(Object element) {
        while (true) {
            if (this.closed) {
                h41.p("Channel was closed");
            }
            long index = this.senders++;
            ss segment = this.sendSegment = find(index / ChannelSymbols.SEGMENT_SIZE, this.sendSegment);
            int cell = (int) (index % ChannelSymbols.SEGMENT_SIZE);
            Object content = segment.cells[cell];
            if (content == null) {
                segment.cells[cell] = element;
                return;
            }
            if (content instanceof yg) {
                yg waiter = (yg) content;
                mq continuation = waiter.continuation;
                segment.cells[cell] = null;
                waiter.state = element;
                waiter.continuation = null;
                continuation.g(Boolean.TRUE, this.Y == null ? null : new wg(this.Y, element));
                return;
            }
            // FAILED: the receiver waiting here was cancelled; take the next cell.
        }
    }

    /** Resumes the iterators still waiting with false, or with the cause as a failure. */
    public final boolean close(Throwable cause) {
        if (this.closed) {
            return false;
        }
        this.closed = true;
        this.closeCause = cause;
        ss last = this.sendSegment.Z > this.receiveSegment.Z ? this.sendSegment : this.receiveSegment;
        for (ss segment = last; segment != null; segment = segment.prev) {
            for (int cell = 0; cell < ChannelSymbols.SEGMENT_SIZE; cell++) {
                if (segment.cells[cell] instanceof yg) {
                    yg waiter = (yg) segment.cells[cell];
                    mq continuation = waiter.continuation;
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
