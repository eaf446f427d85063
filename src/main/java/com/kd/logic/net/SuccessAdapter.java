/*
 * Adapts Volley's untyped success listener to a ResponseCallback. The result is cast to T and
 * reported through onComplete with a fixed status of 0. With a null callback the result is
 * dropped.
 */
package com.kd.logic.net;

import com.android.volley.Response;

import com.kd.logic.api.ApiResult;
import com.kd.logic.api.result.ResponseCallback;

/**
 * 成功回調
 * @param <T> 响应结果
 */
class SuccessAdapter<T extends ApiResult> implements Response.Listener {
	private final ResponseCallback listener;

	SuccessAdapter(ResponseCallback l) {
		this.listener = l;
	}

	@Override
	public void onResponse(Object response) {
		
		// This unchecked cast holds because ApiRequest delivers only values its parser produced.
		onSuccess((T) response);
	}

	public void onSuccess(T response) {
		if (listener != null) {
			listener.onComplete(0,response);
		}
	}
}
