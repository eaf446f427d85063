/*
 * Starts EnrollActivity from the fragment's host activity, then finishes that activity.
 */
package com.kd.logic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The last guide page's button: opens registration and closes the guide.
 */
class GuideEnterClickListener implements View.OnClickListener {
	final WelcomeActivity.GuideFragmentLast fragment;

	GuideEnterClickListener(WelcomeActivity.GuideFragmentLast fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Activity activity = fragment.getActivity();
		activity.startActivity(new Intent(activity, EnrollActivity.class));
		// Finishing after starting takes the guide off the back stack, so pressing back in
		// registration does not return to it.
		activity.finish();
	}
}
