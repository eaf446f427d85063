/*
 * Callback for posting a rapid order. A progress dialog runs during the call, and errors close it
 * and show a toast. On success it parses expid and expno, builds a CourierInfo from the courier in
 * the fragment's currentOrder, and opens PostageActivity with that courier, expid, expno and the
 * order id.
 */
package com.kd.logic.fragment;

import android.content.Intent;

import com.kd.logic.LogicActivity;
import com.kd.logic.PostageActivity;
import com.kd.logic.R;
import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.model.PersonInfo;
import com.kd.logic.api.model.CourierInfo;
import com.kd.logic.net.ApiError;
import com.aldelia.logic.utils.ExpressCompanyNames;
import com.aldelia.logic.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class RapidPostCallback implements ResponseCallback {
	final HomePageFragment homeFragment;

	RapidPostCallback(HomePageFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void onComplete(int id, Object response) {
		handleRapidPostResult(id, (BaseResponse) response);
	}

	@Override
	public void onPreExecute() {
		((LogicActivity) this.homeFragment.getActivity()).showProgressDialog("正在加载");
	}

	@Override
	public void onException(ApiError error) {
		((LogicActivity) this.homeFragment.getActivity()).dismissDialog();
		ToastUtil.showToast(this.homeFragment.getActivity(),
				error.getMessage(), R.drawable.toast_face_normal);
	}

	public void handleRapidPostResult(int id, BaseResponse response) {
		((LogicActivity) this.homeFragment.getActivity()).dismissDialog();
		// Null data only closes the progress dialog.
		if (response.getData() != null) {
			String data = response.getData();
			try {
				JSONObject jsonObj = new JSONObject(data);
				String expid = jsonObj.getString("expid");
				String expno = jsonObj.getString("expno");

				Intent intent = new Intent(this.homeFragment.getActivity(),
						PostageActivity.class);
				CourierInfo courier = new CourierInfo();
				// currentOrder must already hold an order with dinfo, for example one set by
				// HomeDataCallback or HomeOrderQueryCallback, before this response arrives.
				courier.setMobile(this.homeFragment.currentOrder.getDinfo().getMobile());
				PersonInfo personinfo = new PersonInfo();
				personinfo
						.setName(this.homeFragment.currentOrder.getDinfo().getName());
				// expid is 1-based here as well, so "1" maps to fullNames[0].
				personinfo
						.setCompany(ExpressCompanyNames.fullNames[(Integer
								.parseInt(expid) - 1)]);
				personinfo.setExpId(Integer.parseInt(expid));
				courier.setMinfo(personinfo);
				intent.putExtra("courier", courier);
				intent.putExtra("rapid", true);
				// expid is sent both as this string extra and, parsed to an int, inside the
				// PersonInfo.
				intent.putExtra("expid", expid);
				intent.putExtra("expno", expno);
				intent.putExtra("orderid", this.homeFragment.currentOrder
						.getOrderId());
				intent.putExtra("isDist", false);
				this.homeFragment.getActivity().startActivity(intent);
			} catch (JSONException e) {
				// Malformed JSON is only logged, and no activity opens.
				e.printStackTrace();
			}
		}
	}
}
