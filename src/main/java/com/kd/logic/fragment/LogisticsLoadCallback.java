/*
 * Drives the logistics fragment's loading view and trace list for one request. The loading view
 * appears before the request and hides on failure or completion. On completion the response data
 * is read as JSON. An empty "data" array shows the no-message image. A non-empty one is parsed by
 * NotificationParser into logisticsInfo and shown in the list through a new adapter.
 */
package com.kd.logic.fragment;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.kd.logic.adapter.ReceiptTraceAdapter;
import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.parser.NotificationParser;
import com.kd.logic.net.ApiError;

class LogisticsLoadCallback implements ResponseCallback {
    final LogisticsFragment fragment;

    LogisticsLoadCallback(LogisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(int id, Object result) {
        loadLogistics(id, (BaseResponse) result);
    }

    @Override
    public void onPreExecute() {
        fragment.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onException(ApiError error) {
        fragment.loadingView.setVisibility(View.GONE);
    }

    public void loadLogistics(int id, BaseResponse response) {
        fragment.loadingView.setVisibility(View.GONE);
        JSONArray array = null;
        try {
            // A malformed body or a missing "data" key lands in the catch and leaves array null,
            // so nothing is shown beyond hiding the loading view.
            array = new JSONObject(response.getData()).
                    getJSONArray("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (array != null) {
            if (array.length() == 0 || array == null) {
                fragment.noMsgImage.setVisibility(View.VISIBLE);
            } else {
                fragment.infoList.setVisibility(View.VISIBLE);
                // The whole response data string is parsed again here, not only the "data" array
                // read above.
                fragment.logisticsInfo = NotificationParser.parseNotification(response.getData());
                // A new adapter is built on every load instead of refreshing the previous one.
                fragment.adapter = new ReceiptTraceAdapter(fragment.getActivity(), fragment.logisticsInfo);
                fragment.infoList.setAdapter(fragment.adapter);
            }
        }
    }
}
