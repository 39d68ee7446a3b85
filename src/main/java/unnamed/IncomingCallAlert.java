/*
 * Runs the incoming-call alert. It first stops any earlier alert, then takes a timed wake lock and
 * plays sound, vibrates or stays quiet depending on the ringer mode. It then tries to bring the
 * main activity to the front and signals a live activity. Every step records a diagnostic value in
 * the shared stateInfo map, and a copy of that map is returned. stopAlerts releases the player,
 * ringtone, vibrator and wake lock held in the static fields. vibrate is used by both the
 * vibrate-only and normal ringer paths.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.Settings;

import app.svoi.svoi.MainActivity;

import com.l2scripts.chat.R;

import java.lang.ref.Reference;
import java.util.HashMap;

/**
 * Alerts the user about an incoming call: ringtone or vibration, a wake lock
 * and bringing the app to the front. Collects diagnostic state along the way.
 */
public abstract class IncomingCallAlert {
	public IncomingCallAlert() {
	}

	/**
	 * Runs on the main looper. stopAlerts removes every pending callback and message posted to it.
	 */
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static Ringtone ringtone;
	public static MediaPlayer mediaPlayer;
	public static Vibrator vibrator;
	public static PowerManager.WakeLock wakeLock;
	/**
	 * Cleared at the start of each call and filled step by step, vibrate included. Callers get a
	 * copy, so later writes do not reach them.
	 */
	public static final HashMap stateInfo = new HashMap();
	/**
	 * Volatile so other threads see the latest value. It is set true when an alert starts and
	 * false in stopAlerts.
	 */
	public static volatile boolean ringing;
	/**
	 * Shared by the bundled player, the system ringtone and, from API 26, the vibration effect, so
	 * all of them use the ringtone audio usage.
	 */
	public static final AudioAttributes ringtoneAttributes = (new AudioAttributes.Builder()).setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();

	/**
	 * Below API 34 this returns true without asking the system. From API 34 it asks
	 * NotificationManager.
	 */
	public static final boolean canShowFullScreenIntent(Context context) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			return true;
		} else {
			NotificationManager manager = (NotificationManager) context.getSystemService("notification");
			return manager.canUseFullScreenIntent();
		}
	}

	public static final Intent createFullScreenSettingsIntent(Context context) {
		Intent intent;
		// API 34 and later opens the per-app full-screen-intent page through a package URI. Older
		// versions open the app's notification settings through the package extra.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			intent = (new Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT")).setData(Uri.parse("package:" + context.getPackageName()));
		} else {
			intent = (new Intent("android.settings.APP_NOTIFICATION_SETTINGS")).putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
		}

		return intent;
	}

	public static final boolean isOemRestricted() {
		return Strings.equal(Build.MANUFACTURER, "") || Strings.equal(Build.BRAND, "redmi") || Strings.equal(Build.BRAND, "poco");
	}

	public static final HashMap startIncomingCall(Context context) {
		Context appContext = context.getApplicationContext();
		// Stops the previous alert first, so its player, vibration and wake lock are released
		// before the static fields are overwritten and their references lost.
		stopAlerts();
		ringing = true;
		stateInfo.clear();
		stateInfo.put("sdk", Build.VERSION.SDK_INT);
		stateInfo.put("phone", Build.MANUFACTURER + " " + Build.MODEL);

		PowerManager pm = (PowerManager) appContext.getSystemService("power");
		PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "svoi:incoming_call");
		// The timeout releases the lock after 45000 ms (45 s) even if stopAlerts is never called.
		wl.acquire(45000);
		wakeLock = wl;

		AudioManager am = (AudioManager) appContext.getSystemService("audio");
		String ringerMode = "silent";
		// This first switch only records a label. Any mode other than normal or vibrate is
		// reported as "silent".
		switch (am.getRingerMode()) {
			case AudioManager.RINGER_MODE_NORMAL:
				ringerMode = "normal";
				break;
			case AudioManager.RINGER_MODE_VIBRATE:
				ringerMode = "vibrate";
				break;
			default:
				ringerMode = "silent";
				break;
		}
		stateInfo.put("ringer", ringerMode);
		// Recorded as current over maximum ring volume, for example "5/7".
		stateInfo.put("volume", am.getStreamVolume(AudioManager.STREAM_RING) + "/" + am.getStreamMaxVolume(AudioManager.STREAM_RING));

		// This second switch chooses the alert. Silent mode produces no sound or vibration, and
		// vibrate mode only vibrates.
		switch (am.getRingerMode()) {
			case AudioManager.RINGER_MODE_SILENT:
				break;
			case AudioManager.RINGER_MODE_VIBRATE:
				vibrate(appContext);
				break;
			case AudioManager.RINGER_MODE_NORMAL: {
				try {
					Ringtone prev = ringtone;
					if (prev != null) prev.stop();
				} catch (Exception e) {
				}
				ringtone = null;

				// Bundled ringtone first, system default ringtone as fallback.
				MediaPlayer mp = null;
				try {
					// If any step here throws, "sound" records the exception's simple name, such
					// as "none: IOException". mediaPlayer then stays null, because it is assigned
					// only after start succeeds.
					AssetFileDescriptor afd = appContext.getResources().openRawResourceFd(R.raw.cuckoo_ring);
					if (afd != null) {
						mp = new MediaPlayer();
						mp.setAudioAttributes(ringtoneAttributes);
						mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
						afd.close();
						mp.setLooping(true);
						mp.prepare();
						mp.start();
						mediaPlayer = mp;
						stateInfo.put("sound", "cuckoo");
					}
				} catch (Exception e) {
					stateInfo.put("sound", "none: " + e.getClass().getSimpleName());
				}

				Ringtone ringtoneObj = null;
				// The system ringtone is the fallback, used only when the bundled player did not
				// start. Its failures are silent, so "sound" may keep the earlier failure text.
				if (mediaPlayer == null) {
					try {
						Uri uri = RingtoneManager.getActualDefaultRingtoneUri(appContext, RingtoneManager.TYPE_RINGTONE);
						if (uri == null) {
							uri = Settings.System.DEFAULT_RINGTONE_URI;
						}
						if (uri != null) {
							ringtoneObj = RingtoneManager.getRingtone(appContext, uri);
						}
						if (ringtoneObj != null) {
							ringtoneObj.setAudioAttributes(ringtoneAttributes);
							// Looping is available only from API 28. Older versions play the
							// ringtone once.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
								ringtoneObj.setLooping(true);
							}
							ringtoneObj.play();
							ringtone = ringtoneObj;
							stateInfo.put("sound", "system");
						}
					} catch (Exception e) {
					}
				}

				boolean vibrateWhenRinging = true;
				try {
					// The setting defaults to 1 when absent, and a read failure keeps true. In
					// both cases the phone vibrates alongside the sound.
					vibrateWhenRinging = Settings.System.getInt(appContext.getContentResolver(), "vibrate_when_ringing", 1) != 0;
				} catch (Exception e) {
				}
				if (vibrateWhenRinging) {
					vibrate(appContext);
				}
				break;
			}
		}

		stateInfo.put("overlay", Settings.canDrawOverlays(appContext));
		stateInfo.put("fullScreen", canShowFullScreenIntent(appContext));

		boolean launched = false;
		// On API 29 and later without overlay permission, the activity start is skipped and
		// "launched" is recorded as false.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Settings.canDrawOverlays(appContext)) {
			launched = false;
		} else {
			try {
				appContext.startActivity((new Intent(appContext, MainActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).putExtra("", true));
				launched = true;
			} catch (Exception e) {
				launched = false;
			}
		}

		stateInfo.put("launched", launched);

		// The activity is signalled only if the reference still points to a live activity. The
		// runnable runs on that activity's UI thread.
		Reference ref = ActivityHolder.activityRef;
		if (ref != null) {
			Activity act = (Activity) ref.get();
			if (act != null) {
				act.runOnUiThread(new ActivityRunnable(act, 1, true));
			}
		}

		// Returns a snapshot, because stateInfo is cleared and refilled by the next call.
		return new HashMap(stateInfo);
	}

	/**
	 * Each release runs in its own try block, so one failure does not skip the rest. The fields
	 * are nulled afterwards regardless, so a second call does nothing.
	 */
	public static void stopAlerts() {
		ringing = false;
		handler.removeCallbacksAndMessages(null);

		try {
			Ringtone currentRingtone = ringtone;
			if (currentRingtone != null) {
				currentRingtone.stop();
			}
		} catch (Exception e) {
		}

		ringtone = null;

		try {
			MediaPlayer player = mediaPlayer;
			if (player != null) {
				// The player is stopped before it is released, and the field is read again for
				// each step.
				player.stop();
			}

			player = mediaPlayer;
			if (player != null) {
				player.release();
			}
		} catch (Exception e) {
		}

		mediaPlayer = null;

		try {
			Vibrator currentVibrator = vibrator;
			if (currentVibrator != null) {
				currentVibrator.cancel();
			}
		} catch (Exception e) {
		}

		vibrator = null;
		try {
			PowerManager.WakeLock lock = wakeLock;
			if (lock != null) {
				// Releases the lock only while it is held. Once its 45 s timeout has passed, it is
				// no longer held.
				if (lock.isHeld()) {
					lock.release();
				}
			}
		} catch (Exception e) {
		}

		wakeLock = null;
	}

	/**
	 * Gets the vibrator through VibratorManager from API 31 and directly on older versions.
	 * Without vibrator hardware it returns and leaves vibrator and stateInfo unchanged.
	 */
	public static void vibrate(Context context) {
		Vibrator vib;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			vib = ((VibratorManager) context.getSystemService("vibrator_manager")).getDefaultVibrator();
		} else {
			vib = (Vibrator) context.getSystemService("vibrator");
		}
		if (!vib.hasVibrator()) {
			return;
		}

		// The pattern is 0 ms delay, 800 ms on, 600 ms off. Repeat index 1 loops from the 800 ms
		// pulse, giving a 1400 ms cycle until cancelled.
		long[] pattern = new long[]{0L, 800L, 600L};
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			VibrationEffect effect = VibrationEffect.createWaveform(pattern, 1);
			vib.vibrate(effect, ringtoneAttributes);
		} else {
			vib.vibrate(pattern, 1);
		}

		// Stored so stopAlerts can cancel the repeating pattern.
		vibrator = vib;
		stateInfo.put("vibrate", Boolean.TRUE);
	}

}
