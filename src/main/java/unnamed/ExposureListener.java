/*
 * Empty listener type with no state or behavior here.
 */
package unnamed;

public final class ExposureListener {
}
