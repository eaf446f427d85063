/*
 * List adapter that shows each PositionItem's address and marks chosen entries with an icon. Rows
 * are recycled: a reused view's tag yields its holder, which is then rebound to the new position.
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
import com.kd.logic.api.model.PositionItem;

import java.util.List;

public class PositionListAdapter extends BaseAdapter {

	private Context context;
	private List<PositionItem> items;

	public PositionListAdapter(Context context, List<PositionItem> items) {
		super();
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {

		// items must be non-null, because it is read directly here and in getView.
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
	public View getView(int position, View convertView, ViewGroup parent) {

		PositionViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.position_list_item, parent, false);
			holder = new PositionViewHolder();
			holder.label = (TextView) convertView
					.findViewById(R.id.position_item_address);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.position_item_choose);
			convertView.setTag(holder);
		} else {
			holder = (PositionViewHolder) convertView.getTag();
		}
		holder.label.setText(items.get(position).getAddress());
		// Visibility is set in both branches because a recycled row may still carry the previous
		// row's state. INVISIBLE rather than GONE keeps the icon's space in the layout.
		if (items.get(position).getChoose()) {
			holder.icon.setVisibility(View.VISIBLE);
		} else {
			holder.icon.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	private class PositionViewHolder {
		public TextView label;
		public ImageView icon;
	}
}
