/*
 * Tests TaggedHolder in roles that answer a host: platform channel calls, event streams,
 * accessibility messages, emoji key listeners and audio usage. The test object itself stands in as
 * method result, event sink and init callback and appends each callback to out, so each case
 * asserts the order of calls as one string. SDK_INT is a static field, so the accessibility case
 * puts it back in a finally.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.*;
import android.os.Build;
import android.text.method.*;
import android.view.*;
import android.view.accessibility.*;
import androidx.media.AudioAttributesImplApi21;
import io.flutter.view.AccessibilityBridge;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderHostRolesTest implements MethodResult, EventSink, InitCallback {
    Context app = RuntimeEnvironment.getApplication();
    List out = new ArrayList();

    // Plays the host: method result, event sink, emoji init callback.
    public void success(Object o) { out.add(o); }
    public void notImplemented() { out.add("-"); }
    public void onInitialized() { out.add("run"); }

    @Test
    public void check() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities.Builder caps = new NetworkCapabilities.Builder().addTransportType(1).addTransportType(4);
        // The first check runs before capability 12 is added and reports [none]; after that,
        // transports 1 and 4 print as [wifi, vpn], and the unknown method "x" answers
        // notImplemented.
        for (String m : "check check x".split(" ")) {
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps.build());
            new TaggedHolder(0, new TaggedHolder(0, cm)).onMethodCall(new MethodCallData(m), this);
            caps.addCapability(12);
        }
        assertEquals("[[none], [wifi, vpn], -][none]", out + "" + TaggedHolder.getTransportNames(null));
    }

    @Test
    public void listen() {
        ListenerHolder l = new ListenerHolder();
        new TaggedHolder(0, l).onListen(null, this);
        assertSame(this, l.eventSink);
        new TaggedHolder(0, l).onCancel(null);
        assertNull(l.eventSink);
    }

    @Test
    public void accessibility() {
        View root = new View(app) {
            public void announceForAccessibility(CharSequence text) { out.add(text); }
        };
        BackendRequest r = new BackendRequest(null, null, null);
        TaggedHolder h = new TaggedHolder(0, r);
        CallbackBridge b = new CallbackBridge(null);
        // Sent before the request holds a bridge, so nothing is announced; it still replies, and
        // the eight null replies below count it along with the seven typed messages.
        h.handleAccessibilityMessage("unread", b);
        r.extra = new TaggedHolder(0, new AccessibilityBridge(root) {
            public void sendAccessibilityEvent(int node, int type) { out.add(type + "@" + node); }
            public void sendAccessibilityEvent(AccessibilityEvent e) { out.add(e.getEventType() + "" + e.getText()); }
        });
        try {
            for (String t : "announce focus longPress tap tooltip x tooltip".split(" ")) {
                h.handleAccessibilityMessage(new HashMap(Map.of("type", t, "nodeId", 7, "data", new HashMap(Map.of("message", t)))), b);
                // The version set after each message applies to the next one, so the first tooltip
                // runs at 35 and sends nothing, while the one after "x" runs at 27 and sends type
                // 32 with its text.
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", t.equals("x") ? 27 : 35);
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertEquals("[announce, 8@7, 2@7, 1@7, 32[tooltip]]", out.toString());
        assertEquals(Collections.nCopies(8, null), b.replies);
    }

    @Test
    public void emoji() {
        TaggedHolder h = new TaggedHolder(new EventSource(new CallbackState(this)));
        KeyListener w = h.wrapKeyListener(TextKeyListener.getInstance()), d = DigitsKeyListener.getInstance("0");
        assertEquals(Arrays.asList(KeyListenerWrapper.class, w, d, null), Arrays.asList(w.getClass(), h.wrapKeyListener(w), h.wrapKeyListener(d), h.wrapKeyListener(null)));
        CallbackRegistry reg = CallbackRegistry.getInstance();
        reg.callbacks.add(this);
        // Tracing the sizes: enabling while loaded (i = 1) calls onInitialized at once and leaves
        // no callback; enabling while not loaded (i = 3) registers one; disabling at i = 4 removes
        // it.
        for (int i = 0; i < 5; i++) {
            reg.loaded = i == 1;
            h.setCallbackEnabled(i % 2 == 1);
            out.add(reg.callbacks.size());
        }
        assertEquals("[1, run, 0, 0, 1, 0]", out.toString());
    }

    @Test
    public void usage() {
        TaggedHolder h = new TaggedHolder(10);
        // Usage 16 comes back as 12 in the built attributes, while usage 1 is kept as it is.
        assertEquals(12, ((AudioAttributesImplApi21) h.setUsage(16).buildAudioAttributes()).mAudioAttributes.getUsage());
        assertEquals(1, ((AudioAttributesImplApi21) h.withUsage(1).buildAudioAttributes()).mAudioAttributes.getUsage());
    }
}
