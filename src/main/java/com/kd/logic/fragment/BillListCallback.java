/*
 * Handles the bill list request for BillFragment: onPreExecute turns pull-to-load off, onComplete
 * parses the JSON data into BillInfo records, and onException clears the loading state. The
 * fragment's pageIndex picks the mode: 0 replaces the bills and any other value appends to them.
 * The first bill's total count then decides whether load-more stays on.
 */
package com.kd.logic.fragment;

import android.view.View;

import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.parser.OrderRecordListParser;
import com.kd.logic.net.ApiError;
import com.kd.logic.api.model.BillInfo;

import java.util.List;

import org.json.JSONObject;

class BillListCallback implements ResponseCallback {
	final BillFragment fragment;

	BillListCallback(BillFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onComplete(int statusCode, Object result) {
		onBillLoaded(statusCode, (BaseResponse) result);
	}

	@Override
	public void onPreExecute() {
		// hasMore is cleared here once a request starts. Whichever branch runs, the last call
		// below leaves pull-to-load off until the response is handled.
		if (fragment.hasMore) {
			if (fragment.pageIndex == 0)
				fragment.listView.setPullLoadEnable(false);
			else
				fragment.listView.setPullLoadEnable(true);
			fragment.hasMore = false;
		}
		fragment.listView.setPullLoadEnable(false);
	}

	@Override
	public void onException(ApiError e) {
		fragment.loadingView.setVisibility(View.GONE);
		// On failure pull-to-load is turned back on so the user can retry, and both the refresh
		// and load-more indicators are stopped.
		fragment.listView.setPullLoadEnable(true);
		fragment.listView.stopRefresh();
		fragment.listView.stopLoadMore();
	}

	public void onBillLoaded(int statusCode, BaseResponse response) {
		List<BillInfo> result = null;
		fragment.loadingView.setVisibility(View.GONE);
		fragment.listView.setPullRefreshEnable(true);
		String data = response.getData();
		if (response.getData() == null)
			return;
		try {
			JSONObject json = new JSONObject(data);
			// A parse failure is only logged and leaves result null, which then takes the
			// empty-result path below.
			result = OrderRecordListParser.parseOrderRecords(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (fragment.pageIndex == 0)
			fragment.listView.stopRefresh();
		else
			fragment.listView.stopLoadMore();
		if (result == null || result.size() == 0) {
			// An empty first page shows the no-message view, while an empty later page leaves the
			// current bills and views as they are.
			if (fragment.pageIndex == 0)
				fragment.noMessageView.setVisibility(View.VISIBLE);
			return;
		}
		fragment.noMessageView.setVisibility(View.GONE);
		if (fragment.pageIndex == 0) {
			fragment.bills.clear();
			fragment.bills.addAll(result);
			fragment.adapter.notifyDataSetChanged();
		} else {
			fragment.bills.addAll(result);
			fragment.adapter.notifyDataSetChanged();
		}
		// The first bill's total count is parsed as a number, e.g. 20 bills against "35" keeps
		// load-more on; a non-numeric value throws here.
		if (fragment.bills.size() >= Integer.parseInt(fragment.bills
				.get(0).getTotalCount()))
			fragment.listView.setPullLoadEnable(false);
		else
			fragment.listView.setPullLoadEnable(true);
	}
}
