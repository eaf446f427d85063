/*
 * Opens a dialog-styled screen that shows the message text from the intent; both buttons only
 * close it.
 */
package com.kd.logic;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aldelia.logic.utils.SharePrefsHelper;

/**
 * Dialog-styled screen showing a pushed message ("msg"). A pushed coupon ("push_coupon") is shown
 * once: its stored text is cleared when the dialog opens.
 */
public class AlertDialog extends BaseActivity {
	private static final String EXTRA_MSG = "msg";
	private static final String EXTRA_PUSH_COUPON = "push_coupon";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_dialog);
		((TextView) findViewById(R.id.alert_message)).setText(getIntent().getStringExtra(EXTRA_MSG));
		if (getIntent().getBooleanExtra(EXTRA_PUSH_COUPON, false)) {
			// The intent extra and the stored preference share the key "push_coupon"; writing an
			// empty string replaces the stored text.
			SharePrefsHelper.putPref(this, EXTRA_PUSH_COUPON, "");
		}
	}

	public void ok(View v) {
		finish();
	}

	public void cancel(View v) {
		finish();
	}
}
