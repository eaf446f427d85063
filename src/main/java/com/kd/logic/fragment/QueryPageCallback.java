/*
 * Loads one page of query records for QueryFragment, with pageIndex fixed for each callback. Page
 * 0 is a refresh that shows the loading animation, and later pages are load-more. Results are
 * appended to loadedItems; the adapter is created on the first loaded page and only notified after
 * that. canLoad is set back to true on both success and failure.
 */
package com.kd.logic.fragment;

import android.view.View;

import com.kd.logic.R;
import com.kd.logic.adapter.ReceiveInfoListAdapter;
import com.kd.logic.api.result.ProfileResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;
import com.kd.logic.api.model.RefreshInfo;
import com.aldelia.logic.utils.ToastUtil;

class QueryPageCallback implements ResponseCallback {
	/** 加载的页码 */
	private final int pageIndex;
	final QueryFragment fragment;

	QueryPageCallback(QueryFragment queryFragment, int pageIndex) {
		fragment = queryFragment;
		this.pageIndex = pageIndex;
	}

	public void onComplete(int id, Object response) {
		onPageLoaded(id, (ProfileResponse) response);
	}

	public void onPreExecute() {
		if (fragment.refreshPending) {
			// refreshPending is consumed here. Whichever branch runs, the last call leaves
			// pull-to-load off until the response decides.
			if (pageIndex == 0) {
				fragment.xListView.setPullLoadEnable(false);
				fragment.gifImage.setVisibility(View.VISIBLE);
			} else {
				fragment.xListView.setPullLoadEnable(true);
			}
			fragment.refreshPending = false;
		}
		fragment.xListView.setPullLoadEnable(false);
	}
	//新查询的失败回调
	public void onException(ApiError apierror) {
		// Failure hides the animation, shows the list again and stops whichever indicator this
		// page started.
		fragment.xListView.setVisibility(View.VISIBLE);//查询记录可见
		fragment.gifImage.setVisibility(View.GONE);//动画不可见
		if(pageIndex==0)
		{
			fragment.xListView.stopRefresh();
		}
		else
			fragment.xListView.stopLoadMore();
		ToastUtil.showToast(fragment.getActivity(), apierror.getMessage(), R.drawable.toast_face_normal);
		fragment.canLoad = true;
	}

	public void onPageLoaded(int id, ProfileResponse profileresponse) {
		fragment.xListView.setVisibility(View.VISIBLE);
		fragment.gifImage.setVisibility(View.GONE);
		RefreshInfo refreshinfo = profileresponse.getProfileInfo();
		// Pages hold 10 items: with a count of 25, page 1 covers 20 and keeps load-more on, and
		// page 2 covers 30 and turns it off. A page without profile info turns it off too.
		if (refreshinfo == null || (1 + pageIndex) * 10 >= refreshinfo.getCount())
			fragment.xListView.setPullLoadEnable(false);
		else
			fragment.xListView.setPullLoadEnable(true);
		if (pageIndex == 0)
			fragment.xListView.stopRefresh();
		else
			fragment.xListView.stopLoadMore();
		// The empty view shows only for a reported count of 0; missing profile info hides it.
		if (refreshinfo != null && refreshinfo.getCount() == 0)
			fragment.noInfoLayout.setVisibility(View.VISIBLE);
		else
			fragment.noInfoLayout.setVisibility(View.GONE);
		if (profileresponse != null && refreshinfo != null) {
			int currentIndex = fragment.xListView.getFirstVisiblePosition();
			fragment.loadedItems.addAll(refreshinfo.getListInfos());
			// The adapter wraps loadedItems itself, so later pages only need notifyDataSetChanged.
			if (fragment.signedAdapter == null) {
				fragment.signedAdapter = new ReceiveInfoListAdapter(fragment
						.getActivity(), fragment.loadedItems);
				fragment.xListView.setAdapter(fragment.signedAdapter);
			} else {
				fragment.signedAdapter.notifyDataSetChanged();
			}
		}
		// Set after every page, as in onException, allowing the next request.
		fragment.canLoad = true;
	}
}
