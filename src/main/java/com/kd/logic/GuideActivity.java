/*
 * Launch screen that routes by stored state: a logged-in user goes to LogicActivity, a first run
 * goes to WelcomeActivity, and later runs go to EnrollActivity, each after refreshing the company
 * list.
 */
package com.kd.logic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.aldelia.logic.utils.AppPrefs;
import com.aldelia.logic.utils.CompanyRepository;
import com.aldelia.logic.utils.SharePrefsHelper;
import com.umeng.analytics.MobclickAgent;

public class GuideActivity extends Activity {

	private static final String PREF_FIRST_LOGIN = "first_login";
	private final int requestCode = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the launcher brings an existing task to the front, this new instance closes at once
		// instead of routing again.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}
		setContentView(R.layout.activity_kd);
		checkLoginState();
	}

	/**
	 * 读出登录状态
	 */
	private void checkLoginState() {
		try {
			if (AppPrefs.isLoggedIn(getApplicationContext())) {
				CompanyRepository.refreshCompanies(this, false);
				startLogicActivity();
			} else {
				String firstLogin = (String) SharePrefsHelper.getPref(this,
						PREF_FIRST_LOGIN, "");
				// An empty first_login marks a first run: the company refresh is passed true, and
				// the flag is set to "1" so later launches skip the welcome screen.
				if (firstLogin.equals("")) {
					CompanyRepository.refreshCompanies(this, true);
					SharePrefsHelper.putPref(this, PREF_FIRST_LOGIN, "1");
					startActivity(new Intent(this, WelcomeActivity.class));
					finish();
				} else {
					CompanyRepository.refreshCompanies(this, false);
					startActivity(new Intent(this, EnrollActivity.class));
					finish();
				}
			}
		} catch (Exception ex) {
			// Any failure is only logged, which leaves this screen open with no navigation.
			ex.printStackTrace();
		}
	}

	public void startLogicActivity() {
		Intent intent = new Intent();
		intent.setClass(GuideActivity.this, LogicActivity.class);
		// NO_USER_ACTION keeps this switch from counting as a user leave hint, and SINGLE_TOP
		// reuses a LogicActivity already on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == 1) {
			startLogicActivity();
			GuideActivity.this.finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
		MobclickAgent.onPageStart("闪屏");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
		MobclickAgent.onPageEnd("闪屏");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Ends the whole process after the default back handling has finished the activity.
		System.exit(0);
	}
}
