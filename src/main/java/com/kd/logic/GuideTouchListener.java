/*
 * Records a touch on the last guide page as start and end coordinates on the fragment. On release,
 * a leftward swipe that is long enough enters the app through GuideEnterClickListener.
 */
package com.kd.logic;

import android.view.MotionEvent;
import android.view.View;

/**
 * On the last guide page a swipe to the left, past the end of the pages, enters the app like the
 * button does. The pager would take any sideways drag and cancel this view's touch, so on the way
 * down it is kept from intercepting until the drag turns right (back to the earlier pages).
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
			// Returning true on DOWN is required to receive the later MOVE and UP events.
			v.getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			if (event.getX() > fragment.touchStartX) {
				// A drag to the right hands the gesture back to the pager, so the user can page
				// back.
				v.getParent().requestDisallowInterceptTouchEvent(false);
			}
			return true;
		case MotionEvent.ACTION_UP:
			fragment.touchEndX = event.getX();
			fragment.touchEndY = event.getY();
			double dx = fragment.touchStartX - fragment.touchEndX;
			// Needs more than 100 pixels of leftward travel, and more sideways than vertical
			// movement. Start (400, 300) and end (250, 340) give dx 150 and a vertical change of
			// 40, so the app is entered.
			if (dx > MIN_SWIPE && dx > Math.abs(fragment.touchEndY - fragment.touchStartY)) {
				new GuideEnterClickListener(fragment).onClick(v);
			}
			return true;
		}
		// Other actions, such as CANCEL, are not handled and return false.
		return false;
	}
}
