/*
 * Reports a cancel-order request to CancelOrderActivity. A loading dialog shows while it runs, and
 * an error toast on failure. On completion a success toast is shown, the home panel is hidden and
 * the screen is closed.
 */
package com.kd.logic;

import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.fragment.HomePageFragment;
import com.kd.logic.net.ApiError;

/**
 * A cancelled rapid order closes the screen and hides the order panel on the home screen.
 */
class OrderCancelCallback implements ResponseCallback {
	final CancelOrderActivity activity;

	OrderCancelCallback(CancelOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(int taskId, Object response) {
		handleResult(taskId, (BaseResponse) response);
	}

	@Override
	public void onPreExecute() {
		activity.showProgressDialog(activity.getString(R.string.loading));
	}

	@Override
	public void onException(ApiError error) {
		activity.dismissDialog();
		activity.showToast(error.getMessage(), R.drawable.toast_face_cry);
	}

	/**
	 * The response body is not inspected, so any completed request counts as a successful cancel.
	 */
	public void handleResult(int taskId, BaseResponse response) {
		activity.dismissDialog();
		activity.showToast(activity.getString(R.string.order_cancel_success),
				R.drawable.toast_face_happy);
		// A static call, so no reference to a HomePageFragment instance is needed.
		HomePageFragment.hideRapidLayout();
		activity.finish();
	}
}
