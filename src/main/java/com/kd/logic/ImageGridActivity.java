/*
 * Hosts an ImageGridFragment as the whole content view.
 */
package com.kd.logic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.kd.logic.fragment.ImageGridFragment;

public class ImageGridActivity extends FragmentActivity {

	private static final String TAG = "ImageGridActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// After recreation the fragment manager restores the tagged fragment, so this check stops
		// a second copy from being added.
		if (getSupportFragmentManager().findFragmentByTag(TAG) == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			Fragment newFragment = new ImageGridFragment();
			transaction.add(android.R.id.content, newFragment, TAG);
			transaction.commit();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Calling super lets FragmentActivity pass results on to fragments that started the
		// request.
		super.onActivityResult(requestCode, resultCode, data);
	}

}
