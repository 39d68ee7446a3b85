/*
 * Compares two strings null-safely: two nulls are equal, one null is not.
 */
package unnamed;

public abstract class Strings {
	public static final boolean equal(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
