/*
 * Holds one billing record as fifteen text fields: ids, coin amounts, coupon data, pay and create
 * times, status and two mobile numbers. Every value, numbers and times included, is kept as a
 * String. Nothing is parsed or checked here, so any text, empty or null, is accepted. A record is
 * built empty and filled through setters, or built from the thirteen-argument constructor.
 */
package com.kd.logic.api.model;

import java.io.Serializable;

public class BillInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized BillInfo objects readable. Changing it
     * makes reading those copies fail with an InvalidClassException.
     */
    private static final long serialVersionUID = -978318057722015917L;

    private String id;

    private String eid;

    /**
     * coin and payCoin are separate strings. Nothing here computes one from the other or from
     * couponId.
     */
    private String coin;

    private String payCoin;

    private String couponId;

    /**
     * payTime and createTime are free text, and no date format is imposed or checked.
     */
    private String payTime;

    private String outpaytype;

    private String createTime;

    private String status;

    private String mobile;

    private String eMobile;

    private String couponUse;

    private String ecom;

    /**
     * courierName and totalCount are set only through setters. The 13-argument constructor and toString
     * both leave them out.
     */
    private String courierName;

    private String totalCount;

    public String getCourierName() {

        return courierName;
    }

    public void setCourierName(String courierName) {

        this.courierName = courierName;
    }

    public String getTotalCount() {

        return totalCount;
    }

    public void setTotalCount(String totalCount) {

        this.totalCount = totalCount;
    }

    public String getId() {

        return id;
    }

    public void setId(String id) {

        this.id = id;
    }

    public String getEid() {

        return eid;
    }

    public void setEid(String eid) {

        this.eid = eid;
    }

    public String getCoin() {

        return coin;
    }

    public void setCoin(String coin) {

        this.coin = coin;
    }

    public String getPayCoin() {

        return payCoin;
    }

    public void setPayCoin(String payCoin) {

        this.payCoin = payCoin;
    }

    public String getCouponId() {

        return couponId;
    }

    public void setCouponId(String couponId) {

        this.couponId = couponId;
    }

    public String getPayTime() {

        return payTime;
    }

    public void setPayTime(String payTime) {

        this.payTime = payTime;
    }

    public String getOutpaytype() {

        return outpaytype;
    }

    public void setOutpaytype(String outpaytype) {

        this.outpaytype = outpaytype;
    }

    public String getCreateTime() {

        return createTime;
    }

    public void setCreateTime(String createTime) {

        this.createTime = createTime;
    }

    public String getStatus() {

        return status;
    }

    public void setStatus(String status) {

        this.status = status;
    }

    public String getMobile() {

        return mobile;
    }

    public void setMobile(String mobile) {

        this.mobile = mobile;
    }

    /**
     * The eMobile accessors are named getEMobile and setEMobile. JavaBeans introspection therefore
     * reports the property as EMobile, not eMobile, so anything that binds by bean property name
     * sees that spelling.
     */
    public String getEMobile() {

        return eMobile;
    }

    public void setEMobile(String eMobile) {

        this.eMobile = eMobile;
    }

    public String getCouponUse() {

        return couponUse;
    }

    public void setCouponUse(String couponUse) {

        this.couponUse = couponUse;
    }

    public String getEcom() {

        return ecom;
    }

    public void setEcom(String ecom) {

        this.ecom = ecom;
    }

    public BillInfo() {
        super();
    }

    /**
     * All thirteen parameters are Strings, so arguments passed in the wrong order still compile.
     * They are assigned in the listed order, from id through ecom.
     */
    public BillInfo(String id, String eid, String coin, String payCoin, String couponId, String payTime,
            String outpaytype, String createTime, String status, String mobile, String eMobile, String couponUse,
            String ecom) {
        super();
        this.id = id;
        this.eid = eid;
        this.coin = coin;
        this.payCoin = payCoin;
        this.couponId = couponId;
        this.payTime = payTime;
        this.outpaytype = outpaytype;
        this.createTime = createTime;
        this.status = status;
        this.mobile = mobile;
        this.eMobile = eMobile;
        this.couponUse = couponUse;
        this.ecom = ecom;
    }

    /**
     * The labels for payCoin, couponId, payTime, createTime, eMobile and couponUse use underscore
     * spellings such as pay_coin instead of the field names.
     */
    @Override
    public String toString() {
        return "BillInfo [id=" + id + ", eid=" + eid + ", coin=" + coin + ", pay_coin=" + payCoin + ", coupon_id="
                + couponId + ", pay_time=" + payTime + ", outpaytype=" + outpaytype + ", create_time=" + createTime
                + ", status=" + status + ", mobile=" + mobile + ", e_mobile=" + eMobile + ", coupon_use=" + couponUse
                + ", ecom=" + ecom + "]";
    }

}
