package com.tencent.mm.sdk.openapi;

import android.util.Log;

import com.tencent.wxop.stat.StatService;

class c_2 implements Runnable {
	final WXApiImplV10.ActivityLifecycleCb a;
	
	c_2(final WXApiImplV10.ActivityLifecycleCb cb) {
		a = cb;
	}
	
	@Override
	public void run() {
		if (WXApiImplV10.b != null && a.c) {
			Log.v("MicroMsg.SDK.WXApiImplV10.ActivityLifecycleCb", "WXStat trigger onBackground");
			StatService.trackCustomEvent(a.e, "onBackground_WX");
			a.c = false;
		}
	}
}
