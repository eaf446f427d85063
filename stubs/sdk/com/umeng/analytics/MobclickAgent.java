// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): local, sends nothing;
// not the real SDK. Only the members the project calls; every call does nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void openActivityDurationTrack(boolean track) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	/** The callers' scrambled name for onPageStart. */
	public static void a(String page) {
	}

	/** The callers' scrambled name for onPageEnd. */
	public static void b(String page) {
	}

	/** The callers' scrambled name for onResume. */
	public static void b(Context context) {
	}

	/** The callers' scrambled name for onPause. */
	public static void a(Context context) {
	}
}
