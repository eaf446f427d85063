/*
 * Pairs an enterprise id with an expression string; the expression is stored as text and never
 * evaluated here.
 */
package com.kd.logic.api.model;

public class MatchRule {
	private String enterpriseId;
	private String expression;

	public String getEnterpriseId() {
		return enterpriseId;
	}

	public void setEnterpriseId(String eid) {
		this.enterpriseId = eid;
	}

	public String getExpression() {
		return expression;
	}

	public void setExpression(String exp) {
		this.expression = exp;
	}

	public MatchRule() {
		super();
	}

	/**
	 * Takes the id before the expression; both are Strings, so swapped arguments still compile.
	 */
	public MatchRule(String enterpriseId, String expression) {
		super();
		this.enterpriseId = enterpriseId;
		this.expression = expression;
	}

	@Override
	public String toString() {
		return "MatchRule [eid=" + enterpriseId + ", exp=" + expression + "]";
	}

	
}
