/*
 * Serializable page of delivery records: a page number, a total count kept as a string, and the
 * DistributionInfo items for that page.
 */
package com.kd.logic.api.model;

import java.io.Serializable;
import java.util.List;

public class DistributionListInfo implements Serializable {

	private static final long serialVersionUID = -4946444239758055848L;
	private int pageNum;
	private String count;
	/**
	 * The list given to the constructor or to setItems is stored by reference, so later changes
	 * the caller makes to it show up here.
	 */
	private List<DistributionInfo> items; // 多条记录

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public List<DistributionInfo> getItems() {
		return items;
	}

	public void setItems(List<DistributionInfo> items) {
		this.items = items;
	}

	public DistributionListInfo() {
		super();
	}

	public DistributionListInfo(int pageNum, String count,
			List<DistributionInfo> items) {
		super();
		this.pageNum = pageNum;
		this.count = count;
		this.items = items;
	}

	@Override
	public String toString() {
		// Prints the page number under the label pl and expands each item through List.toString.
		return "DiatarbutinListInfo [pl=" + pageNum + ", count=" + count
				+ ", list=" + items + "]";
	}
}
