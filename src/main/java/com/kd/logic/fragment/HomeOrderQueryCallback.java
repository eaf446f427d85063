package com.kd.logic.fragment;

import android.os.Message;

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

	HomeOrderQueryCallback(HomePageFragment paramHomePageFragment,
			double paramDouble1, double paramDouble2, String paramString,
			int paramInt1, int paramInt2, String paramString3,
			String paramString4) {
		this.homeFragment = paramHomePageFragment;
		this.lat = paramDouble1;
		this.lng = paramDouble2;
		this.address = paramString;
		this.expCompany = paramInt1;
		this.expType = paramInt2;
		this.volume = paramString3;
		this.weight = paramString4;
	}

	@Override
	public void onComplete(int paramInt, Object paramObject) {
		RapidExpressResponse order = (RapidExpressResponse) paramObject;
		handleOrderQuery(paramInt, order);
	}

	@Override
	public void onPreExecute() {
		((LogicActivity) this.homeFragment.getActivity()).showProgressDialog("正在加载");
	}

	@Override
	public void onException(ApiError paramApiError) {
		((LogicActivity) this.homeFragment.getActivity()).dismissDialog();
		if (paramApiError.getStatusCode() != 42008) {
			((LogicActivity) this.homeFragment.getActivity()).dismissDialog();
			HomePageFragment.rapidLayout.setVisibility(8);
			ToastUtil.showToast(this.homeFragment.getActivity(),
					paramApiError.getMessage(), R.drawable.toast_face_normal);
		} else {
			this.homeFragment.showMessageDialog(this.lat, this.lng,
					this.address, this.expCompany, this.expType, this.volume,
					this.weight, paramApiError.getMessage());
		}
	}

	public void handleOrderQuery(int paramInt, RapidExpressResponse result) {
		((LogicActivity) this.homeFragment.getActivity()).dismissDialog();
		if (result != null) {
			this.homeFragment.currentOrder = result.getRapidExpressInfo();
			Message msg = new Message();
			msg.obj = this.homeFragment.currentOrder;
			this.homeFragment.refreshHandler.sendMessageDelayed(msg, 3000L);
		}
	}
}
