/*
 * Shows points of interest in a list, each row with a name, an address and a tick icon. The tick
 * comes from the selectedStates list given at construction, read by the same index as pois.
 * setData stores selectedPosition, but getView reads only selectedStates. Rows cache their child
 * views in a ViewHolder stored as the view tag.
 */
package com.kd.logic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.kd.logic.R;

import java.util.List;

public class PoiAdapter extends BaseAdapter {

	private Context context;
	
	private List<PoiInfo> pois;
	
	/**
	 * Needs a non-null Boolean for each position in pois; a null entry throws when unboxed in
	 * getView, and a shorter list throws IndexOutOfBoundsException.
	 */
	private List<Boolean> selectedStates;
	
	/**
	 * Starts at -1 until setData supplies a position.
	 */
	private int selectedPosition = -1;// 选中的位置
	
	public PoiAdapter(Context context, List<PoiInfo> pois, List<Boolean> states) {
		this.context = context;
		this.pois = pois;
		this.selectedStates = states;
	}

	@Override
	public int getCount() {
		return pois.size();
	}

	@Override
	public Object getItem(int position) {
		return pois != null ? pois.get(position) : null;
	}
	
	/**
	 * Replaces the POI list and triggers a redraw, but selectedStates is kept, so it must still
	 * cover the new list's size.
	 */
	public void setData(List<PoiInfo> pois, int selectedPosition){
		this.pois = pois;
		this.selectedPosition = selectedPosition;
		this.notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflates with attachToRoot false because the list adds the row itself; the lookups are
		// done once and kept in the tag for recycled rows.
		if (convertView == null) {
			holder = new ViewHolder();  
			convertView = LayoutInflater.from(context).inflate(R.layout.mapview_location_poi_lv_item, parent,
							false);
			holder.selectedIcon = (ImageView) convertView
					.findViewById(R.id.ivMLISelected);// 对号图标
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tvMLIPoiName);// poi名称
			holder.addressView = (TextView) convertView
					.findViewById(R.id.tvMLIPoiAddress);// poi地址
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.rlMLPIItem);// 数据项
			convertView.setTag(holder);  
		}else{
			holder = (ViewHolder)convertView.getTag();  
		}
		
		holder.nameView.setText(pois.get(position).name);// 设置名称
		
		holder.addressView.setText(pois.get(position).address);// 设置地址

		// Both branches set visibility because a recycled row may still carry the previous row's
		// tick.
		if (selectedStates.get(position)) {// 选中的项
			holder.selectedIcon.setVisibility(View.VISIBLE);// 显示对号图标
		}else{
			holder.selectedIcon.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	public class ViewHolder{
		public ImageView selectedIcon;
		public TextView nameView;
		public TextView addressView;
		public LinearLayout itemLayout;
	}

}
