/*
 * Shows the detail screen for one shipment, built from a ReceiverInfo passed in the launching
 * Intent. The header shows either the courier's name, the recipient mobile and an avatar, or the
 * company name, the tracking number and the company logo. A LogisticsFragment built from the same
 * order fills the body. onCreate reads the Intent first and builds views only if the activity is
 * not finishing, so every later method can rely on order being set. The label of the top-right
 * button decides whether a click opens EvaluateActivity directly or goes through handleOrder.
 */
package com.kd.logic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kd.logic.cache.ImageLoader;
import com.kd.logic.fragment.LogisticsFragment;
import com.kd.logic.api.model.ReceiverInfo;
import com.kd.logic.net.ApiService;
import com.aldelia.logic.utils.AppPrefs;
import com.aldelia.logic.utils.DateTimeUtil;
import com.aldelia.logic.utils.ExpressCompanyNames;
import com.kd.logic.view.CircleImageView;
import com.kd.logic.view.CustomDialog;

public class LogisticsInfoActivity extends BaseActivity implements View.OnClickListener {

	// Views

	private CircleImageView avatarView;
	private TextView nameText, infoText, topRightButton;

	/**
	 * Assigned only in readIntent and read by bindData, handleOrder, queryLogistics and onClick;
	 * it is never null once initViews runs.
	 */
	ReceiverInfo order;
	private LinearLayout backLayout;

	/**
	 * Keys under which the order's eid, company id, courier name and recipient mobile are handed
	 * to EvaluateActivity.
	 */
	private static final String EXTRA_EID = "eid";

	private static final String EXTRA_COMPANY = "company";

	private static final String EXTRA_NAME = "name";

	private static final String EXTRA_MOBILE = "mobile";

	private static final String EXTRA_COMPLETE_ORDER = "completeOrder";
	private static final String EXTRA_INFO = "info";

	private LogisticsFragment fragment;
	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_logicinfo);
		// readIntent may call finish() without setting order, so the isFinishing check keeps
		// initViews and bindData from using a null order.
		readIntent();
		if (!isFinishing())
			initViews();
	}

	private void readIntent() {
		Intent intent = getIntent();
		if (intent.hasExtra(EXTRA_INFO)) {
			order = (ReceiverInfo) intent.getSerializableExtra(EXTRA_INFO);
		} else {
			showToast(getString(R.string.para_anomaly), R.drawable.toast_face_cry);
			finish();
		}
	}

	private void initViews() {
		topRightButton = (TextView) findViewById(R.id.topright);
		nameText = (TextView) findViewById(R.id.ename);
		infoText = (TextView) findViewById(R.id.text1);
		backLayout = (LinearLayout) findViewById(R.id.logistics_info_back);
		avatarView = (CircleImageView) findViewById(R.id.avatar_head);
		backLayout.setOnClickListener(this);
		topRightButton.setOnClickListener(this);
		// bindData needs every view looked up first, because it sets their text and visibility at
		// once.
		bindData();
	}

	private void bindData() {
		// endsWith rather than equals, so a stored sender mobile that has extra leading digits
		// before the logged-in phone still counts as the user's own order, and the button is
		// hidden.
		if (order.getFrommobile().endsWith(AppPrefs.getLoginInfo(this).getPhone())) {
			topRightButton.setVisibility(View.GONE);
		} else {
			topRightButton.setVisibility(View.VISIBLE);
		}
		// With courier info the header reads courier name plus recipient mobile; without it,
		// company name plus eid, with the remark or the creation time below.
		if (order.getEInfo() != null) {
			nameText.setText(new StringBuilder(String.valueOf(order.getEInfo().getName())).append(" ").append(order.getToemobile()).toString());
			StringBuilder s = new StringBuilder();
			if (!TextUtils.isEmpty(order.getTomeme())) {
				// fullNames is indexed by ecom - 1, so company ids must start at 1; for example,
				// ecom 3 reads fullNames[2].
				s.append(ExpressCompanyNames.fullNames[(order.getEcom() - 1)]).append("  ").append(order.getEid());
			} else {
				s.append("  ").append(order.getEid()).append("  ");
			}
			infoText.setText(s.toString());
			ImageLoader.getInstance().loadAvatar(order.getToemobile(), avatarView, R.drawable.default_avatar, false);
		} else {
			String companyName = ExpressCompanyNames.fullNames[order.getEcom() - 1];
			nameText.setText(new StringBuilder(String.valueOf(companyName)).append(" ").append(order.getEid()).toString());
			if (order.getTomeme() != null && !order.getTomeme().equals("")) {
				infoText.setText(order.getTomeme());
			} else {
				// createtime is held as a string and must parse as a long; a non-numeric value
				// throws NumberFormatException here.
				infoText.setText(DateTimeUtil.formatDateTime(Long.parseLong(order.getCreatetime())));
			}
			ImageLoader.getInstance().loadCompanyLogo(order.getEcom(), avatarView, R.drawable.default_image);
		}

		// For status 8 the button stays visible only when courier info exists and evalToToe is not
		// 1; it then carries the eval label that onClick tests.
		if (order.getEstatus() == 8) {
			if (order.getEInfo() != null) {
				if (order.getEvalToToe() == 1) {
					topRightButton.setVisibility(View.GONE);
				} else {
					topRightButton.setText(getString(R.string.eval));
				}
			} else {
				topRightButton.setVisibility(View.GONE);
			}
		}
		// Runs on each bindData call, and bindData runs once per onCreate, adding the fragment
		// into the logics_body container.
		fragment = new LogisticsFragment(order);
		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(R.id.logics_body, fragment);
		fragmentTransaction.commit();
	}

	public void handleOrder(final View view) {
		// Status 8 with evalToToe 0 opens EvaluateActivity for a result under request code 4627;
		// any other state asks for confirmation, and its positive button goes to
		// LogisticsDialogListener.
		if (order.getEstatus() == 8 && order.getEvalToToe() == 0) {
			Intent intent = new Intent(this, EvaluateActivity.class);
			intent.putExtra(EXTRA_EID, order.getEid());
			intent.putExtra(EXTRA_COMPANY, order.getEcom());
			intent.putExtra(EXTRA_NAME, order.getEInfo().getName());
			intent.putExtra(EXTRA_MOBILE, order.getToemobile());
			startActivityForResult(intent, 4627);
		} else {
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			builder.setTitle(getString(R.string.message_tips));
			builder.setMessage(getString(R.string.logistics_sign));
			builder.setNegativeButton(getString(R.string.cancel), null);
			builder.setPositiveButton(getString(R.string.ensure), new LogisticsDialogListener(this));
			builder.create().show();
		}
	}

	final void queryLogistics() {
		// The outcome of finishExpress for this eid is handled by LogisticsCallback, which holds
		// this activity.
		ApiService.finishExpress(order.getEid(), new LogisticsCallback(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.logistics_info_back:
			finish();
			break;
		case R.id.topright:
			// Compares with the literal label text, which must equal what R.string.eval sets in
			// bindData; if the two differ, every click falls through to handleOrder.
			if (topRightButton.getText().equals("评价")) {
				// 跳到评价界面
				Intent intent = new Intent(this, EvaluateActivity.class);
				intent.putExtra(EXTRA_EID, order.getEid());
				intent.putExtra(EXTRA_COMPANY, order.getEcom());
				intent.putExtra(EXTRA_NAME, order.getEInfo().getName());
				intent.putExtra(EXTRA_MOBILE, order.getToemobile());
				// Unlike handleOrder, this uses startActivity, so no result comes back to this
				// screen.
				startActivity(intent);
			} else {
				handleOrder(topRightButton);
			}
			break;
		default:
			break;
		}
	}
}
