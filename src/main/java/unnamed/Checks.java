/*
 * Null-check helper that returns its argument, so the check can sit inside an expression.
 */
package unnamed;

public final class Checks {
    /**
     * Returns obj; a null one throws NullPointerException with the message.
     */
    public static Object checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }
}
