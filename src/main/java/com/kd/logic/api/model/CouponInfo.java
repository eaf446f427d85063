/*
 * Holds one page of coupons: a total count, the page size, the page index and the CouponItem list
 * for that page. All four are stored as given, without checks.
 */
package com.kd.logic.api.model;

import java.util.List;

public class CouponInfo {
    /**
     * count is a String while pageSize and pageIndex are ints. The total is never compared here
     * with the list size or the page bounds.
     */
    private String count;
    private int pageSize;
    private int pageIndex;
    private List<CouponItem> list;
    
    public String getCount() {
        return count;
    }
    public void setCount(String count) {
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
    public List<CouponItem> getList() {
        return list;
    }
    public void setList(List<CouponItem> list) {
        this.list = list;
    }
    
    public CouponInfo() {
        super();
    }
    public CouponInfo(String count, int pageSize, int pageIndex, List<CouponItem> list) {
        super();
        this.count = count;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.list = list;
    }
    @Override
    public String toString() {
        // toString labels pageSize as ps and pageIndex as pl.
        return "CouponInfo [count=" + count + ", ps=" + pageSize + ", pl=" + pageIndex + ", list=" + list + "]";
    }
}
