/*
 * Opens LocationActivity in show mode for the order stored as the clicked view's tag. It passes
 * the order's from-coordinates under the extras "x" and "y" and the mode under "type", starting
 * the activity from the adapter's context.
 */
package com.kd.logic.adapter;

import android.content.Intent;
import android.view.View;

import com.kd.logic.LocationActivity;
import com.kd.logic.api.model.DistributionInfo;

/**
 *  查看地图位置按钮
 *
 */
class DistributionLocationClickListener implements View.OnClickListener {
    final DistributionAdapter adapter;

    DistributionLocationClickListener(DistributionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        DistributionInfo dist=(DistributionInfo)v.getTag();
        Intent intent=new Intent(adapter.context,LocationActivity.class);
        intent.putExtra("type", LocationActivity.MODE_SHOW);
        intent.putExtra("x", dist.getFromPosX());
        intent.putExtra("y", dist.getFromPosY());
        adapter.context.startActivity(intent);
    }
}
