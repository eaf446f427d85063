/*
 * The Builder collects a title, a message, and two button labels with their listeners. create then
 * inflates dialog_normal_layout into a dialog with the Dialog style, fills in the texts and wires
 * each button. create does not show the dialog. A listener receives the dialog and
 * DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE as which.
 */
package com.kd.logic.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.kd.logic.R;

/**
 * 标题, 内容和两个按钮的对话框, 由 Builder 搭建. 按钮先关闭对话框, 再调用它的监听.
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private final Context context;
		private String title;
		private String message;
		private String positiveText;
		private String negativeText;
		private DialogInterface.OnClickListener positiveListener;
		private DialogInterface.OnClickListener negativeListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setPositiveButton(String text,
				DialogInterface.OnClickListener listener) {
			positiveText = text;
			positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text,
				DialogInterface.OnClickListener listener) {
			negativeText = text;
			negativeListener = listener;
			return this;
		}

		/**
		 * Each call builds a new dialog from the builder's current values, so one builder can
		 * create several dialogs.
		 */
		public CustomDialog create() {
			CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
			View layout = LayoutInflater.from(context).inflate(
					R.layout.dialog_normal_layout, null);
			dialog.setContentView(layout);
			((TextView) layout.findViewById(R.id.title)).setText(title);
			((TextView) layout.findViewById(R.id.message)).setText(message);
			setupButton(dialog, (TextView) layout.findViewById(R.id.positiveButton),
					positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
			setupButton(dialog, (TextView) layout.findViewById(R.id.negativeButton),
					negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
			return dialog;
		}

		/** 没有文字的按钮不显示 */
		private void setupButton(final CustomDialog dialog, TextView button,
				String text, final DialogInterface.OnClickListener listener,
				final int which) {
			// Only a null label hides the button; an empty string still shows a blank button.
			if (text == null) {
				button.setVisibility(View.GONE);
				return;
			}
			button.setText(text);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Dismissed before the listener runs, so the dialog closes even when no
					// listener was given.
					dialog.dismiss();
					if (listener != null) {
						listener.onClick(dialog, which);
					}
				}
			});
		}
	}
}
