/*
 * Serializable record of one delivery order with its payment, courier, pickup and status details,
 * all carried as plain strings apart from the nested ConsigneeInfo. It is filled either through
 * setters after the no-argument constructor or in one call to the twenty-argument constructor, and
 * DistributionListInfo collects several of these per page. toString flattens all twenty fields
 * into one bracketed line and uses the nested object's own toString.
 */
package com.kd.logic.api.model;

import java.io.Serializable;

public class DistributionInfo implements Serializable {

	private static final long serialVersionUID = -7568702389430981564L;

	/**
	 * Amounts, distance and positions in this class are strings, not numbers, so any arithmetic or
	 * ordering needs parsing first; for example, a distance of "1.2" must be converted before
	 * records are sorted by range.
	 */
	private String payCoin; // 支付费用
	private String status; // 配送状态
	private String deliveryName; // 配送人名字
	/**
	 * Keeps a reference to the object it is given rather than a copy; if it is null, toString
	 * prints "null" in its place.
	 */
	private ConsigneeInfo orderInfo; // 订单信息
	private String pickTime; // 取件时间
	private String statMeme; // 状态说明
	private String payTime; // 支付时间
	private String finishBy;
	private String deliveryMobile; // 送货手机
	private String outPayType; // 支付方式
	private String recordId; // 记录id
	private String finishTime; // 完成时间
	private String distance; // 距离
	/**
	 * The sender position is held as two separate string fields, so fromPosX and fromPosY must be
	 * set together to describe one point.
	 */
	private String fromPosX; // 发货位置X
	private String fromPosY; // 发货位置Y
	private String createTime; // 下单时间
	private String fromAddress; // 发件人地址
	private String statTime; // 状态时间
	private String fromMobile; // 手机
	private String declineBy;

	public String getPayCoin() {
		return payCoin;
	}

	public void setPayCoin(String payCoin) {
		this.payCoin = payCoin;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDeliveryName() {
		return deliveryName;
	}

	public void setDeliveryName(String deliveryName) {
		this.deliveryName = deliveryName;
	}

	public ConsigneeInfo getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(ConsigneeInfo orderInfo) {
		this.orderInfo = orderInfo;
	}

	public String getPickTime() {
		return pickTime;
	}

	public void setPickTime(String pickTime) {
		this.pickTime = pickTime;
	}

	public String getStatMeme() {
		return statMeme;
	}

	public void setStatMeme(String statMeme) {
		this.statMeme = statMeme;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public String getFinishBy() {
		return finishBy;
	}

	public void setFinishBy(String finishBy) {
		this.finishBy = finishBy;
	}

	public String getDeliveryMobile() {
		return deliveryMobile;
	}

	public void setDeliveryMobile(String deliveryMobile) {
		this.deliveryMobile = deliveryMobile;
	}

	public String getOutPayType() {
		return outPayType;
	}

	public void setOutPayType(String outPayType) {
		this.outPayType = outPayType;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getFromPosX() {
		return fromPosX;
	}

	public void setFromPosX(String fromPosX) {
		this.fromPosX = fromPosX;
	}

	public String getFromPosY() {
		return fromPosY;
	}

	public void setFromPosY(String fromPosY) {
		this.fromPosY = fromPosY;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getFromAddress() {
		return fromAddress;
	}

	public void setFromAddress(String fromAddress) {
		this.fromAddress = fromAddress;
	}

	public String getStatTime() {
		return statTime;
	}

	public void setStatTime(String statTime) {
		this.statTime = statTime;
	}

	public String getFromMobile() {
		return fromMobile;
	}

	public void setFromMobile(String fromMobile) {
		this.fromMobile = fromMobile;
	}

	public String getDeclineBy() {
		return declineBy;
	}

	public void setDeclineBy(String declineBy) {
		this.declineBy = declineBy;
	}

	/**
	 * Leaves all twenty fields null.
	 */
	public DistributionInfo() {
		super();
	}

	/**
	 * Takes nineteen String parameters and one ConsigneeInfo in a fixed order. Because
	 * neighbouring arguments share a type, swapping two of them, for example pickTime and payTime,
	 * compiles without error, so calls must match this signature position by position.
	 */
	public DistributionInfo(String payCoin, String status, String deliveryName,
			ConsigneeInfo orderInfo, String pickTime, String statMeme,
			String payTime, String finishBy, String deliveryMobile,
			String outPayType, String recordId, String finishTime,
			String distance, String fromPosX, String fromPosY,
			String createTime, String fromAddress, String statTime,
			String fromMobile, String declineBy) {
		super();
		this.payCoin = payCoin;
		this.status = status;
		this.deliveryName = deliveryName;
		this.orderInfo = orderInfo;
		this.pickTime = pickTime;
		this.statMeme = statMeme;
		this.payTime = payTime;
		this.finishBy = finishBy;
		this.deliveryMobile = deliveryMobile;
		this.outPayType = outPayType;
		this.recordId = recordId;
		this.finishTime = finishTime;
		this.distance = distance;
		this.fromPosX = fromPosX;
		this.fromPosY = fromPosY;
		this.createTime = createTime;
		this.fromAddress = fromAddress;
		this.statTime = statTime;
		this.fromMobile = fromMobile;
		this.declineBy = declineBy;
	}

	@Override
	public String toString() {
		// Short labels such as dname, id and w_picktime replace the field names. String
		// concatenation appends orderInfo through its toString, or writes "null" when it is unset.
		return "DistaributionInfo [pay_coin=" + payCoin + ", status=" + status
				+ ", dname=" + deliveryName + ", orderinfo=" + orderInfo
				+ ", w_picktime=" + pickTime + ", statmeme=" + statMeme
				+ ", pay_time=" + payTime + ", finish_by=" + finishBy
				+ ", dmobile=" + deliveryMobile + ", outpaytype=" + outPayType
				+ ", id=" + recordId + ", w_finishtime=" + finishTime
				+ ", distance=" + distance + ", from_pos_x=" + fromPosX
				+ ", from_pos_y=" + fromPosY + ", create_time=" + createTime
				+ ", from_address=" + fromAddress + ", stattime=" + statTime
				+ ", frommobile=" + fromMobile + ", decline_by=" + declineBy
				+ "]";
	}
}
