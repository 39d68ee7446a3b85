/*
 * Tests the TaggedHolder roles that drive a camera presence observable and send batched events to
 * a backend. The camera case walks one CameraPresenceObservable through the not started, started,
 * vetoed, shut down and failing-listener states, and checks that a failed update rolls every view
 * back to the last accepted list. The backend case runs a local HttpServer that records the
 * decoded request and answers by path, so one holder is checked against plain, gzip, redirect,
 * missing and unreachable replies.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    /**
     * Builds identifiers through CameraIdFactory so that expected lists compare equal to the ones
     * the observable stores.
     */
    static List cams(String... ids) {
        return Arrays.stream(ids).map(id -> CameraIdFactory.create(id, null, null)).collect(Collectors.toList());
    }

    @Test
    public void cameraListUpdateAppliesVetoesAndRollsBack() {
        CameraFactory factory = new CameraFactory(Arrays.asList("0", "1", "2"));
        CameraRepository repository = new CameraRepository("repo");
        AtomicBoolean veto = new AtomicBoolean();
        // The veto applies only to removals reported for the repository key "repo", and only while
        // the flag is set.
        CameraPresenceObservable o = new CameraPresenceObservable(factory, repository, (key, removed) -> "repo".equals(key) && veto.get());
        List log = new ArrayList();
        o.listeners.add((CameraListListener) ids -> log.add("a" + ids));
        o.listeners.add((CameraListListener) ids -> log.add("b" + ids));
        List changes = new ArrayList();
        o.presenceListeners.add((CameraPresenceListener) (added, removed) -> changes.add(added + "-" + removed));
        // A 60-second delay keeps the scheduled retry from running during the test, so only its
        // cancellation is observed.
        o.retry = new ScheduledRetry(o, Executors.newSingleThreadScheduledExecutor(), 60000, () -> { });
        TaggedHolder holder = new TaggedHolder(26, o);

        // Before started is set, an error schedules no retry and an update is ignored entirely.
        holder.onError(new RuntimeException());
        holder.updateCameraList(cams("0"));
        assertNull(o.retryFuture);
        assertEquals(0, o.cameraIds.size());

        o.started.set(true);
        holder.onError(new RuntimeException());
        ScheduledFuture pending = o.retryFuture;
        // The factory does not know "9", so it is dropped and only 0 and 1 are accepted; the
        // accepted update also cancels the pending retry.
        holder.updateCameraList(cams("0", "1", "9"));
        assertEquals(Arrays.asList("0", "1"), repository.cameraIds);
        assertEquals(Arrays.asList("a[0, 1]", "b[0, 1]"), log);
        assertEquals(cams("0", "1"), o.cameraIds);
        assertEquals(Set.of("0", "1"), o.attachedIds);
        assertEquals(Arrays.asList("[CameraIdentifier(0), CameraIdentifier(1)]-[]"), changes);
        assertTrue(pending.isCancelled());
        assertNull(o.retryFuture);

        veto.set(true);
        // A vetoed removal and a factory that is shut down both leave the repository at 0, 1.
        holder.updateCameraList(cams("0"));
        veto.set(false);
        factory.shutdown.set(true);
        holder.updateCameraList(cams("0"));
        factory.shutdown.set(false);
        assertEquals(Arrays.asList("0", "1"), repository.cameraIds);

        o.listeners.add((CameraListListener) ids -> {
            throw new IllegalStateException();
        });
        holder.updateCameraList(cams("0", "2"));
        // The third listener throws after a and b have seen [0, 2], so the listeners already
        // notified get [0, 1] back in reverse order, b before a.
        assertEquals(Arrays.asList("a[0, 1]", "b[0, 1]", "a[0, 2]", "b[0, 2]", "b[0, 1]", "a[0, 1]"), log);
        assertEquals(Arrays.asList("0", "1"), repository.cameraIds);
        assertEquals(cams("0", "1"), o.cameraIds);
        assertEquals(Set.of("0", "1"), o.attachedIds);

        o.listeners.remove(2);
        o.presenceListeners.add((CameraPresenceListener) (added, removed) -> {
            throw new IllegalStateException();
        });
        // A failing presence listener rolls back the same way and leaves the repository, the ids
        // and the attached set as they were.
        holder.updateCameraList(cams("0", "2"));
        assertEquals(Arrays.asList("0", "1"), repository.cameraIds);
        assertEquals(cams("0", "1"), o.cameraIds);
        assertEquals(Set.of("0", "1"), o.attachedIds);

        o.started.set(false);
        holder.onError(new RuntimeException());
        assertNull(o.retryFuture);
        // Stops the executor thread that the retry created.
        o.retry.executor.shutdownNow();
    }

    /**
     * Posts one event with code 7; a null key sends no X-Goog-Api-Key header.
     */
    static BackendResponse send(TaggedHolder holder, String url, String key) throws Exception {
        return holder.sendRequest(new BackendRequest(new URL(url), new EventBatch(List.of(Map.of("code", 7))), key));
    }

    @Test
    public void backendRequestPostsGzipJsonAndReadsReplies() throws Exception {
        // Port 0 lets the system choose a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String[] seen = new String[2];
        server.createContext("/", ex -> {
            seen[0] = new String(new GZIPInputStream(ex.getRequestBody()).readAllBytes());
            seen[1] = ex.getRequestHeaders().getFirst("X-Goog-Api-Key");
            String path = ex.getRequestURI().getPath();
            byte[] body = "{\"x\":[1],\"nextRequestWaitMillis\":\"1234\"}".getBytes();
            if (path.equals("/gzip")) {
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
                    out.write(body);
                }
                body = zipped.toByteArray();
                ex.getResponseHeaders().add("Content-Encoding", "gzip");
            }
            ex.getResponseHeaders().add("Location", "http://127.0.0.1/new");
            int status = path.equals("/moved") ? 307 : path.equals("/missing") ? 404 : 200;
            // -1 tells HttpServer there is no response body, which is used for every non-200
            // status.
            ex.sendResponseHeaders(status, status == 200 ? body.length : -1);
            ex.getResponseBody().write(status == 200 ? body : new byte[0]);
            ex.close();
        });
        server.start();
        TaggedHolder holder = new TaggedHolder(4, new TransportConfig(new DelegateHolder(new ClientInfo("android", "c1", 35, "2.0")), 5000));
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // The string "1234" in nextRequestWaitMillis is read as the number 1234; the /gzip
            // call checks the same for a gzip-encoded reply.
            assertEquals(1234, send(holder, base + "/plain", "key1").nextRequestMillis);
            assertEquals("key1", seen[1]);
            assertEquals("{\"clientInfo\":{\"clientType\":\"android\",\"clientId\":\"c1\",\"osVersion\":35,"
                    + "\"appVersion\":\"2.0\"},\"events\":[{\"code\":7}]}", seen[0]);
            assertEquals(1234, send(holder, base + "/gzip", null).nextRequestMillis);
            assertNull(seen[1]);
            assertEquals(new URL("http://127.0.0.1/new"), send(holder, base + "/moved", null).redirect);
            BackendResponse missing = send(holder, base + "/missing", null);
            // A 404 yields no redirect and a wait of 0.
            assertEquals("404 null 0", missing.status + " " + missing.redirect + " " + missing.nextRequestMillis);
        } finally {
            server.stop(0);
        }
        // Binding and then closing a socket leaves a port with nothing listening, and the refused
        // connection comes back as status 500 instead of an exception.
        ServerSocket socket = new ServerSocket(0, 1, server.getAddress().getAddress());
        socket.close();
        assertEquals(500, send(holder, "http://127.0.0.1:" + socket.getLocalPort(), null).status);

        // Kind 3 with a ContextHolder builds a BackendRequest that holds the application context.
        Object made = new TaggedHolder(3, new ContextHolder(RuntimeEnvironment.getApplication())).get();
        assertSame(RuntimeEnvironment.getApplication(), ((BackendRequest) made).context);
    }
}
