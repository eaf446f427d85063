/*
 * Maintains the recent-contact list in shared preferences, with an unread count for each contact
 * in its entry's number field. Each method reads the whole string, splits it, rewrites or reorders
 * entries and writes it back, and all but moveContactToTop then broadcast the "addContact" action
 * so receivers can reload. bumpContactToEnd, markRead and removeContact rebuild every entry by
 * parsing it with DriverInfoParser and serializing the parsed info, while recordRecentContact and
 * moveContactToTop copy stored strings unchanged.
 */
package com.aldelia.logic.utils;

import android.content.Context;
import android.content.Intent;

import com.kd.logic.api.result.InfoResponse;
import com.kd.logic.api.parser.DriverInfoParser;
import com.kd.logic.api.model.CourierInfo;

import org.json.JSONObject;

/**
 * Recent contacts live in one preference, "recentContacts", with entries joined by "##&". Each
 * entry is a CourierInfo toString() that DriverInfoParser reads back as JSON. Contacts are matched
 * by substring contains() on the mobile.
 */
public class RecentContactStore {
	public static void recordRecentContact(Context _context, CourierInfo info, int isOpen) {
		SharePrefsHelper sp = new SharePrefsHelper();
		String userList = (String) sp.getPref(_context, "recentContacts", "");
		String temp = "";
		// A contact is added only when its mobile is absent; a known contact is reordered only
		// when isOpen is 1, otherwise nothing is written or broadcast.
		if (!userList.contains(info.getMobile())) {
			if (userList.equals("")) {
				temp = info.toString();
			} else {
				String[] resultList = userList.split("##&");
				// With ten or more entries the oldest is dropped before appending: entries e0..e9
				// plus a new one become e1..e9 followed by the new entry.
				if (resultList.length >= 10) {
					// drop the oldest entry before appending the new one
					temp = "";
					for (int i = 1; i < resultList.length; i++) {
						if (i == 1) {
							temp += resultList[i];
						} else {
							temp += "##&" + resultList[i];
						}
					}
					temp += "##&" + info.toString();
				} else {
					temp = userList;
					temp += "##&" + info.toString();
				}
			}
			userList = temp;
			sp.putPref(_context, "recentContacts", userList);
			Intent intent = new Intent();
			intent.setAction("addContact");
			_context.sendBroadcast(intent);
		} else if (isOpen == 1) {
			bumpContactToEnd(_context, info);
		}
	}

	public static void bumpContactToEnd(Context _context, CourierInfo info) {
		SharePrefsHelper sp = new SharePrefsHelper();
		String userList = (String) sp.getPref(_context, "recentContacts", "");
		String[] resultList = userList.split("##&");
		String temp = "";
		int count = 0;
		for (int i = 0; i < resultList.length; i++) {
			DriverInfoParser parser = new DriverInfoParser();
			JSONObject json = null;
			InfoResponse recentResult = null;
			try {
				json = new JSONObject(resultList[i]);
				recentResult = parser.parseDriverInfo(json);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The matching entry gets its stored unread number plus one; the others are rewritten
			// from their parsed form.
			if (resultList[i].contains(info.getMobile())) {
				count += info.getNumber();
				info.setNumber(recentResult.getInfo().getNumber() + 1);
				if (i == 0) {
					temp = info.toString();
				} else {
					temp += "##&" + info.toString();
				}
			} else {
				if (i == 0) {
					temp = recentResult.getInfo().toString();
				} else {
					temp += "##&" + recentResult.getInfo().toString();
				}
			}
		}
		// Second pass moves the matched entry behind all others. Example: A##&B##&C with B holding
		// 2 unread becomes A##&C##&B with B holding 3.
		resultList = temp.split("##&");
		int j = 0;
		String bumpTemp = "";
		String othersTemp = "";
		for (j = 0; j < resultList.length; j++) {
			if (resultList[j].contains(info.getMobile())) {
				bumpTemp += resultList[j];
			} else if (othersTemp.equals("")) {
				othersTemp += resultList[j];
			} else {
				othersTemp += "##&" + resultList[j];
			}
		}
		if (!othersTemp.equals("")) {
			othersTemp += "##&" + bumpTemp;
		} else {
			othersTemp = bumpTemp;
		}
		userList = othersTemp;
		sp.putPref(_context, "recentContacts", userList);
		Intent intent = new Intent();
		intent.setAction("addContact");
		_context.sendBroadcast(intent);
	}

	public static void markRead(Context _context, CourierInfo info) {
		SharePrefsHelper sp = new SharePrefsHelper();
		String userList = (String) sp.getPref(_context, "recentContacts", "");
		// An empty list returns early, so messageNumber is not rewritten and no broadcast is sent.
		if (userList == null || userList.equals("")) {
			return;
		}
		String[] resultList = userList.split("##&");
		String temp = "";
		int i = 0;
		int count = 0;
		int unRead = 0;
		for (i = 0; i < resultList.length; i++) {
			DriverInfoParser parser = new DriverInfoParser();
			JSONObject json = null;

			InfoResponse recentResult = null;
			try {
				json = new JSONObject(resultList[i]);
				recentResult = parser.parseDriverInfo(json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// count sums the unread numbers of every entry, including the one being cleared.
			count += recentResult.getInfo().getNumber();
			if (resultList[i].contains(info.getMobile())) {
				unRead = recentResult.getInfo().getNumber();
				info.setNumber(0);
				if (i == 0) {
					temp = info.toString();
				} else {
					temp += "##&" + info.toString();
				}
			} else {
				if (i == 0) {
					temp = recentResult.getInfo().toString();
				} else {
					temp += "##&" + recentResult.getInfo().toString();
				}
			}
		}
		String unReadNumber = (String) sp.getPref(_context, "messageNumber",
				"");
		if (!unReadNumber.equals("")) {
		}
		// Stores the total unread minus the cleared contact's count. Example: entries with 2, 3
		// and 1 unread, marking the one with 3, writes "3".
		sp.putPref(_context, "messageNumber", String.valueOf(count - unRead));
		userList = temp;
		sp.putPref(_context, "recentContacts", userList);
		
		Intent intent = new Intent();
		intent.setAction("addContact");
		_context.sendBroadcast(intent);
	}

	public static void removeContact(Context _context, CourierInfo info) {
		SharePrefsHelper sp = new SharePrefsHelper();
		String userList = (String) sp.getPref(_context, "recentContacts", "");
		// An empty string yields no entries, so removal writes an empty list back.
		String[] resultList = userList.equals("") ? new String[0] : userList.split("##&");
		String temp = "";
		int i = 0;
		int j = 0;
		for (j = 0; j < resultList.length; j++) {
			DriverInfoParser parser = new DriverInfoParser();
			JSONObject json = null;
			InfoResponse recentResult = null;
			try {
				json = new JSONObject(resultList[j]);
				recentResult = parser.parseDriverInfo(json);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (!resultList[j].contains(info.getMobile())) {
				// i counts kept entries so the first kept one is written without a leading
				// separator.
				if (i == 0) {
					temp = recentResult.getInfo().toString();
				} else {
					temp += "##&" + recentResult.getInfo().toString();
				}
				i++;
			}
		}
		userList = temp;
		sp.putPref(_context, "recentContacts", userList);
		Intent intent = new Intent();
		intent.setAction("addContact");
		_context.sendBroadcast(intent);
	}

	public static boolean hasUnread(Context _context, String mobile) {
		SharePrefsHelper sp = new SharePrefsHelper();
		String userList = (String) sp.getPref(_context, "recentContacts", "");
		boolean flag = false;
		String[] resultList = userList.split("##&");
		for (int j = 0; j < resultList.length; j++) {
			DriverInfoParser parser = new DriverInfoParser();
			JSONObject json = null;
			InfoResponse recentResult = null;
			// An entry that fails to parse, including the single empty piece split from an empty
			// list, is skipped; the first entry containing the mobile with a nonzero number
			// returns true.
			try {
				json = new JSONObject(resultList[j]);
				recentResult = parser.parseDriverInfo(json);
				if (resultList[j].contains(mobile)) {
					parser = new DriverInfoParser();
					json = null;
					recentResult = null;
					try {
						json = new JSONObject(resultList[j]);
						recentResult = parser.parseDriverInfo(json);
						if (recentResult.getInfo().getNumber() != 0) {
							flag = true;
							return flag;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return flag;
	}

	public static void moveContactToTop(Context _context, CourierInfo info) {
		SharePrefsHelper sp = new SharePrefsHelper();
		String userList = (String) sp.getPref(_context, "recentContacts", "");
		String[] resultList = userList.equals("") ? new String[0] : userList.split("##&");
		// The given contact goes first and all other entries follow in their stored order; this
		// method applies no ten-entry limit and sends no broadcast.
		String temp = info.toString();
		for (int i = 0; i < resultList.length; i++) {
			if (!resultList[i].contains(info.getMobile())) {
				temp += "##&" + resultList[i];
			}
		}
		userList = temp;
		sp.putPref(_context, "recentContacts", userList);
	}
}
