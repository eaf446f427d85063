/*
 * Pages a list of prebuilt views in a ViewPager, one view per page.
 */
package com.kd.logic.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 显示表情的adapter
 *
 */
public class ExpressionPagerAdapter extends PagerAdapter {

	private List<View> pages;

	public ExpressionPagerAdapter(List<View> pages) {
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.size();
	}
	
	

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key, so an identity check is enough
		// here.
		return view == object;
	}

	/**
	 * The container must be a ViewPager or the cast throws; the view at position is attached and
	 * also returned as its own key.
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(pages.get(position));
		return pages.get(position);
	}

	/**
	 * Removes by position from the list, which is the same view that was handed out as the key.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(pages.get(position));
	}

}
