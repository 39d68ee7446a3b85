package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ProtoChecks {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    /**
     * Returns obj; a null one throws NullPointerException naming it.
     */
    public static Object checkNotNull(Object obj, String name) {
        return Checks.checkNotNull(obj, name);
    }
}
