/*
 * Converts an order history reply into a DistributionResponse wrapping a DistributionListInfo.
 * data must hold pl, count and a list array. Each list element becomes a DistributionInfo, with
 * its orderinfo object mapped to a ConsigneeInfo and its from_pos coordinates copied as strings.
 * Almost every field is read with optString, so absent values become empty strings rather than
 * errors, and records keep the server's order.
 */
package com.kd.logic.api.parser;

import com.kd.logic.api.result.DistributionResponse;
import com.kd.logic.api.model.DistributionInfo;
import com.kd.logic.api.model.DistributionListInfo;
import com.kd.logic.api.model.ConsigneeInfo;
import com.kd.logic.net.ApiError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单历史列表解析类
 * */
public class OrderHistoryParser extends AbstractParser
{
    /**
     * Callers of parse get an Object and must cast it to DistributionResponse.
     */
    @Override
    public Object parse(JSONObject json) throws JSONException, ApiError
    {
        return parseOrderHistory(json);
    }

    /**
     * 解析订单历史列表
     * @param response JSONObject类
     * @return DistributionResponse类
     * */
    public DistributionResponse parseOrderHistory(JSONObject response) throws JSONException, ApiError
    {
        DistributionResponse mDistributorResponse = new DistributionResponse();
        DistributionListInfo mDistributionListInfo = new DistributionListInfo();
        // data and list use strict getters, so a reply missing either throws JSONException to the
        // caller.
        JSONObject entityJSON = response.getJSONObject("data");
        // pl is stored as the page number and falls back to 0 when missing; count is kept as a
        // string.
        int pl = entityJSON.optInt("pl");
        String count = entityJSON.optString("count");
        mDistributionListInfo.setPageNum(pl);
        mDistributionListInfo.setCount(count);

        JSONArray mJSONArray = entityJSON.getJSONArray("list");
        List<DistributionInfo> mList = new ArrayList<DistributionInfo>();
        for (int i = 0; i < mJSONArray.length(); i++)
        {
            JSONObject mJSONObject = mJSONArray.getJSONObject(i);
            DistributionInfo mDistributionInfo = new DistributionInfo();
            mDistributionInfo.setPayCoin(mJSONObject.optString("pay_coin"));
            // Status stays a string here; a numeric status such as 2 is stored as "2" by
            // optString.
            mDistributionInfo.setStatus(mJSONObject.optString("status"));
            mDistributionInfo.setDeliveryName(mJSONObject.optString("dname"));
            ConsigneeInfo mOrderInfo = new ConsigneeInfo();
            // Each element must carry orderinfo as an object, since its fields are read straight
            // away to fill the ConsigneeInfo.
            JSONObject mOrderInfoJson = mJSONObject.optJSONObject("orderinfo");
            mOrderInfo.setReceiverName(mOrderInfoJson.optString("o_name"));
            mOrderInfo.setDetail(mOrderInfoJson.optString("o_info"));
            mOrderInfo.setAddress(mOrderInfoJson.optString("o_address"));
            mOrderInfo.setPhone(mOrderInfoJson.optString("o_mobile"));
            mDistributionInfo.setOrderInfo(mOrderInfo);
            mDistributionInfo.setPickTime(mJSONObject.optString("w_picktime"));
            mDistributionInfo.setStatMeme(mJSONObject.optString("statmeme"));
            mDistributionInfo.setPayTime(mJSONObject.optString("pay_time"));
            mDistributionInfo.setFinishBy(mJSONObject.optString("finish_by"));
            mDistributionInfo.setDeliveryMobile(mJSONObject.optString("dmobile"));
            mDistributionInfo.setOutPayType(mJSONObject.optString("outpaytype"));
            mDistributionInfo.setRecordId(mJSONObject.optString("id"));
            mDistributionInfo.setFinishTime(mJSONObject.optString("w_finishtime"));
            mDistributionInfo.setDistance(mJSONObject.optString("distance"));
            // from_pos must also be an object; its x and y go in as strings, so a coordinate 116.4
            // is stored as "116.4".
            JSONObject mFromPosJSON = mJSONObject.optJSONObject("from_pos");
            mDistributionInfo.setFromPosX(mFromPosJSON.optString("x"));
            mDistributionInfo.setFromPosY(mFromPosJSON.optString("y"));
            mDistributionInfo.setCreateTime(mJSONObject.optString("create_time"));
            mDistributionInfo.setFromAddress(mJSONObject.optString("from_address"));
            mDistributionInfo.setStatTime(mJSONObject.optString("stattime"));
            mDistributionInfo.setFromMobile(mJSONObject.optString("frommobile"));
            mDistributionInfo.setDeclineBy(mJSONObject.optString("decline_by"));

            mList.add(mDistributionInfo);
        }

        // A failure part-way through the loop throws out of the method, so no partially filled
        // response reaches the caller.
        mDistributionListInfo.setItems(mList);
        mDistributorResponse.setDistributionListInfo(mDistributionListInfo);

        return mDistributorResponse;
    }
}
