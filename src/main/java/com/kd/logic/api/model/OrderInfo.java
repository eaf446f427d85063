package com.kd.logic.api.model;

/**
 * There is only the default constructor. Every field starts at 0 or null and is filled through
 * setters.
 */
public class OrderInfo {
    private int kind;
    private String title;
    private int count;
    /**
     * Nothing here ties startTime to endTime or createdTime to updatedTime, so any order of values
     * is accepted.
     */
    private long startTime;
    private long endTime;
    private long createdTime;
    private long updatedTime;
    private String address;
    private String contact;
    /**
     * sortOrder and priority are separate ints. Neither is used for ordering inside this class.
     */
    private int sortOrder;
    private int priority;
    private String remark;
    private String summary;
    private String label;
    private String imageUrl;
    /**
     * status is a plain int code. No allowed values are defined in this class.
     */
    private int status;
    
    /**
     * The class has no toString override, so logging an OrderInfo shows only the class name and
     * hash.
     */
    public int getKind() {
        return kind;
    }
    public void setKind(int kind) {
        this.kind = kind;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public int getCount() {
        return count;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public long getStartTime() {
        return startTime;
    }
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
    public long getEndTime() {
        return endTime;
    }
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
    public long getCreatedTime() {
        return createdTime;
    }
    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }
    public long getUpdatedTime() {
        return updatedTime;
    }
    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }
    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public String getContact() {
        return contact;
    }
    public void setContact(String contact) {
        this.contact = contact;
    }
    public int getSortOrder() {
        return sortOrder;
    }
    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
    public int getPriority() {
        return priority;
    }
    public void setPriority(int priority) {
        this.priority = priority;
    }
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getSummary() {
        return summary;
    }
    public void setSummary(String summary) {
        this.summary = summary;
    }
    public String getLabel() {
        return label;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    public String getImageUrl() {
        return imageUrl;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    
}
