/*
 * Reads the common reply envelope of errcode, errmsg and data into a BaseResponse, copying each
 * key only when present, so absent keys leave the BaseResponse defaults.
 */
package com.kd.logic.api.parser;

import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.net.ApiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用返回结果解析（errcode、errmsg、data）
 * */
public class ResultParser extends AbstractParser
{
    @Override
    public Object parse(JSONObject json) throws JSONException, ApiError
    {
        return parseResult(json);
    }

    /**
     * 解析通用返回结果
     * @param response JSON对象
     * @return BaseResponse类
     */
    public BaseResponse parseResult(JSONObject response) throws JSONException, ApiError
    {
        BaseResponse baseResponse = new BaseResponse();

        if (response.has("errcode")) {
            baseResponse.setErrCode(response.optInt("errcode"));
        }

        if (response.has("errmsg")) {
            baseResponse.setErrMsg(response.optString("errmsg"));
        }

        if (response.has("data")) {
            // data is kept as text: an object or array value is stored as its JSON string.
            baseResponse.setData(response.optString("data"));
        }

        return baseResponse;
    }
}
