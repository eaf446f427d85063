/*
 * Reads "errmsg", "errcode" and "data.paystr" into a UserPay. All are required, so a missing key
 * or a missing "data" object throws JSONException instead of producing a partial result. getString
 * also accepts a numeric errcode and turns it into text.
 */
package com.kd.logic.api.parser;

import com.kd.logic.api.model.UserPay;
import com.kd.logic.net.ApiError;

import org.json.JSONException;
import org.json.JSONObject;

public class PayResultParser extends AbstractParser {

	@Override
	public Object parse(JSONObject jsonObject) throws JSONException, ApiError {
		return parsePayResult(jsonObject);
	}

	public UserPay parsePayResult(JSONObject jsonObject) throws JSONException, ApiError {
		String errorMsg = jsonObject.getString("errmsg");
		JSONObject obj = jsonObject.getJSONObject("data");
		String payStr = obj.getString("paystr");
		String errCode = jsonObject.getString("errcode");
		UserPay userPay = new UserPay(errorMsg, payStr, errCode);
		return userPay;
	}
}
