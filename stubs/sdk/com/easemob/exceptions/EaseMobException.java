// Stand-in for the Easemob IM SDK: local, in-memory replacement; not the real SDK.
package com.easemob.exceptions;

public class EaseMobException extends Exception {

	public EaseMobException(String message) {
		super(message);
	}
}
