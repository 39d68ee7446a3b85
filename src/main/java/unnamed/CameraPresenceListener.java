/*
 * One callback; notifyCameraChanges hands every listener the same two set objects.
 */
package unnamed;

import java.util.Set;

/**
 * Told which cameras (CameraIdentifier) came and went in one camera list update.
 */
public interface CameraPresenceListener {
    void onPresenceChanged(Set added, Set removed);
}
