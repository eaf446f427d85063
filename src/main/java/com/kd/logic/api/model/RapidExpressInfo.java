/*
 * Holds one rapid express request: a long orderId, a RapidExpressContact dinfo, a long mayPickTime
 * and an int status. Because the class is Serializable, dinfo is written along with it, and a null
 * dinfo is written as null.
 */
package com.kd.logic.api.model;

import java.io.Serializable;

/**
 * 快速快递, 一键寄件实体
 */
public class RapidExpressInfo implements Serializable {

    private static final long serialVersionUID = -5605378988283511986L;
    
    private long orderId;
    
    // 目标信息
    private RapidExpressContact dinfo = null;
    
    // 期望取件时间
    private long mayPickTime;
    
    // 状态
    private int status;

    /**
     * dinfo starts as null, so getDinfo returns null until the four-argument constructor or
     * setDinfo supplies a contact.
     */
    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public RapidExpressContact getDinfo() {
        return dinfo;
    }

    public void setDinfo(RapidExpressContact dinfo) {
        this.dinfo = dinfo;
    }

    public long getMayPickTime() {
        return mayPickTime;
    }

    public void setMayPickTime(long mayPickTime) {
        this.mayPickTime = mayPickTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public RapidExpressInfo() {
        super();
    }

    /**
     * dinfo is stored by reference. Changes made later through the contact's setters alter what
     * this object returns and what it serializes.
     */
    public RapidExpressInfo(long orderId, RapidExpressContact dinfo, long mayPickTime, int status) {
        super();
        this.orderId = orderId;
        this.dinfo = dinfo;
        this.mayPickTime = mayPickTime;
        this.status = status;
    }

    @Override
    public String toString() {
        // dinfo prints through RapidExpressContact's toString, so the nested part reads
        // RapidExpressMinfo [...].
        return "RapidExpressInfo [orderId=" + orderId + ", dinfo=" + dinfo + ", mayPickTime=" + mayPickTime
                + ", status=" + status + "]";
    }
    
}
