/*
 * Sends one Volley request whose reply is a JSON envelope: when errcode is 0 the whole object goes
 * to the supplied parser, and any other code becomes an ApiError. The ResponseCallback is split
 * between SuccessAdapter and ErrorAdapter, so both Volley result paths reach the same callback.
 * Its onPreExecute fires inside the constructor, before the caller adds the request to a queue.
 */
package com.kd.logic.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import com.kd.logic.api.ApiResult;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.parser.AbstractParser;

public class ApiRequest<T extends ApiResult> extends BodyRequest<T> {

	
	/**
	 * Turns the full JSON object into T. It is consulted only when errcode is 0.
	 */
	private AbstractParser<T> parser;

	public ApiRequest(int method, String url, RequestParams params,
			AbstractParser<T> parser, ResponseCallback<T> listener) {
		super(method, url,params, toSuccessListener(listener),
				toErrorListener(listener));
		this.parser = parser;
		// This runs on the constructing thread, so in RequestManager it happens before the request
		// is added to the queue.
		if (listener != null) {
			listener.onPreExecute();
		}
	}
	private static <T extends ApiResult> Response.Listener<T> toSuccessListener(
			final ResponseCallback<T> cb) {
		return new SuccessAdapter<T>(cb);
	}

	private static <T extends ApiResult> Response.ErrorListener toErrorListener(
			ResponseCallback<T> cb) {
		return new ErrorAdapter<T>(cb);
	}
	
	/**
	 * 错误信息转换
	 * 
	 * @param error
	 *            错误
	 * @return 异常
	 */
	public static ApiError toApiException(VolleyError error) {
		// An existing ApiError passes through unchanged. A cause that is an IOException yields the
		// network message with no code. Anything else yields code 400 with a generic message.
		Throwable e = error.getCause();

		if (error instanceof ApiError) {
			return (ApiError) error;
		} else if (e instanceof IOException) {
			return new ApiError("网络连接错误，请检查你的网络！");
		} else {
			return new ApiError(400,"与服务器通讯异常，请稍后再试！");
		}
	}
	
	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		Response<T> result;
		
		try {
			// The body is decoded with the charset named in the Content-Type header, through
			// Volley's HttpHeaderParser.
			String json = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			JSONObject jObj = new JSONObject(json);
			// optInt returns 0 when errcode is missing, so a body such as {"data":1} counts as
			// success and goes straight to parser.parse.
			int code = jObj.optInt("errcode");
			String message = jObj.optString("errmsg");

			if (code==0) {
				result = Response.<T> success(
						parser.parse(jObj),
						HttpHeaderParser.parseCacheHeaders(response));
			} else {	
				// Known codes get a fixed message in place of errmsg. Any other nonzero code keeps
				// the server text, so errcode 123 with errmsg "x" becomes ApiError(123, "x").
				if(code==50000){
					result = Response.error(new ApiError(code, "服务器错误！"));
				}else if(code ==4002){
					result = Response.error(new ApiError(code, "该用户已注册，请联系客服！"));
				}else if(code ==40011){
					result = Response.error(new ApiError(code, "快递单已经添加过"));
				}else if(code ==40010){
					result = Response.error(new ApiError(code, "快递单已经被别人添加过"));
				}else if(code ==50088){
					result = Response.error(new ApiError(code, "优惠券不存在"));
				}else if(code ==500089){
					result = Response.error(new ApiError(code, "优惠券已经失效"));
				}else if(code ==500090){
					result = Response.error(new ApiError(code, "优惠券已经使用"));
				}else if(code ==500091){
					result = Response.error(new ApiError(code, "非法使用他人优惠券"));
				}else{
					result = Response.error(new ApiError(code, message));
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			result = Response.error(new ParseError(e));
		} catch (JSONException e) {
			e.printStackTrace();
			result = Response.error(new ParseError(e));
		} catch (ApiError e) {
			e.printStackTrace();
			result = Response.error(e);
		}
		return result;
	}
	
	
}
