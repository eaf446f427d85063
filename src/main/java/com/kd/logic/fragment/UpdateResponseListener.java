/*
 * Reacts to an update check started from the more fragment. Status 0 shows the update dialog for
 * the returned info, 1 shows a toast saying the version is current, and 3 shows a network-problem
 * toast. Any other status is ignored without feedback.
 */
package com.kd.logic.fragment;

import com.kd.logic.R;
import com.aldelia.logic.utils.ToastUtil;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateResponseListener implements UmengUpdateListener {
    final MoreFragment fragment;

    UpdateResponseListener(final MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 0: // has update
                // updateInfo is used only in this case, and the dialog needs the fragment's
                // activity, so the fragment must still be attached when the check returns.
                UmengUpdateAgent.showUpdateDialog(fragment.getActivity(), updateInfo);
                break;
            case 1: // has no update
                ToastUtil.showToast(fragment.getActivity(),
                        fragment.getString(R.string.ban_is_new),
                        R.drawable.toast_face_normal);
                break;
            case 3: // time out
                ToastUtil.showToast(fragment.getActivity(),
                        fragment.getString(R.string.network_anomaly),
                        R.drawable.toast_face_normal);
                break;
        }
    }
}
