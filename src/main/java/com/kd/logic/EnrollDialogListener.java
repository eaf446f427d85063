/*
 * The positive button resets EnrollActivity's code form (empty field, prompt hint, no tick,
 * inactive button, enrollReady false) and asks for a new SMS code. The negative button does
 * nothing.
 */
package com.kd.logic;

import android.view.View;

import com.kd.logic.view.MessageDialog;

class EnrollDialogListener implements MessageDialog.MessageDialogListener {
	final EnrollActivity activity;

	EnrollDialogListener(EnrollActivity activity) {
		this.activity = activity;
	}

	@Override
	public void setOnClickPositiveButton() {
		activity.checkCodeEdit.setText("");
		activity.checkCodeEdit.setHint(activity
				.getString(R.string.scan_sms_code));
		activity.codeRightIcon.setVisibility(View.GONE);
		activity.enrollButton
				.setBackgroundResource(R.drawable.btn_conpou_unselect);
		activity.enrollReady = false;
		activity.requestSmsCode(1);
	}

	@Override
	public void setOnClickNegativeButton() {
	}
}
