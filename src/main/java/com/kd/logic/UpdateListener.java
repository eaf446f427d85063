package com.kd.logic;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateListener implements UmengUpdateListener {
	final LogicActivity activity;

	UpdateListener(LogicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(int statusCode, UpdateResponse updateInfo) {
		switch (statusCode) {
		// Code 0 sets isUpdateAvailable and shows the dialog, code 1 clears it, and other codes
		// change nothing.
		case 0:
			LogicActivity.isUpdateAvailable = true;
			UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
			break;
		case 1:
			LogicActivity.isUpdateAvailable = false;
			break;
		}
	}
}
