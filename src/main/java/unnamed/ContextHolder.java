/*
 * Immutable holder for one Android Context, set once at construction.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
    public final Context value;

    public ContextHolder(Context value) {
        this.value = value;
    }
}
