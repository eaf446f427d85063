/*
 * Turns a courier detail reply into an InfoResponse holding one CourierInfo built from the data
 * object. Scalar fields use lenient getters, so absent keys leave 0, 0L or an empty string. The
 * minfo profile and the currentpos location are attached only when they are present as objects.
 * For the location, both currentpos and its inner pos must be objects. When data itself is
 * missing, the response is returned with no info set.
 */
package com.kd.logic.api.parser;

import com.kd.logic.api.result.InfoResponse;
import com.kd.logic.api.model.PersonInfo;
import com.kd.logic.api.model.Position;
import com.kd.logic.api.model.CourierInfo;
import com.kd.logic.net.ApiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取快递员详情
 * */
public class DriverInfoParser extends AbstractParser
{
	@Override
	public Object parse(JSONObject json) throws JSONException, ApiError
	{
		return parseDriverInfo(json);
	}

	/**
	 * 获取快递员详情
	 * @param response JSON对象
	 * @return InfoResponse类
 	 * */
	public InfoResponse parseDriverInfo(JSONObject response) throws JSONException, ApiError
	{
		// Returned even without data, so callers must expect an InfoResponse whose info was never
		// set.
		InfoResponse detailResponse = new InfoResponse();

		JSONObject detilObject = response.optJSONObject("data");
		if(detilObject != null){
			CourierInfo driverInfo = new CourierInfo();

			driverInfo.setUserId(detilObject.optInt("id"));
			driverInfo.setMobile(detilObject.optString("mobile"));
			driverInfo.setMid(detilObject.optString("mid"));
			driverInfo.setUtype(detilObject.optInt("utype"));
			// isactive arrives as a number and is stored as an int state, not a boolean.
			driverInfo.setActiveState(detilObject.optInt("isactive"));
			driverInfo.setLastValidate(detilObject.optLong("lastvalidate"));
			driverInfo.setRegTime(detilObject.optLong("regtime"));
			driverInfo.setLastTime(detilObject.optLong("lasttime"));
			driverInfo.setCoin(detilObject.optInt("coin"));
			driverInfo.setIdCard(detilObject.optString("idcard"));
			driverInfo.setScore(detilObject.optInt("score"));
			driverInfo.setRateCount(detilObject.optInt("ratecount"));

			driverInfo.setNumber(detilObject.optInt("number"));
			driverInfo.setExpId(detilObject.optString("expid"));
			driverInfo.setRegIp(detilObject.optString("regip"));
			driverInfo.setWelcome(detilObject.optInt("welcome"));
			driverInfo.setHeadImage(detilObject.optString("dhead"));

			if(detilObject.has("minfo")){
				JSONObject detailInfoJson = detilObject.optJSONObject("minfo");
				if(detailInfoJson != null){
					PersonInfo detailObject = new PersonInfo();
					detailObject.setExpId(detailInfoJson.optInt("expid"));
					detailObject.setName(detailInfoJson.optString("name"));
					detailObject.setIdCard(detailInfoJson.optString("idcard"));
					detailObject.setAddress(detailInfoJson.optString("address"));
					detailObject.setCompany(detailInfoJson.optString("company"));

					driverInfo.setMinfo(detailObject);
				}
			}

			JSONObject mCurrentPosInfo = detilObject.optJSONObject("currentpos");
			if(mCurrentPosInfo != null){
				// Checking pos as well as currentpos means a location without coordinates is
				// simply dropped instead of raising a NullPointerException.
				JSONObject pos = mCurrentPosInfo.optJSONObject("pos");
				if(pos != null){
					double posX = pos.optDouble("x");
					double posY = pos.optDouble("y");
					// The time comes from currentpos, beside pos rather than inside it.
					String time = mCurrentPosInfo.optString("time");
					driverInfo.setCurrentPos(new Position(posX, posY, time));
				}
			}

			detailResponse.setInfo(driverInfo);
		}

		return detailResponse;
	}
}
