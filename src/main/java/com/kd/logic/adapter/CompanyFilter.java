/*
 * Narrows a company list by a case-insensitive substring match on each company's name.
 * performFiltering scans adapter.allContacts into a new list. publishResults then swaps that list
 * into adapter.contacts and redraws the list. As with any Android Filter, the first runs on a
 * worker thread and the second on the UI thread.
 */
package com.kd.logic.adapter;

import android.widget.Filter;

import com.kd.logic.api.model.CompanyInfo;

import java.util.ArrayList;

/**
 * 过滤搜索关键词
 */
class CompanyFilter extends Filter {
	final CompanyListAdapter adapter;

	CompanyFilter(CompanyListAdapter adapter) {
		this.adapter = adapter;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void publishResults(CharSequence constraint,
			FilterResults results) {
		this.adapter.contacts = (ArrayList<CompanyInfo>) results.values;
		// When nothing matches, the list is invalidated rather than just refreshed.
		if (results.count > 0) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}

	@Override
	public FilterResults performFiltering(CharSequence constraint) {
		FilterResults filterResults = new FilterResults();
		ArrayList<CompanyInfo> tempList = new ArrayList<CompanyInfo>();
		// constraint is the result from text you want to filter against.
		if (constraint != null && adapter.allContacts != null) {
			int length = adapter.allContacts.size();
			int i = 0;
			while (i < length) {
				CompanyInfo item = adapter.allContacts.get(i);
				// Both sides are lowercased, so the constraint "Ex" matches the name "Express".
				if (item.getName().toLowerCase()
						.contains(constraint.toString().toLowerCase())) {
					tempList.add(item);
				}
				i++;
			}
			filterResults.values = tempList;
			filterResults.count = tempList.size();
		}
		return filterResults;
	}

}
