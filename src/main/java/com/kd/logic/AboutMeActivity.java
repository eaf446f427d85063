/*
 * Shows a static about screen whose only control, the back row, closes the activity, while
 * onResume and onPause report the start and end of the same named analytics page around each
 * visit.
 */
package com.kd.logic;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;

public class AboutMeActivity extends BaseActivity implements View.OnClickListener{

	private LinearLayout backButton;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		
		initViews();
	}

	private void initViews(){
		backButton = (LinearLayout)findViewById(R.id.about_back);
		backButton.setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		MobclickAgent.onPageStart("关于我们");
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		
		MobclickAgent.onPageEnd("关于我们");
		MobclickAgent.onPause(this);
	}
	@Override
	public void onClick(View v) {
		// Only the back row registers this listener in initViews, so any other id falls to the
		// default branch and does nothing.
		switch(v.getId()){
		case R.id.about_back:
			finish();
			break;
		default:
			break;
		}
	}
}
