/*
 * When WXApiImplV10 still holds a lifecycle callback and cb is marked foreground, records one
 * custom background stat event for cb's context and clears the flag, so later runs record nothing
 * until it is set again.
 */
package com.tencent.mm.sdk.openapi;

import android.util.Log;

import com.tencent.wxop.stat.StatService;

class OnBackgroundRunnable implements Runnable {
	final WXApiImplV10.ActivityLifecycleCb cb;
	
	OnBackgroundRunnable(final WXApiImplV10.ActivityLifecycleCb cb) {
		this.cb = cb;
	}
	
	@Override
	public void run() {
		if (WXApiImplV10.activityCb != null && cb.isForeground) {
			Log.v("MicroMsg.SDK.WXApiImplV10.ActivityLifecycleCb", "WXStat trigger onBackground");
			StatService.trackCustomEvent(cb.context, "onBackground_WX");
			cb.isForeground = false;
		}
	}
}
