// Stand-in for the Alipay payment SDK (com.alipay.android.app.sdk.AliPay): local, no payment is
// ever made; not the real SDK. pay answers "not paid" (status 6001, cancelled); only a test's own
// call to setNextResultPaid(true) makes the next pay answer paid (status 9000).
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {

	private static volatile boolean nextResultPaid;

	/** The activity paying and its handler; the stand-in shows nothing and posts nothing. */
	public AliPay(Activity activity, Handler handler) {
	}

	/** For tests only: the next pay answers paid (true) or not paid (false). */
	public static void setNextResultPaid(boolean paid) {
		nextResultPaid = paid;
	}

	/** Pays the order described by orderInfo and answers the result string. */
	public String pay(String orderInfo) {
		// Returns at once with no screen, whereas the real SDK shows its payment pages first.
		if (nextResultPaid) {
			nextResultPaid = false;
			return "resultStatus={9000};memo={};result={" + orderInfo + "}";
		}
		return "resultStatus={6001};memo={not paid};result={}";
	}
}
