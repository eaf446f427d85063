/*
 * Handles the reply to a courier lookup by phone number for the postage activity. A found courier
 * is stored on the activity, and its name and number go into the phone field's hint. The pay and
 * info panels are then shown, with either the name and company views filled or, in distribution
 * mode, the disk panel. A miss or a request error clears the field and shows a no-courier hint for
 * the number.
 */
package com.kd.logic;

import android.view.View;

import com.kd.logic.api.result.InfoResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.model.CourierInfo;
import com.kd.logic.net.ApiError;
import com.aldelia.logic.utils.KeyboardUtil;

class PhoneLookupCallback implements ResponseCallback {
	final PostageActivity activity;
	/**
	 * Holds the number that was looked up. It is kept here because the phone field is cleared
	 * before the failure hint is built.
	 */
	private final String phone;

	PhoneLookupCallback(PostageActivity ac, String ph) {
		activity = ac;
		phone = ph;
	}

	@Override
	public void onComplete(int typeId, Object result) {
		handleResponse(typeId, (InfoResponse) result);
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public void onException(ApiError e) {
		PostageActivity.phoneEdit.setText("");
		PostageActivity.phoneEdit.setHint(new StringBuilder(String.valueOf(activity.getString(R.string.no_phone))).append(phone).append(activity.getString(R.string.de_courier)).toString());
	}

	public void handleResponse(int typeId, InfoResponse response) {
		if (response != null) {
			KeyboardUtil.hideKeyboard(PostageActivity.phoneEdit, activity);
			// A courier counts as found only when its info has a minfo block; otherwise the reply
			// is handled like a miss.
			if (response.getInfo().getMinfo() != null) {
				CourierInfo userInfo = response.getInfo();
				// Example: a name X and the phone 13800000000 give the hint "X:13800000000".
				PostageActivity.phoneEdit.setHint(new StringBuilder(String.valueOf(userInfo.getMinfo().getName())).append(":").append(phone).toString());
				activity.setCourier(userInfo);

				if (!activity.isDistribution) {
					activity.downPayLayout.setVisibility(View.VISIBLE);
					activity.downInfoLayout.setVisibility(View.VISIBLE);
					activity.nameText.setText(userInfo.getMinfo().getName());
					activity.companyNameText.setText(userInfo.getMinfo().getCompany());
				} else {
					activity.downPayLayout.setVisibility(View.VISIBLE);
					activity.downInfoLayout.setVisibility(View.VISIBLE);
					activity.oldLayout.setVisibility(View.GONE);
					activity.diskLayout.setVisibility(View.VISIBLE);
					activity.diskName.setText(userInfo.getMinfo().getName());
				}
			} else {
				PostageActivity.phoneEdit.setText("");
				PostageActivity.phoneEdit.setHint(new StringBuilder(String.valueOf(activity.getString(R.string.no_phone))).append(phone).append(activity.getString(R.string.de_courier)).toString());
			}
		}
	}
}
