/*
 * Parses a courier list reply into a RefreshResponse: data.dlist supplies one CourierInfo per
 * element, added to a UserList in array order, and data also carries the zonefast and caneasy
 * flags. Each courier may bring a minfo profile, a pickupzone made of point lists and a currentpos
 * location. A missing data object throws JSONException, but a missing dlist returns an empty
 * response. A separate static helper reads a raw Android resource into a String and does no JSON
 * work.
 */
package com.kd.logic.api.parser;

import android.content.Context;

import com.kd.logic.api.result.RefreshResponse;
import com.kd.logic.api.model.Coordinate;
import com.kd.logic.api.model.PersonInfo;
import com.kd.logic.api.model.Position;
import com.kd.logic.api.model.CourierInfo;
import com.kd.logic.api.model.UserList;
import com.kd.logic.net.ApiError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快递员列表解析类
 * */
public class DriverListParser extends AbstractParser
{
    @Override
    public Object parse(JSONObject json) throws JSONException, ApiError
    {
        return parseDriverList(json);
    }

    /**
    * 解析快递员列表
    * @param response JSON对象
    * @return RefreshResponse类
    * */
    public RefreshResponse parseDriverList(JSONObject response) throws JSONException, ApiError
    {
        RefreshResponse filtResponse = new RefreshResponse();
        UserList driverList = new UserList();

        // Strict getter: a reply without a data object throws JSONException to the caller instead
        // of yielding an empty list.
        JSONObject dListObject = response.getJSONObject("data");//获取快递员列表
        JSONArray list = dListObject.optJSONArray("dlist");
        // optBoolean gives false when a flag is missing or not boolean-like.
        boolean zonefast = dListObject.optBoolean("zonefast");
        boolean caneasy = dListObject.optBoolean("caneasy");

        // Without dlist the response keeps none of the list, canEasy or zoneFast values, even
        // though the two flags were already read.
        if (list != null) {
            int N = list.length();
            for (int i = 0; i < N; i++) {
                CourierInfo driverInfo = new CourierInfo();

                // opt returns the raw element; the cast assumes each entry of dlist is an object.
                JSONObject driverJson = (JSONObject) list.opt(i);
                driverInfo.setUserId(driverJson.optInt("id"));
                driverInfo.setMobile(driverJson.optString("mobile"));
                driverInfo.setMid(driverJson.optString("mid"));
                driverInfo.setUtype(driverJson.optInt("utype"));
                driverInfo.setActiveState(driverJson.optInt("isactive"));
                driverInfo.setLastValidate(driverJson.optLong("lastvalidate"));
                driverInfo.setRegTime(driverJson.optLong("regtime"));
                driverInfo.setLastTime(driverJson.optLong("lasttime"));
                driverInfo.setCoin(driverJson.optInt("coin"));
                driverInfo.setIdCard(driverJson.optString("idcard"));
                driverInfo.setScore(driverJson.optInt("score"));
                driverInfo.setRateCount(driverJson.optInt("ratecount"));

                driverInfo.setHeadImage(driverJson.optString("dhead"));
                driverInfo.setExpId(driverJson.optString("expid"));
                driverInfo.setRegIp(driverJson.optString("regip"));
                driverInfo.setWelcome(driverJson.optInt("welcome"));
                // active is a separate boolean flag, read in addition to the numeric isactive
                // state above.
                driverInfo.setActive(driverJson.optBoolean("active"));

                if(driverJson.has("minfo")){
                    JSONObject detailInfoJson = driverJson.optJSONObject("minfo");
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

                // pickupzone is an array of zones, each an array of {x, y} points; for example
                // [[{x:1,y:2},{x:3,y:4}]] becomes one list holding two Coordinates. Unlike the
                // rest of the courier, these points use strict getters, so a point missing x or y
                // throws JSONException and aborts the whole list.
                if(driverJson.has("pickupzone")){
                    List<List<Coordinate>> detailList = new ArrayList<List<Coordinate>>();
                    JSONArray mPickUpZoneList = driverJson.optJSONArray("pickupzone");
                    for (int mJsonIndex = 0; mJsonIndex < mPickUpZoneList.length(); mJsonIndex++) {
                        List<Coordinate> mPickUpItemList = new ArrayList<Coordinate>();
                        JSONArray itemJSONArray = mPickUpZoneList.getJSONArray(mJsonIndex);
                        for (int mItemJsonIndex = 0; mItemJsonIndex < itemJSONArray.length(); mItemJsonIndex++) {
                            JSONObject mItemJsonObject = itemJSONArray.getJSONObject(mItemJsonIndex);
                            Coordinate mPickUpItem = new Coordinate();
                            mPickUpItem.setPosX(mItemJsonObject.getDouble("x"));
                            mPickUpItem.setPosY(mItemJsonObject.getDouble("y"));
                            mPickUpItemList.add(mPickUpItem);
                        }
                        detailList.add(mPickUpItemList);
                    }
                    driverInfo.setPathPoints(detailList);
                }

                // currentpos is used only when both it and its inner pos are objects; its time
                // string becomes the third Position argument.
                JSONObject mCurrentPosInfo = driverJson.optJSONObject("currentpos");
                if(mCurrentPosInfo != null) {
                    JSONObject pos = mCurrentPosInfo.optJSONObject("pos");
                    if (pos != null) {
                        double posX = pos.optDouble("x");
                        double posY = pos.optDouble("y");
                        String disname = mCurrentPosInfo.optString("time");
                        driverInfo.setCurrentPos(new Position(posX, posY, disname));
                    }
                }

                driverList.addUser(driverInfo);
            }
            // Reached whenever dlist exists, so an empty dlist array still sets an empty UserList
            // and both flags.
            filtResponse.setState(driverList);
            filtResponse.setCanEasy(caneasy);
            filtResponse.setZoneFast(zonefast);
        }
        return filtResponse;
    }

    //读取raw资源为字符串，失败返回null
    public static String readRawResource(Context context, int resId){
        InputStream inputStream = context.getResources().openRawResource(resId);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        int i;
        try
        {
            i = inputStream.read();
            while (i != -1)
            {
                byteArrayOutputStream.write(i);
                i = inputStream.read();
            }
            inputStream.close();
        }
        catch (IOException e)
        {
            return null;
        }

        // toString decodes the collected bytes with the platform default charset.
        return byteArrayOutputStream.toString();
    }
}
