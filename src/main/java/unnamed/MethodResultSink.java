package unnamed;

/**
 * Where the answer to a method call goes.
 */
public interface MethodResultSink {
}
