/*
 * Switches ChatFragment's input bar to the active background while the watched view has focus, and
 * back to the normal background when it loses focus.
 */
package com.kd.logic.fragment;

import android.view.View;

import com.kd.logic.R;

class InputBarFocusListener implements View.OnFocusChangeListener {
	final ChatFragment fragment;

	InputBarFocusListener(ChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			fragment.inputBar.setBackgroundResource(R.drawable.input_bar_bg_active);
		else
			fragment.inputBar.setBackgroundResource(R.drawable.input_bar_bg_normal);
	}
}
