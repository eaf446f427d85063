/*
 * Finishes registration on EnrollActivity. On success it resumes push, toasts, saves the account
 * with the phone number entered, refreshes the request manager, registers that number as the push
 * alias and moves to LogicActivity. An error only toasts its message.
 */
package com.kd.logic;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.kd.logic.api.result.LoginResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.model.UserAccountInfo;
import com.kd.logic.net.ApiError;
import com.kd.logic.net.RequestManager;
import com.aldelia.logic.utils.AppPrefs;

class RegisterCallback implements ResponseCallback {
	final EnrollActivity activity;

	RegisterCallback(EnrollActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(int taskId, Object response) {
		handleResult(taskId, (LoginResponse) response);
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

	public void handleResult(int taskId, LoginResponse response) {
		activity.dismissDialog();
		// A response without account info just dismisses the dialog and leaves the user on the
		// form.
		if (response != null && response.getAccountInfo() != null) {
			JPushInterface.resumePush(activity);
			activity.showToast(activity.getString(R.string.register_success),
					R.drawable.toast_face_happy);
			UserAccountInfo info = response.getAccountInfo();
			if (response.getAccountInfo().getHascoupon()) {
				activity.showToast(
						activity.getString(R.string.new_user_look_coupon),
						R.drawable.toast_face_happy);
			}
			// The phone is set before saving, so the stored login info carries the number the user
			// entered.
			info.setPhone(activity.phoneNumber);
			AppPrefs.saveLoginInfo(activity.getApplicationContext(),
					response.getAccountInfo());
			RequestManager.getInstance().updateUssFromUser();
			// The alias result arrives later in RegisterAliasCallback, which records success in
			// prefs.
			JPushInterface.setAliasAndTags(activity.getApplicationContext(),
					activity.phoneNumber, null,
					new RegisterAliasCallback(this));
			Intent intent = new Intent();
			intent.setClass(activity, LogicActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
