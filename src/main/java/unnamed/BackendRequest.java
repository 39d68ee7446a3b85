/*
 * Holds one request in either of two shapes, and the fields the chosen shape does not use stay
 * null, 0 or false.
 */
package unnamed;

import android.content.Context;

import java.net.URL;

/**
 * A request to the backend: where it goes, the events, and extra (the api key, or null to send
 * none; the accessibility role keeps its handler there). A request made by get() carries the
 * context and the parts it was made with instead.
 */
public final class BackendRequest {
    public final Object url;
    public final Object events;
    /**
     * The only field that is not final, so it can be replaced after construction; the context
     * constructor leaves it null.
     */
    public Object extra;
    public final Context context;
    public final TaggedEntry entry;
    public final ResponseParser parser;
    public final int number;
    public final boolean flag;

    public BackendRequest(URL url, EventBatch events, String apiKey) {
        this.url = url;
        this.events = events;
        this.extra = apiKey;
        this.context = null;
        this.entry = null;
        this.parser = null;
        this.number = 0;
        this.flag = false;
    }

    /**
     * url and events stay null here, so code reading a request must know which constructor built
     * it.
     */
    public BackendRequest(Context context, TaggedEntry entry, ResponseParser parser, int number, boolean flag) {
        this.url = null;
        this.events = null;
        this.context = context;
        this.entry = entry;
        this.parser = parser;
        this.number = number;
        this.flag = flag;
    }
}
