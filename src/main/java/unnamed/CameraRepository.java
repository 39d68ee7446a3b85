/*
 * Replaces its list with a copy on each change, so later edits to the caller's list do not show
 * here; the key stays as constructed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the ids of the cameras present, under the key a RemovalChecker is asked with.
 */
public final class CameraRepository implements CameraListListener {
    private final Object key;
    public List cameraIds = new ArrayList();

    public CameraRepository(Object key) {
        this.key = key;
    }

    public Object getKey() {
        return this.key;
    }

    @Override
    public void onCamerasChanged(List ids) {
        this.cameraIds = new ArrayList(ids);
    }
}
