// Stand-in for the WeChat SDK (com.tencent.mm.sdk.modelpay.PayReq): not the real SDK.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

/** A payment request, filled from the prepay order the server made. */
public class PayReq extends BaseReq {

	/**
	 * There is no checkArgs, unlike WeChat's PayReq, which rejects empty fields.
	 */
	public String appId;
	public String partnerId;
	public String prepayId;
	public String nonceStr;
	public String timeStamp;
	public String packageValue;
	public String sign;
}
