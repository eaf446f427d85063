/*
 * Holds the custom permission name used for JPush messages.
 */
package com.kd.logic;

public final class PermissionConstants {
	public static final class JpushPermission {
		public static final String JPUSH_MESSAGE = "com.kd.logic.permission.JPUSH_MESSAGE";
	}
}
