/*
 * Helpers that always throw IllegalStateException; both are void, so callers still need their own
 * return after the call.
 */
package unnamed;

public final class Errors {
	public static void unexpectedToken(Object token, String prefix) {
		throw new IllegalStateException(prefix + token);
	}

	public static void illegalState(String message) {
		throw new IllegalStateException(message);
	}
}
