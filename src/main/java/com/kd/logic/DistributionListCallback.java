/*
 * Handles paged loading of the distribution list for DistaributionListActivity, sharing the
 * activity's static pageOffset and pageSize. A reply stops the refresh or load-more animation
 * depending on whether page 0 was requested. It then sets load-more and the empty view from the
 * total count, and replaces or extends the list.
 */
package com.kd.logic;

import android.view.View;

import com.kd.logic.api.model.DistributionInfo;
import com.kd.logic.api.result.DistributionResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;
import com.aldelia.logic.utils.ToastUtil;

import java.util.List;

class DistributionListCallback implements ResponseCallback {
	final DistaributionListActivity activity;

	DistributionListCallback(DistaributionListActivity activity) {
		this.activity = activity;
	}

	public void onComplete(int taskId, Object response) {
		handleDistributionList(taskId, (DistributionResponse)response);
	}

	public void onPreExecute() {
		// The flag is consumed, so only the first request after it is set shows the loading view.
		if (activity.refreshable) {
			activity.loadingView.setVisibility(View.VISIBLE);
			activity.refreshable = false;
		} else {
			activity.loadingView.setVisibility(View.GONE);
		}
	}

	public void onException(ApiError error) {
		activity.loadingView.setVisibility(View.GONE);
		if (DistaributionListActivity.pageOffset == 0) {
			activity.listView.stopRefresh();
		} else {
			// The failed page is asked for again by the next load-more.
			DistaributionListActivity.pageOffset--;
			activity.listView.stopLoadMore();
		}
		ToastUtil.showToast(activity, error.getMessage(), R.drawable.toast_face_cry);
	}

	public void handleDistributionList(int id, DistributionResponse response) {
		activity.loadingView.setVisibility(View.GONE);
		if (DistaributionListActivity.pageOffset == 0) {
			activity.listView.stopRefresh();
		} else {
			activity.listView.stopLoadMore();
		}
		// parseInt throws NumberFormatException if the count string is not a number.
		int count = Integer.parseInt(response.getDistributionListInfo().getCount());
		// Load-more stays on while items remain beyond the pages fetched so far; for example,
		// count 25, pageSize 10 and offset 1 give 25 > 20, so one more page is allowed.
		if (count > (DistaributionListActivity.pageOffset + 1) * DistaributionListActivity.pageSize) {
			activity.listView.setPullLoadEnable(true);
		} else {
			activity.listView.setPullLoadEnable(false);
		}
		if (count == 0) {
			activity.emptyView.setVisibility(View.VISIBLE);
		} else {
			activity.emptyView.setVisibility(View.GONE);
		}
		List<DistributionInfo> list = response
				.getDistributionListInfo().getItems();
		// Page 0 is a refresh, so old rows are dropped first; later pages append.
		if (DistaributionListActivity.pageOffset == 0) {
			activity.distributions.clear();
		}
		activity.distributions.addAll(list);
		activity.listAdapter.notifyDataSetChanged();
	}
}
