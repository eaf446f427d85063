/*
 * Pauses the fragment's image loader while the grid is being flung, but only where DeviceUtils
 * reports that loading during scrolling is not possible. Any other scroll state resumes it.
 */
package com.kd.logic.fragment;

import android.widget.AbsListView;

import com.aldelia.logic.utils.DeviceUtils;

class GridScrollListener implements AbsListView.OnScrollListener {
    final ImageGridFragment fragment;

    GridScrollListener(ImageGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Pause fetcher to ensure smoother scrolling when flinging
        if (scrollState == SCROLL_STATE_FLING) {
            if (!DeviceUtils.canLoadWhileScrolling()) {
                fragment.imageLoader.setPaused(true);
            }
        } else {
            // Both the idle and the touch-scroll states land here, so loading is always unpaused
            // once a fling ends.
            fragment.imageLoader.setPaused(false);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
    }
}
