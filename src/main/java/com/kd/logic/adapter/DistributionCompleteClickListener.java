/*
 * Acts only when the button's background shares its ConstantState with dist_btn_bg, the look
 * DistributionAdapter gives the complete button for status "4". The row position is then read from
 * the view tag and passed to completeOrder.
 */
package com.kd.logic.adapter;

import android.graphics.drawable.Drawable.ConstantState;
import android.view.View;

import com.kd.logic.R;

/**
 * 配送完成按钮处理相关的监听器
 *
 */
class DistributionCompleteClickListener implements View.OnClickListener {
    final DistributionAdapter adapter;

    DistributionCompleteClickListener(DistributionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ConstantState state=v.getBackground().getConstantState();
        ConstantState enabledState=adapter.context.getResources().getDrawable(R.drawable.dist_btn_bg).getConstantState();
        if(state.equals(enabledState)){
            int position=(Integer)v.getTag();
            adapter.completeOrder(position);
        }
    }
}
