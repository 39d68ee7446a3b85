package unnamed;

import kotlin.coroutines.Continuation;

public final class ld3 {
    public static mq a(Continuation delegate) {
        return new mq(delegate);
    }
}
