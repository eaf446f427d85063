/*
 * Answers API-level questions that decide which code path runs.
 */
package com.aldelia.logic.utils;

import android.os.Build;

public class DeviceUtils {

	/**
	 * API 16 or later.
	 */
	public static boolean hasJellyBean() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

	/**
	 * Devices from API 11 (Honeycomb) decode images fast enough to keep loading during a fling.
	 */
	public static boolean canLoadWhileScrolling() {
		// HONEYCOMB is API 11.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}
}
