/*
 * Holds the reserved-nickname list as a public array that callers read and match against.
 */
package com.aldelia.logic.utils;

/**
 * Nicknames a user may not take because they pose as the service or its staff
 * (MineFragment.isReservedName, exact match).
 */
public class BannedWords {

	public static final String[] bannedWords = { "客服", "管理员", "系统", "系统消息", "官方", "快递员",
			"客服中心", "通知" };
}
