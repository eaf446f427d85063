/*
 * On click, submits the comment only when a network is available; otherwise it shows a
 * network-anomaly toast and sends nothing.
 */
package com.kd.logic;

import android.view.View;

import com.aldelia.logic.utils.NetworkUtils;

class EvaluateClickListener implements View.OnClickListener {
	final EvaluateActivity activity;

	EvaluateClickListener(EvaluateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
			activity.submitComment();
		} else {
			activity.showToast(activity.getString(R.string.network_anomaly),
					R.drawable.toast_face_cry);
		}
	}
}
