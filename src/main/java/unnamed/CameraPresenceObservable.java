/*
 * Holds mutable fields that update code reads and replaces. Only the attached-id set is guarded,
 * by the object's own monitor. Listeners sit in copy-on-write lists, so they can be added or
 * removed while a notification runs.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The state a camera list update works on: the factory, repository and removal checker, the
 * current cameras (CameraIdentifier), the listeners told the ids, the cameras attached, and the
 * pending retry.
 */
public final class CameraPresenceObservable {
    public final AtomicBoolean started = new AtomicBoolean();
    public CameraFactory cameraFactory;
    public CameraRepository cameraRepository;
    public RemovalChecker comparator;
    public List cameraIds = EmptyList.INSTANCE;
    public final Object lock = new Object();
    public ScheduledFuture retryFuture;
    public ScheduledRetry retry;
    public final List listeners = new CopyOnWriteArrayList();
    public final List presenceListeners = new CopyOnWriteArrayList();
    /**
     * Keeps insertion order; attaching an id twice keeps one entry, and detaching an absent id
     * does nothing.
     */
    public final Set attachedIds = new LinkedHashSet();

    public CameraPresenceObservable(CameraFactory cameraFactory, CameraRepository cameraRepository, RemovalChecker comparator) {
        this.cameraFactory = cameraFactory;
        this.cameraRepository = cameraRepository;
        this.comparator = comparator;
    }

    public synchronized void attachCamera(String id) {
        this.attachedIds.add(id);
    }

    public synchronized void detachCamera(String id) {
        this.attachedIds.remove(id);
    }

    public void notifyCameraChanges(Set added, Set removed) {
        // Iterates a snapshot of the list, so a listener added or removed during the loop neither
        // throws nor changes this pass.
        Iterator it = this.presenceListeners.iterator();
        while (it.hasNext()) {
            ((CameraPresenceListener) it.next()).onPresenceChanged(added, removed);
        }
    }
}
