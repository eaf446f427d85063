/*
 * Passes Volley errors to a ResponseCallback after running them through ApiRequest.toApiException,
 * so the callback always receives an ApiError. With a null callback the error is dropped.
 */
package com.kd.logic.net;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.kd.logic.api.ApiResult;
import com.kd.logic.api.result.ResponseCallback;

/**
 * 异常回调
 */
class ErrorAdapter<T extends ApiResult> implements Response.ErrorListener {
	private final ResponseCallback listener;
	
	ErrorAdapter(ResponseCallback l) {
		this.listener = l;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		if (listener != null) {
			listener.onException(ApiRequest.toApiException(error));
			Log.i("...............","服务器问题");
		}
	}
}
