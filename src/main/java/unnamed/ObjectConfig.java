/*
 * Stateless object config with one shared DEFAULT instance.
 */
package unnamed;

public final class ObjectConfig {
   public static final ObjectConfig DEFAULT = new ObjectConfig();
}
