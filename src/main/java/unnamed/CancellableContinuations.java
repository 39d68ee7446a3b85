/*
 * Used by ChannelIterator.hasNext to wrap its intercepted completion before it suspends.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CancellableContinuations {
    public static CancellableContinuation create(Continuation delegate) {
        return new CancellableContinuation(delegate);
    }
}
