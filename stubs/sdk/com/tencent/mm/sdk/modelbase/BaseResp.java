// Stand-in for the WeChat SDK (com.tencent.mm.sdk.modelbase.BaseResp): not the real SDK.
package com.tencent.mm.sdk.modelbase;

/** WeChat's answer to a request, handed to IWXAPIEventHandler.onResp. */
public class BaseResp {

	/** 0 success, -1 failure, -2 cancelled by the user. */
	public int errCode;
}
