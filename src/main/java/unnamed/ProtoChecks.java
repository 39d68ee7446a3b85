/*
 * Protobuf-side null check that delegates to Checks.checkNotNull, using the name as its message.
 */
package unnamed;

public final class ProtoChecks {
    /**
     * Returns obj; a null one throws NullPointerException naming it.
     */
    public static Object checkNotNull(Object obj, String name) {
        return Checks.checkNotNull(obj, name);
    }
}
