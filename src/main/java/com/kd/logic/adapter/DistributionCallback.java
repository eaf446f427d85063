/*
 * Handles the reply to a finish-delivery request from DistributionAdapter.completeOrder. A
 * progress dialog shows before the call. An error closes the dialog and toasts the message.
 * Completion closes the dialog, sets the order at the stored position to the delivered code and
 * refreshes the list. Each step casts the adapter's context to DistaributionListActivity, so the
 * adapter must be built with that activity as its context.
 */
package com.kd.logic.adapter;

import com.kd.logic.DistaributionListActivity;
import com.kd.logic.R;
import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;
import com.aldelia.logic.utils.ToastUtil;

class DistributionCallback implements ResponseCallback {
    final DistributionAdapter adapter;
    private final int position;

    DistributionCallback(DistributionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onComplete(int code, Object result) {
        refreshItem(code,(BaseResponse)result);
    }

    @Override
    public void onPreExecute() {
        ((DistaributionListActivity)adapter.context).showProgressDialog("正在加载");
    }

    @Override
    public void onException(ApiError e) {
        ((DistaributionListActivity)adapter.context).dismissDialog();
        ToastUtil.showToast(adapter.context, e.getMessage(), R.drawable.toast_face_normal);
    }

    public void refreshItem(int code,BaseResponse response){
        ((DistaributionListActivity)adapter.context).dismissDialog();
        adapter.orders.get(position).setStatus(adapter.deliveredStatusCode);
        adapter.notifyDataSetChanged();
    }
}
