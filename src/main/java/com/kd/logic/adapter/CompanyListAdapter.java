/*
 * Shows companies one per row, with name, phone, an optional phone icon and a logo loaded by
 * company id, in the order of the current contacts list. getView adds a letter header on the first
 * row of each section. It finds that row by asking the AlphabetIndexer for the row's section and
 * for that section's first position, so the indexer must be built over the same order. Searches go
 * through a CompanyFilter made with this adapter.
 */
package com.kd.logic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kd.logic.R;
import com.kd.logic.cache.ImageLoader;
import com.kd.logic.api.model.CompanyInfo;

import java.util.ArrayList;

/**
 * Alphabetical company list with section headers and a name filter. setSectionIndexer must be
 * called before the first getView, because getView uses the indexer without a null check.
 */
public class CompanyListAdapter extends BaseAdapter implements Filterable {
	/**
	 * Starts as the same list object passed in, not a copy, so it is also allContacts until
	 * replaced.
	 */
	ArrayList<CompanyInfo> contacts;// 要显示的contacts
	private Context context;
	private AlphabetIndexer sectionIndexer;
	/**
	 * Holds the list passed to the constructor. The filter always searches this list, while
	 * contacts is replaced by each filter result, so each search starts from the full list.
	 */
	ArrayList<CompanyInfo> allContacts;
	private LayoutInflater inflater;
	/**
	 * Built once with this adapter; getFilter always returns this instance.
	 */
	Filter filter = new CompanyFilter(this);
	/**
	 * Fixed at construction for every row.
	 */
	private boolean showPhoneIcon;

	public CompanyListAdapter(Context context, ArrayList<CompanyInfo> contacts,
			boolean showPhoneIcon) {
		this.context = context;
		this.contacts = contacts;
		this.showPhoneIcon = showPhoneIcon;
		allContacts = contacts;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		// Follows whichever list contacts holds now, full or filtered.
		return this.contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return this.contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.company_item, parent,
					false);
			holder = new ViewHolder();
			holder.sortKeyLayout = (LinearLayout) convertView
					.findViewById(R.id.sort_key_layout);
			holder.nameLayout = (LinearLayout) convertView
					.findViewById(R.id.name_layout);
			holder.sortKey = (TextView) convertView
					.findViewById(R.id.sort_key);
			holder.contactName = (TextView) convertView
					.findViewById(R.id.contact_name);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.contactPhone = (TextView) convertView
					.findViewById(R.id.contact_phone);
			holder.contactPhoneIcon = (ImageView) convertView
					.findViewById(R.id.contact_phone_icon);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// position indexes the current contacts list, the same list the indexer positions are
		// compared against.
		CompanyInfo contact = this.contacts.get(position);
		holder.contactName.setText(contact.getName());
		// Get the current section
		int section = sectionIndexer.getSectionForPosition(position);
		// If there is no item for current section, previous section will be
		// selected
		int prevSection = sectionIndexer.getPositionForSection(section);
		// A header shows only on the first row of its section, such as the first company under
		// "B". The else branch also clears headers left on recycled views.
		if (position == prevSection) {
			// Throws if the pinyin index is an empty string.
			String sort = contact.getPinyinindex().substring(0, 1);
			// A "#" index is shown as "热" instead.
			holder.sortKey.setText(sort.equals("#") ? "热" : sort);
			// With "A" rows at 0 to 2 and "B" starting at 3, row 3 is in section B, whose first
			// position is 3, so it shows "B". Row 4 gets 3 back, not 4, and hides the header.
			holder.sortKeyLayout.setVisibility(View.VISIBLE);
		} else {
			holder.sortKeyLayout.setVisibility(View.GONE);
		}
		holder.contactPhone.setText(contact.getPhone());
		// Set both ways because a recycled row may carry the other state.
		if (showPhoneIcon)
			holder.contactPhoneIcon.setVisibility(View.VISIBLE);
		else
			holder.contactPhoneIcon.setVisibility(View.GONE);
		// Carries the row's company for click handlers on the name area.
		holder.nameLayout.setTag(contact);
		// Requested on every bind, by company id, with default_image as the fallback.
		ImageLoader.getInstance().loadImage(contact.getId(), holder.icon,
				R.drawable.default_image);

		return convertView;

	}

	public void setSectionIndexer(AlphabetIndexer indexer) {
		this.sectionIndexer = indexer;
	}

	@Override
	public Filter getFilter() {
		return this.filter;
	}

	private static class ViewHolder {
		public LinearLayout nameLayout;
		public LinearLayout sortKeyLayout;
		public TextView sortKey;
		public ImageView icon;
		public TextView contactName;
		public TextView contactPhone;
		public ImageView contactPhoneIcon;
	}
}
