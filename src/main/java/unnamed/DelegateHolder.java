/*
 * Immutable holder for the object a caller forwards its work to.
 */
package unnamed;

/**
 * Holds the object another one delegates to.
 */
public final class DelegateHolder {
    public final Object value;

    public DelegateHolder(Object value) {
        this.value = value;
    }
}
