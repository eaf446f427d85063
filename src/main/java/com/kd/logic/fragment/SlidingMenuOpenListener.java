/*
 * Sets HomePageFragment's scrollEnabled when the sliding menu opens; the close listener checks and
 * clears it.
 */
package com.kd.logic.fragment;

import com.kd.logic.slidingmenu.lib.SlidingMenu;

class SlidingMenuOpenListener implements SlidingMenu.OnOpenedListener {
	final HomePageFragment fragment;

	SlidingMenuOpenListener(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onOpened() {
		fragment.scrollEnabled = true;
	}
}
