// Stand-in for the WeChat stat SDK's service (com.tencent.wxop.stat.StatService): local, sends
// nothing; not the real SDK. Only the member the project calls (from the SDK's own
// OnBackgroundRunnable.java); it does nothing.
package com.tencent.wxop.stat;

import android.content.Context;

public class StatService {

	/** Reports a custom event. */
	public static void trackCustomEvent(Context context, String event) {
	}
}
