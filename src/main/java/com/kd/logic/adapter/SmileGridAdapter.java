/*
 * Shows one emoji page as image cells, turning each item string into a drawable that is looked up
 * by name at bind time.
 */
package com.kd.logic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.kd.logic.R;

import java.util.List;

/**
 * One page of the emoji panel. Each item is a drawable name (ee_1, ee_2, ...) or
 * "delete_expression", the key that deletes backwards.
 */
public class SmileGridAdapter extends ArrayAdapter<String> {

	/**
	 * textViewResourceId goes only to ArrayAdapter. getView inflates row_expression itself.
	 */
	public SmileGridAdapter(Context context, int textViewResourceId, List<String> objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.row_expression, null);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_expression);
		String filename = getItem(position);
		if ("delete_expression".equals(filename)) {
			imageView.setImageResource(R.drawable.search_clear_normal);
		} else {
			// getIdentifier returns 0 when no drawable has that name, which leaves the cell
			// without an image. Both branches set an image, so a recycled cell never keeps its old
			// one.
			imageView.setImageResource(getContext().getResources().getIdentifier(filename,
					"drawable", getContext().getPackageName()));
		}
		return convertView;
	}
}
