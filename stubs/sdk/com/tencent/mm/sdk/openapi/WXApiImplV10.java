// Stand-in for the WeChat SDK's IWXAPI implementation (com.tencent.mm.sdk.openapi.WXApiImplV10):
// local, no WeChat client; not the real SDK. It also holds what the SDK's own
// OnBackgroundRunnable.java uses: the lifecycle callback that reports the app going to the
// background to the WeChat stat.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.wxop.stat.StatService;

final class WXApiImplV10 implements IWXAPI {

	/** The lowest client API level that supports payment; the stand-in's client has it. */
	private static final int PAY_SUPPORTED_API = 0x22000001;

	/** Extra that carries the answer's errCode to the app's wxapi.WXPayEntryActivity. */
	private static final String EXTRA_ERR_CODE = "_wxapi_stub_errcode";

	/** The lifecycle callback registered on the application by registerApp. */
	static ActivityLifecycleCb activityCb;

	private final Context context;

	WXApiImplV10(Context context) {
		this.context = context;
	}

	@Override
	public boolean registerApp(String appId) {
		Context app = context.getApplicationContext();
		if (activityCb == null || activityCb.context != app) {
			activityCb = new ActivityLifecycleCb(app);
			((Application) app).registerActivityLifecycleCallbacks(activityCb);
		}
		// This is always true here, while WeChat's SDK returns false when no WeChat client with a
		// valid signature is installed.
		return true;
	}

	@Override
	public int getWXAppSupportAPI() {
		// This is a fixed level even with no WeChat client, while WeChat's SDK reads the installed
		// client and gives 0 when there is none.
		return PAY_SUPPORTED_API;
	}

	/**
	 * Sends the payment request. As WeChat does, the answer comes back by starting the app's
	 * <package>.wxapi.WXPayEntryActivity, whose handleIntent hands it to onResp.
	 */
	@Override
	public boolean sendReq(BaseReq req) {
		// The request is not checked with checkArgs, so any request, even a PayReq with empty
		// fields, is answered and true is returned; WeChat's sendReq returns false when checkArgs
		// fails.
		Intent intent = new Intent();
		intent.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(EXTRA_ERR_CODE, WXAPIFactory.nextErrCode());
		context.startActivity(intent);
		return true;
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (!intent.hasExtra(EXTRA_ERR_CODE)) {
			return false;
		}
		BaseResp resp = new BaseResp();
		resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
		handler.onResp(resp);
		return true;
	}

	/** Tracks whether the app is in the foreground and tells the stat when that changes. */
	static final class ActivityLifecycleCb implements Application.ActivityLifecycleCallbacks {
		/** True while the app is in the foreground. */
		boolean isForeground;
		/** The application context. */
		final Context context;
		private final Handler handler = new Handler(Looper.getMainLooper());
		private final Runnable background = new OnBackgroundRunnable(this);

		ActivityLifecycleCb(Context context) {
			this.context = context;
		}

		@Override
		public void onActivityResumed(Activity activity) {
			handler.removeCallbacks(background);
			if (!isForeground) {
				isForeground = true;
				StatService.trackCustomEvent(context, "onForeground_WX");
			}
		}

		/** Another activity of the app may resume right after; background is decided later. */
		@Override
		public void onActivityPaused(Activity activity) {
			handler.postDelayed(background, 800);
		}

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		}

		@Override
		public void onActivityStarted(Activity activity) {
		}

		@Override
		public void onActivityStopped(Activity activity) {
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
		}
	}
}
