/*
 * Serializable tracking response for one shipment. It holds the carrier name, the tracking and
 * order numbers, a server timestamp, an int status, an error code and message, and the ordered
 * list of LogisticsRecord traces. It is built empty and filled through setters, or built in one
 * step by the eight-argument constructor, and toString includes each trace's own text.
 */
package com.kd.logic.api.model;

import java.io.Serializable;
import java.util.List;

public class LogisticsInfo implements Serializable {

	private static final long serialVersionUID = -8184493047956305380L;

	private String message; // 返回消息
	private String logisticsId; // 物流单号
	private long serverTime; // 服务器时间
	private String orderNo; // 订单号
	private int status; // 状态
	private String carrierName; // 快递商名称
	/**
	 * Stored by reference and null until set, so code that iterates the traces must handle null.
	 */
	private List<LogisticsRecord> traces;
	private String errorCode; // 错误码

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getLogisticsId() {
		return logisticsId;
	}

	public void setLogisticsId(String logisticsId) {
		this.logisticsId = logisticsId;
	}

	public long getServerTime() {
		return serverTime;
	}

	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getCarrierName() {
		return carrierName;
	}

	public void setCarrierName(String carrierName) {
		this.carrierName = carrierName;
	}

	public List<LogisticsRecord> getTraces() {
		return traces;
	}

	public void setTraces(List<LogisticsRecord> traces) {
		this.traces = traces;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * Static accessor for the serialization constant, so it returns the same value regardless of
	 * any instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public LogisticsInfo() {
		super();
	}

	/**
	 * Arguments must follow the field order shown here; the five String parameters can be swapped
	 * without a compile error.
	 */
	public LogisticsInfo(String message, String logisticsId, long serverTime,
			String orderNo, int status, String carrierName,
			List<LogisticsRecord> traces, String errorCode) {
		super();
		this.message = message;
		this.logisticsId = logisticsId;
		this.serverTime = serverTime;
		this.orderNo = orderNo;
		this.status = status;
		this.carrierName = carrierName;
		this.traces = traces;
		this.errorCode = errorCode;
	}

	@Override
	public String toString() {
		// Prints logisticsId as id, serverTime as stime, carrierName as name and traces as data.
		return "LogisticsInfo [message=" + message + ", id=" + logisticsId
				+ ", stime=" + serverTime + ", order=" + orderNo + ", status="
				+ status + ", name=" + carrierName + ", data=" + traces
				+ ", errcode=" + errorCode + "]";
	}
}
