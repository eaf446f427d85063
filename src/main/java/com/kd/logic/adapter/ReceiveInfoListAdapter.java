/*
 * Swipeable list of ReceiverInfo shipment entries. generateView inflates a row and attaches one
 * ItemClickListener that opens its details. fillValues binds each row and stores the entry in the
 * tags of the row and its inner views, so the click and delete listeners can read it back. The
 * delete menu gets a DeleteClickListener tied to the row's SwipeLayout; its callback later removes
 * the entry from items and refreshes the list.
 */
package com.kd.logic.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kd.logic.R;
import com.kd.logic.cache.ImageLoader;
import com.kd.logic.api.model.ReceiverInfo;
import com.aldelia.logic.utils.AppPrefs;
import com.aldelia.logic.utils.DateTimeUtil;
import com.aldelia.logic.utils.ExpressCompanyNames;

import java.util.ArrayList;

import lyb.sln.swipe.SwipeLayout;
import lyb.sln.swipe.BaseSwipeAdapter;

public class ReceiveInfoListAdapter extends BaseSwipeAdapter  {

	/**
	 * Package-visible for the listeners. DeleteResponseCallback removes entries from items, and
	 * ItemClickListener stores its intent in detailIntent and uses context.
	 */
	ArrayList<ReceiverInfo> items;
	Intent detailIntent;
	Context context;
	private ReceiveInfoViewHolder holder;

	public ReceiveInfoListAdapter(Context context, ArrayList<ReceiverInfo> items) {

		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {

		return items.size();
	}

	public ReceiverInfo getEntry(int position) {

		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The given list is held as-is, so later changes to it appear after the next refresh.
	 */
	public void setItems(ArrayList<ReceiverInfo> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getSwipeLayoutResourceId(int pos) {
		return R.id.swipe;
	}

	@Override
	public View generateView(int position, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.list_item, parent, false);
		view.setOnClickListener(new ItemClickListener(this));
		return view;
	}

	@Override
	public void fillValues(int position, View convertView) {
		// A fresh holder is created on each bind and never kept in a tag, so the views are looked
		// up again on every fill.
		holder = new ReceiveInfoViewHolder();
		// ItemClickListener reads this tag when the row is tapped.
		convertView.setTag(items.get(position));

		holder.rootLayout = (LinearLayout) convertView
				.findViewById(R.id.layout);
		holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
		holder.nameView = (TextView) convertView.findViewById(R.id.name);
		holder.descView = (TextView) convertView.findViewById(R.id.desc);
		holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
		holder.statusView = (TextView) convertView
				.findViewById(R.id.receive_info_statue);
		holder.menuLayout = (LinearLayout) convertView.findViewById(R.id.ll_menu);

		ReceiverInfo item = this.getEntry(position);
		holder.rootLayout.setTag(item);

		holder.avatar.setTag(item);

		if (TextUtils.isEmpty(item.getTomeme())) {
			item.getEid();
		}
		// ecom is a 1-based index into fullNames: ecom 1 gives fullNames[0], while 0 or any value
		// past the array length throws.
		String expressCompanyName = ExpressCompanyNames.fullNames[item
				.getEcom() - 1];
		holder.nameView.setText(expressCompanyName + " " + item.getEid());

		// Entries sent from the user's own mobile show the send icon and the creation time, parsed
		// as a long. Other entries show the receive icon and the note, with a fixed placeholder
		// when the note is null. An empty but non-null note shows blank.
		if (item.getFrommobile().equals(
				AppPrefs.getUserInfo(context).getMobile())) {
			holder.iconView.setBackgroundResource(R.drawable.ico_fa);
			holder.descView.setText(DateTimeUtil.formatDateTime(Long
					.parseLong(item.getCreatetime())));
		} else {
			holder.iconView.setBackgroundResource(R.drawable.ico_shou);
			String note = "";
			if (item.getTomeme() == null) {
				note = "暂无备注";
			} else {
				note = item.getTomeme();
			}
			holder.descView.setText(note);
		}

		holder.menuLayout.setTag(item);

		// Status 4 gets one label, statuses 1 and 2 share a second, and every other value falls to
		// a third. The first and third labels share one color.
		if (item.getEstatus() == 4) {
			holder.statusView.setText("配送中");
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.weisaodan));
		} else if (item.getEstatus() == 2 || item.getEstatus() == 1) {
			holder.statusView.setText("物流中");
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.saodan));
		} else {
			holder.statusView.setText("已签收");
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.weisaodan));
		}
		// The SwipeLayout is found by the id from getSwipeLayoutResourceId, so closing it on
		// delete closes this row.
		SwipeLayout itemLayout = (SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));
		holder.menuLayout.setOnClickListener(new DeleteClickListener(this, itemLayout));

		// The image is requested by the ecom value alone, with default_image as the placeholder.
		ImageLoader.getInstance().loadImage(
				item.getEcom(),
				holder.avatar,
				R.drawable.default_image);

	}

	private static class ReceiveInfoViewHolder {
		public LinearLayout rootLayout;
		public ImageView avatar;
		public TextView nameView;
		public TextView descView;
		public TextView statusView;
		public LinearLayout menuLayout;
		public ImageView iconView;
	}

	@Override
	public Object getItem(int position) {
		return getEntry(position);
	}
}
