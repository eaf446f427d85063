/*
 * Shows one frame of ChatFragment's animation per message, using msg.what as the index into
 * animationFrames, so it must be within that array's bounds.
 */
package com.kd.logic.fragment;

import android.os.Handler;
import android.os.Message;

class ChatAnimationHandler extends Handler {
	final ChatFragment fragment;

	ChatAnimationHandler(ChatFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		fragment.animationImage
				.setImageDrawable(fragment.animationFrames[msg.what]);
	}
}
