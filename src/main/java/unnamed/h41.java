package unnamed;

public final class h41 {
    public static void p(String message) {
        throw new IllegalStateException(message);
    }
}
