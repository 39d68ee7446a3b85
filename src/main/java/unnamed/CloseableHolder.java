package unnamed;

/**
 * Marks a holder of something that can be closed.
 */
public interface CloseableHolder {
}
