/*
 * Receives elements from a BufferedChannel one at a time through hasNext, which follows Kotlin's
 * suspend-function convention: it returns Boolean true or false, throws the close cause, or
 * returns the suspension marker and later resumes completion. A received element is left in state,
 * while EMPTY and CLOSED mean there is none. Each try claims the next receivers index and reads
 * its cell, skipping FAILED cells by claiming another index. An empty cell parks the iterator
 * there with a fresh CancellableContinuation, which send or close later resumes.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ChannelIterator implements ChannelIteratorBase {
    public final BufferedChannel channel;
    /**
     * Non-null only while the iterator is parked in a cell; send and close null it as they resume
     * it.
     */
    public CancellableContinuation continuation;
    public Object state;

    public ChannelIterator(BufferedChannel channel) {
        this.channel = channel;
        this.state = ChannelSymbols.EMPTY;
    }

    @Override
    public final void invokeOnCancellation(Segment segment, int cell) {
        CancellableContinuation continuation = this.continuation;
        if (continuation != null) {
            continuation.invokeOnCancellation(segment, cell);
        }
    }

    public final Object hasNext(Continuation completion) {
        try {
            boolean hasElement = true;
            // Any other state is an element already received, so the answer is true without
            // touching the channel.
            if (state == ChannelSymbols.EMPTY || state == ChannelSymbols.CLOSED) {
                // Starts from the channel's current receive segment; the loop moves it forward
                // past failed cells.
                ChannelSegment segment = (ChannelSegment) BufferedChannel.RECEIVE_SEGMENT.get(channel);
                // Try to take an element without suspending first.
                while (true) {
                    // Checked before each claim, so buffered elements are drained before the close
                    // shows: false for a plain close, and the cause thrown otherwise.
                    if (channel.isClosedForReceive()) {
                        state = ChannelSymbols.CLOSED;
                        Throwable cause = channel.getCloseCause();
                        if (cause != null) {
                            throw cause;
                        }
                        hasElement = false;
                        break;
                    }
                    // Example: index 2 * SEGMENT_SIZE + 5 is cell 5 of segment 2.
                    long index = BufferedChannel.RECEIVERS.getAndIncrement(channel);
                    long segmentId = index / ChannelSymbols.SEGMENT_SIZE;
                    int cell = (int) (index % ChannelSymbols.SEGMENT_SIZE);
                    ChannelSegment cellSegment;
                    // Only a different segment needs the search, which also advances the channel's
                    // receiveSegment.
                    if (segment.id != segmentId) {
                        cellSegment = channel.findSegmentReceive(segmentId, segment);
                        if (cellSegment == null) {
                            continue;
                        }
                    } else {
                        cellSegment = segment;
                    }
                    // With no waiter the call never returns SUSPENDED; it gives an element, FAILED
                    // or SUSPENDED_NO_WAITER.
                    Object update = channel.updateCellReceive(cellSegment, cell, index, null);
                    UndeliveredElementCallback onCancellation = null;
                    if (update != ChannelSymbols.SUSPENDED) {
                        if (update == ChannelSymbols.FAILED) {
                            // cleanPrev runs only when a send has already claimed this index.
                            if (index < channel.getSendersCounter()) {
                                cellSegment.cleanPrev();
                            }
                            segment = cellSegment;
                            continue;
                        }
                        if (update == ChannelSymbols.SUSPENDED_NO_WAITER) {
                            // Nothing to receive yet: suspend with this iterator as the waiter.
                            CancellableContinuation cont = CancellableContinuations.create(IntrinsicsKt.intercepted(completion));
                            registered: {
                                try {
                                    continuation = cont;
                                    // Second try, this time leaving this iterator in the cell if
                                    // the cell is still empty.
                                    Object retry = channel.updateCellReceive(cellSegment, cell, index, this);
                                    UndeliveredHandler undelivered = channel.onUndeliveredElement;
                                    if (retry == ChannelSymbols.SUSPENDED) {
                                        // Registers the segment and cell with the continuation so
                                        // that a cancel can clear them.
                                        invokeOnCancellation(cellSegment, cell);
                                    } else {
                                        Boolean value;
                                        if (retry == ChannelSymbols.FAILED) {
                                            if (index < channel.getSendersCounter()) {
                                                cellSegment.cleanPrev();
                                            }
                                            // The same claim loop as above, but every attempt
                                            // parks this iterator under the continuation already
                                            // made.
                                            ChannelSegment nextSegment = (ChannelSegment) BufferedChannel.RECEIVE_SEGMENT.get(channel);
                                            while (true) {
                                                if (channel.isClosedForReceive()) {
                                                    // Closed while trying: the continuation is resumed
                                                    // at once with false, or with the cause as a
                                                    // failure, and getResult then returns or throws
                                                    // that.
                                                    CancellableContinuation waiting = continuation;
                                                    continuation = null;
                                                    state = ChannelSymbols.CLOSED;
                                                    Throwable cause = channel.getCloseCause();
                                                    if (cause == null) {
                                                        waiting.resumeWith(Boolean.FALSE);
                                                        break registered;
                                                    }
                                                    waiting.resumeWith(ResultKt.createFailure(cause));
                                                    break registered;
                                                }
                                                long nextIndex = BufferedChannel.RECEIVERS.getAndIncrement(channel);
                                                long nextSegmentId = nextIndex / ChannelSymbols.SEGMENT_SIZE;
                                                int nextCell = (int) (nextIndex % ChannelSymbols.SEGMENT_SIZE);
                                                ChannelSegment nextCellSegment;
                                                if (nextSegment.id != nextSegmentId) {
                                                    nextCellSegment = channel.findSegmentReceive(nextSegmentId, nextSegment);
                                                    if (nextCellSegment == null) {
                                                        continue;
                                                    }
                                                } else {
                                                    nextCellSegment = nextSegment;
                                                }
                                                Object nextUpdate = channel.updateCellReceive(nextCellSegment, nextCell, nextIndex, this);
                                                if (nextUpdate == ChannelSymbols.SUSPENDED) {
                                                    invokeOnCancellation(nextCellSegment, nextCell);
                                                    break registered;
                                                }
                                                if (nextUpdate == ChannelSymbols.FAILED) {
                                                    if (nextIndex < channel.getSendersCounter()) {
                                                        nextCellSegment.cleanPrev();
                                                    }
                                                    nextSegment = nextCellSegment;
                                                    continue;
                                                }
                                                // With a waiter passed, updateCellReceive never
                                                // gives this result, so it is reported as a state
                                                // error.
                                                if (nextUpdate == ChannelSymbols.SUSPENDED_NO_WAITER) {
                                                    throw new IllegalStateException("unexpected");
                                                }
                                                // An element was found: it becomes state, and the
                                                // continuation is resumed below with true, so
                                                // getResult returns true without suspending.
                                                nextCellSegment.cleanPrev();
                                                state = nextUpdate;
                                                continuation = null;
                                                value = Boolean.TRUE;
                                                if (undelivered != null) {
                                                    onCancellation = new UndeliveredElementCallback(undelivered, nextUpdate);
                                                }
                                                break;
                                            }
                                        } else {
                                            cellSegment.cleanPrev();
                                            state = retry;
                                            continuation = null;
                                            value = Boolean.TRUE;
                                            if (undelivered != null) {
                                                onCancellation = new UndeliveredElementCallback(undelivered, retry);
                                            }
                                        }
                                        // The callback, set only when the channel has an
                                        // undelivered handler, reports the element if the
                                        // continuation is later cancelled.
                                        cont.resume(value, onCancellation);
                                    }
                                } catch (Throwable e) {
                                    // A throwable raised while parking is passed on after release.
                                    cont.release();
                                    throw e;
                                }
                            }
                            // Returns the marker while still waiting, or else the value or failure
                            // already stored.
                            return cont.getResult();
                        }
                        // An element taken without suspending is kept in state, and true is
                        // returned.
                        cellSegment.cleanPrev();
                        state = update;
                        break;
                    }
                    // Reached only when update is SUSPENDED, which updateCellReceive returns only
                    // for a non-null waiter.
                    Errors.illegalState("unreachable");
                    return null;
                }
            }
            return hasElement;
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, checked or not, unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic cast is erased at runtime and the call site infers an unchecked type, so the
     * original throwable escapes without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
