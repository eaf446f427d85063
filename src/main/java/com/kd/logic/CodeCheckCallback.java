/*
 * Applies a code-check result to EnrollActivity's form. Success sets enrollReady, shows the tick
 * icon and gives the enroll button its active background. An error empties the code field, shows
 * an error hint in the hint colour and reverts all three. No dialog is shown before the call,
 * though both paths dismiss one.
 */
package com.kd.logic;

import android.view.View;

import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;

class CodeCheckCallback implements ResponseCallback {
	final EnrollActivity activity;

	CodeCheckCallback(EnrollActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(int taskId, Object response) {
		handleResult(taskId, (BaseResponse) response);
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public void onException(ApiError error) {
		activity.dismissDialog();
		activity.checkCodeEdit.setText("");
		activity.checkCodeEdit.setHint(activity.getString(R.string.code_error));
		activity.checkCodeEdit.setHintTextColor(activity.getResources()
				.getColor(R.color.hint_tips));
		activity.enrollButton.setBackgroundResource(R.drawable.btn_conpou_unselect);
		activity.codeRightIcon.setVisibility(View.GONE);
		activity.enrollReady = false;
	}

	public void handleResult(int taskId, BaseResponse response) {
		activity.dismissDialog();
		// Success comes from completion alone; the response body is not inspected.
		activity.enrollReady = true;
		activity.codeRightIcon.setVisibility(View.VISIBLE);
		activity.enrollButton.setBackgroundResource(R.drawable.btn_lijijinru);
	}
}
