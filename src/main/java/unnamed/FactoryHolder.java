/*
 * Message info factory told apart by its kind; the shared factory instance has kind 0.
 */
package unnamed;

/**
 * A message info factory; kind says which. factory is the fixed one consulted first.
 */
public final class FactoryHolder implements MessageInfoFactory {
    public static final FactoryHolder factory = new FactoryHolder(0);
    public final int kind;

    public FactoryHolder(int kind) {
        this.kind = kind;
    }
}
