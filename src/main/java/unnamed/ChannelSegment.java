/*
 * One node in a doubly linked chain of fixed-size cell arrays; cancelling a cell overwrites it
 * with FAILED so it no longer holds the waiter.
 */
package unnamed;

/**
 * SEGMENT_SIZE cells of a channel; a cell holds null (untouched), an element, the iterator waiting
 * there, or FAILED.
 */
public final class ChannelSegment extends Segment {
    public final long id;
    public final Object[] cells = new Object[ChannelSymbols.SEGMENT_SIZE];
    public ChannelSegment prev;
    public ChannelSegment next;

    public ChannelSegment(long id, ChannelSegment prev) {
        this.id = id;
        this.prev = prev;
    }

    /** Every cell before this segment is done with: let the earlier segments go. */
    public final void cleanPrev() {
        // Only the back link is cut; next still points forward, so the chain stays walkable from
        // here.
        this.prev = null;
    }

    @Override
    public final void onCancellation(int cell) {
        // cell must be 0 to SEGMENT_SIZE - 1, or the array store throws
        // ArrayIndexOutOfBoundsException.
        this.cells[cell] = ChannelSymbols.FAILED;
    }
}
