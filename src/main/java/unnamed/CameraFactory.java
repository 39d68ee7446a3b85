/*
 * Narrows each camera list to the openable ids and keeps the result; updates and reads are
 * synchronized on the factory, and reads return a copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Knows which cameras it can open and which of them it currently offers. Once shut down it refuses
 * updates and keeps offering the last list.
 */
public final class CameraFactory {
    public final AtomicBoolean shutdown = new AtomicBoolean();
    public final Collection openableIds;
    private List cameraIds = new ArrayList();

    public CameraFactory(Collection openableIds) {
        this.openableIds = openableIds;
    }

    /**
     * The given ids that this factory can open, in their order.
     */
    public List filter(List ids) {
        // Keeps order and duplicates: with openable {"0", "1"}, the list ["2", "1", "0", "1"]
        // gives ["1", "0", "1"].
        ArrayList result = new ArrayList();
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            Object id = it.next();
            if (this.openableIds.contains(id)) {
                result.add(id);
            }
        }
        return result;
    }

    public synchronized void updateCameras(List ids) {
        if (this.shutdown.get()) {
            throw new IllegalStateException("CameraFactory is shut down");
        }
        this.cameraIds = filter(ids);
    }

    public synchronized List getCameraIds() {
        // A copy, so callers can change the returned list without touching the factory's own.
        return new ArrayList(this.cameraIds);
    }
}
