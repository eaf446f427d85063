/*
 * Volley image listener tied to one courier. Each response adds that courier's overlay with the
 * returned container, including the immediate call Volley makes, whose bitmap may still be null.
 * Load errors are ignored.
 */
package com.kd.logic.fragment;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.kd.logic.api.model.CourierInfo;

class HomeImageLoadListener implements ImageLoader.ImageListener {
	final HomePageFragment homeFragment;
	private final CourierInfo courier;

	HomeImageLoadListener(HomePageFragment homeFragment,
			CourierInfo courier) {
		this.homeFragment = homeFragment;
		this.courier = courier;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}

	@Override
	public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
		this.homeFragment.addCourierOverlay(this.courier, true, container);
	}
}
