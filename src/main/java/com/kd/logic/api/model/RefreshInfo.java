/*
 * Holds one page of ReceiverInfo records with an int count, page size and page index. Fields are
 * stored as given, and toString labels pageSize as ps and pageIndex as pl.
 */
package com.kd.logic.api.model;

import java.util.ArrayList;

public class RefreshInfo {
	private int count;
	private int pageSize;
	private int pageIndex;
	/**
	 * listInfos is typed as ArrayList rather than List, so callers must pass an ArrayList. It is
	 * stored by reference.
	 */
	private ArrayList<ReceiverInfo> listInfos;
	
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public int getPageIndex() {
		return pageIndex;
	}
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
	public ArrayList<ReceiverInfo> getListInfos() {
		return listInfos;
	}
	public void setListInfos(ArrayList<ReceiverInfo> listInfos) {
		this.listInfos = listInfos;
	}

	@Override
	public String toString() {
		return "RefreshInfo [count=" + count + ", ps=" + pageSize + ", pl="
				+ pageIndex + ", listInfos=" + listInfos + "]";
	}
}
