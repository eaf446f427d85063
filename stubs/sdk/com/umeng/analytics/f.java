// Stand-in for the Umeng analytics SDK's agent under its scrambled name (com.umeng.analytics.f):
// local, sends nothing; not the real SDK. Only the three setup calls of BaseActivity.onCreate, whose
// public MobclickAgent names are not known; every call does nothing.
package com.umeng.analytics;

import android.content.Context;

public class f {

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
