/*
 * Empty base class for media periods, such as those MediaSource.releasePeriod records.
 */
package unnamed;

public class MediaPeriod {
}
