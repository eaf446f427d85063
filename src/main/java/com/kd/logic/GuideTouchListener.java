package com.kd.logic;

import android.view.MotionEvent;
import android.view.View;

/**
 * On the last guide page a swipe to the left, past the end of the pages, enters the app like the
 * button does.
 */
class GuideTouchListener implements View.OnTouchListener {
	private static final int MIN_SWIPE = 100;
	final WelcomeActivity.GuideFragmentLast fragment;

	GuideTouchListener(WelcomeActivity.GuideFragmentLast fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			fragment.touchStartX = event.getX();
			fragment.touchStartY = event.getY();
			return true;
		case MotionEvent.ACTION_UP:
			fragment.touchEndX = event.getX();
			fragment.touchEndY = event.getY();
			double dx = fragment.touchStartX - fragment.touchEndX;
			if (dx > MIN_SWIPE && dx > Math.abs(fragment.touchEndY - fragment.touchStartY)) {
				new GuideEnterClickListener(fragment).onClick(v);
			}
			return true;
		}
		return false;
	}
}
