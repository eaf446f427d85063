/*
 * Opens a detail screen for a tapped ReceiveInfoListAdapter row, using the ReceiverInfo stored in
 * the row's tag.
 */
package com.kd.logic.adapter;

import android.content.Intent;
import android.view.View;

import com.kd.logic.LogisticsInfoActivity;
import com.kd.logic.ReceiveInfoDetailActivity;
import com.kd.logic.api.model.ReceiverInfo;
import com.aldelia.logic.utils.AppPrefs;

class ItemClickListener implements View.OnClickListener {
	final ReceiveInfoListAdapter adapter;

	ItemClickListener(ReceiveInfoListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		ReceiverInfo info = (ReceiverInfo) view.getTag();

		// If the sender number ends with the logged-in phone, the logistics screen opens.
		// Otherwise, status 4 opens ReceiveInfoDetailActivity with chatType 1, and any other
		// status opens the logistics screen.
		if (info.getFrommobile().endsWith(
				AppPrefs.getLoginInfo(adapter.context).getPhone())) {
			// The intent is stored on the adapter's detailIntent field and overwritten on every
			// tap.
			adapter.detailIntent = new Intent(adapter.context,
					LogisticsInfoActivity.class);

		} else {
			if (info.getEstatus() == 4) // 配送中
			{
				adapter.detailIntent = new Intent(adapter.context,
						ReceiveInfoDetailActivity.class);
				adapter.detailIntent.putExtra("chatType",
						1);
			} else {
				adapter.detailIntent = new Intent(adapter.context,
						LogisticsInfoActivity.class);
			}
		}
		// Every branch attaches the whole ReceiverInfo under the "info" key.
		adapter.detailIntent.putExtra("info", info);
		adapter.context.startActivity(adapter.detailIntent);
	}
}
