/*
 * Binds an element to its handler at creation so the handoff can run later with no arguments.
 */
package unnamed;

/**
 * Run when a receive that was resumed with an element is cancelled: the element goes undelivered.
 */
public final class UndeliveredElementCallback {
    public final UndeliveredHandler handler;
    public final Object element;

    public UndeliveredElementCallback(UndeliveredHandler handler, Object element) {
        this.handler = handler;
        this.element = element;
    }

    public final void invoke() {
        // Every invoke passes the same stored element to the same handler.
        this.handler.onUndeliveredElement(this.element);
    }
}
