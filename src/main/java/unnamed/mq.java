package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A cancellable continuation over a Kotlin Continuation. A result that comes before {@link #s()}
 * is returned by it; one that comes after resumes the delegate.
 */
public final class mq {
    public final Continuation delegate;
    /** The result (a value or a Result.Failure), null while none. */
    public Object result;
    public boolean suspended;
    public wg onCancellation;
    public wz1 segment;
    public int cell;

    public mq(Continuation delegate) {
        this.delegate = delegate;
    }

    public final void resumeWith(Object result) {
        this.result = result;
        if (this.suspended) {
            this.delegate.resumeWith(result);
        }
    }

    public final void g(Object value, wg onCancellation) {
        this.onCancellation = onCancellation;
        resumeWith(value);
    }

    public final Object s() throws Throwable {
        Object result = this.result;
        if (result == null) {
            this.suspended = true;
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        if (result instanceof Result.Failure) {
            throw ((Result.Failure) result).exception;
        }
        return result;
    }

    /** Nothing to release: ld3 makes a fresh continuation each time, never a reused one. */
    public final void A() {
    }

    public final void invokeOnCancellation(wz1 segment, int cell) {
        this.segment = segment;
        this.cell = cell;
    }

    /**
     * While waiting: clears the cell and resumes with a CancellationException. Once resumed with an
     * element: that element goes undelivered.
     */
    public final void cancel() {
        if (this.result == null) {
            if (this.segment != null) {
                this.segment.onCancellation(this.cell);
            }
            resumeWith(ResultKt.createFailure(new CancellationException()));
        } else if (this.onCancellation != null) {
            wg handler = this.onCancellation;
            this.onCancellation = null;
            handler.invoke();
        }
    }
}
