/*
 * Handler for a stream's listen and cancel calls, each given the caller's arguments.
 */
package unnamed;

/**
 * An event stream's listen and cancel calls.
 */
public interface EventStreamHandler {
    void onListen(Object arguments, EventSinkFactory sinkFactory);

    void onCancel(Object arguments);
}
