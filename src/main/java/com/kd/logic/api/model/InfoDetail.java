package com.kd.logic.api.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Titled detail with a list of key/value items. items starts as an empty list, so getItems returns
 * null only if setItems was given null.
 */
public class InfoDetail implements Serializable{

	private static final long serialVersionUID = -1413800729173775985L;
	private String title;			//标题
	private String code;
	private int	 	kind;
	private String 	remark;			//备注
	private String	startTime;		//开始时间
	private String 	endTime;		//结束时间
	private int	 	level;			//层级
	/**
	 * count is set on its own. addItem does not update it, so it can differ from items.size().
	 */
	private int	 	count;
	/**
	 * setItems keeps the list by reference, and addItem then appends to the caller's list.
	 */
	private ArrayList<StringPair> items = new ArrayList<StringPair>();
	
	public InfoDetail() {
		
	}
	
	public void addItem(StringPair pair) {
		this.items.add(pair);
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getCode() {
		return code;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
	
	public int getKind() {
		return kind;
	}
	
	public void setKind(int kind) {
		this.kind = kind;
	}
	

	
	public String getStartTime() {
		return startTime;
	}

	
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	
	public String getEndTime() {
		return endTime;
	}

	
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public int getLevel() {
		return level;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	public ArrayList<StringPair> getItems() {
		return items;
	}
	
	public void setItems(ArrayList<StringPair> items) {
		this.items = items;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
