package unnamed;

/**
 * A segment of channel cells.
 */
public abstract class Segment {
    /** The receiver waiting in this cell was cancelled. */
    public abstract void onCancellation(int cell);
}
