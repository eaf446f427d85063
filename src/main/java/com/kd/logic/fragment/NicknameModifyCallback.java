/*
 * Reports the result of one nickname change request. An error code of 0 shows a success toast,
 * saves the nickname into the stored user info and sets the field's length limit to 7. A nonzero
 * code is ignored without feedback. A failed request shows an error toast and sets the limit back
 * to 11.
 */
package com.kd.logic.fragment;

import android.text.InputFilter;

import com.kd.logic.R;
import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.model.UserInfo;
import com.kd.logic.net.ApiError;
import com.aldelia.logic.utils.AppPrefs;
import com.aldelia.logic.utils.ToastUtil;

class NicknameModifyCallback implements ResponseCallback {
    final MineFragment fragment;
    /**
     * This is the nickname that was sent, and it is what gets saved, not the field's current text,
     * which may have changed after the request began.
     */
    private final String nickname;

    NicknameModifyCallback(final MineFragment fragment, String nickname) {
        this.fragment = fragment;
        this.nickname = nickname;
    }

    @Override
    public void onComplete(int id, Object result) {
        handleModifyResult(id, (BaseResponse) result);
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onException(ApiError error) {
        ToastUtil.showToast(fragment.getActivity(),
                fragment.getString(R.string.nickname_modity_fail),
                R.drawable.toast_face_normal);
        fragment.nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    public void handleModifyResult(int id, BaseResponse result) {
        if (result.getErrCode() == 0) {// 修改昵称
            ToastUtil.showToast(fragment.getActivity(),
                    fragment.getString(R.string.nickname_modity_success),
                    R.drawable.toast_face_normal);
            // The whole stored user info is read, one field is changed and the whole object is
            // written back, so the other fields keep the values that were read.
            UserInfo userInfo = AppPrefs.getUserInfo(fragment.getActivity());
            userInfo.setNickname(nickname);
            AppPrefs.saveUserInfo(fragment.getActivity(), userInfo);
            fragment.nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        }
    }
}
