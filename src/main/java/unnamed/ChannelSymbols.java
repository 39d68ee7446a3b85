/*
 * Shared marker objects for channel cells and receive results, plus the fixed cell count of every
 * segment.
 */
package unnamed;

public final class ChannelSymbols {
    /**
     * Length of every ChannelSegment.cells array, so valid cell indexes run 0 to 31.
     */
    public static final int SEGMENT_SIZE = 32;
    /** No element taken yet. */
    public static final Symbol EMPTY = new Symbol("EMPTY");
    /** The channel was found closed. */
    public static final Symbol CLOSED = new Symbol("CLOSED");
    /** The receiver waits in the cell. */
    public static final Symbol SUSPENDED = new Symbol("SUSPENDED");
    /** Nothing in the cell yet and no waiter given. */
    public static final Symbol SUSPENDED_NO_WAITER = new Symbol("SUSPENDED_NO_WAITER");
    /** The cell was lost to a close or a cancelled receiver; as a cell's content too. */
    public static final Symbol FAILED = new Symbol("FAILED");
}
