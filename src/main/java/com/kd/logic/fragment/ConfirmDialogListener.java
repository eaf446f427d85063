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

	ConfirmDialogListener(HomePageFragment paramHomePageFragment,
			double paramDouble1, double paramDouble2, String paramString,
			int paramInt1, int paramInt2, String paramString3,
			String paramString4) {
		this.homeFragment = paramHomePageFragment;
		this.lat = paramDouble1;
		this.lng = paramDouble2;
		this.address = paramString;
		this.expCompany = paramInt1;
		this.expType = paramInt2;
		this.volume = paramString3;
		this.weight = paramString4;
	}

	@Override
	public void setOnClickPositiveButton() {
		this.homeFragment.requestRapidOrder(this.lat, this.lng, this.address,
				this.expCompany, this.expType, this.volume, this.weight, 1);
	}

	@Override
	public void setOnClickNegativeButton() {
		HomePageFragment.rapidLayout.setVisibility(View.GONE);
	}
}
