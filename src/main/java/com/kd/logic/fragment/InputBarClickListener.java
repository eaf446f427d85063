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
		// A click marks the input active, hides the voice, extra and plus layouts, and shows
		// smilePanel.
		fragment.inputBar
				.setBackgroundResource(R.drawable.input_bar_bg_active);
		fragment.voiceLayout.setVisibility(View.GONE);
		fragment.smilePanel.setVisibility(View.VISIBLE);
		fragment.moreButton.setVisibility(View.INVISIBLE);
		fragment.extraLayout.setVisibility(View.GONE);
		fragment.plusLayout.setVisibility(View.GONE);
	}
}
