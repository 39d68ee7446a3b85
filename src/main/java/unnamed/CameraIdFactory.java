/*
 * Builds a new CameraIdentifier on every call, passing its three arguments straight through.
 */
package unnamed;

public final class CameraIdFactory {
    public static CameraIdentifier create(String id, Object info, Object tag) {
        return new CameraIdentifier(id, info, tag);
    }
}
