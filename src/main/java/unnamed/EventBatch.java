/*
 * Holds the event list that JsonEncoder writes as the events array of one request.
 */
package unnamed;

import java.util.List;

/**
 * The events sent in one request; each is a JSON value (see JsonEncoder).
 */
public final class EventBatch {
    public final List events;

    public EventBatch(List events) {
        this.events = events;
    }
}
