/*
 * Null-tolerant equality: two nulls are equal, and a null never equals a non-null.
 */
package unnamed;

public abstract class Comparisons {
    public static final boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
