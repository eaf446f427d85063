/*
 * Lists the coupons of one CouponInfo as choose_coupon_item rows, each showing its amount and a
 * check mark. The public selected list holds one flag per coupon, and getView shows the mark for
 * each flag that is true. A caller changes the choice by editing selected and calling
 * notifyDataSetChanged.
 */
package com.kd.logic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kd.logic.R;
import com.kd.logic.api.model.CouponInfo;
import com.kd.logic.api.model.CouponItem;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseAdapter {

	private Context context;
	private CouponInfo couponGroup;
	public List<Boolean> selected;

	public CouponAdapter(Context context, CouponInfo couponGroup, int position) {
		this.context = context;
		this.couponGroup = couponGroup;

		// Sized to the coupon count at construction, with only the entry at position set to true.
		// A position outside 0..size-1, such as -1, leaves nothing selected. getView reads
		// selected by index, so it must stay as long as the coupon list.
		selected = new ArrayList<Boolean>();
		for (int i = 0; i < couponGroup.getList().size(); i++) {
			if (i == position) {
				selected.add(true);
			} else {
				selected.add(false);
			}
			
		}
	}

	@Override
	public int getCount() {
		return couponGroup.getList().size();
	}

	@Override
	public Object getItem(int position) {
		return couponGroup.getList().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CouponViewHolder holder;

		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.choose_coupon_item, parent, false);
			holder = new CouponViewHolder();

			holder.text = (TextView) view.findViewById(R.id.choose_text);
			holder.checkIcon = (LinearLayout) view.findViewById(R.id.choose_duihao);

			view.setTag(holder);
		} else {
			holder = (CouponViewHolder) view.getTag();
		}

		CouponItem item = couponGroup.getList().get(position);
		// Coin is in hundredths: "500" shows "5.0元优惠券".
		holder.text.setText(
				Double.parseDouble(item
						.getCoin()) / 100 + "元优惠券");

		// 显示是否选中
		if(selected.get(position)){
			holder.checkIcon.setVisibility(View.VISIBLE);
		}else{
			holder.checkIcon.setVisibility(View.GONE);
		}

		return view;
	}

	private class CouponViewHolder {
		public TextView text;
		public LinearLayout checkIcon;
	}

}
