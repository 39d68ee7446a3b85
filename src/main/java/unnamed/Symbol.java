/*
 * Provides distinct marker objects; equality is identity and toString prints the name.
 */
package unnamed;

/**
 * A marker object, named for debugging.
 */
public final class Symbol {
    public final String name;

    public Symbol(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
