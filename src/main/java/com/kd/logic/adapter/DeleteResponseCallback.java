/*
 * Handles the server reply to a delete started by DeleteClickListener. onComplete parses the reply
 * data as a JSON array and reads the boolean "ret" of its first object. When "ret" is true, the
 * matching entry is removed from the adapter's items and the list refreshes; otherwise a
 * cannot-delete toast appears. onException shows the error's message as a toast instead.
 */
package com.kd.logic.adapter;

import com.kd.logic.R;
import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.model.ReceiverInfo;
import com.kd.logic.net.ApiError;
import com.aldelia.logic.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DeleteResponseCallback implements ResponseCallback {
    final DeleteClickListener parent;
    private final ReceiverInfo info;

    DeleteResponseCallback(DeleteClickListener deleteClickListener, ReceiverInfo info) {
        this.parent = deleteClickListener;
        this.info = info;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onComplete(int requestCode, Object res) {
        // The result is cast to BaseResponse, so a result of any other type throws
        // ClassCastException.
        handleResponse(requestCode, (BaseResponse) res);
        
    }
    @Override
    public void onException(ApiError e) {
        ToastUtil.showToast(parent.adapter.context, e.getMessage(), R.drawable.toast_face_cry);
    }

    public void handleResponse(int requestCode, BaseResponse result) {
        try {
            JSONObject obj = new JSONArray(result.getData()).getJSONObject(0);
            if (obj.getBoolean("ret")) {
                // Matches by id, not by row position, so the removed entry is the one tapped even
                // if positions have shifted. Only the first entry with that id is removed.
                for (int i = 0; i < this.parent.adapter.items.size(); i++) {
                    if (this.parent.adapter.items.get(i).getId().equals(this.info.getId())) {
                        this.parent.adapter.items.remove(i);
                        break;
                    }
                }
                this.parent.adapter.notifyDataSetChanged();
                return;
            }
            ToastUtil.showToast(this.parent.adapter.context, 
                    this.parent.adapter.context.getResources().getString(R.string.cannot_delete), 
                    R.drawable.toast_face_normal);
        } catch (JSONException e) {
            // Malformed data, an empty array or a missing "ret" key all end here with only a stack
            // trace and no toast.
            e.printStackTrace();
        }
    }
}
