/*
 * Shows delivery orders as list rows and wires three actions on each row. A row holds status,
 * distance, courier name and phone, timestamps, amount, payment state and optional receiver
 * details. Whether the pay and complete buttons act is carried by their background. getView gives
 * a button dist_btn_bg when its action is allowed and a grey drawable otherwise, and the click
 * listeners compare the background's ConstantState with dist_btn_bg. Completing goes through
 * completeOrder, whose DistributionCallback later rewrites the order's status in the shared orders
 * list and refreshes the rows.
 */
package com.kd.logic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kd.logic.R;
import com.kd.logic.api.model.DistributionInfo;
import com.kd.logic.net.ApiService;
import com.aldelia.logic.utils.DateTimeUtil;

import java.math.BigDecimal;
import java.util.List;

public class DistributionAdapter extends BaseAdapter{
	Context context;
	/**
	 * statusText shows this code as delivered, and DistributionCallback writes it into an order
	 * once completion returns.
	 */
	String deliveredStatusCode="8";
	/**
	 * Held by reference from the constructor and modified in place by DistributionCallback;
	 * changes show after notifyDataSetChanged.
	 */
	List<DistributionInfo> orders;
	public DistributionAdapter(Context context,List<DistributionInfo> data){
		this.context=context;
		this.orders=data;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.dist_list_itme, null);
			holder.moreLayout=(RelativeLayout)convertView.findViewById(R.id.disk_more);
			holder.payButton=(LinearLayout)convertView.findViewById(R.id.btn_pay);
			holder.info=(TextView)convertView.findViewById(R.id.dist_info);
			holder.updateTime=(TextView)convertView.findViewById(R.id.dist_update_time);
			holder.range=(TextView)convertView.findViewById(R.id.dist_range);
			holder.statusView=(TextView)convertView.findViewById(R.id.dist_status);
			holder.name=(TextView)convertView.findViewById(R.id.dist_name);
			holder.phone=(TextView)convertView.findViewById(R.id.dist_phone);
			holder.createTime=(TextView)convertView.findViewById(R.id.dist_create_time);
			holder.pickTime=(TextView)convertView.findViewById(R.id.dist_pick_time);
			holder.serviceTime=(TextView)convertView.findViewById(R.id.dist_service_time);
			holder.payStatus=(TextView)convertView.findViewById(R.id.dist_pay_status);
			holder.details=(TextView)convertView.findViewById(R.id.dist_details);
			holder.location=(TextView)convertView.findViewById(R.id.dist_location);
			holder.payAction=(TextView)convertView.findViewById(R.id.dist_pay);
			holder.completeAction=(TextView)convertView.findViewById(R.id.dist_complete);
			holder.payMoney=(TextView)convertView.findViewById(R.id.pay_money);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		DistributionInfo dist=orders.get(position);
		// Tags feed the listeners: the location and pay listeners read the order itself, while the
		// complete listener reads the row position.
		holder.location.setTag(dist);
		holder.completeAction.setTag(position);
		holder.payAction.setTag(dist);
		// Time fields are numeric strings parsed as long; a non-numeric one throws
		// NumberFormatException.
		holder.updateTime.setText(DateTimeUtil.formatMonthDayCn(Long.parseLong(dist.getStatTime())));
		holder.info.setText(dist.getStatMeme());
		holder.statusView.setText(statusText(dist.getStatus()));
		holder.range.setText(dist.getDistance()+"公里");
		holder.name.setText(dist.getDeliveryName());
		holder.phone.setText(dist.getDeliveryMobile());
		holder.createTime.setText(DateTimeUtil.formatMonthDayCn(Long.parseLong(dist.getCreateTime())));
		holder.pickTime.setText(DateTimeUtil.formatMonthDayCn(Long.parseLong(dist.getPickTime())));
		holder.serviceTime.setText(DateTimeUtil.formatMonthDayCn(Long.parseLong(dist.getFinishTime())));
		// Fen shown in yuan with its fraction: "150" shows "1.5元" here, as in the paid label below.
		holder.payMoney.setText(new BigDecimal(dist.getPayCoin()).movePointLeft(2).stripTrailingZeros().toPlainString()+"元");
		// A pay time of "0" marks the order unpaid. Otherwise pay type "1" is labelled Alipay and
		// anything else WeChat Pay.
		if(dist.getPayTime().equals("0")){
			holder.payStatus.setText("未支付");
		}else{
			String payType=dist.getOutPayType().equals("1")?"支付宝支付":"微信支付";
			// This amount is divided as a double, so "100" prints "1.0元" here while the amount
			// field above prints "1元".
			holder.payStatus.setText(payType+(Double.parseDouble(dist.getPayCoin())/100)+"元");
		}
		String receiverName=dist.getOrderInfo().getReceiverName();
		String detail=dist.getOrderInfo().getDetail();
		String address=dist.getOrderInfo().getAddress();
		String phone=dist.getOrderInfo().getPhone();
		// The details panel is hidden only when receiver name, detail, address and phone are all
		// empty strings; otherwise it shows the order info's toString.
		if(receiverName.equals("")&&detail.equals("")&&address.equals("")&&phone.equals("")){
			holder.moreLayout.setVisibility(View.GONE);
		}else{
			holder.moreLayout.setVisibility(View.VISIBLE);
			holder.details.setText(dist.getOrderInfo().toString());
		}
		// Paying is offered for orders in delivery ("4") or delivered ("8") that are still unpaid.
		// The background chosen here is what DistributionPayClickListener checks.
		if((dist.getStatus().equals("4")||dist.getStatus().equals("8"))&&dist.getPayTime().equals("0")){
			holder.payAction.setBackgroundResource(R.drawable.dist_btn_bg);
			holder.payAction.setTextColor(context.getResources().getColor(R.color.title_text_color));
		}else{
			holder.payAction.setTextColor(context.getResources().getColor(R.color.global_bg_color));
			holder.payAction.setBackgroundResource(R.drawable.dist_btn_gery_);
		}
		// Completing is offered only while the order is in delivery ("4"). Once
		// DistributionCallback sets "8", the button turns grey on refresh.
		if(dist.getStatus().equals("4")){
			holder.completeAction.setTextColor(context.getResources().getColor(R.color.title_text_color));
			holder.completeAction.setBackgroundResource(R.drawable.dist_btn_bg);
		}else{
			holder.completeAction.setTextColor(context.getResources().getColor(R.color.global_bg_color));
			holder.completeAction.setBackgroundResource(R.drawable.dist_btn_gery_);
		}
		// Fresh listeners are attached on every bind.
		holder.location.setOnClickListener(new DistributionLocationClickListener(this));
		holder.completeAction.setOnClickListener(new DistributionCompleteClickListener(this));
		holder.payAction.setOnClickListener(new DistributionPayClickListener(this));
		
		return convertView;
	}
	
	
	/**
	 * Maps numeric status codes to labels; codes other than 1, 2, 4, 8 and 16 give the
	 * unknown-status label.
	 */
	private String statusText(String status){
		return status.equals("1")?"待处理":status.equals("2")?"拒绝":status.equals("4")?"配送中":status.equals("8")?"已送达":status.equals("16")?"无法完成":"未知状态";
	}
	private class ViewHolder{
		private RelativeLayout moreLayout;
		private TextView info;
		private LinearLayout payButton;
		private TextView updateTime;
		private TextView range;
		private TextView statusView;
		private TextView name;
		private TextView phone;
		private TextView createTime;
		private TextView pickTime;
		private TextView serviceTime;
		private TextView payStatus;
		private TextView details;
		private TextView location;
		private TextView payAction;
		private TextView payMoney;
		private TextView completeAction;
	}
	
	/**
	 * Sends the finish request for the order's record id. The callback keeps the position so it
	 * can mark that same order delivered.
	 */
	void completeOrder(int position){
		ApiService.finishZoneTask(orders.get(position).getRecordId(),new DistributionCallback(this,position));
	}
}
