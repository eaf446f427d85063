/*
 * Turns an order record page into a list of BillInfo, one per element of list, each also carrying
 * the page-level count. All keys use strict getters inside one try block, so the first failure
 * stops the loop. The stack trace is then printed and the records finished before the bad element
 * are returned. The returned list is never null, though it may be empty or partial.
 */
package com.kd.logic.api.parser;

import com.kd.logic.api.model.BillInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单记录列表解析类
 * */
public class OrderRecordListParser
{
    /**
     * 解析订单记录
     * @param response JSON对象
     * @return 订单记录列表对象
     */
    public static List<BillInfo> parseOrderRecords(JSONObject response) {
        List<BillInfo> mList = new ArrayList<BillInfo>();
        try {
            JSONArray jsonArray = response.getJSONArray("list");

            for (int i = 0; i < jsonArray.length(); i++) {
                BillInfo mTrace = new BillInfo();
                // count is read from the top-level response on every pass and copied into each
                // record; if it is missing, no record is added.
                mTrace.setTotalCount(response.getString("count"));
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                mTrace.setId(jsonObject.getString("id"));
                mTrace.setEid(jsonObject.getString("eid"));
                mTrace.setCoin(jsonObject.getString("coin"));
                mTrace.setPayCoin(jsonObject.getString("pay_coin"));
                mTrace.setCouponId(jsonObject.getString("coupon_id"));
                mTrace.setPayTime(jsonObject.getString("pay_time"));
                mTrace.setOutpaytype(jsonObject.getString("outpaytype"));
                mTrace.setCreateTime(jsonObject.getString("create_time"));
                mTrace.setStatus(jsonObject.getString("status"));
                mTrace.setMobile(jsonObject.getString("mobile"));
                mTrace.setEMobile(jsonObject.getString("e_mobile"));
                mTrace.setCouponUse(jsonObject.getString("coupon_use"));
                mTrace.setEcom(jsonObject.getString("ecom"));
                mTrace.setCourierName(jsonObject.getString("dname"));
                mList.add(mTrace);
            }

            return mList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mList;
    }
}
