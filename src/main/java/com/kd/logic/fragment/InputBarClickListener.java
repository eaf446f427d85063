package com.kd.logic.fragment;

import android.view.View;

import com.kd.logic.R;

class InputBarClickListener implements View.OnClickListener {
	final ChatFragment fragment;

	InputBarClickListener(ChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// A click marks the input active, hides the panel with its emoji and function pages, and
		// shows emojiOpenButton.
		fragment.inputBar
				.setBackgroundResource(R.drawable.input_bar_bg_active);
		fragment.morePanel.setVisibility(View.GONE);
		fragment.emojiOpenButton.setVisibility(View.VISIBLE);
		fragment.emojiCloseButton.setVisibility(View.INVISIBLE);
		fragment.emojiPage.setVisibility(View.GONE);
		fragment.functionPage.setVisibility(View.GONE);
	}
}
