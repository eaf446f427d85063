/*
 * Pulls the login token and the hascoupon flag out of data into a UserAccountInfo wrapped in a
 * LoginResponse; missing data, token or flag throws JSONException.
 */
package com.kd.logic.api.parser;

import com.kd.logic.api.result.LoginResponse;
import com.kd.logic.api.model.UserAccountInfo;
import com.kd.logic.net.ApiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析用户Token
 * */
public class TokenParser extends AbstractParser
{
	@Override
	public Object parse(JSONObject json) throws JSONException, ApiError
	{
		return parseToken(json);
	}

	/**
	 * 解析用户Token
	 * @param response JSON对象
	 * @return LoginResponse类
	 *  */
	public LoginResponse parseToken(JSONObject response) throws JSONException
	{
		LoginResponse mLoginResponse = new LoginResponse();

		UserAccountInfo uAccInfo = new UserAccountInfo();
		JSONObject entityJSON = response.getJSONObject("data");
		uAccInfo.setUss(entityJSON.getString("token"));
		// getBoolean also accepts the strings "true" and "false"; any other value throws.
		uAccInfo.setHascoupon(entityJSON.getBoolean("hascoupon"));//是否拥有优惠券
		mLoginResponse.setAccountInfo(uAccInfo);

		return mLoginResponse;
	}
}
