package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class yg implements ChannelIteratorBase {
    public final ch channel;
    public mq continuation;
    public Object state;

    public yg(ch channel) {
        this.channel = channel;
        this.state = ChannelSymbols.EMPTY;
    }

    @Override
    public final void invokeOnCancellation(wz1 segment, int i) {
        mq continuation = this.continuation;
        if (continuation != null) {
            continuation.invokeOnCancellation(segment, i);
        }
    }

    public final Object hasNext(Continuation completion) {
        try {
            Object current = state;
            yl0 empty = ChannelSymbols.EMPTY;
            boolean hasElement = true;
            if (current == empty || current == ChannelSymbols.CLOSED) {
                AtomicReferenceFieldUpdater segmentUpdater = ch.i0;
                ch channel = this.channel;
                ss segment = (ss) segmentUpdater.get(channel);
                // Try to take an element without suspending first.
                while (true) {
                    if (channel.u()) {
                        state = ChannelSymbols.CLOSED;
                        Throwable cause = channel.n();
                        if (cause != null) {
                            int debugMode = k82.a;
                            throw cause;
                        }
                        hasElement = false;
                        break;
                    }
                    long index = ch.e0.getAndIncrement(channel);
                    long segmentSize = ChannelSymbols.SEGMENT_SIZE;
                    long segmentId = index / segmentSize;
                    int cell = (int) (index % segmentSize);
                    ss cellSegment;
                    if (segment.Z != segmentId) {
                        cellSegment = channel.m(segmentId, segment);
                        if (cellSegment == null) {
                            continue;
                        }
                    } else {
                        cellSegment = segment;
                    }
                    Object update = channel.F(cellSegment, cell, index, null);
                    yl0 suspended = ChannelSymbols.SUSPENDED;
                    wg onCancellation = null;
                    if (update != suspended) {
                        yl0 failed = ChannelSymbols.FAILED;
                        if (update == failed) {
                            if (index < channel.r()) {
                                cellSegment.a();
                            }
                            segment = cellSegment;
                            continue;
                        }
                        if (update == ChannelSymbols.SUSPENDED_NO_WAITER) {
                            // Nothing to receive yet: suspend with this iterator as the waiter.
                            mq cont = ld3.a(IntrinsicsKt.intercepted(completion));
                            registered: {
                                try {
                                    continuation = cont;
                                    Object retry = channel.F(cellSegment, cell, index, this);
                                    UndeliveredHandler undelivered = channel.Y;
                                    if (retry == suspended) {
                                        invokeOnCancellation(cellSegment, cell);
                                    } else {
                                        Boolean value;
                                        if (retry == failed) {
                                            if (index < channel.r()) {
                                                cellSegment.a();
                                            }
                                            ss nextSegment = (ss) ch.i0.get(channel);
                                            while (true) {
                                                if (channel.u()) {
                                                    mq waiting = continuation;
                                                    continuation = null;
                                                    state = ChannelSymbols.CLOSED;
                                                    Throwable cause = channel.n();
                                                    if (cause == null) {
                                                        waiting.resumeWith(Boolean.FALSE);
                                                        break registered;
                                                    }
                                                    waiting.resumeWith(ResultKt.createFailure(cause));
                                                    break registered;
                                                }
                                                long nextIndex = ch.e0.getAndIncrement(channel);
                                                long nextSegmentSize = ChannelSymbols.SEGMENT_SIZE;
                                                long nextSegmentId = nextIndex / nextSegmentSize;
                                                int nextCell = (int) (nextIndex % nextSegmentSize);
                                                ss nextCellSegment;
                                                if (nextSegment.Z != nextSegmentId) {
                                                    nextCellSegment = channel.m(nextSegmentId, nextSegment);
                                                    if (nextCellSegment == null) {
                                                        continue;
                                                    }
                                                } else {
                                                    nextCellSegment = nextSegment;
                                                }
                                                Object nextUpdate = channel.F(nextCellSegment, nextCell, nextIndex, this);
                                                if (nextUpdate == ChannelSymbols.SUSPENDED) {
                                                    invokeOnCancellation(nextCellSegment, nextCell);
                                                    break registered;
                                                }
                                                if (nextUpdate == ChannelSymbols.FAILED) {
                                                    if (nextIndex < channel.r()) {
                                                        nextCellSegment.a();
                                                    }
                                                    nextSegment = nextCellSegment;
                                                    continue;
                                                }
                                                if (nextUpdate == ChannelSymbols.SUSPENDED_NO_WAITER) {
                                                    throw new IllegalStateException("unexpected");
                                                }
                                                nextCellSegment.a();
                                                state = nextUpdate;
                                                continuation = null;
                                                value = Boolean.TRUE;
                                                if (undelivered != null) {
                                                    onCancellation = new wg(undelivered, nextUpdate);
                                                }
                                                break;
                                            }
                                        } else {
                                            cellSegment.a();
                                            state = retry;
                                            continuation = null;
                                            value = Boolean.TRUE;
                                            if (undelivered != null) {
                                                onCancellation = new wg(undelivered, retry);
                                            }
                                        }
                                        cont.g(value, onCancellation);
                                    }
                                } catch (Throwable e) {
                                    cont.A();
                                    throw e;
                                }
                            }
                            Object suspendResult = cont.s();
                            IntrinsicsKt.getCOROUTINE_SUSPENDED();
                            return suspendResult;
                        }
                        cellSegment.a();
                        state = update;
                        break;
                    }
                    h41.p("unreachable");
                    return null;
                }
            }
            return hasElement;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
