/*
 * Replies pile up in call order, duplicates and nulls included, and are never cleared here; the
 * list is unsynchronized.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries a channel's replies (kept in replies, in order) and the callback state of a text
 * field's emoji support.
 */
public class CallbackBridge {
    public final Object callbackState;
    public final List replies = new ArrayList();

    public CallbackBridge(Object callbackState) {
        this.callbackState = callbackState;
    }

    public void reply(Object reply) {
        this.replies.add(reply);
    }
}
