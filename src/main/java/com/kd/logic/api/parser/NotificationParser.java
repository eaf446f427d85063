/*
 * Parses a logistics tracking reply string into a LogisticsInfo with the message, id, server time,
 * status, carrier name and one LogisticsRecord per entry of data. Every key is read strictly. A
 * JSONException is printed and swallowed, so the same object is returned either way. On failure it
 * holds whatever setters ran before the bad key, and its traces are set only if the whole data
 * array parsed.
 */
package com.kd.logic.api.parser;

import com.kd.logic.api.model.LogisticsInfo;
import com.kd.logic.api.model.LogisticsRecord;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取物流信息
 */
public class NotificationParser
{
    public static LogisticsInfo parseNotification(String receiverJsonStr)
    {
        LogisticsInfo mLogisticsInfo = new LogisticsInfo();
        try {
            JSONObject receiverJsonObject = new JSONObject(receiverJsonStr);
            mLogisticsInfo.setMessage(receiverJsonObject.getString("message"));
            mLogisticsInfo.setLogisticsId(receiverJsonObject.getString("id"));
            mLogisticsInfo.setServerTime(receiverJsonObject.getLong("stime"));
            mLogisticsInfo.setStatus(receiverJsonObject.getInt("status"));
            mLogisticsInfo.setCarrierName(receiverJsonObject.getString("name"));
            JSONArray mTraceListJSONArray = receiverJsonObject.getJSONArray("data");
            List<LogisticsRecord> mList = new ArrayList<LogisticsRecord>();
            for (int i = 0; i < mTraceListJSONArray.length(); i++) {
                LogisticsRecord mTrace = new LogisticsRecord();
                // Each element is fetched twice, once per field; both calls return the same
                // object.
                mTrace.setContent(mTraceListJSONArray.getJSONObject(i).getString("content"));
                mTrace.setTime(mTraceListJSONArray.getJSONObject(i).getString("time"));
                mList.add(mTrace);
            }
            mLogisticsInfo.setTraces(mList);
            return mLogisticsInfo;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mLogisticsInfo;
    }
}
