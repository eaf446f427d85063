/*
 * Contract for reply parsers: turn one server JSON object into a typed result, or throw.
 */
package com.kd.logic.api.parser;

import com.kd.logic.net.ApiError;

import org.json.JSONException;
import org.json.JSONObject;

//解析服务器返回的JSON对象
public abstract class AbstractParser<T>
{
    public abstract T parse(JSONObject json) throws JSONException, ApiError;
}
