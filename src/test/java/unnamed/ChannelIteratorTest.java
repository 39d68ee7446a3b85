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

        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    static Object next(yg it) {
        assertEquals(true, it.hasNext(new Cont()));
        Object element = it.state;
        it.state = ChannelSymbols.EMPTY;
        return element;
    }

    @Test
    public void sentBeforeComeBackInOrder() {
        ch channel = new ch(null);
        for (int i = 0; i < 40; i++) {
            channel.send(i);
        }
        yg it = new yg(channel);
        for (int i = 0; i < 40; i++) {
            assertEquals(i, next(it));
        }
    }

    @Test
    public void emptyChannelSuspendsUntilSend() {
        ch channel = new ch(null);
        yg it = new yg(channel);
        Cont k = new Cont();
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), it.hasNext(k));
        assertNull(k.result);
        channel.send("x");
        assertEquals(true, k.result);
        assertEquals("x", it.state);
    }

    @Test
    public void closeGivesFalseOrCause() {
        ch channel = new ch(null);
        channel.send("a");
        channel.close(null);
        yg it = new yg(channel);
        assertEquals("a", next(it));
        assertEquals(false, it.hasNext(new Cont()));

        Exception cause = new Exception("boom");
        ch failed = new ch(null);
        failed.close(cause);
        try {
            new yg(failed).hasNext(new Cont());
            fail();
        } catch (Throwable thrown) {
            assertSame(cause, thrown);
        }

        ch a = new ch(null), b = new ch(null);
        Cont ka = new Cont(), kb = new Cont();
        new yg(a).hasNext(ka);
        new yg(b).hasNext(kb);
        a.close(null);
        b.close(cause);
        assertEquals(false, ka.result);
        assertSame(cause, ((Result.Failure) kb.result).exception);
    }

    @Test
    public void cancelledAfterResumeGoesUndelivered() {
        FixedBuffer buffer = (FixedBuffer) new Registry(null).buffer;
        ch channel = new ch(buffer);
        yg it = new yg(channel);
        for (String element : new String[] {"a", "b", "c", "d"}) {
            it.state = ChannelSymbols.EMPTY;
            it.hasNext(new Cont());
            mq waiter = it.continuation;
            channel.send(element);
            waiter.cancel();
        }
        assertEquals(Arrays.asList("b", "c", "d"), new ArrayList<>(buffer.elements));

        // cancelled while waiting: its cell is skipped and the next element kept
        it.state = ChannelSymbols.EMPTY;
        it.hasNext(new Cont());
        it.continuation.cancel();
        channel.send("e");
        assertEquals("e", next(new yg(channel)));
    }
}
