/*
 * Builds a ResultResponse whose result info is a UserInfo filled from the "data" object. Flat
 * fields use opt reads, so a missing field becomes 0 or an empty string. The "lightning" section
 * is strict: when it is an object, its nested fields are required and become a RapidExpressInfo;
 * otherwise the rapid-express value is set to null. Without a "data" object the response carries
 * no result info.
 */
package com.kd.logic.api.parser;

import com.kd.logic.api.result.ResultResponse;
import com.kd.logic.api.model.RapidExpressContact;
import com.kd.logic.api.model.RapidExpressInfo;
import com.kd.logic.api.model.UserInfo;
import com.kd.logic.net.ApiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoParser extends AbstractParser {

	@Override
	public Object parse(JSONObject jsonObject) throws JSONException, ApiError {
		return parseUserInfo(jsonObject);
	}
	
	public ResultResponse parseUserInfo(JSONObject jsonObject) throws JSONException, ApiError{
		ResultResponse rs = new ResultResponse();
		JSONObject userInfo = jsonObject.optJSONObject("data");
		if(userInfo != null){
			UserInfo userInfoModel = new UserInfo();
			userInfoModel.setId(userInfo.optInt("id"));
			userInfoModel.setMobile(userInfo.optString("mobile"));
			userInfoModel.setMid(userInfo.optInt("mid"));
			userInfoModel.setUtype(userInfo.optInt("utype"));
			userInfoModel.setIsactive(userInfo.optInt("isactive"));
			userInfoModel.setLastvalidate(userInfo.optLong("lastvalidate"));
			userInfoModel.setRegtime(userInfo.optLong("regtime"));
			userInfoModel.setLasttime(userInfo.optLong("lasttime"));
			userInfoModel.setCoin(userInfo.optInt("coin"));
			userInfoModel.setIdcard(userInfo.optString("idcard"));
			userInfoModel.setScore(userInfo.optInt("score"));
			userInfoModel.setRatecount(userInfo.optInt("ratecount"));
			userInfoModel.setMinfo(userInfo.optString("minfo"));
			userInfoModel.setExpid(userInfo.optInt("expid"));
			userInfoModel.setRegip(userInfo.optString("regip"));
			userInfoModel.setWelcome(userInfo.optString("welcome"));
			userInfoModel.setNickname(userInfo.optString("nickname"));
			// get() throws JSONException when "lightning" is absent, so the key must exist even
			// when its value is not an object.
			if(userInfo.get("lightning") instanceof JSONObject){
				JSONObject lightning = userInfo.getJSONObject("lightning");
				RapidExpressInfo rapidExpressInfo;
				if (lightning!=null) {
					// "dinfo" must be an object with string-readable "name" and "mobile", or
					// getJSONObject and getString throw.
					JSONObject dInfo = lightning.getJSONObject("dinfo");
					RapidExpressContact dInfoModel = new RapidExpressContact(dInfo.getString("name"),dInfo.getString("mobile"));
					// "orderid" is read as text and parsed with Long.parseLong, so a numeric value
					// such as 123 becomes "123" and then 123L, but non-numeric text throws
					// NumberFormatException; "may_pick_time" and "status" are required as well.
					rapidExpressInfo = new RapidExpressInfo(Long.parseLong(lightning.getString("orderid")),dInfoModel,lightning.getLong("may_pick_time"),lightning.getInt("status"));
					userInfoModel.setRapidExpress(rapidExpressInfo);
				}else{
					rapidExpressInfo =null;
					userInfoModel.setRapidExpress(rapidExpressInfo);
				}
			}else{
				userInfoModel.setRapidExpress(null);
			}
			
			rs.setResultInfo(userInfoModel);
		}
		return rs;
	}
}
