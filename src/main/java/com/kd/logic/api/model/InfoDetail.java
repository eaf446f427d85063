/*
 * Serializable result of a tracking lookup. It carries identifiers, an int status and count, an
 * error code and message, and an ordered list of StringPair entries that addItem appends one at a
 * time or setItems replaces as a whole.
 */
package com.kd.logic.api.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Tracking status with a list of key/value items. items starts as an empty list, so getItems returns
 * null only if setItems was given null.
 */
public class InfoDetail implements Serializable{

	private static final long serialVersionUID = -1413800729173775985L;
	private String id;
	private String code;
	private int	 	ecom;
	private String 	order;
	private String	message;
	private String 	errCode;
	private int	 	status;
	private int	 	count;
	/**
	 * Created with the object so that addItem works at once; after setItems(null), addItem throws
	 * NullPointerException.
	 */
	private ArrayList<StringPair> items = new ArrayList<StringPair>();
	
	public InfoDetail() {
		
	}
	
	public void addItem(StringPair pair) {
		this.items.add(pair);
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	public String getCode() {
		return code;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
	
	public int getEcom() {
		return ecom;
	}
	
	public void setEcom(int ecom) {
		this.ecom = ecom;
	}
	

	
	public String getMessage() {
		return message;
	}

	
	public void setMessage(String message) {
		this.message = message;
	}

	
	public String getErrCode() {
		return errCode;
	}

	
	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public int getStatus() {
		return status;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	/**
	 * Returns the live list rather than a copy, so callers that change it change this object.
	 */
	public ArrayList<StringPair> getItems() {
		return items;
	}
	
	public void setItems(ArrayList<StringPair> items) {
		this.items = items;
	}

	public int getCount() {
		return count;
	}

	/**
	 * count is set on its own and addItem does not update it, so it need not equal items.size().
	 */
	public void setCount(int count) {
		this.count = count;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}
}
