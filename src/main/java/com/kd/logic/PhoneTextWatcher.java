/*
 * Watches the postage activity's phone field. The scan button shows a clear icon while the field
 * has text and the scan icon when it is empty. A trimmed number of exactly 11 characters starts a
 * courier lookup if the network is available, and otherwise shows a network toast.
 */
package com.kd.logic;

import android.text.Editable;
import android.text.TextWatcher;

import com.aldelia.logic.utils.NetworkUtils;

class PhoneTextWatcher implements TextWatcher {
	final PostageActivity activity;

	PhoneTextWatcher(PostageActivity ac) {
		activity = ac;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String phone = PostageActivity.phoneEdit.getText().toString().trim();

		if (phone.length() > 0) {
			activity.payScanImage.setBackgroundResource(R.drawable.icon_close);
		} else {
			activity.payScanImage.setBackgroundResource(R.drawable.btn_saomiao);
		}

		// This runs on every change, so an edit that keeps the length at 11 starts another lookup.
		if (phone.length() == 11) {
			if (NetworkUtils.isNetworkAvailable(activity))
				activity.selectCourierByPhone(phone);
			else
				activity.showToast(activity.getString(R.string.network_anomaly), R.drawable.toast_face_cry);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
