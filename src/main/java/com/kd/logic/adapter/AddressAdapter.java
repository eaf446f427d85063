/*
 * Supplies rows for an autocomplete dropdown from a list of strings. The filter's performFiltering
 * keeps the items whose lowercase form starts with the lowercased typed text, and stops once
 * maxResults matches are found. When the text is null or empty it copies every item instead.
 * publishResults then swaps that list into filtered, which getCount, getItem and getView all read.
 * Each row's icon gets a HistoryDeleteListener holding this adapter and the row's index in items,
 * not its index in filtered.
 */
package com.kd.logic.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.kd.logic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Autocomplete adapter over a list of strings. Rows are drawn from filtered, the filter's matches
 * among items.
 */
public class AddressAdapter extends BaseAdapter implements Filterable {

	/**
	 * Cap on prefix matches per filter pass. The constructor resets it to 5, and a value of zero
	 * or less turns the cap off.
	 */
	private int maxResults = 10;

	List<String> items, filtered;
	Context context;

	SharedPreferences prefs;
	private static final String addressPrefsName = "address";
	private static final String historyKey = "history";
	@SuppressWarnings("unused")
	private static final String emptyKey = "nothing";

	public AddressAdapter(Context context, List<String> items) {
		super();
		this.context = context;
		this.items = items;
		// Starts as a copy of items, so every entry shows before any filtering has run.
		this.filtered = new ArrayList<String>(items);
		this.maxResults = 5;

		prefs = context.getSharedPreferences(addressPrefsName, Context.MODE_PRIVATE);
	}

	private AddressFilter filter;
	private final Object filterLock = new Object();

	@Override
	public Filter getFilter() {
		// Created lazily on the first call and reused for every later getFilter call.
		if (filter == null)
			filter = new AddressFilter();
		return filter;
	}

	@Override
	public int getCount() {
		return filtered.size();
	}

	@Override
	public Object getItem(int position) {
		return filtered.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AddressItemHolder holder = null;
		if (convertView == null) {
			holder = new AddressItemHolder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.auto_complete_item, parent,
					false);
			holder.label = (TextView) convertView
					.findViewById(R.id.simple_item_0);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.simple_item_1);
			convertView.setTag(holder);
		} else {
			holder = (AddressItemHolder) convertView.getTag();
		}

		holder.label.setText(filtered.get(position));
		// indexOf returns the first position of an equal string in items, which maps a filtered
		// row back to the full list. For example, filtered ["bc"] over items ["ab","bc"] passes 1.
		// Duplicate strings all map to their first occurrence.
		holder.icon.setOnClickListener(new HistoryDeleteListener(this, items.indexOf(filtered.get(position))));
		return convertView;
	}

	public List<String> getItems() {
		return items;
	}

	private class AddressFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();

			if (constraint != null && constraint.length() != 0) {
				String prefix = constraint.toString().toLowerCase();

				int count = items.size();
				List<String> newValues = new ArrayList<String>(count);

				for (int i = 0; i < count; i++) {
					String item = items.get(i);
					if (item.toLowerCase().startsWith(prefix))
						newValues.add(item);

					// Checked after each add. With maxResults 5 the loop stops as soon as the
					// fifth match is added, so items holding seven matches yield only the first
					// five in list order.
					if ((maxResults > 0) && (newValues.size() > (maxResults - 1)))
						break;
				}

				results.values = newValues;
				results.count = newValues.size();
			} else {
				// Add all values
				synchronized (filterLock) {
					ArrayList<String> list = new ArrayList<String>(items);
					results.values = list;
					results.count = list.size();
				}
			}

			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {

			filtered = (List<String>) results.values;

			// An empty result invalidates the data set instead of just reporting a change.
			if (results.count > 0)
				notifyDataSetChanged();
			else
				notifyDataSetInvalidated();
		}
	}

	class AddressItemHolder {
		TextView label;
		ImageView icon;
	}
}
