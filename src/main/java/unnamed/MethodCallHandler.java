/*
 * Callback invoked for each incoming method call, with a sink for its answer.
 */
package unnamed;

/**
 * Handles one method call from a channel and answers through the result sink.
 */
public interface MethodCallHandler {
    void onMethodCall(MethodCallData call, MethodResultSink result);
}
