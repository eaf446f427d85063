/*
 * Renders one row per courier with an avatar, a company name and a person name. getView inflates
 * infowindow_duo once per row view and caches its three views in a CourierViewHolder tag. Each
 * bind casts the item to CourierInfo, picks the avatar source from its head image, looks up the
 * company name by expId and reads the person name from minfo.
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
import com.kd.logic.api.model.Payload;
import com.kd.logic.api.model.CourierInfo;
import com.aldelia.logic.utils.ExpressCompanyNames;

import java.util.List;

public class CourierAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Held by reference. The elements are typed as Payload but are read as CourierInfo in getView.
	 */
	private List<Payload> items;


	public CourierAdapter(Context context, List<Payload> items) {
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
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CourierViewHolder holder;

		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.infowindow_duo, null, false);
			holder = new CourierViewHolder();

			holder.image = (ImageView) view.findViewById(R.id.infowindow_image);
			holder.company = (TextView) view.findViewById(R.id.infowindow_company);
			holder.name = (TextView) view.findViewById(R.id.infowindow_name);
			view.setTag(holder);
		} else {
			holder = (CourierViewHolder) view.getTag();
		}
		// Every element must really be a CourierInfo, or this cast throws ClassCastException.
		CourierInfo courier = (CourierInfo) items
				.get(position);
		// A head image of "0" shows the default drawable directly. Any other value, or null,
		// loads the image keyed by mobile, with the default as placeholder.
		if(courier.getHeadImage()!=null){
			if(courier.getHeadImage().equals("0")){
				holder.image.setBackgroundResource(R.drawable.moren);
			}else{
				// Goes through ImageLoader's avatar path: the default shows at once, and the image
				// for that mobile replaces it when it loads.
				ImageLoader.getInstance().loadImage(courier.getMobile(), holder.image, R.drawable.moren,false);
			}
		}else{
			ImageLoader.getInstance().loadImage(courier.getMobile(), holder.image, R.drawable.moren,false);
		}
		
		// expId is a 1-based index into fullNames, so "3" reads fullNames[2]. Non-numeric input
		// throws NumberFormatException.
		holder.company.setText(ExpressCompanyNames
				.fullNames[Integer.parseInt(courier.getExpId()) - 1]);
			// minfo must be non-null, since getName is called on it directly.
			holder.name.setText(courier.getMinfo().getName());
		return view;
	}

	private class CourierViewHolder {
		public ImageView image;
		public TextView company;
		public TextView name;
	}

}
