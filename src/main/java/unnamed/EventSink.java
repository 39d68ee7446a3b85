package unnamed;

/**
 * The sink a listening stream sends its events to.
 */
public interface EventSink extends EventSinkFactory {
}
