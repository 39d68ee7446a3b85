package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraListUpdateTest {
    static List cams(String... ids) {
        List list = new ArrayList();
        for (String id : ids) {
            list.add(CameraIdFactory.create(id, null, null));
        }
        return list;
    }

    @Test
    public void updateAppliesVetoesAndRollsBack() {
        CameraFactory factory = new CameraFactory(Arrays.asList("0", "1", "2"));
        CameraRepository repository = new CameraRepository("repo");
        AtomicBoolean veto = new AtomicBoolean();
        CameraPresenceObservable o = new CameraPresenceObservable(factory, repository, (key, removed) -> "repo".equals(key) && veto.get());
        List log = new ArrayList();
        o.listeners.add((CameraListListener) ids -> log.add("a" + ids));
        o.listeners.add((CameraListListener) ids -> log.add("b" + ids));
        List changes = new ArrayList();
        o.presenceListeners.add((CameraPresenceListener) (added, removed) -> changes.add(added + "-" + removed));
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        o.retry = new ScheduledRetry(o, executor, 60000, () -> { });
        TaggedHolder holder = new TaggedHolder(26, o);

        holder.onError(new RuntimeException("stopped"));
        holder.updateCameraList(cams("0"));
        assertNull(o.retryFuture);
        assertEquals(0, o.cameraIds.size());

        o.started.set(true);
        holder.onError(new RuntimeException("source failed"));
        ScheduledFuture pending = o.retryFuture;
        holder.updateCameraList(cams("0", "1", "9"));
        assertEquals(Arrays.asList("0", "1"), repository.cameraIds);
        assertEquals(Arrays.asList("a[0, 1]", "b[0, 1]"), log);
        assertEquals(cams("0", "1"), o.cameraIds);
        assertEquals(Set.of("0", "1"), o.attachedIds);
        assertEquals(Arrays.asList("[CameraIdentifier(0), CameraIdentifier(1)]-[]"), changes);
        assertTrue(pending.isCancelled());
        assertNull(o.retryFuture);

        veto.set(true);
        holder.updateCameraList(cams("0"));
        veto.set(false);
        factory.shutdown.set(true);
        holder.updateCameraList(cams("0"));
        factory.shutdown.set(false);
        assertEquals(Arrays.asList("0", "1"), repository.cameraIds);
        assertEquals(2, log.size());

        log.clear();
        o.listeners.add((CameraListListener) ids -> {
            throw new IllegalStateException("listener failed");
        });
        holder.updateCameraList(cams("0", "2"));
        assertEquals(Arrays.asList("a[0, 2]", "b[0, 2]", "b[0, 1]", "a[0, 1]"), log);
        assertEquals(Arrays.asList("0", "1"), repository.cameraIds);
        assertEquals(cams("0", "1"), o.cameraIds);
        assertEquals(Set.of("0", "1"), o.attachedIds);
        assertEquals(1, changes.size());

        o.started.set(false);
        holder.onError(new RuntimeException("stopped again"));
        assertNull(o.retryFuture);
        executor.shutdownNow();
    }
}
