// Stand-in for the WeChat stat SDK's service under its scrambled name (com.tencent.wxop.stat.e):
// local, sends nothing; not the real SDK. Only the member the project calls (from the SDK's own
// c_2.java); it does nothing.
package com.tencent.wxop.stat;

import android.content.Context;

public class e {

	/** Reports a custom event. */
	public static void d(Context context, String event) {
	}
}
