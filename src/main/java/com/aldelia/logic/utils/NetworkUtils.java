/*
 * Gives the utils package a network check by delegating to ApiService, so both use one test.
 */
package com.aldelia.logic.utils;

import android.content.Context;

import com.kd.logic.net.ApiService;

public class NetworkUtils {

	/**
	 * True when the active network is connected and available: ApiService's test.
	 */
	public static boolean isNetworkAvailable(Context context) {
		return ApiService.isNetworkAvailable(context);
	}
}
