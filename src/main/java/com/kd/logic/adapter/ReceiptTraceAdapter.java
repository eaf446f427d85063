/*
 * Shows the trace entries of one logistics record as a timeline list, newest first. Row position p
 * reads trace size-1-p, so row 0 is the last trace in the list. The top row gets a red dot and the
 * highlight colour; every other row gets the plain dot and the unselected colour. Each trace time
 * is split on its first space into a date part and a time part. Row views are reused through a
 * holder on the tag.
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
import com.kd.logic.api.model.LogisticsInfo;

public class ReceiptTraceAdapter extends BaseAdapter {
	private Context context;
	private LogisticsInfo info;


	public ReceiptTraceAdapter(Context context,LogisticsInfo info) {
		this.context = context;
		this.info=info;
	}

	@Override
	public int getCount() {
		// The count is read from the record on each call, so traces added later show on the next
		// refresh.
		return info.getTraces().size();
	}

	@Override
	public Object getItem(int position) {
		return info.getTraces().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReceiptViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.add_receipt_item, parent, false);
			holder = new ReceiptViewHolder();
			holder.timeText = (TextView) convertView.findViewById(R.id.add_receipt_item_time);
			holder.yearText = (TextView) convertView.findViewById(R.id.add_receipt_item_year);
			holder.messageText = (TextView) convertView.findViewById(R.id.add_receipt_item_message);
			holder.dotView = (ImageView) convertView.findViewById(R.id.wuliu_dian);
			holder.redDotView = (ImageView) convertView.findViewById(R.id.wuliu_dian_red);
			convertView.setTag(holder);
		} else {
			holder = (ReceiptViewHolder) convertView.getTag();
		}
		// Both dot views get their visibility set on every bind, since a recycled row may have
		// been the top row before.
		if (position == 0) {
			holder.dotView.setVisibility(View.GONE);
			holder.redDotView.setVisibility(View.VISIBLE);
		} else {
			holder.dotView.setVisibility(View.VISIBLE);
			holder.redDotView.setVisibility(View.GONE);
		}

		// Traces are shown in reverse order of the list
		holder.timeText.setText(
				info.getTraces().get(info.getTraces().size()-1-position).getTime().split(" ")[1].substring(0, 5)
		);
		// The date part is everything before the first space; the time row above keeps only the
		// first five characters after it, so "<date> 14:22:10" shows "14:22". A time with no
		// space, or fewer than five characters after it, throws.
		holder.yearText.setText(
				info.getTraces().get(info.getTraces().size()-1-position).getTime().split(" ")[0]
		);

		// Colours are set for both cases because recycled rows keep their previous colours.
		if (position == 0) {
			holder.messageText.setTextColor(context.getResources().getColor(R.color.wuliu_select1));
			holder.timeText.setTextColor(context.getResources().getColor(R.color.wuliu_select1));
			holder.yearText.setTextColor(context.getResources().getColor(R.color.wuliu_select1));
		} else {
			holder.messageText.setTextColor(context.getResources().getColor(R.color.wuliu_unselect));
			holder.timeText.setTextColor(context.getResources().getColor(R.color.wuliu_unselect));
			holder.yearText.setTextColor(context.getResources().getColor(R.color.wuliu_unselect));
		}
		// The message uses the same reversed index as the time and date, so all three come from
		// one trace.
		holder.messageText.setText(info.getTraces().get(info.getTraces().size()-1-position).getContent());
		return convertView;
	}

	private class ReceiptViewHolder {
		public TextView timeText;
		public TextView yearText;
		public TextView messageText;
		public ImageView dotView;
		public ImageView redDotView;
	}
}
