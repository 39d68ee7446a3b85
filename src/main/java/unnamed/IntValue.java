/*
 * Empty value type with no fields or behavior here.
 */
package unnamed;

public final class IntValue {
}
