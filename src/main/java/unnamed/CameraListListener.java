/*
 * One callback; CameraRepository implements it by copying the list.
 */
package unnamed;

import java.util.List;

/**
 * Told the ids of the cameras now present.
 */
public interface CameraListListener {
    void onCamerasChanged(List ids);
}
