/*
 * On any touch in ChatFragment, resets the input panels, hides the more panel with its emoji and
 * function pages, and restores the emoji-open button.
 */
package com.kd.logic.fragment;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchListener implements View.OnTouchListener {
	final ChatFragment fragment;

	ChatTouchListener(ChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		fragment.resetInputPanels();
		fragment.morePanel.setVisibility(View.GONE);
		fragment.emojiOpenButton.setVisibility(View.VISIBLE);
		fragment.emojiCloseButton.setVisibility(View.INVISIBLE);
		fragment.emojiPage.setVisibility(View.GONE);
		fragment.functionPage.setVisibility(View.GONE);
		// Returning false leaves the event unconsumed, so the touched view still handles it.
		return false;
	}
}
