/*
 * Keeps one instance that holds the application context, so the static notifyAlert can play the
 * sound and vibrate without a context from its caller. getInstance must have run once before that.
 */
package com.aldelia.logic.utils;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

/**
 * The alert for a new chat message: the platform's notification sound and a short vibration.
 */
public class NotificationHelper {

	private static NotificationHelper instance;

	private final Context context;

	private NotificationHelper(Context context) {
		// The application context keeps the singleton from holding an activity.
		this.context = context.getApplicationContext();
	}

	public static synchronized NotificationHelper getInstance(Context context) {
		if (instance == null) {
			instance = new NotificationHelper(context);
		}
		return instance;
	}

	/**
	 * Plays the alert; nothing happens before getInstance has been called.
	 */
	public static void notifyAlert() {
		if (instance == null) {
			return;
		}
		Context context = instance.context;
		Ringtone ringtone = RingtoneManager.getRingtone(context,
				RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		if (ringtone != null) {
			ringtone.play();
		}
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null) {
			// Vibrates for 200 ms; this call needs the VIBRATE permission.
			vibrator.vibrate(200);
		}
	}
}
