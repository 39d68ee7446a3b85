/*
 * Empty base type for media source factories.
 */
package unnamed;

public class MediaSourceFactory {
}
