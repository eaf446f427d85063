/*
 * Holds a list of MatchRule entries together with a separate int length.
 */
package com.kd.logic.api.model;

import java.util.List;

/**
 * 匹配规则列表及长度
 * 
 * @ClassName: MatchInfo
 */
public class MatchInfo {
	private List<MatchRule> rules;
	/**
	 * Set independently of rules and 0 by default; nothing here keeps it equal to rules.size().
	 */
	private int length;

	public List<MatchRule> getRules() {
		return rules;
	}

	public void setRules(List<MatchRule> rule) {
		this.rules = rule;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int len) {
		this.length = len;
	}

	public MatchInfo() {
		super();
	}

	@Override
	public String toString() {
		return "MatchInfo [rule=" + rules + ", len=" + length + "]";
	}

	public MatchInfo(List<MatchRule> rules, int length) {
		super();
		this.rules = rules;
		this.length = length;
	}

}
