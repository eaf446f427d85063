// Stand-in for the Umeng analytics SDK's agent under its scrambled name (com.umeng.analytics.f):
// local, sends nothing; not the real SDK. Only the members the project calls; every call does
// nothing.
package com.umeng.analytics;

import android.content.Context;

public class f {

	/** Page start. */
	public static void a(String page) {
	}

	/** Page end. */
	public static void b(String page) {
	}

	/** Activity resumed. */
	public static void b(Context context) {
	}

	/** Activity paused. */
	public static void a(Context context) {
	}

	/** Custom event. */
	public static void b(Context context, String event) {
	}

	/** Setting called in BaseActivity.onCreate. */
	public static void d(boolean on) {
	}

	/** Setting called in BaseActivity.onCreate. */
	public static void e(boolean on) {
	}

	/** Called in BaseActivity.onCreate with the activity. */
	public static void d(Context context) {
	}
}
