/*
 * Builds a title-less dialog in code that holds a spinner and a text, laid out in a row or a
 * column; the caller shows and dismisses it.
 */
package com.aldelia.logic.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialogs for BaseActivity: a spinner with a line of text. They can be cancelled with
 * Back but not by a touch outside.
 */
public class LoadingDialogs {

	/**
	 * Spinner beside the text.
	 */
	public static Dialog createProgressDialog(Context context, String tips) {
		return create(context, tips, LinearLayout.HORIZONTAL);
	}

	/**
	 * Spinner above the text.
	 */
	public static Dialog createAltProgressDialog(Context context, String tips) {
		return create(context, tips, LinearLayout.VERTICAL);
	}

	private static Dialog create(Context context, String tips, int orientation) {
		// 16 dp in pixels pads the layout; the text gets this padding at its sides and half of it
		// above and below.
		int padding = DensityUtils.dip2px(context, 16);

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(orientation);
		layout.setGravity(Gravity.CENTER);
		layout.setPadding(padding, padding, padding, padding);

		ProgressBar progressBar = new ProgressBar(context);
		layout.addView(progressBar);

		TextView text = new TextView(context);
		text.setText(tips);
		text.setPadding(padding, padding / 2, padding, padding / 2);
		layout.addView(text);

		Dialog dialog = new Dialog(context);
		// This must come before setContentView, since the platform only accepts window features
		// requested before content is set.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layout);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
}
