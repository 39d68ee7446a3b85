/*
 * Implementations answer through the given bridge, whose reply calls are collected in order.
 */
package unnamed;

/**
 * Handles one accessibility message and replies through the bridge.
 */
public interface AccessibilityHandler {
    void handleAccessibilityMessage(Object message, CallbackBridge bridge);
}
