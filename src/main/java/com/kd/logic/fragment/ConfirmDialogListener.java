/*
 * Dialog listener that keeps one rapid order's location, address, company, type, volume and
 * weight. A positive click resends the rapid order request with those values and a final flag of
 * 1, and a negative click hides the shared static rapid layout.
 */
package com.kd.logic.fragment;

import android.view.View;

import com.kd.logic.view.MessageDialog;

class ConfirmDialogListener implements MessageDialog.MessageDialogListener {
	final HomePageFragment homeFragment;
	private final double lat;
	private final double lng;
	private final String address;
	private final int expCompany;
	private final int expType;
	private final String volume;
	private final String weight;

	ConfirmDialogListener(HomePageFragment homeFragment,
			double lat, double lng, String address,
			int expCompany, int expType, String volume,
			String weight) {
		this.homeFragment = homeFragment;
		this.lat = lat;
		this.lng = lng;
		this.address = address;
		this.expCompany = expCompany;
		this.expType = expType;
		this.volume = volume;
		this.weight = weight;
	}

	@Override
	public void setOnClickPositiveButton() {
		// These are the same arguments ExpressReceiver sends on the first attempt with a final
		// flag of 0, so only that last flag differs.
		this.homeFragment.requestRapidOrder(this.lat, this.lng, this.address,
				this.expCompany, this.expType, this.volume, this.weight, 1);
	}

	@Override
	public void setOnClickNegativeButton() {
		HomePageFragment.rapidLayout.setVisibility(View.GONE);
	}
}
