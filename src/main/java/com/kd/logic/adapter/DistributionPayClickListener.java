/*
 * Opens DistaributionPayActivity for the tapped order only when the button has the dist_btn_bg
 * background. DistributionAdapter sets that background for unpaid orders with status "4" or "8";
 * any other background makes the tap do nothing.
 */
package com.kd.logic.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable.ConstantState;
import android.view.View;

import com.kd.logic.DistaributionPayActivity;
import com.kd.logic.R;
import com.kd.logic.api.model.DistributionInfo;

/**
 * 支付按钮处理相关的监听器
 *
 */
class DistributionPayClickListener implements View.OnClickListener {
    final DistributionAdapter adapter;

    DistributionPayClickListener(DistributionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ConstantState state=v.getBackground().getConstantState();
        ConstantState statePay=adapter.context.getResources().getDrawable(R.drawable.dist_btn_bg).getConstantState();
        if(state.equals(statePay)){
            DistributionInfo dist=(DistributionInfo)v.getTag(); 
            Intent intent=new Intent(adapter.context,DistaributionPayActivity.class);
            // The record id string is parsed to int for the "id" extra, so a non-numeric id throws
            // NumberFormatException. The amount goes as the raw payCoin string, not divided by
            // 100.
            int id=Integer.parseInt(dist.getRecordId());
            intent.putExtra("id",id);
            intent.putExtra("money", dist.getPayCoin());
            adapter.context.startActivity(intent);
        }
    }
}
