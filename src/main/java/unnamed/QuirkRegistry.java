/*
 * Holds one process-wide list of detected quirk objects, shared through INSTANCE, that detectors
 * add to and callers search by class.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device quirks that apply on this device; whoever detects one adds it to quirks.
 */
public final class QuirkRegistry {
    private static final QuirkRegistry INSTANCE = new QuirkRegistry();
    /**
     * Copy-on-write, so find walks a snapshot and quirks added meanwhile neither throw nor appear
     * mid-search.
     */
    public final List quirks = new CopyOnWriteArrayList();

    public static QuirkRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * The first quirk of that class, or null when none applies.
     */
    public Object find(Class quirkClass) {
        Iterator it = this.quirks.iterator();
        while (it.hasNext()) {
            Object quirk = it.next();
            // isInstance also matches subclasses, so among matching quirks the earliest added
            // wins.
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
