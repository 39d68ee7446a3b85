/*
 * Runs the main activity and the incoming-call alert under Robolectric shadows. The tests check
 * that the shown activity is recorded, and that an incoming call rings with the bundled tone,
 * vibrates and holds a wake lock. They also cover relaunching over the lock screen on new and old
 * SDKs, ringer modes and the full-screen-intent settings intent per SDK. The rest covers the
 * manufacturer check, the notification style, and exposure compensation read from camera
 * characteristics.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.hardware.camera2.CameraCharacteristics;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;
import android.util.Range;
import android.util.Rational;
import android.view.WindowManager.LayoutParams;

import app.svoi.svoi.MainActivity;

import com.l2scripts.chat.R;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stop() {
        // IncomingCallAlert keeps its player, vibrator, wake lock and ringing flag in static
        // fields, so each test stops alerts to keep that state from reaching the next test.
        IncomingCallAlert.stopAlerts();
    }

    @Test
    public void launchRecordsActivityOnScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup runs the activity through create, start and resume; by then activityRef must point
        // at it.
        assertSame(activity, ActivityHolder.activityRef.get());
    }

    @Test
    public void incomingCallRingsWithBundledToneThenStops() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The raw file's descriptor is keyed by its offset in the resource package.
        DataSource.setFileDescriptorTransform((fd, offset) -> "raw@" + offset);
        try (AssetFileDescriptor afd = app.getResources().openRawResourceFd(R.raw.cuckoo_ring)) {
            // Registers a 500 ms duration with no preparation delay under that key, so the shadow
            // player can prepare the ring tone.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("raw@" + afd.getStartOffset()), new ShadowMediaPlayer.MediaInfo(500, 0));
        }
        // Overlay permission lets the alert relaunch the activity, which the result reports as
        // launched.
        ShadowSettings.setCanDrawOverlays(true);
        HashMap info = IncomingCallAlert.startIncomingCall(activity);

        assertEquals("cuckoo", info.get("sound"));
        // Robolectric's default ringer mode is normal, which brings both the tone and vibration.
        assertEquals("normal", info.get("ringer"));
        assertEquals(Boolean.TRUE, info.get("vibrate"));
        assertEquals(Boolean.TRUE, info.get("launched"));
        assertEquals(Build.VERSION.SDK_INT, info.get("sdk"));
        assertTrue(info.keySet().containsAll(java.util.List.of("phone", "volume", "overlay", "fullScreen")));
        ShadowMediaPlayer player = shadowOf(IncomingCallAlert.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(shadowOf(IncomingCallAlert.vibrator).isVibrating());
        PowerManager.WakeLock lock = IncomingCallAlert.wakeLock;
        assertTrue(lock.isHeld());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // On the current SDK the activity itself is set to show when locked and to turn the screen
        // on.
        assertTrue(shadowOf(activity).getShowWhenLocked());
        assertTrue(shadowOf(activity).getTurnScreenOn());

        IncomingCallAlert.stopAlerts();
        // Stopping moves the player to END, frees the wake lock, and clears the statics and the
        // ringing flag.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertFalse(lock.isHeld());
        assertNull(IncomingCallAlert.mediaPlayer);
        assertNull(IncomingCallAlert.wakeLock);
        assertFalse(IncomingCallAlert.ringing);
    }

    @Test
    public void alertBelowApi27SetsWindowFlags() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AudioManager) app.getSystemService("audio")).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        ShadowSettings.setCanDrawOverlays(true);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 26 to take the pre-27 path and is restored in finally so later
        // tests see the real value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 26);
        try {
            IncomingCallAlert.startIncomingCall(activity);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        int flags = LayoutParams.FLAG_SHOW_WHEN_LOCKED | LayoutParams.FLAG_TURN_SCREEN_ON;
        // Masking checks that both window flags are set while ignoring any others.
        assertEquals(flags, activity.getWindow().getAttributes().flags & flags);
    }

    @Test
    public void ringerModesDecideSoundAndVibration() {
        AudioManager audio = (AudioManager) app.getSystemService("audio");
        ShadowSettings.setCanDrawOverlays(false);
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        // Passing the application instead of an activity, with overlays refused, gives launched
        // FALSE.
        HashMap info = IncomingCallAlert.startIncomingCall(app);
        // Vibrate mode vibrates without sound; silent mode does neither, yet still takes the wake
        // lock.
        assertEquals(Boolean.TRUE, info.get("vibrate"));
        assertNull(info.get("sound"));
        assertEquals(Boolean.FALSE, info.get("launched"));

        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        info = IncomingCallAlert.startIncomingCall(app);
        assertEquals("silent", info.get("ringer"));
        assertNull(info.get("vibrate"));
        assertNull(info.get("sound"));
        assertTrue(IncomingCallAlert.wakeLock.isHeld());
    }

    @Test
    public void fullScreenPermissionDependsOnSdk() {
        // Under the test's default SDK, full-screen intents count as not allowed and the settings
        // intent targets the app's full-screen-intent page; at 33 they count as allowed and the
        // intent opens the app notification settings.
        assertFalse(IncomingCallAlert.canShowFullScreenIntent(app));
        Intent intent = IncomingCallAlert.createFullScreenSettingsIntent(app);
        assertEquals("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT", intent.getAction());
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
        try {
            assertTrue(IncomingCallAlert.canShowFullScreenIntent(app));
            intent = IncomingCallAlert.createFullScreenSettingsIntent(app);
            assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", intent.getAction());
            assertEquals(app.getPackageName(), intent.getStringExtra("android.provider.extra.APP_PACKAGE"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void oemRestrictionByBrand() {
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowBuild.setBrand("redmi");
        // Under one manufacturer, two brand names count as restricted and a third does not.
        assertTrue(IncomingCallAlert.isOemRestricted());
        ShadowBuild.setBrand("poco");
        assertTrue(IncomingCallAlert.isOemRestricted());
        ShadowBuild.setBrand("pixel");
        assertFalse(IncomingCallAlert.isOemRestricted());
    }

    @Test
    public void decoratedStyleFitsABuilder() {
        // Only checks that a Notification.Builder accepts the style and builds.
        Notification n = new Notification.Builder(app, "calls").setStyle(NotificationStyles.createDecoratedStyle()).build();
        assertNotNull(n);
    }

    @Test
    public void exposureCompensationFromCharacteristics() {
        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(chars).set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-2, 2));
        shadowOf(chars).set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 3));
        ExposureCompensationInfo info = new ExposureCompensationInfo(new CameraInfo(new CharacteristicsWrapper(chars)), null, null);
        // A range of -2 to 2 with step 1/3 marks compensation as supported, and both values are
        // passed through unchanged.
        assertTrue(info.supported);
        assertEquals(new Range<>(-2, 2), info.compensationRange);
        assertEquals(new Rational(1, 3), info.compensationStep);

        info = new ExposureCompensationInfo(new CameraInfo(new CharacteristicsWrapper(ShadowCameraCharacteristics.newCameraCharacteristics())), null, null);
        // Characteristics without those keys give unsupported, the shared
        // CameraDefaults.DEFAULT_RANGE and a zero step.
        assertFalse(info.supported);
        assertSame(CameraDefaults.DEFAULT_RANGE, info.compensationRange);
        assertEquals(Rational.ZERO, info.compensationStep);
    }
}
