/*
 * Callback for a payment request, with a progress dialog shown during the call. On success it
 * reads expno from the response data, shows a confirmation toast, and hides the rapid panel
 * through hideRapidLayout. It then opens CompleteOrderActivity with the current order's id, expno,
 * isXxpay set to true and a fixed title. Errors close the dialog and show the error message
 * through the activity's toast.
 */
package com.kd.logic.fragment;

import android.content.Intent;

import com.kd.logic.CompleteOrderActivity;
import com.kd.logic.LogicActivity;
import com.kd.logic.R;
import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;
import com.aldelia.logic.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class XxPayCallback implements ResponseCallback {
	final HomePageFragment homeFragment;

	XxPayCallback(HomePageFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void onComplete(int id, Object response) {
		handleXxPayResult(id, (BaseResponse) response);
	}

	@Override
	public void onPreExecute() {
		((LogicActivity) this.homeFragment.getActivity()).showProgressDialog("正在加载");
	}

	@Override
	public void onException(ApiError error) {
		((LogicActivity) this.homeFragment.getActivity()).dismissDialog();
		// A null error closes the dialog without any toast.
		if (error != null) {
			((LogicActivity) this.homeFragment.getActivity()).showToast(
					new StringBuilder(String.valueOf(error.getMessage()))
							.toString(), R.drawable.toast_face_cry);
		}
	}

	public void handleXxPayResult(int id,
			BaseResponse response) {
		((LogicActivity) this.homeFragment.getActivity()).dismissDialog();
		// This checks the response itself rather than its data, unlike the other payment
		// callbacks.
		if (response != null) {
			String data = response.getData();
			try {
				JSONObject jsonObj = new JSONObject(data);
				String expno = jsonObj.getString("expno");
				ToastUtil.showToast(this.homeFragment.getActivity(),
						this.homeFragment.getString(R.string.xx_pay),
						R.drawable.toast_face_happy);
				HomePageFragment.hideRapidLayout();
				// currentOrder is read after the panel is hidden and must still hold the order,
				// because its id goes to the next screen.
				long orderId = this.homeFragment.currentOrder.getOrderId();
				Intent intent = new Intent(this.homeFragment.getActivity(),
						CompleteOrderActivity.class);
				intent.putExtra("isXxpay", true);
				intent.putExtra("orderid", orderId);
				intent.putExtra("expno", expno);
				intent.putExtra("title", "线下支付");
				this.homeFragment.startActivity(intent);
			} catch (JSONException e) {
				// A missing expno or malformed data is only logged, with no toast and no screen
				// change.
				e.printStackTrace();
			}
		}
	}
}
