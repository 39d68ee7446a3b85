/*
 * Offers set arithmetic returning new sets and leaving its inputs untouched.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetOperations {
    /**
     * The elements of a not in b, in a's order.
     */
    public static Set difference(Set a, Set b) {
        // Example: a = {1, 2, 3} and b = {2, 4} give {1, 3}.
        LinkedHashSet result = new LinkedHashSet(a);
        result.removeAll(b);
        return result;
    }
}
