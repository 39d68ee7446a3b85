/*
 * Immutable call record holding only the method name.
 */
package unnamed;

/**
 * One method call from a channel.
 */
public final class MethodCallData {
    public final String method;

    public MethodCallData(String method) {
        this.method = method;
    }
}
