/*
 * Serializable pair of a trace time and its description, one entry in the traces list of
 * LogisticsInfo.
 */
package com.kd.logic.api.model;

import java.io.Serializable;

/**
 * 配送（追踪）信息
 */
public class LogisticsRecord implements Serializable {

	private static final long serialVersionUID = 3323738595728918634L;
	// 物流时间
	private String time;
	// 物流状态描述
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public LogisticsRecord() {
		super();
	}

	/**
	 * Takes content first and time second, the reverse of the field order, so check argument order
	 * at call sites.
	 */
	public LogisticsRecord(String content, String time) {
		super();
		this.content = content;
		this.time = time;
	}

	@Override
	public String toString() {
		return "LogisticsData [content=" + content + ", time=" + time + "]";
	}

}
