/*
 * Result sink that can report a value or report the method as not implemented.
 */
package unnamed;

/**
 * The answer to a method call: a result, or that the method is not implemented.
 */
public interface MethodResult extends MethodResultSink {
    void success(Object result);

    void notImplemented();
}
