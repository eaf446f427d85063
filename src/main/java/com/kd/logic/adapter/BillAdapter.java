/*
 * Binds a list of BillInfo records to bill_item rows, one row per record in the caller's list.
 * getView inflates a row once and caches its child views in a BillViewHolder stored as the row's
 * tag. On every bind it refills each field from the record, because a recycled row still shows the
 * previous bill. Amounts arrive as strings in hundredths and are divided by 100 for display.
 * Numeric fields are parsed with no guard, so a non-numeric value throws during binding.
 */
package com.kd.logic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.kd.logic.R;
import com.kd.logic.cache.ImageLoader;
import com.kd.logic.api.model.BillInfo;
import com.aldelia.logic.utils.DateTimeUtil;
import com.aldelia.logic.utils.ExpressCompanyNames;
import com.kd.logic.view.CircleImageView;

import java.util.List;

public class BillAdapter extends BaseAdapter {

	private Context context;

	/**
	 * The caller's list is held by reference, so changes made to it show after
	 * notifyDataSetChanged.
	 */
	private List<BillInfo> items;

	public BillAdapter(Context context, List<BillInfo> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		BillViewHolder holder;

		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.bill_item,
					null, false);
			holder = new BillViewHolder();

			holder.company = (TextView) view.findViewById(R.id.bill_company);
			holder.status = (TextView) view.findViewById(R.id.bill_status);

			holder.avatar = (CircleImageView) view.findViewById(R.id.bill_head);
			holder.name = (TextView) view.findViewById(R.id.bill_name);
			holder.time = (TextView) view.findViewById(R.id.bill_time);

			holder.moneyTips = (TextView) view.findViewById(R.id.bill_money_tips);
			holder.money = (TextView) view.findViewById(R.id.bill_money);

			holder.zhiIcon = (ImageView) view.findViewById(R.id.bill_zhi);
			holder.weiIcon = (ImageView) view.findViewById(R.id.bill_wei);

			view.setTag(holder);
		} else {
			holder = (BillViewHolder) view.getTag();
		}
		BillInfo bill = items.get(position);
		// ecom is a 1-based index into fullNames: "1" picks fullNames[0], and "0" or a value past
		// the array length throws. The text reads "<name> (<eid>)".
		holder.company.setText(ExpressCompanyNames.fullNames[Integer
				.parseInt(bill.getEcom()) - 1] + " (" + bill.getEid() + ")");

		// Status "1" or "2" shows the payment-success text and any other value shows payment
		// failed; a null status throws.
		if (bill.getStatus().equals("1")) {
			holder.status.setText("支付成功");
		} else if (bill.getStatus().equals("2")) {
			holder.status.setText("支付成功");
		} else {
			holder.status.setText("支付失败");
		}

		ImageLoader.getInstance().loadImage(bill.getEMobile(), holder.avatar,
				R.drawable.default_avatar,false);

		holder.name.setText(bill.getCourierName() + " " + bill.getEMobile());
		
		long time = Long.parseLong(bill.getPayTime());
		holder.time.setText(DateTimeUtil.formatDateCn(time));

		// Discount is coin minus payCoin in hundredths: coin "1000" and payCoin "800" give 200,
		// shown as "优惠券省2.0元,实付8.0元". Equal values show only the paid amount.
		Double discount = Double.parseDouble(bill.getCoin())
				- Double.parseDouble(bill.getPayCoin());
		if (discount == 0) {
			holder.moneyTips.setText("实付"
					+ Double.parseDouble(bill.getPayCoin()) / 100 + "元");
		} else {
			holder.moneyTips.setText("优惠券省" + discount / 100 + "元,实付"
					+ Double.parseDouble(bill.getPayCoin()) / 100 + "元");
		}
		// Dividing a double always prints at least one decimal, so "1000" shows "10.0".
		holder.money
				.setText(Double.parseDouble(bill.getCoin()) / 100 + "");

		// outpaytype "1" shows the bill_zhi icon and any other value shows bill_wei. Both
		// visibilities are set on each bind because the row may be recycled.
		if (bill.getOutpaytype().equals("1")) {
			holder.zhiIcon.setVisibility(View.VISIBLE);
			holder.weiIcon.setVisibility(View.GONE);
		} else {
			holder.zhiIcon.setVisibility(View.GONE);
			holder.weiIcon.setVisibility(View.VISIBLE);
		}
		return view;
	}

	private class BillViewHolder {
		private TextView company;
		private TextView status;
		private CircleImageView avatar;
		private TextView name;
		private TextView time;
		private TextView moneyTips;
		private TextView money;
		private ImageView zhiIcon;
		private ImageView weiIcon;
	}

}
