/*
 * Equality and hashing use only id, so id must not be null when either is used.
 */
package unnamed;

/**
 * Names one camera. Two identifiers are equal when their ids are; info and tag ride along.
 */
public final class CameraIdentifier {
    private final String id;
    public final Object info;
    public final Object tag;

    public CameraIdentifier(String id, Object info, Object tag) {
        this.id = id;
        this.info = info;
        this.tag = tag;
    }

    public String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        // Example: two identifiers with id "0" and different info and tag are equal, so a hash set
        // keeps only the first one added.
        return obj instanceof CameraIdentifier && this.id.equals(((CameraIdentifier) obj).id);
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        return "CameraIdentifier(" + this.id + ")";
    }
}
