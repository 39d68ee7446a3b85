package unnamed;

public enum SelectionResult {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED;

    private static final tb0 $ENTRIES = new ub0(values());

    SelectionResult() {
    }
}
