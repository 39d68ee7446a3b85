// Stand-in for the Flutter engine's io.flutter.view.AccessibilityBridge (the host engine's
// accessibility bridge, not served here): only what the app calls, sending through the root view.
package io.flutter.view;

import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

public class AccessibilityBridge {
    public final View rootAccessibilityView;

    public AccessibilityBridge(View rootAccessibilityView) {
        this.rootAccessibilityView = rootAccessibilityView;
    }

    /**
     * An event of the given type whose source is the virtual node nodeId under the root view.
     */
    public AccessibilityEvent obtainAccessibilityEvent(int nodeId, int type) {
        AccessibilityEvent event = AccessibilityEvent.obtain(type);
        event.setPackageName(this.rootAccessibilityView.getContext().getPackageName());
        event.setSource(this.rootAccessibilityView, nodeId);
        return event;
    }

    /**
     * Sends whether or not accessibility is on, unlike Flutter's bridge, which returns early when
     * its accessibility manager is disabled.
     */
    public void sendAccessibilityEvent(int nodeId, int type) {
        sendAccessibilityEvent(obtainAccessibilityEvent(nodeId, type));
    }

    /**
     * Asks the root view's parent to send the event; a root view not attached to a parent sends
     * nothing.
     */
    public void sendAccessibilityEvent(AccessibilityEvent event) {
        ViewParent parent = this.rootAccessibilityView.getParent();
        if (parent != null) {
            parent.requestSendAccessibilityEvent(this.rootAccessibilityView, event);
        }
    }
}
