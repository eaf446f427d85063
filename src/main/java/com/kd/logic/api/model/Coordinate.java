/*
 * Serializable pair of double coordinates whose toString renders a JSON-like object.
 */
package com.kd.logic.api.model;

import java.io.Serializable;

public class Coordinate implements Serializable{

	private static final long serialVersionUID = -8333906429673582934L;
	private double posX;
	private double posY;
	
	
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
	
	@Override
	public String toString() {
		// Both numbers are written as quoted strings, so posX 1.5 and posY 2.0 give {"x":"1.5",
		// "y":"2.0"}, and readers must parse them back from text.
		return "{" + "\"x\":\"" + this.posX + "\", \"y\":\"" + this.posY + "\"}";
	}
	
}
