/*
 * An immutable pair of a DelegateHolder and an int timeout, fixed at construction.
 */
package unnamed;

/**
 * What a backend request needs besides the request: the client info (held in context) and the
 * read timeout in milliseconds.
 */
public final class TransportConfig {
    public final DelegateHolder context;
    public final int readTimeout;

    public TransportConfig(DelegateHolder context, int readTimeout) {
        this.context = context;
        this.readTimeout = readTimeout;
    }
}
