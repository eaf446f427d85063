/*
 * Holds one order as sixteen plain fields, each with a getter and a setter, and only Java's
 * default constructor. Times are longs; coin and buyTime are ints; the phone numbers, remark,
 * summary and outPay fields are Strings. Nothing is checked or derived here. Each setter
 * overwrites its field, and unset numbers read as 0 while unset Strings read as null.
 */
package com.kd.logic.api.model;

public class OrderInfo {
    /**
     * orderId is an int here, while RapidExpressInfo keeps its orderId as a long. Copying an id
     * from there into this field needs a narrowing cast.
     */
    private int orderId;
    private String eid;
    /**
     * status and clientStatus are two separate int fields, and setting one leaves the other
     * unchanged.
     */
    private int status;
    /**
     * Nothing here ties createTime to confirmTime or finishTime to payTime, so any order of values
     * is accepted.
     */
    private long createTime;
    /**
     * confirmTime, finishTime and payTime read 0 until they are set, so a caller sees 0 for any
     * time that was never assigned.
     */
    private long confirmTime;
    private long finishTime;
    private long payTime;
    /**
     * mobile and courierMobile are independent Strings, with no format check.
     */
    private String mobile;
    private String courierMobile;
    /**
     * coin and buyTime are separate ints.
     */
    private int coin;
    private int buyTime;
    private String remark;
    private String summary;
    /**
     * outPayId and outPayType are kept as two unrelated strings. Nothing here ties a type to an
     * id.
     */
    private String outPayId;
    private String outPayType;
    /**
     * clientStatus is a plain int code. No allowed values are defined in this class.
     */
    private int clientStatus;
    
    public int getOrderId() {
        return orderId;
    }
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
    public String getEid() {
        return eid;
    }
    public void setEid(String eid) {
        this.eid = eid;
    }
    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public long getCreateTime() {
        return createTime;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public long getConfirmTime() {
        return confirmTime;
    }
    public void setConfirmTime(long confirmTime) {
        this.confirmTime = confirmTime;
    }
    public long getFinishTime() {
        return finishTime;
    }
    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }
    public long getPayTime() {
        return payTime;
    }
    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }
    public String getMobile() {
        return mobile;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public String getCourierMobile() {
        return courierMobile;
    }
    public void setCourierMobile(String courierMobile) {
        this.courierMobile = courierMobile;
    }
    public int getCoin() {
        return coin;
    }
    public void setCoin(int coin) {
        this.coin = coin;
    }
    public int getBuyTime() {
        return buyTime;
    }
    public void setBuyTime(int buyTime) {
        this.buyTime = buyTime;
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
    public String getOutPayId() {
        return outPayId;
    }
    public void setOutPayId(String outPayId) {
        this.outPayId = outPayId;
    }
    public String getOutPayType() {
        return outPayType;
    }
    public void setOutPayType(String outPayType) {
        this.outPayType = outPayType;
    }
    public int getClientStatus() {
        return clientStatus;
    }
    public void setClientStatus(int clientStatus) {
        this.clientStatus = clientStatus;
    }
    
}
