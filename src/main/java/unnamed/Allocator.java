/*
 * An empty class: it holds no state and defines no methods.
 */
package unnamed;

public class Allocator {
}
