/*
 * Binds a list of logistics query records to rows showing a name, a number and a logo, for a list
 * view. The list passed in is held by reference and each row reads it at the given position. Rows
 * reuse inflated views through a tag-held holder, so each row's three widgets are looked up only
 * once. The logo comes from the shared ImageLoader, keyed by the record's name id parsed as an
 * integer.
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
import com.kd.logic.api.model.LogisticsQueryInfo;

import java.util.List;

public class LogisticsQueryAdapter extends BaseAdapter {
	private Context context;
	private List<LogisticsQueryInfo> items;


	public LogisticsQueryAdapter(Context context, List<LogisticsQueryInfo> items) {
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
		// The row id is just the position, so ids are not stable if the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LogisticsViewHolder holder = null;
		// A null convertView means no recycled row exists, so the layout is inflated and its
		// widgets are cached in a holder on the tag; otherwise the cached holder is reused.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.logistics_query_item, parent, false);
			holder = new LogisticsViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.logistics_query_item_name);
			holder.numberText = (TextView) convertView.findViewById(R.id.logistics_query_item_number);
			holder.logoImage = (ImageView) convertView.findViewById(R.id.logistics_query_item_image);
			convertView.setTag(holder);
		} else {
			holder = (LogisticsViewHolder) convertView.getTag();
		}

		holder.nameText.setText(items.get(position).getLogisticsName());
		holder.numberText.setText(items.get(position).getLogisticsNumber());

		// The name id must be a decimal integer string, or parseInt throws NumberFormatException;
		// default_image is passed along with the logo view.
		ImageLoader.getInstance().loadImage(Integer.parseInt(items.get(position).getLogisticsNameId()),holder.logoImage,R.drawable.default_image);
		return convertView;
	}

	private class LogisticsViewHolder {
		public TextView nameText;
		public TextView numberText;
		public ImageView logoImage;
	}
}
