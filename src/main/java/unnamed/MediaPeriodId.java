/*
 * Empty identifier type for media periods, with no fields here.
 */
package unnamed;

public final class MediaPeriodId {
}
