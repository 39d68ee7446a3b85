package unnamed;

public final class k82 {
    /** Debug mode: 0 off. */
    public static final int a = 0;
}
