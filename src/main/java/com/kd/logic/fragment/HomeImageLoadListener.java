package com.kd.logic.fragment;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.kd.logic.api.model.UserInfo2;

class HomeImageLoadListener implements ImageLoader.ImageListener {
	final HomePageFragment homeFragment;
	private final UserInfo2 courier;

	HomeImageLoadListener(HomePageFragment homeFragment,
			UserInfo2 courier) {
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
