/*
 * Click listener that closes the company-picking activity it was built with, whichever view was
 * clicked.
 */
package com.kd.logic;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final PickCompanyActivity activity;

	FinishClickListener(PickCompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
