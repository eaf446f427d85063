/*
 * Serializable point with a time string, built by the parsers or by code that records a fix, and
 * written back out by toString in the parsers' shape.
 */
package com.kd.logic.api.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A point with the time it was taken, as the parsers read it from "currentpos", "fromepos" and
 * "toepos": {"pos":{"x":..,"y":..},"time":..}. posX holds latitude and posY longitude. The
 * address is only set for the device's own fix (AppPrefs).
 */
public class Position implements Serializable {

	private static final long serialVersionUID = 3140735405727321877L;

	private double posX;
	private double posY;
	private String address;
	private String time;

	public Position() {
		super();
	}

	public Position(double posX, double posY, String time) {
		super();
		this.posX = posX;
		this.posY = posY;
		this.time = time;
	}

	public double getPosX() {
		return posX;
	}

	public void setPosX(double posX) {
		this.posX = posX;
	}

	public double getPosY() {
		return posY;
	}

	public void setPosY(double posY) {
		this.posY = posY;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * The same shape the parsers read, so CourierInfo.toString can be parsed back.
	 */
	@Override
	public String toString() {
		// JSONObject.quote adds the quotes and escaping, and a null time prints as "". For
		// example, 30.5, 120.25 and "t" give {"pos":{"x":30.5,"y":120.25},"time":"t"}. The address
		// is not written.
		return "{\"pos\":{\"x\":" + posX + ",\"y\":" + posY + "},\"time\":"
				+ JSONObject.quote(time == null ? "" : time) + "}";
	}
}
