/*
 * Bundles many unrelated roles into one class: the kind set by a constructor picks which interface
 * methods make sense, and value holds the object that role works on, cast to the expected type
 * inside each method, so calling a method meant for another role fails at the cast. Roles visible
 * here include naming network transports for a method-channel call, applying camera-list updates
 * with validation and rollback, posting gzip-compressed JSON event batches over HTTP, building
 * audio attributes, wrapping key listeners, writing protobuf groups, dispatching accessibility
 * messages, exposing image-plane data and serving one timed cue list. The int constructor builds
 * the value for some kinds itself; the other constructors take it from the caller. Static defaults
 * feed the int constructor, and getInstance keeps one lazily created shared holder.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.Image;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;

import io.flutter.view.AccessibilityBridge;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class TaggedHolder implements ValueSupplier, EventStreamHandler, ConfigProvider, PlaneSource, MethodCallHandler, AccessibilityHandler, FrameHandler, SeekIndex, ResultHandler, CloseableHolder {
    /**
     * Second schema entry in the SchemaSet built for kind 3, after SchemaSource.ENTRY.
     */
    public static final TaggedEntry defaultDescriptor = new TaggedEntry(23);
    /**
     * Fallback factory for kind 1 when the reflective lookup of the descriptor-based factory
     * throws.
     */
    public static final FactoryHolder defaultFactory = new FactoryHolder(1);
    public static final ConnectionOptions defaultOptions = new ConnectionOptions(0, false, false, 0, 0);
    /**
     * Shared holder created on first getInstance call; it has kind 0, which the int constructor
     * leaves with a null value.
     */
    public static TaggedHolder instance;
    // Selects which role this holder plays and what value holds.
    public final int kind;
    /**
     * Its type depends on the role; methods cast it without checking kind, so a holder must be
     * used only through the methods matching how it was built.
     */
    public Object value;

    /**
     * The writer gets a back-reference to this holder through owner, which writeGroup later hands
     * to the message serializer so nested messages are written through this same wrapper; a null
     * writer is rejected with the name "output".
     */
    public TaggedHolder(ProtoWriter writer) {
        this.kind = 25;
        ProtoChecks.checkNotNull(writer, "output");
        this.value = writer;
        writer.owner = this;
    }

    /**
     * The getClass() call serves as a null check: a null configHolder throws NullPointerException
     * before anything is stored.
     */
    public TaggedHolder(ConfigHolder configHolder) {
        this.kind = 21;
        configHolder.getClass();
        this.value = configHolder;
    }

    /**
     * Maps network capabilities to transport names in a fixed order (wifi, ethernet, vpn, mobile,
     * bluetooth, satellite); for example a network with INTERNET, WIFI and VPN yields ["wifi",
     * "vpn"], while null capabilities or a network without INTERNET yields ["none"].
     */
    public static ArrayList getTransportNames(NetworkCapabilities networkCapabilities) {
        ArrayList arrayList = new ArrayList();
        if (networkCapabilities == null || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            arrayList.add("none");
        } else {
            // Wi-Fi Aware is reported as plain "wifi", so a network with both transports still
            // adds "wifi" once.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                arrayList.add("wifi");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                arrayList.add("ethernet");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                arrayList.add("vpn");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                arrayList.add("mobile");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                arrayList.add("bluetooth");
            }
            // The satellite transport constant exists only from API level 35, so older devices
            // skip this test entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_SATELLITE)) {
                arrayList.add("satellite");
            }
            // INTERNET is already known to be present in this branch, so a network whose
            // transports are none of those tested above is reported as ["other"].
            if (arrayList.isEmpty() && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                arrayList.add("other");
            }
            if (arrayList.isEmpty()) {
                arrayList.add("none");
            }
        }
        return arrayList;
    }

    /**
     * Both the synchronized method and the class-level block guard the lazy creation, so
     * concurrent first calls still create just one holder.
     */
    public static synchronized TaggedHolder getInstance() {
        TaggedHolder manager;
        synchronized (TaggedHolder.class) {
            if (instance == null) {
                instance = new TaggedHolder(0);
            }
            manager = instance;
        }
        return manager;
    }

    /**
     * Applies a requested camera list to the CameraPresenceObservable in value; nothing happens
     * unless it is started and its factory, repository and removal checker are all set. The steps
     * run in order: a removal check that may abort, the factory update, reading back the factory's
     * ids, and, if the list changed, pushing it to the repository and listeners with a rollback
     * when any of them throws.
     */
    @Override
    public void updateCameraList(Object cameras) {
        Iterable iterable = (List) cameras;
        if (((CameraPresenceObservable) this.value).started.get()) {
            CameraPresenceObservable observable = (CameraPresenceObservable) this.value;
            CameraFactory factory = observable.cameraFactory;
            if (factory != null) {
                CameraRepository repository = observable.cameraRepository;
                if (repository != null) {
                    RemovalChecker removalChecker = observable.comparator;
                    if (removalChecker != null) {
                        // A null camera list becomes an empty request rather than stopping the
                        // update, so every current camera may end up removed.
                        List requestedIds = EmptyList.INSTANCE;
                        if (iterable != null) {
                            requestedIds = new ArrayList(IterableSizes.sizeOf(iterable));
                            Iterator it = iterable.iterator();
                            while (it.hasNext()) {
                                requestedIds.add(((CameraIdentifier) it.next()).getId());
                            }
                        }
                        // Pre-check: the current cameras missing from what the factory would offer
                        // form the removal set, and the checker may veto it. Example: current {0,
                        // 1}, factory filter offers {0}, so the difference is {1}; if check
                        // returns true for the repository key, the update is abandoned before the
                        // factory is touched.
                        try {
                            List currentIds = ((CameraPresenceObservable) this.value).cameraIds;
                            // A shut-down factory is treated as offering no cameras, so every
                            // current camera lands in the removal set.
                            Iterable availableIds = factory.shutdown.get() ? EmptyList.INSTANCE : CollectionUtils.copyOf(factory.filter(requestedIds));
                            ArrayList availableCameras = new ArrayList(IterableSizes.sizeOf(availableIds));
                            Iterator availableIterator = availableIds.iterator();
                            while (availableIterator.hasNext()) {
                                availableCameras.add(CameraIdFactory.create((String) availableIterator.next(), null, null));
                            }
                            Set difference = SetOperations.difference(CollectionUtils.toSet(currentIds), CollectionUtils.toSet(availableCameras));
                            if (!difference.isEmpty() && removalChecker.check(repository.getKey(), difference)) {
                                CameraLog.warn("CameraPresencePrvdr", "Camera removal update invalid. Aborting.");
                                return;
                            }
                        } catch (Exception e) {
                            CameraLog.warn("CameraPresencePrvdr", "Failed to interrogate camera factory. Falling back to full update.", e);
                        }
                        // If the factory cannot apply the request, the method returns with the
                        // stored list unchanged, leaving the next update to correct it.
                        try {
                            factory.updateCameras(requestedIds);
                        } catch (Exception e) {
                            CameraLog.warn("CameraPresencePrvdr", "CameraFactory failed to update. The camera list may be stale until the next update.", e);
                            return;
                        }
                        // The new list is read back from the factory rather than taken from
                        // requestedIds, so ids the factory rejected do not appear in it.
                        Iterable cameraIds = factory.getCameraIds();
                        ArrayList newCameras = new ArrayList(IterableSizes.sizeOf(cameraIds));
                        Iterator cameraIdIterator = cameraIds.iterator();
                        while (cameraIdIterator.hasNext()) {
                            newCameras.add(CameraIdFactory.create((String) cameraIdIterator.next(), null, null));
                        }
                        if (!newCameras.equals(((CameraPresenceObservable) this.value).cameraIds)) {
                            CameraPresenceObservable presence = (CameraPresenceObservable) this.value;
                            // A copy of the current list is kept so the rollback below can restore
                            // exactly what was there before.
                            Iterable previousCameras = CollectionUtils.copyOf(presence.cameraIds);
                            if (!newCameras.equals(previousCameras)) {
                                // Any scheduled retry is cancelled under the observable's lock
                                // because a successful change makes it unnecessary.
                                synchronized (presence.lock) {
                                    ScheduledFuture scheduledFuture = presence.retryFuture;
                                    if (scheduledFuture != null) {
                                        CameraLog.info("CameraPresencePrvdr", "Camera list updated. Cancelling any pending retries.");
                                        scheduledFuture.cancel(false);
                                        presence.retryFuture = null;
                                    }
                                }
                                Set previousSet = CollectionUtils.toSet(previousCameras);
                                Set newSet = CollectionUtils.toSet(newCameras);
                                // Example: previous {0, 1} and new {1, 2} give added {2} and
                                // removed {0}.
                                Set added = SetOperations.difference(newSet, previousSet);
                                Set removed = SetOperations.difference(previousSet, newSet);
                                // Records each repository or listener that accepted the new ids,
                                // so only those are reverted on failure.
                                ArrayList updatedListeners = new ArrayList();
                                ArrayList newIds = new ArrayList(IterableSizes.sizeOf(newCameras));
                                Iterator newCameraIterator = newCameras.iterator();
                                while (newCameraIterator.hasNext()) {
                                    newIds.add(((CameraIdentifier) newCameraIterator.next()).getId());
                                }
                                try {
                                    // Removed cameras are detached before the repository and
                                    // listeners hear of the new list.
                                    Iterator removedIterator = removed.iterator();
                                    while (removedIterator.hasNext()) {
                                        presence.detachCamera(((CameraIdentifier) removedIterator.next()).getId());
                                    }
                                    CameraRepository currentRepository = presence.cameraRepository;
                                    if (currentRepository != null) {
                                        CameraLog.info("CameraPresencePrvdr", "Updating CameraRepository...");
                                        currentRepository.onCamerasChanged(newIds);
                                        updatedListeners.add(currentRepository);
                                        CameraLog.info("CameraPresencePrvdr", "CameraRepository updated successfully.");
                                    }
                                    if (!presence.listeners.isEmpty()) {
                                        CameraLog.info("CameraPresencePrvdr", "Updating " + presence.listeners.size() + " dependent listeners...");
                                        Iterator listenerIterator = presence.listeners.iterator();
                                        while (listenerIterator.hasNext()) {
                                            CameraListListener listener = (CameraListListener) listenerIterator.next();
                                            listener.onCamerasChanged(newIds);
                                            updatedListeners.add(listener);
                                        }
                                    }
                                    // The new list is stored only after the repository and every
                                    // listener accepted it; added cameras are attached afterwards,
                                    // then observers are told of both sets.
                                    presence.cameraIds = newCameras;
                                    Iterator addedIterator = added.iterator();
                                    while (addedIterator.hasNext()) {
                                        presence.attachCamera(((CameraIdentifier) addedIterator.next()).getId());
                                    }
                                    presence.notifyCameraChanges(added, removed);
                                } catch (Exception e2) {
                                    CameraLog.error("CameraPresencePrvdr", "A core module failed to update. Rolling back changes.", e2);
                                    // The new list may already be stored when attaching or
                                    // notifying threw, so the old one is put back.
                                    presence.cameraIds = (List) previousCameras;
                                    ArrayList previousIds = new ArrayList(IterableSizes.sizeOf(previousCameras));
                                    Iterator previousIterator = previousCameras.iterator();
                                    while (previousIterator.hasNext()) {
                                        previousIds.add(((CameraIdentifier) previousIterator.next()).getId());
                                    }
                                    // Restore listeners in the reverse order of their update.
                                    Iterator reversed = new ReverseIterable(updatedListeners).iterator();
                                    // Walks the delegate list iterator backwards; a listener that
                                    // fails to revert is logged and the loop goes on, so the rest
                                    // are still given the previous ids.
                                    while (true) {
                                        ReverseIterator reverseIterator = (ReverseIterator) reversed;
                                        if (!reverseIterator.delegate.hasPrevious()) {
                                            break;
                                        }
                                        CameraListListener listener = (CameraListListener) reverseIterator.delegate.previous();
                                        try {
                                            listener.onCamerasChanged(previousIds);
                                        } catch (Exception e3) {
                                            CameraLog.error("CameraPresencePrvdr", "Failed to rollback listener: " + listener, e3);
                                        }
                                    }
                                    // Undoes the attach and detach steps: removed cameras are
                                    // attached again and added ones detached, whether or not the
                                    // forward pass reached them.
                                    Iterator reattachIterator = removed.iterator();
                                    while (reattachIterator.hasNext()) {
                                        presence.attachCamera(((CameraIdentifier) reattachIterator.next()).getId());
                                    }
                                    Iterator detachIterator = added.iterator();
                                    while (detachIterator.hasNext()) {
                                        presence.detachCamera(((CameraIdentifier) detachIterator.next()).getId());
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This index holds exactly one entry, matching timeOf, which accepts index 0 alone.
     */
    @Override
    public int getCount() {
        return 1;
    }

    /**
     * Posts an event batch as gzip-compressed JSON to the request URL and maps the outcome: a
     * failed connection gives 500, an encoding or write failure gives 400, a redirect gives its
     * code plus the Location URL, any other non-200 code is returned as is, and a 200 body is
     * parsed into the response's numeric value.
     */
    public BackendResponse sendRequest(BackendRequest backendRequest) throws IOException {
        TransportConfig config = (TransportConfig) this.value;
        URL url = (URL) backendRequest.url;
        DebugLog.debug("CctTransportBackend", "Making request to: %s", url);
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // Connect timeout is fixed at 30000 ms while the read timeout comes from the transport
        // config.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(config.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically so a 301, 302 or 307 reaches the caller with
        // its Location URL, leaving the retry at the new address to the caller.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/2.3.3 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        // When the request carries an extra string it is sent as an API key header; without it no
        // key header is added.
        String str = (String) backendRequest.extra;
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        // The gzip stream is closed by this block before the status is read, which writes the
        // compressed trailer so the server gets a complete body.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            DelegateHolder context = config.context;
            EventBatch batch = (EventBatch) backendRequest.events;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
            ClientInfo clientInfo = (ClientInfo) context.value;
            JsonEncoder encoder = new JsonEncoder(bufferedWriter, clientInfo.clientType, clientInfo.clientId, clientInfo.osVersion, clientInfo.appVersion);
            encoder.encode(batch);
            encoder.finish();
            // The buffered writer is not closed by the try block, so this flush is what pushes the
            // encoded text into the gzip stream before it closes; without it buffered JSON would
            // be lost.
            encoder.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            Log.e("TransportRuntime.CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new BackendResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0);
        } catch (EncodingException | IOException e) {
            Log.e("TransportRuntime.CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new BackendResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0);
        }
        // Reading the status may itself throw IOException, which propagates to the caller.
        int responseCode = httpURLConnection.getResponseCode();
        Log.i("TransportRuntime.CctTransportBackend", StringFormat.format(responseCode, "Status Code: "));
        Log.i("TransportRuntime.CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
        Log.i("TransportRuntime.CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");
            // A redirect without a Location header passes null to the URL constructor, which
            // throws MalformedURLException out of this method.
            return new BackendResponse(responseCode, new URL(headerField), 0);
        }
        if (responseCode != HttpURLConnection.HTTP_OK) {
            return new BackendResponse(responseCode, null, 0);
        }
        try (InputStream inputStream = httpURLConnection.getInputStream();
                InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            long value = ServerResponseReader.parse(new BufferedReader(new InputStreamReader(gZIPInputStream))).value;
            return new BackendResponse(responseCode, null, value);
        }
    }

    /**
     * Builds from the AudioAttributes.Builder stored for kind 10, so usages set through setUsage
     * are reflected in the result.
     */
    public AudioAttributesImpl buildAudioAttributes() {
        return new AudioAttributesImplApi21(((AudioAttributes.Builder) this.value).build());
    }

    /**
     * NumberKeyListener instances and listeners already wrapped come back unchanged, so repeated
     * calls do not stack wrappers; null stays null and anything else is wrapped once.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        ((CallbackBridge) ((DelegateHolder) this.value).value).getClass();
        if (keyListener instanceof KeyListenerWrapper) {
            return keyListener;
        }
        if (keyListener == null) {
            return null;
        }
        return keyListener instanceof NumberKeyListener ? keyListener : new KeyListenerWrapper(keyListener);
    }

    /**
     * Does nothing when the state already matches. Otherwise any registered init callback is
     * removed from the registry under its write lock, whether enabling or disabling, and on
     * enabling the target is registered with a snapshot of the registry.
     */
    public void setCallbackEnabled(boolean enabled) {
        CallbackState callbackState;
        callbackState = (CallbackState) ((CallbackBridge) ((DelegateHolder) this.value).value).callbackState;
        if (callbackState.enabled != enabled) {
            if (callbackState.initCallback != null) {
                CallbackRegistry registry = CallbackRegistry.getInstance();
                InitCallback initCallback = callbackState.initCallback;
                registry.getClass();
                Checks.checkNotNull(initCallback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = registry.lock;
                lock.writeLock().lock();
                try {
                    registry.callbacks.remove(initCallback);
                } finally {
                    lock.writeLock().unlock();
                }
            }
            callbackState.enabled = enabled;
            if (enabled) {
                CallbackState.register(callbackState.target, CallbackRegistry.getInstance().snapshot());
            }
        }
    }

    /**
     * Passes the usage to the stored builder and returns this for chaining; USAGE_ASSISTANT is
     * stored as USAGE_ASSISTANCE_NAVIGATION_GUIDANCE, while every other usage is passed through
     * unchanged.
     */
    public TaggedHolder setUsage(int usage) {
        if (usage == AudioAttributes.USAGE_ASSISTANT) {
            usage = AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE;
        }
        ((AudioAttributes.Builder) this.value).setUsage(usage);
        return this;
    }

    public TaggedHolder withUsage(int usage) {
        return setUsage(usage);
    }

    public void writeField(int fieldNumber, FieldSpec fieldSpec) {
        ((ProtoWriter) this.value).writeField(fieldNumber, fieldSpec);
    }

    /**
     * Frames the message between a start-group tag and an end-group tag for the same field; in the
     * protobuf wire format these are wire types 3 and 4, so field 5 gives tags 43 and 44.
     */
    public void writeGroup(int fieldNumber, Object groupMessage, MessageSerializer messageSerializer) {
        ProtoWriter writer = (ProtoWriter) this.value;
        ProtoMessage message = (ProtoMessage) groupMessage;
        writer.writeTag(fieldNumber, 3);
        messageSerializer.writeTo(message, writer.owner);
        writer.writeTag(fieldNumber, 4);
    }

    /**
     * Kind 8 holds a mutable flag that can be shared and flipped across threads.
     */
    public TaggedHolder(boolean initialValue) {
        this.kind = 8;
        this.value = new AtomicBoolean(initialValue);
    }

    @Override
    public Object get() {
        Context context = (Context) ((ContextHolder) this.value).value;
        return new BackendRequest(context, new TaggedEntry(21), new ResponseParser(20), 11, false);
    }

    @Override
    public ConfigHolder getConfig() {
        return (ConfigHolder) this.value;
    }

    @Override
    public int indexOfTime(long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public void handleAccessibilityMessage(Object message, CallbackBridge bridge) {
        BackendRequest request = (BackendRequest) this.value;
        if (request.extra == null) {
            bridge.reply(null);
            return;
        }
        HashMap hashMap = (HashMap) message;
        String str = (String) hashMap.get("type");
        HashMap data = (HashMap) hashMap.get("data");
        str.getClass();
        switch (str) {
            case "announce":
                // The announce and tooltip texts come from the nested "data" map, while the
                // node-based types read "nodeId" from the top-level map.
                String announceMessage = (String) data.get("message");
                if (announceMessage != null) {
                    TaggedHolder handler = (TaggedHolder) request.extra;
                    // From API level 36 a deprecation warning is logged first, but the
                    // announcement is still made.
                    if (Build.VERSION.SDK_INT >= 36) {
                        Log.w("AccessibilityBridge", "Using AnnounceSemanticsEvent for accessibility is deprecated on Android. Migrate to using semantic properties for a more robust and accessible user experience.\nFlutter: If you are unsure why you are seeing this bug, it might be because you are using a widget that calls this method. See https://github.com/flutter/flutter/issues/165510 for more details.\nAndroid documentation: https://developer.android.com/reference/android/view/View#announceForAccessibility(java.lang.CharSequence)");
                    }
                    ((AccessibilityBridge) handler.value).rootAccessibilityView.announceForAccessibility(announceMessage);
                    break;
                }
                break;
            case "focus":
                Integer focusNodeId = (Integer) hashMap.get("nodeId");
                if (focusNodeId != null) {
                    ((AccessibilityBridge) ((TaggedHolder) request.extra).value).sendAccessibilityEvent(focusNodeId.intValue(), AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    break;
                }
                break;
            case "longPress":
                Integer longPressNodeId = (Integer) hashMap.get("nodeId");
                if (longPressNodeId != null) {
                    ((AccessibilityBridge) ((TaggedHolder) request.extra).value).sendAccessibilityEvent(longPressNodeId.intValue(), AccessibilityEvent.TYPE_VIEW_LONG_CLICKED);
                    break;
                }
                break;
            case "tap":
                Integer tapNodeId = (Integer) hashMap.get("nodeId");
                if (tapNodeId != null) {
                    ((AccessibilityBridge) ((TaggedHolder) request.extra).value).sendAccessibilityEvent(tapNodeId.intValue(), AccessibilityEvent.TYPE_VIEW_CLICKED);
                    break;
                }
                break;
            case "tooltip":
                String tooltipMessage = (String) data.get("message");
                if (tooltipMessage != null) {
                    AccessibilityBridge accessibilityBridge = (AccessibilityBridge) ((TaggedHolder) request.extra).value;
                    // From API level 28 the tooltip message produces no event at all; below it a
                    // window-state-changed event carrying the text is sent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        break;
                    } else {
                        AccessibilityEvent event = accessibilityBridge.obtainAccessibilityEvent(0, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                        event.getText().add(tooltipMessage);
                        accessibilityBridge.sendAccessibilityEvent(event);
                        break;
                    }
                }
                break;
        }
        bridge.reply(null);
    }

    @Override
    public void onCancel(Object arguments) {
        ((ListenerHolder) this.value).eventSink = null;
    }

    @Override
    public void onError(Throwable error) {
        error.getClass();
        CameraPresenceObservable observable = (CameraPresenceObservable) this.value;
        if (observable.started.get()) {
            CameraLog.error("CameraPresencePrvdr", "Error from source camera presence observable. Triggering refresh.", error);
            ScheduledRetry retry = observable.retry;
            if (retry != null) {
                retry.retry();
            }
        }
    }

    @Override
    public void onListen(Object arguments, EventSinkFactory sinkFactory) {
        ((ListenerHolder) this.value).eventSink = (EventSink) sinkFactory;
    }

    @Override
    public void onMethodCall(MethodCallData call, MethodResultSink result) {
        if ("check".equals(call.method)) {
            ConnectivityManager manager = (ConnectivityManager) ((TaggedHolder) this.value).value;
            ArrayList transportNames = getTransportNames(manager.getNetworkCapabilities(manager.getActiveNetwork()));
            ((MethodResult) result).success(transportNames);
            return;
        }
        ((MethodResult) result).notImplemented();
    }

    public TaggedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * The plane accessors forward to the Image.Plane held in value; the buffer is valid only as
     * long as the Image that owns the plane.
     */
    @Override
    public int getRowStride() {
        return ((Image.Plane) this.value).getRowStride();
    }

    @Override
    public int getPixelStride() {
        return ((Image.Plane) this.value).getPixelStride();
    }

    @Override
    public long timeOf(int index) {
        ArgumentChecks.checkArgument(index == 0);
        return 0;
    }

    @Override
    public void handleFrame(FrameData frameData) {
        boolean reset = frameData.status == 0;
        RenderState state = (RenderState) this.value;
        if (reset) {
            state.reset(null, state.emptyValue);
            return;
        }
        SchemaSet frames = state.frameListener;
        if (frames != null) {
            ((FrameListener) frames.value).onFrame(frameData);
        }
    }

    @Override
    public ByteBuffer getBuffer() {
        return ((Image.Plane) this.value).getBuffer();
    }

    @Override
    public String toString() {
        // Kind 2 prints its value as a feature group; every other kind uses the default Object
        // form.
        switch (this.kind) {
            case 2:
                return "ResolvedFeatureGroup(features=" + this.value + ")";
            default:
                return super.toString();
        }
    }

    /**
     * Kind 7 stores the event source wrapped in a new DelegateHolder rather than the source
     * itself.
     */
    public TaggedHolder(EventSource eventSource) {
        this.kind = 7;
        this.value = new DelegateHolder(eventSource);
    }

    /**
     * Builds the value for the kinds listed with their own case; every other kind, including all
     * ids in the empty case group, leaves value null until something assigns it.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                MessageInfoFactory factory = defaultFactory;
                try {
                    // Looks up the descriptor-based factory by reflection so the class is not
                    // needed at compile time; any failure, such as the class being absent, is
                    // swallowed and defaultFactory is kept.
                    factory = (MessageInfoFactory) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception e) {
                }
                // The factories are consulted through the chain in this order,
                // FactoryHolder.factory before the reflected or default one.
                MessageInfoFactory[] factories = {FactoryHolder.factory, factory};
                MessageInfoChain chain = new MessageInfoChain();
                chain.factories = factories;
                this.value = chain;
                return;
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 11:
            case 12:
            case 14:
            case 15:
            case 16:
            case 17:
            case 19:
            case 20:
            default:
                return;
            case 3:
                SchemaEntry[] entries = {SchemaSource.ENTRY, defaultDescriptor};
                SchemaSet schemaSet = new SchemaSet(13, entries);
                this.value = schemaSet;
                return;
            case 9:
                this.value = new AtomicInteger(0);
                return;
            case 10:
                this.value = new AudioAttributes.Builder();
                return;
            case 13:
                this.value = new CopyOnWriteArrayList();
                return;
            case 18:
                this.value = EmptyState.INSTANCE;
                return;
            case 24:
                // Stores whatever the quirk registry returns for this quirk class; the shown code
                // does not check it for null.
                this.value = QuirkRegistry.getInstance().find(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
                return;
            case 28:
                this.value = new AccessibilityState();
                return;
        }
    }

    @Override
    public List cuesAt(long timeUs) {
        return timeUs >= 0 ? (List) this.value : Collections.EMPTY_LIST;
    }
}
