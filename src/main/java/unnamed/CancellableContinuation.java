/*
 * Handles a resume that can come before or after the coroutine suspends: resumeWith stores the
 * result and forwards it to the delegate only once getResult has handed back the suspension
 * marker.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A cancellable continuation over a Kotlin Continuation. A result that comes before {@link #getResult()}
 * is returned by it; one that comes after resumes the delegate.
 */
public final class CancellableContinuation {
    public final Continuation delegate;
    /** The result (a value or a Result.Failure), null while none. */
    public Object result;
    public boolean suspended;
    public UndeliveredElementCallback onCancellation;
    public Segment segment;
    public int cell;

    public CancellableContinuation(Continuation delegate) {
        this.delegate = delegate;
    }

    public final void resumeWith(Object result) {
        this.result = result;
        // Before suspension the stored result waits for getResult, which returns it directly;
        // forwarding it as well would resume the coroutine twice.
        if (this.suspended) {
            this.delegate.resumeWith(result);
        }
    }

    public final void resume(Object value, UndeliveredElementCallback onCancellation) {
        this.onCancellation = onCancellation;
        resumeWith(value);
    }

    public final Object getResult() throws Throwable {
        Object result = this.result;
        if (result == null) {
            // From here on, the next resumeWith goes straight to the delegate.
            this.suspended = true;
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        if (result instanceof Result.Failure) {
            // A stored failure is thrown instead of returned.
            throw ((Result.Failure) result).exception;
        }
        return result;
    }

    /**
     * Nothing to release: CancellableContinuations makes a fresh continuation each time, never a
     * reused one.
     */
    public final void release() {
    }

    /**
     * Records where the waiter sits, so a cancel while it waits can clear that cell.
     */
    public final void invokeOnCancellation(Segment segment, int cell) {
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
                // Asks the segment to clear the cell before the failure resumes the coroutine.
                this.segment.onCancellation(this.cell);
            }
            resumeWith(ResultKt.createFailure(new CancellationException()));
        } else if (this.onCancellation != null) {
            // Nulled before the call, so a second cancel cannot report the element again.
            UndeliveredElementCallback handler = this.onCancellation;
            this.onCancellation = null;
            handler.invoke();
        }
    }
}
