/*
 * Parses a pickup order reply into a RapidExpressResponse holding a RapidExpressInfo built from
 * data's orderid, dinfo contact, may_pick_time and status. Every key is read strictly, including
 * the nested dinfo name and mobile, so any missing one throws JSONException before the response is
 * filled.
 */
package com.kd.logic.api.parser;

import com.kd.logic.api.result.RapidExpressResponse;
import com.kd.logic.api.model.RapidExpressContact;
import com.kd.logic.api.model.RapidExpressInfo;
import com.kd.logic.net.ApiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
* 快递代揽
* */
public class PickupOrderParser extends AbstractParser
{
	@Override
	public Object parse(JSONObject json) throws JSONException, ApiError
	{
	return parsePickupOrder(json);
	}

	/**
	 * 快递代揽
	 * @param response JSON对象
	 * @return RapidExpressResponse类
	 * */
	public RapidExpressResponse parsePickupOrder(JSONObject response) throws JSONException, ApiError
	{
		RapidExpressResponse rapidResponse = new RapidExpressResponse();

		JSONObject mData = response.getJSONObject("data");

		long orderid = mData.getLong("orderid");

		JSONObject mDInfo = mData.getJSONObject("dinfo");

		String name = mDInfo.getString("name");
		String mobile = mDInfo.getString("mobile");
		RapidExpressContact dinfo = new RapidExpressContact(name,mobile);

		long maypicktime = mData.getLong("may_pick_time");

		int status = mData.getInt("status");

		// Arguments are positional: order id, contact, may_pick_time value, then status.
		rapidResponse.setRapidExpressInfo(new RapidExpressInfo(orderid, dinfo, maypicktime, status));

		return rapidResponse;
	}
}
