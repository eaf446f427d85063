/*
 * Callback for a rapid order request that keeps the order's parameters. On success it stores the
 * returned order as currentOrder and posts it to refreshHandler three seconds later. Status code
 * 42008 opens a message dialog with the same parameters and the server message. Any other error
 * hides the rapid panel and shows a toast.
 */
package com.kd.logic.fragment;

import android.os.Message;
import android.view.View;

import com.kd.logic.LogicActivity;
import com.kd.logic.R;
import com.kd.logic.api.result.RapidExpressResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;
import com.aldelia.logic.utils.ToastUtil;

class HomeOrderQueryCallback implements ResponseCallback {
	final HomePageFragment homeFragment;
	private final double lat;
	private final double lng;
	private final String address;
	private final int expCompany;
	private final int expType;
	private final String volume;
	private final String weight;

	HomeOrderQueryCallback(HomePageFragment homeFragment,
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
	public void onComplete(int id, Object response) {
		handleOrderQuery(id, (RapidExpressResponse) response);
	}

	@Override
	public void onPreExecute() {
		((LogicActivity) this.homeFragment.getActivity()).showProgressDialog("正在加载");
	}

	@Override
	public void onException(ApiError error) {
		((LogicActivity) this.homeFragment.getActivity()).dismissDialog();
		// Only code 42008 takes the dialog path, and on that path the rapid panel is left as it
		// was.
		if (error.getStatusCode() != 42008) {
			((LogicActivity) this.homeFragment.getActivity()).dismissDialog();
			HomePageFragment.rapidLayout.setVisibility(View.GONE);
			ToastUtil.showToast(this.homeFragment.getActivity(),
					error.getMessage(), R.drawable.toast_face_normal);
		} else {
			// Every captured field is passed through unchanged, so the dialog receives the same
			// order data this request was built from.
			this.homeFragment.showMessageDialog(this.lat, this.lng,
					this.address, this.expCompany, this.expType, this.volume,
					this.weight, error.getMessage());
		}
	}

	public void handleOrderQuery(int id, RapidExpressResponse result) {
		((LogicActivity) this.homeFragment.getActivity()).dismissDialog();
		// A null result only closes the progress dialog, and currentOrder keeps its previous
		// value.
		if (result != null) {
			this.homeFragment.currentOrder = result.getRapidExpressInfo();
			Message msg = new Message();
			msg.obj = this.homeFragment.currentOrder;
			// The handler receives the order 3000 ms after success, not immediately.
			this.homeFragment.refreshHandler.sendMessageDelayed(msg, 3000L);
		}
	}
}
