/*
 * Drives PhotoGridAdapter's loader from the grid's scroll state. Loading is paused during a fling
 * or a touch scroll and resumes for the visible cells once scrolling stops.
 */
package com.kd.logic.adapter;

import android.widget.AbsListView;

/**
 * 滚动状态监听器，在GridView滚动过程中执行
 */
class PhotoGridScrollListener implements AbsListView.OnScrollListener {
	final PhotoGridAdapter owner;

	PhotoGridScrollListener( PhotoGridAdapter owner) {
		this.owner = owner;
	}

	/**
	 * 滚动状态改变时调用方法
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch(scrollState){
        case SCROLL_STATE_FLING:
            owner.imageLoader.pause();
            break;
        case SCROLL_STATE_IDLE:
            // refreshVisibleImages sets the loader's visible range before resuming it.
            owner.refreshVisibleImages();
            break;
        case SCROLL_STATE_TOUCH_SCROLL:
            //触摸时也要暂停任务
            owner.imageLoader.pause();
            break;
        }
	}

	/**
	 * 滚动时调用
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

}
