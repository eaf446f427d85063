// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi.WXAPIFactory): local, no WeChat client
// and no payment is ever made; not the real SDK. A payment answers failed (errCode -1); only a
// test's own call to setNextResultPaid(true) makes the next one answer success (errCode 0).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

	private static volatile boolean nextResultPaid;

	public static IWXAPI createWXAPI(Context context, String appId) {
		// appId is not used here, while WeChat's factory passes it on to the API it creates.
		return new WXApiImplV10(context);
	}

	/** For tests only: the next payment answers success (true) or failure (false). */
	public static void setNextResultPaid(boolean paid) {
		nextResultPaid = paid;
	}

	/** The errCode of the next payment's answer: 0 once after setNextResultPaid(true), else -1. */
	static int nextErrCode() {
		if (nextResultPaid) {
			nextResultPaid = false;
			return 0;
		}
		return -1;
	}
}
