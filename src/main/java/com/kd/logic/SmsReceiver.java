/*
 * Reads incoming SMS PDUs for EnrollActivity. For each message that has a sender, extractSmsCode
 * pulls out a code. A non-empty code is stored in receivedSmsCode and message 1 is posted to the
 * activity's handler. Messages without a sender or a code are skipped.
 */
package com.kd.logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

class SmsReceiver extends BroadcastReceiver {
	final EnrollActivity activity;

	SmsReceiver(EnrollActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Object[] smsObjects = (Object[]) bundle.get("pdus");
		// With several PDUs, each code found overwrites the previous one, and one message is
		// posted per code.
		for (Object smsObject : smsObjects) {
			SmsMessage smsMessage = SmsMessage
					.createFromPdu((byte[]) smsObject);
			String message = smsMessage.getMessageBody();
			String sender = smsMessage.getOriginatingAddress();
			if (!TextUtils.isEmpty(sender)) {
				String smsCode = activity.extractSmsCode(message);
				if (!TextUtils.isEmpty(smsCode)) {
					activity.receivedSmsCode = smsCode;
					// Message 1 makes the handler copy receivedSmsCode into the code field.
					activity.handler.sendEmptyMessage(1);
				}
			}
		}
	}
}
