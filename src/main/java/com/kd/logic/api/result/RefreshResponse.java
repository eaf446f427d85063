package com.kd.logic.api.result;

import com.kd.logic.api.model.UserList;

/**
 * Carries a UserList plus refreshing and loadingMore flags; both flags start false.
 */
public class RefreshResponse implements Response {
	private UserList  state;
	private boolean refreshing;
	private boolean loadingMore;

	public UserList getState() {
		return state;
	}
	public void setState(UserList state) {
		this.state = state;
	}
	public boolean isRefreshing() {
		return refreshing;
	}
	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
	}
	public boolean isLoadingMore() {
		return loadingMore;
	}
	public void setLoadingMore(boolean loadingMore) {
		this.loadingMore = loadingMore;
	}
}
