/*
 * Serializable record of one coupon, either built empty and filled through setters or built in one
 * step by the twelve-argument constructor. The face value, the used flag and the three timestamps
 * are kept as raw strings, so no parsing or validation happens here; only showNo and invalidate
 * are typed. toString prints every field under short lower-case labels.
 */
package com.kd.logic.api.model;

import java.io.Serializable;

public class CouponItem implements Serializable {

	private static final long serialVersionUID = -6764081525979529128L;

	/**
	 * 优惠券ID
	 */
	private String couponId;

	/**
	 * 优惠券码
	 */
	private String code;

	/**
	 * 优惠券面值
	 */
	private String coin;

	/**
	 * 是否已被使用
	 */
	private String isUsed;

	/**
	 * 所属用户
	 */
	private String owner;

	/**
	 * 所属快递单号
	 */
	private String inDelivery;

	/**
	 * 使用时间
	 */
	private String useTime;

	/**
	 * 创建时间
	 */
	private String createTime;

	/**
	 * 过期时间
	 */
	private String outdateTime;

	/**
	 * 优惠券类型
	 */
	private String cType;

	/**
	 * 显示序号
	 */
	private long showNo;

	/**
	 * 是否无效
	 */
	private boolean invalidate;

	/**
	 * Leaves every String field null, showNo at 0 and invalidate false.
	 */
	public CouponItem() {
		super();
	}

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCoin() {
		return coin;
	}

	public void setCoin(String coin) {
		this.coin = coin;
	}

	public String getIsUsed() {
		return isUsed;
	}

	public void setIsUsed(String isUsed) {
		this.isUsed = isUsed;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getInDelivery() {
		return inDelivery;
	}

	public void setInDelivery(String inDelivery) {
		this.inDelivery = inDelivery;
	}

	public String getUseTime() {
		return useTime;
	}

	public void setUseTime(String useTime) {
		this.useTime = useTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getOutdateTime() {
		return outdateTime;
	}

	public void setOutdateTime(String outdateTime) {
		this.outdateTime = outdateTime;
	}

	public String getCType() {
		return cType;
	}

	public void setCType(String cType) {
		this.cType = cType;
	}

	public long getShowNo() {
		return showNo;
	}

	public void setShowNo(long showNo) {
		this.showNo = showNo;
	}

	public boolean isInvalidate() {
		return invalidate;
	}

	public void setInvalidate(boolean invalidate) {
		this.invalidate = invalidate;
	}

	/**
	 * Ten consecutive String parameters come before showNo and invalidate, so a call that swaps
	 * two of them, such as useTime and createTime, still compiles; arguments must follow this
	 * exact order.
	 */
	public CouponItem(String couponId, String code, String coin, String isUsed,
			String owner, String inDelivery, String useTime,
			String createTime, String outdateTime, String cType, long showNo,
			boolean invalidate) {
		super();
		this.couponId = couponId;
		this.code = code;
		this.coin = coin;
		this.isUsed = isUsed;
		this.owner = owner;
		this.inDelivery = inDelivery;
		this.useTime = useTime;
		this.createTime = createTime;
		this.outdateTime = outdateTime;
		this.cType = cType;
		this.showNo = showNo;
		this.invalidate = invalidate;
	}

	@Override
	public String toString() {
		// The labels differ from the field names, for example couponId prints as id and inDelivery
		// as indelevery, so searches through this text must use these labels.
		return "CouponItemInfo [id=" + couponId + ", code=" + code + ", coin="
				+ coin + ", isused=" + isUsed + ", owner=" + owner
				+ ", indelevery=" + inDelivery + ", use_time=" + useTime
				+ ", create_time=" + createTime + ", outdate_time="
				+ outdateTime + ", ctype=" + cType + ", showno=" + showNo
				+ ", invalidate=" + invalidate + "]";
	}
}
