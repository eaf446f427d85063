/*
 * Reads the "r" string from the response's JSON data and shows it in DistributionFragment's
 * moneyView. The start and failure callbacks do nothing.
 */
package com.kd.logic.fragment;

import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;

import org.json.JSONException;
import org.json.JSONObject;

class DistributionTextCallback implements ResponseCallback {
	final DistributionFragment fragment;

	DistributionTextCallback(DistributionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onComplete(int statusCode, Object result) {
		onRateLoaded(statusCode, (BaseResponse) result);
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public void onException(ApiError e) {
	}

	public void onRateLoaded(int statusCode, BaseResponse response) {
		try {
			JSONObject json = new JSONObject(response.getData());
			String text = json.getString("r");
			fragment.moneyView.setText(text);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
