/*
 * Passes each checked change of the radio group to AlertTimeActivity.ok, with the group as the
 * view argument.
 */
package com.kd.logic;

import android.widget.RadioGroup;

/**
 * Choosing a time sends it at once, as the dialog's ok button does.
 */
class TimeCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final AlertTimeActivity activity;

	TimeCheckedListener(AlertTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.ok(group);
	}
}
