package unnamed;

public final class FactoryMarker {
    public static final FactoryMarker INSTANCE = new FactoryMarker();
}
