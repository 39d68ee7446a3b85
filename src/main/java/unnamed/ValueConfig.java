/*
 * Declares a memberless class with one shared DEFAULT instance.
 */
package unnamed;

public final class ValueConfig {
   public static final ValueConfig DEFAULT = new ValueConfig();
}
