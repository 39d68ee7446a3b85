package unnamed;

/**
 * Handed to a stream's listen call; gives the sink events go to.
 */
public interface EventSinkFactory {
}
