package unnamed;

import kotlin.enums.EnumEntries;

public enum SelectionResult {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED;

    private static final EnumEntries $ENTRIES = new ub0(values());

    SelectionResult() {
    }
}
