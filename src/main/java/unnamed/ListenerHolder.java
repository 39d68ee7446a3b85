/*
 * Mutable slot for the event sink of the stream's current listener.
 */
package unnamed;

/**
 * Keeps the sink of the stream's current listener; null while nobody listens.
 */
public final class ListenerHolder {
    public EventSink eventSink;
}
