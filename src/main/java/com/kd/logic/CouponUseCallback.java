/*
 * Reports the outcome of a coupon request for CouponMakeActivity without a progress dialog. An
 * error shows its message in a toast, and error code 0 logs a Umeng "coupon" event and shows a
 * success toast.
 */
package com.kd.logic;

import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;
import com.umeng.analytics.MobclickAgent;

class CouponUseCallback implements ResponseCallback {
	final CouponMakeActivity activity;

	CouponUseCallback(CouponMakeActivity activity) {
		this.activity = activity;
	}

	public void onComplete(int id, Object info) {
		handleComplete(id, (BaseResponse) info);
	}

	public void onPreExecute() {
	}

	public void onException(ApiError error) {
		activity.showToast(error.getMessage(), R.drawable.toast_face_cry);
	}

	public void handleComplete(int id, BaseResponse response) {
		// A nonzero error code produces no toast and no event.
		if (response.getErrCode() == 0) {
			MobclickAgent.onEvent(activity, "coupon");
			activity.showToast(activity.getString(R.string.coupon_use_success), R.drawable.toast_face_happy);
		}
	}
}
