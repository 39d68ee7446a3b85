/*
 * Declares one callback method that takes the lost element.
 */
package unnamed;

/**
 * Takes an element that was sent but never delivered to a receiver.
 */
public interface UndeliveredHandler {
    void onUndeliveredElement(Object element);
}
