/*
 * Empty output type with no fields or behavior here.
 */
package unnamed;

public final class PostviewOutput {
}
