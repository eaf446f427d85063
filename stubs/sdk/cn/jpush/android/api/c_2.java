// Stand-in for the JPush push SDK's interface under its scrambled name (cn.jpush.android.api.c_2):
// local, no push server; not the real SDK. Like JPushInterface, these calls do nothing.
package cn.jpush.android.api;

import android.content.Context;

public class c_2 {

	/** onResume(activity). */
	public static void h(Context context) {
	}

	/** onPause(activity). */
	public static void i(Context context) {
	}

	/** stopPush(context). */
	public static void c(Context context) {
	}
}
