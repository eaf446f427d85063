/*
 * Turns the getecom rule text into MatchInfo entries, one per array element and in the same order,
 * each holding its len and its list of MatchRule values.
 */
package com.kd.logic.api.parser;

import com.kd.logic.api.model.MatchInfo;
import com.kd.logic.api.model.MatchRule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the tracking-number rules of getecom:
 * [{"len":8,"rule":[{"eid":"61","exp":"^\\d{8}$"},..]},..], one entry per number length 8 to 14,
 * the seventh for longer numbers. QueryFragment.matchNumber picks the entry by index
 * (length - 8) and tries its rules in order; eid is a company id or several joined by "|".
 */
public class ConfigParser {

	/**
	 * Parses the data of a getecom reply, fresh or saved earlier. Text that is empty or not such a
	 * list gives an empty list.
	 */
	public static List<MatchInfo> parseRules(String data) {
		List<MatchInfo> infos = new ArrayList<MatchInfo>();
		if (data == null || data.length() == 0) {
			return infos;
		}
		try {
			JSONArray array = new JSONArray(data);
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				List<MatchRule> rules = new ArrayList<MatchRule>();
				// An entry without rule is still added, with an empty list, so entry indexes keep
				// matching their number lengths.
				JSONArray ruleArray = item.optJSONArray("rule");
				if (ruleArray != null) {
					for (int k = 0; k < ruleArray.length(); k++) {
						JSONObject rule = ruleArray.getJSONObject(k);
						// optString gives an empty string for a missing eid or exp.
						rules.add(new MatchRule(rule.optString("eid"), rule.optString("exp")));
					}
				}
				// optInt reads a missing len as 0.
				infos.add(new MatchInfo(rules, item.optInt("len")));
			}
		} catch (JSONException e) {
			// One malformed element, such as a non-object item, drops every entry parsed so far,
			// so the result is all or nothing.
			e.printStackTrace();
			infos.clear();
		}
		return infos;
	}
}
