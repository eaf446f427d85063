/*
 * Receives the JPush alias/tag result. Only code 0 marks in app preferences that the alias was
 * set; any other code records nothing.
 */
package com.kd.logic;

import cn.jpush.android.api.TagAliasCallback;

import com.aldelia.logic.utils.AppPrefs;

import java.util.Set;

class PushTagAliasCallback implements TagAliasCallback {
	final MainApplication application;

	PushTagAliasCallback(MainApplication app) {
		application = app;
	}

	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		switch (code) {
		case 0:
			AppPrefs.markAliasSet(application.getApplicationContext());
			break;
		default:
			break;
		}
	}
}
