/*
 * Handles one page request of the query fragment's paged list: page 0 is a refresh, and higher
 * pages load more. Before the request it uses the refreshPending flag once to set load-more and
 * the loading gif. On success it hides the gif, decides from the total count whether more pages
 * remain, shows the empty layout for a zero count, stops the matching refresh or load-more
 * animation and appends the page's items. Success and failure both set canLoad back to true.
 */
package com.kd.logic.fragment;

import android.view.View;

import com.kd.logic.R;
import com.kd.logic.adapter.ReceiveInfoListAdapter;
import com.kd.logic.api.result.ProfileResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.model.RefreshInfo;
import com.kd.logic.net.ApiError;
import com.aldelia.logic.utils.ToastUtil;

class PageLoadCallback implements ResponseCallback {
    final QueryFragment fragment;
    /**
     * The page number starts at 0. It selects refresh or load-more handling and, at 10 items a
     * page, drives the remaining-pages check.
     */
    private final int pageIndex;

    PageLoadCallback(final QueryFragment fragment, int pageIndex) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onComplete(int id, Object result) {
        showPage(id, (ProfileResponse) result);
    }

    @Override
    public void onPreExecute() {
        // The flag is used up by the first request after it is set, so later requests leave
        // load-more and the gif as they are.
        if (fragment.refreshPending) {
            if (pageIndex == 0) {
                fragment.xListView.setPullLoadEnable(false);
                fragment.gifImage.setVisibility(View.VISIBLE);
            } else {
                fragment.xListView.setPullLoadEnable(true);
            }
            fragment.refreshPending = false;
        }
    }

    @Override
    public void onException(ApiError error) {
        // On failure the list is shown again and the matching animation is stopped; loadedItems is
        // left untouched.
        fragment.xListView.setVisibility(View.VISIBLE);
        fragment.gifImage.setVisibility(View.GONE);
        if (pageIndex == 0) {
            fragment.xListView.stopRefresh();
        } else {
            fragment.xListView.stopLoadMore();
        }
        ToastUtil.showToast(fragment.getActivity(), error.getMessage(),
                R.drawable.toast_face_normal);
        fragment.canLoad = true;
    }

    public void showPage(int id, ProfileResponse result) {
        fragment.xListView.setVisibility(View.VISIBLE);
        fragment.gifImage.setVisibility(View.GONE);
        RefreshInfo info = result.getProfileInfo();
        // For page 2 with count 25: (2 + 1) * 10 = 30 ≥ 25, so load-more is disabled. With count
        // 35 it stays enabled. A page without profile info disables it too.
        if (info == null || (pageIndex + 1) * 10 >= info.getCount()) {
            fragment.xListView.setPullLoadEnable(false);
        } else {
            fragment.xListView.setPullLoadEnable(true);
        }
        // A null info leaves the empty layout hidden.
        if (info != null && info.getCount() == 0) {
            fragment.noInfoLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.noInfoLayout.setVisibility(View.GONE);
        }
        if (pageIndex == 0) {
            fragment.xListView.stopRefresh();
        } else {
            fragment.xListView.stopLoadMore();
        }
        if (result != null && info != null) {
            // Each page's items are appended to loadedItems; nothing in this class clears the
            // list.
            fragment.loadedItems.addAll(info.getListInfos());
            // The adapter wraps loadedItems itself, so later pages only need notifyDataSetChanged.
            if (fragment.unsignedAdapter == null) {
                fragment.unsignedAdapter = new ReceiveInfoListAdapter(fragment.getActivity(), fragment.loadedItems);
                fragment.xListView.setAdapter(fragment.unsignedAdapter);
            } else {
                fragment.unsignedAdapter.notifyDataSetChanged();
            }
        }
        // This is reset after every successful response, including a page that has no profile
        // info.
        fragment.canLoad = true;
    }
}
