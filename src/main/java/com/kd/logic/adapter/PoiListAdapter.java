/*
 * List adapter that shows each ItemInfo as a two-line row, with the sku in the name view and the
 * category in the address view. Row views are recycled through a PoiViewHolder kept in each view's
 * tag.
 */
package com.kd.logic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kd.logic.R;
import com.kd.logic.api.model.ItemInfo;

import java.util.List;

public class PoiListAdapter extends BaseAdapter{

		
		private List<ItemInfo> items;
		private Context context;	
		/**
		 * Reassigned on every getView call, so it only ever holds the holder of the row currently
		 * being bound.
		 */
		private PoiViewHolder holder;
		
		public PoiListAdapter(Context context, List<ItemInfo> items)
		{
			this.context=context;
			this.items = items;			
		}
						
		@Override
		public int getCount() {
			// A null list counts as empty, so no rows are requested and getItem returns null.
			return items!= null ? items.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return items!= null? items.get(position):null;
		}

		@Override
		public long getItemId(int position) {
			
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				holder= new PoiViewHolder();
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(R.layout.mapview_location_poi_lv_item, parent, false);				
				holder.nameView=(TextView)convertView.findViewById(R.id.tvMLIPoiName);
				holder.addressView=(TextView)convertView.findViewById(R.id.tvMLIPoiAddress);
				convertView.setTag(holder);
			}
			else {
				// A reused view already carries its holder, so no lookups are repeated; only the
				// text is rebound below.
				holder=(PoiViewHolder)convertView.getTag();
			}
			ItemInfo item=items.get(position);
			holder.nameView.setText(item.getSku());
			holder.addressView.setText(item.getCategory());			
			return convertView;
		}
		
		public class PoiViewHolder
		{
			public TextView nameView;
			public TextView addressView;
		}

	}
