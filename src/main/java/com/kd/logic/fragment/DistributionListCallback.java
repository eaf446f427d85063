/*
 * Opens DistaributionListActivity once the distribution list request succeeds, showing a loading
 * dialog while it runs. The response body is not read and only signals success. Each callback
 * casts the fragment's activity to LogicActivity, so the fragment must be hosted in one.
 */
package com.kd.logic.fragment;

import android.content.Intent;

import com.kd.logic.DistaributionListActivity;
import com.kd.logic.LogicActivity;
import com.kd.logic.R;
import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;

class DistributionListCallback implements ResponseCallback {
	final DistributionFragment fragment;

	DistributionListCallback(DistributionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onComplete(int statusCode, Object result) {
		onOpenDistributionList(statusCode, (BaseResponse) result);
	}

	@Override
	public void onPreExecute() {
		((LogicActivity) fragment.getActivity()).showProgressDialog(fragment
				.getActivity().getString(R.string.loading));
	}

	/**
	 * On failure the dialog shown in onPreExecute is dismissed and the error message is shown as a
	 * toast.
	 */
	@Override
	public void onException(ApiError e) {
		((LogicActivity) fragment.getActivity()).dismissDialog();
		((LogicActivity) fragment.getActivity()).showToast(e.getMessage(),
				R.drawable.toast_face_cry);
	}

	public void onOpenDistributionList(int statusCode, BaseResponse response) {
		((LogicActivity) fragment.getActivity()).dismissDialog();
		Intent intent = new Intent(fragment.getActivity(),
				DistaributionListActivity.class);
		fragment.startActivity(intent);
	}
}
