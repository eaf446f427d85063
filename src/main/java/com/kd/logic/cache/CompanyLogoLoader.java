/*
 * Thin singleton that forwards logo requests to ImageLoader and keeps no state of its own.
 */
package com.kd.logic.cache;

import android.widget.ImageView;

/**
 * Shows company logos (QueryReceiptActivity); the images and their caches are ImageLoader's.
 */
public class CompanyLogoLoader {

	private static CompanyLogoLoader instance;

	/**
	 * Made lazily on the first call and never cleared afterwards.
	 */
	public static CompanyLogoLoader getInstance() {
		if (instance == null) {
			instance = new CompanyLogoLoader();
		}
		return instance;
	}

	/**
	 * Shows the logo of a company (1-based id), the default image until it arrives or when it
	 * fails.
	 */
	public void display(int companyId, ImageView view, int defaultImage) {
		ImageLoader.getInstance().loadCompanyLogo(companyId, view, defaultImage);
	}
}
