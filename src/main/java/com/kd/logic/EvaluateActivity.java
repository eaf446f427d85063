/*
 * Lets the user rate an express item. It reads the item id, company index, person name and mobile
 * from the intent, fills the header views, and submits a star score and comment through
 * ApiService.rateReceive. readIntentExtras may finish the activity, and onCreate checks
 * isFinishing so views are bound only when every extra was present. submitComment closes the
 * screen right after sending, so EvaluateCallback gets the reply after the activity has finished.
 */
package com.kd.logic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.kd.logic.cache.ImageLoader;
import com.kd.logic.net.ApiService;
import com.aldelia.logic.utils.ExpressCompanyNames;
import com.kd.logic.view.CircleImageView;
import com.umeng.analytics.MobclickAgent;

/**
 * 评价页面
 */
public class EvaluateActivity extends BaseActivity {

	private static final String EXTRA_EID = "eid";
	private static final String EXTRA_COMPANY = "company";
	private static final String EXTRA_NAME = "name";
	private static final String EXTRA_MOBILE = "mobile";
	private RatingBar ratingBar = null;
	private TextView companyText, expIdText, nameText;
	private EditText commentEdit = null;
	private CircleImageView avatarView;
	private Button submitButton = null;
	private String expressId = null, personName, mobile;
	private int companyIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.evaluate_main);
		readIntentExtras();
		if (!isFinishing())
			bindViews();
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		// All four extras are required. If any is missing, a toast is shown and the screen
		// finishes without binding views.
		if (!intent.hasExtra(EXTRA_EID) || !intent.hasExtra(EXTRA_COMPANY)
				|| !intent.hasExtra(EXTRA_NAME) || !intent.hasExtra(EXTRA_MOBILE)) {
			showToast(getString(R.string.para_anomaly),
					R.drawable.toast_face_cry);
			EvaluateActivity.this.finish();
		} else {
			expressId = intent.getStringExtra(EXTRA_EID);
			// A value of 0, or one past the end of the name table, makes fillViews throw
			// ArrayIndexOutOfBoundsException.
			companyIndex = intent.getIntExtra(EXTRA_COMPANY, 0);
			personName = intent.getStringExtra(EXTRA_NAME);
			mobile = intent.getStringExtra(EXTRA_MOBILE);
		}
	}

	/**
	 * 界面控件绑定
	 */
	public void bindViews() {
		companyText = (TextView) findViewById(R.id.company);
		expIdText = (TextView) findViewById(R.id.sentExpID);
		nameText = (TextView) findViewById(R.id.person_name);
		ratingBar = (RatingBar) findViewById(R.id.ratingBar1);
		commentEdit = (EditText) findViewById(R.id.commtentExtraStr);
		avatarView = (CircleImageView) findViewById(R.id.avatar);
		submitButton = (Button) findViewById(R.id.handInComment);
		fillViews();
	}

	private void fillViews() {
		// The mobile number, not any other field, is the image source given to ImageLoader, with
		// default_avatar as its drawable argument.
		ImageLoader.getInstance().displayImage(mobile, avatarView,
				R.drawable.default_avatar, false);
		expIdText.setText(expressId);
		// companyIndex is 1-based, so 1 shows fullNames[0].
		companyText.setText(ExpressCompanyNames.fullNames[companyIndex - 1]);
		nameText.setText(personName);
		submitButton.setOnClickListener(new EvaluateClickListener(this));
	}

	/**
	 * 提交评分
	 */
	public void submitComment() {
		// The float rating is truncated and then shifted down by 3: 5 stars sends 2, 3 sends 0, 1
		// sends -2, and 3.5 truncates to 3 and sends 0.
		int score = (int) ratingBar.getRating();
		score = score - 3;
		String comment = commentEdit.getText().toString();
		ApiService.rateReceive(expressId, score, comment,
				new EvaluateCallback(this));
		// Finishes without waiting for the server, so a failed rating cannot be retried from this
		// screen.
		EvaluateActivity.this.finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("评价");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("评价");
		MobclickAgent.onPause(this);
	}

	/**
	 * Public with a single View argument, which matches what an android:onClick layout attribute
	 * needs.
	 */
	public void back(View v) {
		finish();
	}
}
