/*
 * Shows a loading dialog while a pay request runs. The result is then passed with the stored
 * request type to handleNormalPayResponse.
 */
package com.kd.logic;

import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.model.UserPay;
import com.kd.logic.net.ApiError;

/**
 * Pays today's distribution orders and hands the pay string on.
 */
class DistributionTodayPayCallback implements ResponseCallback {
	final PostageActivity activity;

	/**
	 * Fixed at construction; the typeId passed to onComplete is ignored.
	 */
	private final int requestType;

	DistributionTodayPayCallback(PostageActivity ac, int type) {
		activity = ac;
		requestType = type;
	}

	@Override
	public void onComplete(int typeId, Object result) {
		handleResult(typeId, (UserPay) result);
	}

	@Override
	public void onPreExecute() {
		// The loading text here is a literal string rather than a string resource.
		activity.showProgressDialog("正在加载中");
	}

	@Override
	public void onException(ApiError e) {
		// The error path does not touch isPaying either.
		activity.dismissDialog();
		activity.showToast(e.getMessage(), R.drawable.toast_face_cry);
	}

	/**
	 * Unlike the rapid callbacks, a null result is passed through and isPaying is left alone.
	 */
	public void handleResult(int typeId, UserPay userPay) {
		activity.dismissDialog();
		activity.handleNormalPayResponse(requestType, userPay);
	}
}
