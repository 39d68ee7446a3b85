package unnamed;

/**
 * A marker object, named for debugging.
 */
public final class yl0 {
    public final String name;

    public yl0(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
