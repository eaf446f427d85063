// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi.IWXAPI): not the real SDK.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Lacks WeChat's isWXAppInstalled, openWXApp, sendResp and unregisterApp.
 */
public interface IWXAPI {

	boolean registerApp(String appId);

	/** The API level of the WeChat client on the device. */
	int getWXAppSupportAPI();

	boolean sendReq(BaseReq req);

	/** Hands WeChat's answer carried by intent to handler; false when intent carries none. */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
