/*
 * Applies a loaded user profile to the mine fragment. The result's user info replaces the stored
 * copy, the avatar is reset through setAvatar(null), and the coin count is shown as text. The name
 * field shows the nickname, or the mobile when the nickname is empty. The start and failure
 * callbacks do nothing.
 */
package com.kd.logic.fragment;

import android.graphics.Bitmap;

import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.result.ResultResponse;
import com.kd.logic.net.ApiError;
import com.aldelia.logic.utils.AppPrefs;

class ProfileLoadCallback implements ResponseCallback {
    final MineFragment fragment;

    ProfileLoadCallback(final MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(int id, Object result) {
        applyProfile(id, (ResultResponse) result);
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onException(ApiError error) {
    }

    public void applyProfile(int id, ResultResponse result) {
        AppPrefs.saveUserInfo(fragment.getActivity(), result.getResultInfo());
        fragment.setAvatar((Bitmap) null);
        // Concatenating with "" turns the coin value into text for the score view.
        fragment.scoreView.setText("" + result.getResultInfo().getCoin());
        // An empty nickname falls back to the mobile number, the same rule NicknameFocusListener
        // uses when it restores the field.
        if (!result.getResultInfo().getNickname().equals("")) {
            fragment.nameEdit.setText(result.getResultInfo().getNickname());
        } else {
            fragment.nameEdit.setText(result.getResultInfo().getMobile());
        }
    }
}
