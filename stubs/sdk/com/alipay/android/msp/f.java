// Stand-in for the Alipay SDK's result parser under its scrambled name (com.alipay.android.msp.f):
// not the real SDK. Reads a pay result string such as
// "resultStatus={9000};memo={...};result={...}".
package com.alipay.android.msp;

public class f {

	private String resultStatus;

	public f(String result) {
		if (result == null) {
			return;
		}
		for (String part : result.split(";")) {
			if (part.startsWith("resultStatus=")) {
				resultStatus = value(part.substring("resultStatus=".length()));
			}
		}
	}

	/** The result status, e.g. "9000" paid, "6001" cancelled; null when the string has none. */
	public String a() {
		return resultStatus;
	}

	private static String value(String braced) {
		if (braced.startsWith("{") && braced.endsWith("}")) {
			return braced.substring(1, braced.length() - 1);
		}
		return braced;
	}
}
