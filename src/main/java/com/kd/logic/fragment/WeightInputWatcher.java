/*
 * After each edit of DistributionFragment's weight field, an exact "0" is replaced by "1" with a
 * toast that the minimum weight is one kilogram. The postage is then recalculated if the fragment
 * reports that it can be.
 */
package com.kd.logic.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.kd.logic.R;
import com.aldelia.logic.utils.ToastUtil;

class WeightInputWatcher implements TextWatcher {
	final DistributionFragment fragment;

	WeightInputWatcher(DistributionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (fragment.weightEdit.getText().toString().equals("0")) {
			ToastUtil.showToast(fragment.getActivity(), "物品重量最小一公斤",
					R.drawable.toast_face_normal);
			// setText fires this watcher again with "1" before the current call goes on to the
			// postage check.
			fragment.weightEdit.setText("1");
		}
		if (fragment.canCalculatePostage())
			fragment.calculatePostage();
	}
}
