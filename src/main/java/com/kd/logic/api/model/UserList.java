/*
 * Keeps CourierInfo entries in insertion order in a list that starts empty; addUser appends and
 * setUsers replaces the whole list.
 */
package com.kd.logic.api.model;

import java.util.ArrayList;

public class UserList {
	private ArrayList<CourierInfo> users = new ArrayList<CourierInfo>();
	
	public UserList() {
	}
	
	public void addUser(CourierInfo user) {
		this.users.add(user);
	}

	public ArrayList<CourierInfo> getUsers() {
		return users;
	}

	public void setUsers(ArrayList<CourierInfo> users) {
		this.users = users;
	}	
	
}
