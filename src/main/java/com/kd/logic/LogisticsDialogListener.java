/*
 * Reruns the activity's logistics query whichever dialog button was pressed, since which is
 * ignored.
 */
package com.kd.logic;

import android.content.DialogInterface;

class LogisticsDialogListener implements DialogInterface.OnClickListener {
	final LogisticsInfoActivity activity;

	LogisticsDialogListener(LogisticsInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.queryLogistics();
	}
}
