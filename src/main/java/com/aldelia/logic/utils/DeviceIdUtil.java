/*
 * Returns a per-install identifier, preferring the system's ANDROID_ID and otherwise a generated
 * one kept in private preferences.
 */
package com.aldelia.logic.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The id of this install, sent as devicetoken with every API call and as mcode at sign-up.
 */
public class DeviceIdUtil {

	private static final String PREF_NAME = "deviceId";
	private static final String KEY_ID = "id";

	/**
	 * ANDROID_ID, or else a random UUID made once and kept in prefs.
	 */
	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// A null or empty ANDROID_ID falls through to the stored id.
		if (!TextUtils.isEmpty(id)) {
			return id;
		}
		SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		id = prefs.getString(KEY_ID, null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			// commit writes synchronously, so the id is stored before it is returned and later
			// calls read the same one.
			prefs.edit().putString(KEY_ID, id).commit();
		}
		return id;
	}
}
