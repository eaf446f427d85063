/*
 * When the sliding menu closes after having opened, clears scrollEnabled and shows the live map
 * view in place of the map picture image.
 */
package com.kd.logic.fragment;

import android.view.View;

import com.kd.logic.slidingmenu.lib.SlidingMenu;

class SlidingMenuCloseListener implements SlidingMenu.OnClosedListener {
	final HomePageFragment fragment;

	SlidingMenuCloseListener(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClosed() {
		if (fragment.scrollEnabled) {
			fragment.scrollEnabled = false;
			fragment.mapView.setVisibility(View.VISIBLE);
			fragment.mapPicImage.setVisibility(View.GONE);
		}
	}
}
