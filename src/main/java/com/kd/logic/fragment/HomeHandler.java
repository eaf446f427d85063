/*
 * Handler that switches the rapid panel to its accepted-order state: the cancel, receive and
 * courier rows are shown, and the line image and hold text are hidden. It stores msg.obj as
 * currentOrder and, when that is present, loads the courier's image and name from its dinfo.
 */
package com.kd.logic.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.kd.logic.R;
import com.kd.logic.cache.ImageLoader;
import com.kd.logic.api.model.RapidExpressInfo;

class HomeHandler extends Handler {
	final HomePageFragment homeFragment;

	HomeHandler(HomePageFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		this.homeFragment.rapidCancelLayout.setVisibility(View.VISIBLE);
		this.homeFragment.rapidLineImage.setVisibility(View.GONE);
		this.homeFragment.rapidNoLineImage.setVisibility(View.VISIBLE);
		this.homeFragment.rapidReceiveLayout.setVisibility(View.VISIBLE);
		this.homeFragment.rapidCourierLayout.setVisibility(View.VISIBLE);
		this.homeFragment.holdText.setVisibility(View.GONE);
		// The view changes happen for every message, even with a null order, and the cast requires
		// obj to be a RapidExpressInfo or null.
		this.homeFragment.currentOrder = ((RapidExpressInfo) msg.obj);
		if (this.homeFragment.currentOrder != null) {
			// The courier's mobile is passed as the image source, with moren as the placeholder.
			ImageLoader.getInstance().displayImage(
					this.homeFragment.currentOrder.getDinfo().getMobile(),
					this.homeFragment.courierHead, R.drawable.moren,
					false);
			this.homeFragment.courierNameText.setText(this.homeFragment.currentOrder.getDinfo().getName());
		}
	}
}
