/*
 * Forwards a cancel of the activity's dialog to its dismissCallback.
 */
package com.kd.logic;

import android.content.DialogInterface;

/**
 * A cancelled loading dialog is reported to the activity's DismissCallback, when one is set.
 */
class BaseCancelListener implements DialogInterface.OnCancelListener {
	final BaseActivity activity;

	BaseCancelListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// The callback is optional; when none is set, a cancel has no effect here.
		if (activity.dismissCallback != null) {
			activity.dismissCallback.onDialogDismissed(dialog);
		}
	}
}
