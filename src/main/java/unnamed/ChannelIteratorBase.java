/*
 * Callback contract between a channel's cells and a receiver parked in one of them.
 */
package unnamed;

/**
 * A receiver that can wait in a channel cell; told which cell to clear if it is cancelled.
 */
public interface ChannelIteratorBase {
    void invokeOnCancellation(Segment segment, int cell);
}
