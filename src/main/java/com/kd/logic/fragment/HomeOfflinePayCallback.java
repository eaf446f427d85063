/*
 * Callback for the offline payment request. A progress dialog shows while it runs, and errors
 * close it and show a toast. On success it parses expid and expno from the response data and shows
 * a check dialog. Confirming that dialog goes through OfflinePayDialogListener to the fragment's
 * changeDistStatus.
 */
package com.kd.logic.fragment;

import com.kd.logic.LogicActivity;
import com.kd.logic.R;
import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;
import com.aldelia.logic.utils.ExpressCompanyNames;
import com.aldelia.logic.utils.ToastUtil;
import com.kd.logic.view.MessageDialog;

import org.json.JSONException;
import org.json.JSONObject;

class HomeOfflinePayCallback implements ResponseCallback {
	final HomePageFragment homeFragment;

	HomeOfflinePayCallback(HomePageFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void onComplete(int id, Object response) {
		handleOfflinePay(id, (BaseResponse) response);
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

	public void handleOfflinePay(int id, BaseResponse response) {
		((LogicActivity) this.homeFragment.getActivity()).dismissDialog();
		// A response with null data only closes the progress dialog.
		if (response.getData() != null) {
			String data = response.getData();
			try {
				JSONObject jsonObj = new JSONObject(data);
				String expid = jsonObj.getString("expid");
				String expno = jsonObj.getString("expno");

				MessageDialog dialog = new MessageDialog(this.homeFragment
						.getActivity(), R.style.Transparent);
				dialog.show();
				dialog.setTitle("线下支付(信息核对)");
				// expid is 1-based, so expid "3" selects fullNames[2]. The message is that name,
				// then expno in parentheses, then a fixed note.
				dialog.setMessage(new StringBuilder(String.valueOf(
						ExpressCompanyNames.fullNames[(Integer
								.parseInt(expid) - 1)])).append("(").append(expno)
						.append(")\n与快递员协商后，确认线下支付").toString());
				dialog.setListener(new OfflinePayDialogListener(this));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
