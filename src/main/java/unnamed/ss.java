package unnamed;

/**
 * SEGMENT_SIZE cells of a channel; a cell holds null (untouched), an element, the iterator waiting
 * there, or FAILED.
 */
public final class ss extends wz1 {
    public final long Z;
    public final Object[] cells = new Object[ChannelSymbols.SEGMENT_SIZE];
    public ss prev;
    public ss next;

    public ss(long id, ss prev) {
        this.Z = id;
        this.prev = prev;
    }

    /** Every cell before this segment is done with: let the earlier segments go. */
    public final void a() {
        this.prev = null;
    }

    @Override
    public final void onCancellation(int cell) {
        this.cells[cell] = ChannelSymbols.FAILED;
    }
}
