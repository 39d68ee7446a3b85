/*
 * Creates a new decorated custom-view notification style on each call.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationStyles {
    public NotificationStyles() {
    }

    public static Notification.Style createDecoratedStyle() {
        return new Notification.DecoratedCustomViewStyle();
    }
}
