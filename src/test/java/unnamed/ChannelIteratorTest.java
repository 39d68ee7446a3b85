/*
 * Drives ChannelIterator over a BufferedChannel synchronously, using a hand-made continuation that
 * records how it is resumed. The tests check ordered delivery, suspension until a send, behaviour
 * after close with and without a cause, and what happens to elements when a receive is cancelled
 * after it was resumed.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;

public class ChannelIteratorTest {
    static final class Cont implements Continuation<Object> {
        Object result;

        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        /**
         * The raw result is the value itself on success or a Result.Failure on failure, as the
         * close test reads it.
         */
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    /**
     * Requires hasNext to answer true without suspending, then takes the element from state and
     * puts EMPTY back, as every test does before calling hasNext again.
     */
    static Object next(ChannelIterator it) {
        assertEquals(true, it.hasNext(new Cont()));
        Object element = it.state;
        it.state = ChannelSymbols.EMPTY;
        return element;
    }

    @Test
    public void sentBeforeComeBackInOrder() {
        BufferedChannel channel = new BufferedChannel(null);
        for (int i = 0; i < 40; i++) {
            channel.send(i);
        }
        ChannelIterator it = new ChannelIterator(channel);
        for (int i = 0; i < 40; i++) {
            assertEquals(i, next(it));
        }
    }

    @Test
    public void emptyChannelSuspendsUntilSend() {
        BufferedChannel channel = new BufferedChannel(null);
        ChannelIterator it = new ChannelIterator(channel);
        Cont k = new Cont();
        // With nothing sent, hasNext returns the suspension marker and leaves k unresumed; the
        // send resumes it with true and stores the element.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), it.hasNext(k));
        assertNull(k.result);
        channel.send("x");
        assertEquals(true, k.result);
        assertEquals("x", it.state);
    }

    @Test
    public void closeGivesFalseOrCause() {
        BufferedChannel channel = new BufferedChannel(null);
        channel.send("a");
        channel.close(null);
        ChannelIterator it = new ChannelIterator(channel);
        // A normal close still delivers the buffered "a" first; only after that does hasNext give
        // false.
        assertEquals("a", next(it));
        assertEquals(false, it.hasNext(new Cont()));

        Exception cause = new Exception("boom");
        BufferedChannel failed = new BufferedChannel(null);
        failed.close(cause);
        try {
            new ChannelIterator(failed).hasNext(new Cont());
            fail();
        } catch (Throwable thrown) {
            // Closing with a cause makes hasNext rethrow that very object.
            assertSame(cause, thrown);
        }

        BufferedChannel a = new BufferedChannel(null), b = new BufferedChannel(null);
        Cont ka = new Cont(), kb = new Cont();
        // Both iterators suspend first, so the closes must resume them: false for the normal
        // close, a failure carrying the cause for the other.
        new ChannelIterator(a).hasNext(ka);
        new ChannelIterator(b).hasNext(kb);
        a.close(null);
        b.close(cause);
        assertEquals(false, ka.result);
        assertSame(cause, ((Result.Failure) kb.result).exception);
    }

    @Test
    public void cancelledAfterResumeGoesUndelivered() {
        FixedBuffer buffer = (FixedBuffer) new Registry(null).buffer;
        BufferedChannel channel = new BufferedChannel(buffer);
        ChannelIterator it = new ChannelIterator(channel);
        // Each round suspends, sends an element that resumes the waiter, then cancels the waiter
        // after that resume.
        for (String element : new String[] {"a", "b", "c", "d"}) {
            it.state = ChannelSymbols.EMPTY;
            it.hasNext(new Cont());
            CancellableContinuation waiter = it.continuation;
            channel.send(element);
            waiter.cancel();
        }
        // Only the last three elements are expected in the buffer.
        assertEquals(Arrays.asList("b", "c", "d"), new ArrayList<>(buffer.elements));

        // cancelled while waiting: its cell is skipped and the next element kept
        it.state = ChannelSymbols.EMPTY;
        it.hasNext(new Cont());
        it.continuation.cancel();
        channel.send("e");
        assertEquals("e", next(new ChannelIterator(channel)));
    }
}
