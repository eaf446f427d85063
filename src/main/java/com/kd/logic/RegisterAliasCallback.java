/*
 * Receives the result of setting the push alias after registration. Code 0 marks the alias as set
 * in app prefs; every other code leaves prefs unchanged.
 */
package com.kd.logic;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

import com.aldelia.logic.utils.AppPrefs;

class RegisterAliasCallback implements TagAliasCallback {
	final RegisterCallback registerCallback;

	RegisterAliasCallback(RegisterCallback registerCallback) {
		this.registerCallback = registerCallback;
	}

	@Override
	public void gotResult(int responseCode, String alias, Set<String> tags) {
		switch (responseCode) {
		case 0:
			AppPrefs.markAliasSet(registerCallback.activity
					.getApplicationContext());
			break;
		default:
			break;
		}
	}
}
