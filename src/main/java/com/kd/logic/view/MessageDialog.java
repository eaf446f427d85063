/*
 * Inflates message_dialog in the constructor and keeps its title, message and two button views, so
 * texts can be set before or after showing. Both buttons share one click handler that dismisses
 * the dialog and then calls the single listener: confirm maps to setOnClickPositiveButton and the
 * other button to setOnClickNegativeButton. All four listener setters replace that same listener.
 */
package com.kd.logic.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.kd.logic.R;

/**
 * 提示框: 标题, 内容, 确定和取消两个按钮. 按任一按钮或返回键都会关闭, 并通知监听.
 */
public class MessageDialog extends Dialog implements View.OnClickListener {

	public interface MessageDialogListener {
		void setOnClickPositiveButton();

		void setOnClickNegativeButton();
	}

	private final TextView titleText;
	private final TextView messageText;
	private final TextView confirmButton;
	private final TextView cancelButton;
	private MessageDialogListener listener;

	public MessageDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.message_dialog);
		titleText = (TextView) findViewById(R.id.dialog_title);
		messageText = (TextView) findViewById(R.id.dialog_message);
		confirmButton = (TextView) findViewById(R.id.dialog_submit);
		cancelButton = (TextView) findViewById(R.id.dialog_cancel);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		// 返回键与取消按钮相同
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				// Cancel fires on the back key, not on dismiss, so a button press is never
				// reported a second time through here.
				if (listener != null) {
					listener.setOnClickNegativeButton();
				}
			}
		});
	}

	@Override
	public void setTitle(CharSequence title) {
		// Overrides Dialog.setTitle to write into the layout's own title view rather than the
		// window title.
		titleText.setText(title);
	}

	public void setTitleText(String title) {
		setTitle(title);
	}

	public void setMessage(CharSequence message) {
		messageText.setText(message);
	}

	public void setMessageText(String message) {
		setMessage(message);
	}

	public void setConfirmText(String text) {
		confirmButton.setText(text);
	}

	public void setCancelText(String text) {
		cancelButton.setText(text);
	}

	/** 只留确定按钮, 用于只需知晓的提示 */
	public void hideCancelButton() {
		cancelButton.setVisibility(View.GONE);
	}

	public void setMessageDialogListener(MessageDialogListener listener) {
		this.listener = listener;
	}

	public void setOnConfirmListener(MessageDialogListener listener) {
		this.listener = listener;
	}

	public void setListener(MessageDialogListener listener) {
		this.listener = listener;
	}

	public void setDialogListener(MessageDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (listener == null) {
			return;
		}
		// Any view other than confirmButton counts as negative; only the two buttons are
		// registered with this handler.
		if (v == confirmButton) {
			listener.setOnClickPositiveButton();
		} else {
			listener.setOnClickNegativeButton();
		}
	}
}
