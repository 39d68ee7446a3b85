package unnamed;

public final class ChannelSymbols {
    public static final int SEGMENT_SIZE = 32;
    /** No element taken yet. */
    public static final yl0 EMPTY = new yl0("EMPTY");
    /** The channel was found closed. */
    public static final yl0 CLOSED = new yl0("CLOSED");
    /** The receiver waits in the cell. */
    public static final yl0 SUSPENDED = new yl0("SUSPENDED");
    /** Nothing in the cell yet and no waiter given. */
    public static final yl0 SUSPENDED_NO_WAITER = new yl0("SUSPENDED_NO_WAITER");
    /** The cell was lost to a close or a cancelled receiver; as a cell's content too. */
    public static final yl0 FAILED = new yl0("FAILED");
}
