/*
 * Handles LogisticsInfoActivity's logistics request: a loading dialog runs while it is in flight,
 * errors are toasted, and once it completes the next step is chosen from the order's status.
 */
package com.kd.logic;

import android.content.Intent;

import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;
import com.aldelia.logic.utils.ToastUtil;

class LogisticsCallback implements ResponseCallback {
	final LogisticsInfoActivity activity;

	LogisticsCallback(LogisticsInfoActivity activity) {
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

	public void handleResult(int taskId, BaseResponse response) {
		activity.dismissDialog();
		// Any status other than 2 opens EvaluateActivity for a result with request code 4627,
		// passing eid, company, name and mobile. Status 2 toasts completion, broadcasts a
		// completeOrder action carrying eid and closes the screen.
		if (activity.order.getEstatus() != 2) {
			Intent intent = new Intent(activity, EvaluateActivity.class);
			intent.putExtra("eid", activity.order.getEid());
			intent.putExtra("company", activity.order.getEcom());
			// A missing EInfo sends a null name instead of failing.
			intent.putExtra("name", activity.order.getEInfo() == null ? null : activity.order.getEInfo().getName());
			intent.putExtra("mobile", activity.order.getToemobile());
			activity.startActivityForResult(intent, 4627);
		} else {
			ToastUtil.showToast(activity, activity.getString(R.string.complete_order), R.drawable.toast_face_happy);
			Intent intent = new Intent();
			intent.setAction("completeOrder");
			intent.putExtra("eid", activity.order.getEid());
			activity.sendBroadcast(intent);
			activity.finish();
		}
	}
}
