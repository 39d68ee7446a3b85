/*
 * Publishes each newly created instance through ActivityHolder, replacing any earlier one.
 */
package app.svoi.svoi;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import unnamed.ActivityHolder;

/**
 * The app's main activity and the program's start. It records itself as the activity on screen
 * so that an incoming call alert can reach it.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A weak reference leaves the activity free to be collected once it is destroyed.
        ActivityHolder.activityRef = new WeakReference<>(this);
    }
}
