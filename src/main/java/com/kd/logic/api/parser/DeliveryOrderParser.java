/*
 * Builds a SummaryResponse for one delivery order from a reply whose data object holds the order
 * fields and optional nested blocks. errcode is always copied, and when data is absent the
 * ReceiverInfo carries only that code. Within data, flat fields use lenient getters, so missing
 * ones become 0 or an empty string. The fromepos and toepos positions, the exp_status tracking
 * record and the toeuinfo courier profile are each attached only when present as objects. The
 * result is always wrapped and returned, never null.
 */
package com.kd.logic.api.parser;

import com.kd.logic.api.result.SummaryResponse;
import com.kd.logic.api.model.InfoDetail;
import com.kd.logic.api.model.PersonInfo;
import com.kd.logic.api.model.Position;
import com.kd.logic.api.model.ReceiverInfo;
import com.kd.logic.api.model.StringPair;
import com.kd.logic.net.ApiError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取快递详情
 * */
public class DeliveryOrderParser extends AbstractParser
{
    /**
     * The raw AbstractParser is extended, so callers receive an Object and must cast it to
     * SummaryResponse.
     */
    @Override
    public Object parse(JSONObject json) throws JSONException, ApiError
    {
        return parseDeliveryOrder(json);
    }

    /**
    * 获取快递详情
    * @param response JSON对象
    * @return SummaryResponse类
    * */
    public SummaryResponse parseDeliveryOrder(JSONObject response) throws JSONException
    {
        SummaryResponse mSummaryResponse = new SummaryResponse();

        ReceiverInfo itemReceiverInfo = new ReceiverInfo();
        // Read from the top level, not from data, so the code is kept even when data is missing;
        // optInt gives 0 when errcode is absent.
        itemReceiverInfo.setErrcode(response.optInt("errcode"));
        JSONObject detilObject = response.optJSONObject("data");
        if(detilObject != null) {
            itemReceiverInfo.setId(detilObject.optString("id"));//ID
            itemReceiverInfo.setEid(detilObject.optString("eid"));//快递分配ID
            itemReceiverInfo.setEcom(detilObject.optInt("ecom"));//快递类型
            itemReceiverInfo.setEstatus(detilObject.optInt("estatus"));//状态
            itemReceiverInfo.setToemobile(detilObject.optString("toemobile"));//送货员手机
            itemReceiverInfo.setTomobile(detilObject.optString("tomobile"));//收货人手机
            itemReceiverInfo.setTomeme(detilObject.optString("tomeme"));//收货人姓名
            itemReceiverInfo.setToaddress(detilObject.optString("toaddress"));//收货地址
            itemReceiverInfo.setFrommobile(detilObject.optString("frommobile"));//发货手机
            itemReceiverInfo.setFromemobile(detilObject.optString("fromemobile"));//发货快递员
            itemReceiverInfo.setCreatetime(detilObject.optString("createtime"));//订单创建时间
            itemReceiverInfo.setFrommeme(detilObject.optString("frommeme"));//发货人姓名
            itemReceiverInfo.setToetime(detilObject.optString("toetime"));
            itemReceiverInfo.setFrometime(detilObject.optString("frometime"));
            itemReceiverInfo.setFinishtime(detilObject.optString("finishtime"));
            itemReceiverInfo.setEvalToToe(detilObject.optInt("eval_to_toe"));
            itemReceiverInfo.setEvalToeTo(detilObject.optInt("eval_toe_to"));

            itemReceiverInfo.setBestreceivetime(detilObject.optInt("besttreceivetime"));//期望签收时间
            itemReceiverInfo.setToorderno(detilObject.optInt("toorderno"));

            JSONObject fromePosJSON = detilObject.optJSONObject("fromepos");
            if(fromePosJSON != null){
                JSONObject pos = fromePosJSON.optJSONObject("pos");
                // optDouble yields NaN for a missing or non-numeric x or y, so a Position can hold
                // NaN coordinates.
                double fromePosX = pos.optDouble("x");
                double fromePosY = pos.optDouble("y");
                // The timestamp sits beside pos in the fromepos object, not inside pos.
                String fromePosTime = fromePosJSON.optString("time");
                itemReceiverInfo.setFromePos(new Position(fromePosX, fromePosY, fromePosTime));
            }

            JSONObject toePosJSON = detilObject.optJSONObject("toepos");
            if(toePosJSON != null){
                JSONObject pos = toePosJSON.optJSONObject("pos");
                double toePosX = pos.optDouble("x");
                double toePosY = pos.optDouble("y");
                String toePosTime = toePosJSON.optString("time");
                itemReceiverInfo.setToePos(new Position(toePosX, toePosY, toePosTime));
            }

            //实时跟踪
            if(detilObject.has("exp_status")){
                JSONObject itemJSONObject = detilObject.optJSONObject("exp_status");
                if(itemJSONObject != null){
                    InfoDetail mInfoDetail = new InfoDetail();
                    mInfoDetail.setId(itemJSONObject.optString("id"));
                    mInfoDetail.setEcom(itemJSONObject.optInt("ecom"));//快递类型
                    mInfoDetail.setOrder(itemJSONObject.optString("order"));
                    mInfoDetail.setMessage(itemJSONObject.optString("message"));//最新消息
                    mInfoDetail.setErrCode(itemJSONObject.optString("errcode"));//错误代码
                    mInfoDetail.setStatus(itemJSONObject.optInt("status"));//最新状态
                    if(itemJSONObject.has("data")){
                        JSONArray dataItemJSONArray = itemJSONObject.optJSONArray("data");
                        int dN = dataItemJSONArray.length();
                        // Each entry becomes a StringPair with time as key and content as value,
                        // added in array order, so the tracking list keeps the server's ordering;
                        // a non-object entry makes getJSONObject throw out of the method.
                        for (int i = 0; i < dN; i++) {
                            JSONObject dataItemJSONObject = dataItemJSONArray.getJSONObject(i);
                            StringPair dataItem = new StringPair();
                            dataItem.setKey(dataItemJSONObject.optString("time"));//更新时间
                            dataItem.setValue(dataItemJSONObject.optString("content"));//更新内容
                            mInfoDetail.addItem(dataItem);
                        }
                    }
                    itemReceiverInfo.setExpress(mInfoDetail);
                }
            }

            //获取送货员个人信息
            if(detilObject.has("toeuinfo")){
                JSONObject detailInfoJson = detilObject.optJSONObject("toeuinfo");
                if(detailInfoJson != null){
                    PersonInfo detailObject = new PersonInfo();
                    detailObject.setExpId(detailInfoJson.optInt("expid"));
                    detailObject.setName(detailInfoJson.optString("name"));
                    detailObject.setIdCard(detailInfoJson.optString("idcard"));
                    detailObject.setAddress(detailInfoJson.optString("address"));
                    detailObject.setCompany(detailInfoJson.optString("company"));
                    detailObject.setScore(detailInfoJson.optInt("score"));

                    itemReceiverInfo.setEInfo(detailObject);
                }
            }
        }

        // Set even when data was absent, so callers always get a ReceiverInfo and should check its
        // errcode.
        mSummaryResponse.setSummaryInfo(itemReceiverInfo);

        return mSummaryResponse;
    }
}
