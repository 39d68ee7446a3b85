/*
 * Declares a memberless final class with one shared instance, k.
 */
package unnamed;

public final class pv2 {
	public static final pv2 k = new pv2();
}
