/*
 * Empty scope type with no fields or behavior here.
 */
package unnamed;

public final class NestedScope {
}
