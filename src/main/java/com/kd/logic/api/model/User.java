/*
 * Extends EMContact with an alias and an int userType. Equality, hashing and toString are based on
 * the inherited username and nick.
 */
package com.kd.logic.api.model;

import com.easemob.chat.EMContact;

/**
 * 用户信息
 * 
 */
public class User extends EMContact {
	private String alias;
	private int userType;
	public String getAlias() {
		return alias;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public int getUserType() {
		return userType;
	}
	public void setUserType(int userType) {
		this.userType = userType;
	}

    @Override
    public int hashCode() {
        // Hashes only the username, multiplied by 17. This matches equals, so two Users with the
        // same username produce the same hash.
        return 17 * getUsername().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o == null ? false : o instanceof User ? getUsername().equals(((User)o).getUsername()) : false;
    }

    @Override
    public String toString() {
        // Shows nick when it is non-null and falls back to username otherwise.
        return nick == null ? username : nick;
    }
}
