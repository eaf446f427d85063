/*
 * Loads coupons for CouponFragment in groups chosen by startPage, first 1, then 2, then 4, each
 * paged by pageIndex in pages of 10. A page of fewer than 10 coupons ends its group: its items are
 * kept, startPage advances, pageIndex resets to 0 and loadCoupons runs at once for the next group.
 * A full page advances pageIndex and shows the list, and a short page in the last group turns
 * pull-to-load off.
 */
package com.kd.logic.fragment;

import android.view.View;

import com.kd.logic.R;
import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.parser.CouponListParser;
import com.kd.logic.net.ApiError;
import com.aldelia.logic.utils.ToastUtil;

class CouponListCallback implements ResponseCallback {
	final CouponFragment fragment;

	CouponListCallback(CouponFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onComplete(int statusCode, Object result) {
		onCouponLoaded(statusCode, (BaseResponse) result);
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public void onException(ApiError e) {
		ToastUtil.showToast(fragment.getActivity(), e.getMessage(),
				R.drawable.toast_face_cry);
		fragment.loadingView.setVisibility(View.GONE);
		fragment.listView.stopRefresh();
		fragment.listView.stopLoadMore();
	}

	public void onCouponLoaded(int id, BaseResponse response) {
		fragment.couponStatus = CouponListParser.parseCoupons(response
				.getData());
		// Only the first page of group 1 counts as a pull-to-refresh; every other response ends a
		// load-more.
		if (fragment.startPage == 1 && fragment.pageIndex == 0) {
			fragment.listView.stopRefresh();
		} else
			fragment.listView.stopLoadMore();
		if (fragment.startPage == 1) {
			// Example: group 1 returns 7 coupons, so startPage becomes 2, the 7 are added and page
			// 0 of group 2 is requested. If that page returns 10, pageIndex becomes 1 and the list
			// is shown.
			if (fragment.couponStatus.getList().size() < 10) {
				fragment.startPage = 1 + fragment.startPage;
				// The next group is asked from its page 0; isLoading marks the group switch.
				fragment.isLoading = true;
				fragment.coupons
						.addAll(fragment.couponStatus.getList());
				fragment.pageIndex = 0;
				fragment.loadCoupons();
			} else {
				fragment.pageIndex = 1 + fragment.pageIndex;
				fragment.coupons
						.addAll(fragment.couponStatus.getList());
				fragment.listView
						.setVisibility(View.VISIBLE);
				fragment.loadingView
						.setVisibility(View.GONE);
			}
		} else if (fragment.startPage == 2) {
			if (fragment.isLoading) {
				fragment.pageIndex = 0;
				fragment.isLoading = false;
			}
			if (fragment.couponStatus.getList().size() < 10) {
				// Adding 2 to 2 moves to group 4, which falls into the final branch. isLoading is
				// set after the request is made, so the next response resets pageIndex once more.
				fragment.startPage = 2 + fragment.startPage;
				fragment.coupons
						.addAll(fragment.couponStatus.getList());
				fragment.pageIndex = 0;
				fragment.loadCoupons();
				fragment.isLoading = true;
			} else {
				fragment.pageIndex = 1 + fragment.pageIndex;
				fragment.coupons
						.addAll(fragment.couponStatus.getList());
				fragment.listView
						.setVisibility(View.VISIBLE);
				fragment.loadingView
						.setVisibility(View.GONE);
			}
		} else {
			if (fragment.isLoading) {
				fragment.pageIndex = 0;
				fragment.isLoading = false;
			}
			// A short page in the last group ends paging. Only this branch disables pull-load.
			if (fragment.couponStatus.getList().size() < 10) {
				fragment.coupons
						.addAll(fragment.couponStatus.getList());
				fragment.loadingView.setVisibility(View.GONE);
				fragment.listView.setVisibility(View.VISIBLE);
				fragment.listView.setPullLoadEnable(false);
			} else {
				fragment.pageIndex = 1 + fragment.pageIndex;
				fragment.coupons
						.addAll(fragment.couponStatus.getList());
				fragment.listView.setVisibility(View.VISIBLE);
				fragment.loadingView.setVisibility(View.GONE);
			}
		}
		fragment.adapter.notifyDataSetChanged();
	}
}
