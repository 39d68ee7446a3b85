package unnamed;

public final class SchemaMarker {
    public static final SchemaMarker INSTANCE = new SchemaMarker();
}
