/*
 * Shows the delivery trace of one parcel, given its tracking number and company id in the intent.
 * It draws a header with the company logo, the company name with the number, and the current time,
 * then requests the trace from the server. ReceiptTraceCallback handles the reply. The add button
 * passes the same two extras on to AddReceiptActivity.
 */
package com.kd.logic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.kd.logic.adapter.ReceiptTraceAdapter;
import com.kd.logic.cache.CompanyLogoLoader;
import com.kd.logic.net.ApiService;
import com.aldelia.logic.utils.DateTimeUtil;
import com.aldelia.logic.utils.ExpressCompanyNames;
import com.kd.logic.view.CircleImageView;

public class QueryReceiptActivity extends BaseActivity implements
		View.OnClickListener {

	private static final String EXTRA_NUMBER = "number";
	private static final String EXTRA_COMPANY_ID = "companyid";
	private LinearLayout backLayout;
	private TextView infoText;
	private TextView timeText;
	private TextView addText;
	private CircleImageView headImage;
	private String trackingNumber;
	private String companyId;
	TextView notFoundText;
	ListView receiptList;
	ReceiptTraceAdapter receiptAdapter;
	com.kd.logic.api.model.LogisticsInfo receiptInfo;
	LinearLayout notFoundLayout;
	/**
	 * Handler built with a reference to this activity.
	 */
	Handler handler = new QueryReceiptHandler(this);
	private static final String EXTRA_DATA = "data";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_query_receipt);
		readExtras();
		// readExtras may already have called finish(). Skipping bindViews then avoids parsing a
		// null companyId.
		if (!isFinishing())
			bindViews();
	}

	private void readExtras() {
		Intent intent = getIntent();
		if (!intent.hasExtra(EXTRA_NUMBER)
				|| !intent.hasExtra(EXTRA_COMPANY_ID)) {
			showToast(getString(R.string.para_anomaly),
					R.drawable.toast_face_cry);
			finish();
		} else {
			trackingNumber = intent.getStringExtra(EXTRA_NUMBER);
			companyId = intent.getStringExtra(EXTRA_COMPANY_ID);
		}
	}

	private void bindViews() {
		notFoundLayout = (LinearLayout) findViewById(R.id.add_receipt_notfind);
		backLayout = (LinearLayout) findViewById(R.id.add_receipt_back);
		infoText = (TextView) findViewById(R.id.receipt_info);
		timeText = (TextView) findViewById(R.id.receipt_time);
		notFoundText = (TextView) findViewById(R.id.add_receipt_notfind_text);
		addText = (TextView) findViewById(R.id.query_receipt_add);
		receiptList = (ListView) findViewById(R.id.add_receipt_list);
		headImage = (CircleImageView) findViewById(R.id.receipt_head);
		backLayout.setOnClickListener(this);
		addText.setOnClickListener(this);
		showHeader();
	}

	private void showHeader() {
		// companyId must hold an integer. It selects the logo and, being 1-based, the name index:
		// "2" reads fullNames[1].
		CompanyLogoLoader.getInstance().display(Integer.parseInt(companyId),
				headImage, R.drawable.default_image);
		infoText.setText(ExpressCompanyNames.fullNames[Integer
				.parseInt(companyId) - 1] + " " + trackingNumber);
		timeText.setText(DateTimeUtil.nowString());
		// The request goes out only after the header is drawn.
		queryReceipts();
	}

	private void queryReceipts() {
		// Sent once the header is drawn. The result arrives through ReceiptTraceCallback.
		ApiService.getDistributionState(trackingNumber,
				companyId, new ReceiptTraceCallback(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.add_receipt_back:
			finish();
			break;
		case R.id.query_receipt_add:
			// Reuses the number and companyid keys, so AddReceiptActivity receives the same
			// parcel.
			Intent intent = new Intent(this, AddReceiptActivity.class);
			intent.putExtra(EXTRA_NUMBER, trackingNumber);
			intent.putExtra(EXTRA_COMPANY_ID, companyId);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("添加快递单");
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("添加快递单");
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
}
