/*
 * Maps an order status reply to a DetailResponse holding one OrderInfo taken from the data object,
 * or no detail at all when data is missing.
 */
package com.kd.logic.api.parser;

import com.kd.logic.api.result.DetailResponse;
import com.kd.logic.api.model.OrderInfo;
import com.kd.logic.net.ApiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取订单当前状态
 * */
public class OrderStatusParser extends AbstractParser
{
	@Override
	public Object parse(JSONObject json) throws JSONException, ApiError
	{
		return parseOrderStatus(json);
	}
	
	/**
	 * 获取订单当前状态
	 * @param response JSON对象
	 * @return DetailResponse类
	 * */
	public DetailResponse parseOrderStatus(JSONObject response) throws JSONException, ApiError
	{
		DetailResponse detailResponse = new DetailResponse();

		JSONObject detilObject = response.optJSONObject("data");
		if(detilObject != null){
			OrderInfo detailInfo = new OrderInfo();

			detailInfo.setOrderId(detilObject.optInt("id"));
			// status is the one strict read: a data object without it throws JSONException to the
			// caller, whereas every other field falls back to 0.
			detailInfo.setStatus(detilObject.getInt("status"));
			detailInfo.setConfirmTime(detilObject.optLong("confirm_time"));
			detailInfo.setFinishTime(detilObject.optLong("finish_time"));
			detailInfo.setPayTime(detilObject.optLong("pay_time"));
			detailInfo.setCoin(detilObject.optInt("coin"));
			// buytime is read as an int, unlike the other times, which are read as long.
			detailInfo.setBuyTime(detilObject.optInt("buytime"));
			detailInfo.setClientStatus(detilObject.optInt("clientstatus"));
			detailResponse.setDetailInfo(detailInfo);
		}

		return detailResponse;
	}
}
