/*
 * Parses a coupon list reply string into a CouponInfo that holds the count, ps and pl values and
 * one CouponItem per element of list. Every key is read with a strict getter. One missing or
 * mistyped key, at the top level or in any element, abandons the whole parse: the stack trace is
 * printed and null comes back instead of a partial list.
 */
package com.kd.logic.api.parser;

import com.kd.logic.api.model.CouponInfo;
import com.kd.logic.api.model.CouponItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠券列表解析类
 */

public class CouponListParser {

    public static CouponInfo parseCoupons(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String count = jsonObject.getString("count");
            int ps = jsonObject.getInt("ps");
            int pl = jsonObject.getInt("pl");
            JSONArray mJSONArray = jsonObject.getJSONArray("list");
            List<CouponItem> mList = new ArrayList<CouponItem>();
            for (int i = 0; i < mJSONArray.length(); i++) {
                JSONObject json = mJSONArray.getJSONObject(i);
                String id = json.getString("id");
                String code = json.getString("code");
                String coin = json.getString("coin");
                String isused = json.getString("isused");
                String owner = json.getString("owner");
                String indelevery = json.getString("indelevery");
                String use_time = json.getString("use_time");
                String create_time = json.getString("create_time");
                String outdate_time = json.getString("outdate_time");
                String ctype = json.getString("ctype");
                long showno = json.getLong("showno");
                boolean invalidate = json.getBoolean("invalidate");
                // Arguments are positional and mostly Strings, so their order must match the
                // CouponItem constructor; a swap still compiles but puts values in the wrong
                // fields.
                mList.add(new CouponItem(id,code,coin,isused,owner,indelevery,use_time,create_time,outdate_time,ctype,showno,invalidate));
            }
            CouponInfo mCouponInfo = new CouponInfo(count,ps,pl,mList);
            return mCouponInfo;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
