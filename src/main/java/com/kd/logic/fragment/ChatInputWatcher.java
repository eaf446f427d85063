package com.kd.logic.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class ChatInputWatcher implements TextWatcher {
	final ChatFragment fragment;

	ChatInputWatcher(ChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Non-empty text shows send in place of the "+" button, and empty text swaps them back.
		// Whitespace alone counts as text.
		if (!TextUtils.isEmpty(s)) {
			fragment.plusButton.setVisibility(View.GONE);
			fragment.sendButton.setVisibility(View.VISIBLE);
			return;
		}
		fragment.plusButton.setVisibility(View.VISIBLE);
		fragment.sendButton.setVisibility(View.GONE);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
