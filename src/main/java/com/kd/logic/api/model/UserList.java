package com.kd.logic.api.model;

import java.util.ArrayList;

/**
 * Users are kept in insertion order. addUser accepts duplicates and null, and getUsers returns the
 * live list.
 */
public class UserList {
	private ArrayList<UserInfo2> users = new ArrayList<UserInfo2>();
	
	public UserList() {
	}
	
	public void addUser(UserInfo2 user) {
		this.users.add(user);
	}

	public ArrayList<UserInfo2> getUsers() {
		return users;
	}

	public void setUsers(ArrayList<UserInfo2> users) {
		this.users = users;
	}	
	
}
