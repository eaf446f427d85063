/*
 * Renders coupon rows for a list view from CouponItem values whose used flag, expiry and amount
 * arrive as strings. getView inflates a row layout once and keeps its views in a ViewHolder stored
 * as the row's tag. On every call it restyles the row into one of three looks: unused and not yet
 * expired, unused and expired, or used. A used coupon always takes the used look, whatever its
 * expiry. The number, amount and expiry date are then written the same way in all three cases.
 */
package com.kd.logic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kd.logic.R;
import com.kd.logic.api.model.CouponItem;
import com.aldelia.logic.utils.DateTimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Coupon list. Each row is styled by its used flag and its expiry.
 */
public class CouponListAdapter extends BaseAdapter {
	/**
	 * Held by reference, not copied, so the caller's later changes show once the list redraws. A
	 * null list makes getCount throw.
	 */
	private List<CouponItem> coupons;
	private Context context;

	public CouponListAdapter(Context context, List<CouponItem> coupons) {
		this.context = context;
		this.coupons = coupons;
	}

	@Override
	public int getCount() {
		return this.coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return this.coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a fresh row pays for inflating and the findViewById lookups. A recycled row gets
		// its holder back from the tag, so anything written below stays on its views until a later
		// bind overwrites it.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.coupon_item, null, false);
			holder = new ViewHolder();
			holder.number = (TextView) convertView
					.findViewById(R.id.coupon_item_number);
			holder.money = (TextView) convertView
					.findViewById(R.id.coupon_money);
			holder.time = (TextView) convertView.findViewById(R.id.coupon_time);
			holder.background = (RelativeLayout) convertView
					.findViewById(R.id.coupon_item_bg);
			holder.moneyIcon = (TextView) convertView
					.findViewById(R.id.coupon_money_icon);
			holder.status = (TextView) convertView
					.findViewById(R.id.coupon_item_status);
			holder.timeName = (TextView) convertView
					.findViewById(R.id.coupon_time_name);
			holder.numberName = (TextView) convertView
					.findViewById(R.id.coupon_item_number_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// getIsUsed must not return null here, because equals is called on its result.
		CouponItem couponItem = coupons.get(position);
		// "0" means unused. Any other value gets the used style.
		if (couponItem.getIsUsed().equals("0")) {

			// Expiry is in seconds, so it is scaled to milliseconds before comparing: 1700000000
			// becomes 1700000000000. Non-numeric values throw.
			if (DateTimeUtil.currentMillis() < Long.parseLong(couponItem
					.getOutdateTime()) * 1000) {
				// Active look: red background, with the money text and its icon in coupon_money_1
				// and the date in coupon_item_text.
				holder.background.setBackgroundResource(R.drawable.youhui_red);
				holder.time.setTextColor(context.getResources().getColor(
						R.color.coupon_item_text));
				holder.money.setTextColor(context.getResources().getColor(
						R.color.coupon_money_1));

				holder.moneyIcon.setTextColor(context.getResources().getColor(
						R.color.coupon_money_1));
				// Valid coupons hide the status label.
				holder.status.setVisibility(View.GONE);
			} else {
				// Expired look: grey background, grey text on every field, and the status label
				// shown.
				holder.background.setBackgroundResource(R.drawable.youhui_gery);
				holder.time.setTextColor(context.getResources().getColor(
						R.color.coupon_item_gery));
				holder.money.setTextColor(context.getResources().getColor(
						R.color.coupon_item_gery));

				holder.moneyIcon.setTextColor(context.getResources().getColor(
						R.color.coupon_item_gery));
				holder.status.setTextColor(context.getResources().getColor(
						R.color.coupon_item_text));

				holder.timeName.setTextColor(context.getResources().getColor(
						R.color.coupon_item_gery));
				holder.numberName.setTextColor(context.getResources().getColor(
						R.color.coupon_item_gery));
				holder.number.setTextColor(context.getResources().getColor(
						R.color.coupon_item_gery));

				// The label text and visibility are set on each bind because a recycled row may
				// still carry the other label.
				holder.status.setText("已过期");
				holder.status.setTextColor(context.getResources().getColor(
						R.color.coupon_item_text));
				holder.status.setVisibility(View.VISIBLE);
			}
		} else {
			// Used look: the same grey styling as the expired look, but with a different label
			// text and a final label colour of coupon_item_status.
			holder.background.setBackgroundResource(R.drawable.youhui_gery);
			holder.time.setTextColor(context.getResources().getColor(
					R.color.coupon_item_gery));
			holder.money.setTextColor(context.getResources().getColor(
					R.color.coupon_item_gery));

			holder.moneyIcon.setTextColor(context.getResources().getColor(
					R.color.coupon_item_gery));
			holder.status.setTextColor(context.getResources().getColor(
					R.color.coupon_item_text));
			holder.timeName.setTextColor(context.getResources().getColor(
					R.color.coupon_item_gery));
			holder.numberName.setTextColor(context.getResources().getColor(
					R.color.coupon_item_gery));
			holder.number.setTextColor(context.getResources().getColor(
					R.color.coupon_item_gery));
			holder.status.setText("已使用");
			holder.status.setTextColor(context.getResources().getColor(
					R.color.coupon_item_status));
			holder.status.setVisibility(View.VISIBLE);

		}

		// Concatenating with the empty string turns whatever getShowNo returns into text.
		holder.number.setText(couponItem.getShowNo() + "");
		// Coin is in hundredths, so "150" shows "1.5". Because of the double division, "100" shows
		// "1.0".
		holder.money.setText(Integer.parseInt(couponItem.getCoin()) / 100.0
				+ "");
		// Parsed again from the same string as the expiry check, so a value that passed there
		// cannot throw here. For a used coupon this is the first parse.
		Date dat = new Date(
				Long.parseLong(couponItem.getOutdateTime()) * 1000);
		// Date only, in the device's default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String ss = sdf.format(dat);
		holder.time.setText("" + ss);
		return convertView;
	}

	/**
	 * Holds a row's views so getView avoids repeated lookups. It stays in the row's tag for as
	 * long as the row is recycled.
	 */
	private class ViewHolder {
		private TextView number;
		private TextView time;
		private TextView money;
		private RelativeLayout background;
		private TextView moneyIcon;
		private TextView status;
		private TextView timeName;
		private TextView numberName;

	}
}
