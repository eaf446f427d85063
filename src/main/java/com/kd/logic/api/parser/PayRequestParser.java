/*
 * Parses a raw payment-request string into WxPayInfo. "retcode" and "retmsg" are required in every
 * reply, because getInt and getString throw JSONException when a key is absent.
 */
package com.kd.logic.api.parser;

import com.kd.logic.api.model.WxPayInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class PayRequestParser {

	public static WxPayInfo parsePayRequest(String json) throws JSONException{
		JSONObject jsonObject = new JSONObject(json);
		int retCode = jsonObject.getInt("retcode");
		String retMsg = jsonObject.getString("retmsg");
		WxPayInfo model = null;
		// Only a retcode of 0 reads the seven signing fields, and each is required; any other code
		// yields an info with all seven null.
		if(retCode == 0){
			String appId = jsonObject.getString("appid");
			String noncestr = jsonObject.getString("noncestr");
			String packageStr = jsonObject.getString("package");
			String prepayId = jsonObject.getString("prepayid");
			String timestamp = jsonObject.getString("timestamp");
			String sign = jsonObject.getString("sign");
			String parnterid = jsonObject.getString("partnerid");
			model = new WxPayInfo(retCode, retMsg, appId, noncestr, packageStr, prepayId, timestamp, sign, parnterid);
		}else{
			model = new WxPayInfo(retCode, retMsg, null, null, null, null, null, null, null);
		}
		return model;
	}
}
