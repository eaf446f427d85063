/*
 * Holds reserved nicknames; matching is exact, so each letter case to block needs its own entry.
 */
package com.aldelia.logic.utils;

/**
 * Reserved nicknames in Latin letters (MineFragment.isReservedName, exact match).
 */
public class WordList {

	public static final String[] words = { "admin", "Admin", "ADMIN", "administrator", "root",
			"system", "System", "service", "kefu", "guanliyuan", "official", "courier" };
}
