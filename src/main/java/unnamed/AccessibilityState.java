package unnamed;

/**
 * The accessibility state a holder of kind 28 starts with.
 */
public final class AccessibilityState {
}
