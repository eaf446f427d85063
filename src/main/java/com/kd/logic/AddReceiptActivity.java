/*
 * Collects a delivery address and a remark for a waybill number and courier id passed in the
 * launching intent, then submits them through ApiService.addExpress with an AddReceiptCallback.
 * Entered addresses are kept as one comma-joined string in the "address" preferences file.
 * loadHistory reads that string to fill the address box and the drop-down suggestions, and submit
 * adds the current address to it before each send. sendCompletionBroadcast announces a finished
 * add with the "addCompletion" action.
 */
package com.kd.logic;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kd.logic.adapter.AddressAdapter;
import com.kd.logic.net.ApiService;
import com.aldelia.logic.utils.AppPrefs;
import com.aldelia.logic.utils.DateTimeUtil;
import com.aldelia.logic.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

// 添加运单
public class AddReceiptActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Cap on the number of stored pieces handed to the suggestion adapter once the history grows
	 * past it.
	 */
	private static final int MAX_HISTORY = 50;
	private LinearLayout backButton;
	private AutoCompleteTextView addressInput; // 地址
	private EditText remarksInput; // 备注
	private ImageView addressClear;
	private ImageView remarksClear;
	private Button submitButton;
	private String SHARED_NAME = "address"; 
	private String SHAREDPREFERENCES_NAME = "history"; 
	private String split = ",";
	/**
	 * Marker stored when no history exists yet; it stays at the end of the joined string and is
	 * filtered out on load.
	 */
	private String empty = "nothing";
	// 添加运单面俩个参数
	private static final String EXTRA_NUMBER = "number";
	private static final String EXTRA_COMPANY_ID = "companyid";
	private String number, companyId; // 运单号， 快递公司id

	private static final String KEY_PAY = "pay";
    private static final String KEY_HISTORY = "history";

	private static final String ACTION_ADD_COMPLETION = "addCompletion";
	private static final int DEFAULT_FLAG = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_receipt);
		getParameterFromIntent();// 接受传递过来的参数
		initViews();// 初始化控件
	}

	/**
	 * Both extras are required; if either is missing, a parameter error toast is shown and the
	 * activity is finished.
	 */
	private void getParameterFromIntent() {
		Intent intent = getIntent();
		if (intent.hasExtra(EXTRA_NUMBER)
				&& intent.hasExtra(EXTRA_COMPANY_ID)) {
			number = intent.getStringExtra(EXTRA_NUMBER);
			companyId = intent.getStringExtra(EXTRA_COMPANY_ID);
		} else {
			showToast(getString(R.string.para_anomaly), R.drawable.toast_face_cry);
			finish();
		}
	}

	private void initViews() {
		addressInput = (AutoCompleteTextView) findViewById(R.id.add_receipt_address);
		backButton = (LinearLayout) findViewById(R.id.add_receipt_back);
		remarksInput = (EditText) findViewById(R.id.add_receipt_remarks);
		addressClear = (ImageView) findViewById(R.id.add_receipt_address_clear);
		remarksClear = (ImageView) findViewById(R.id.add_receipt_remarks_clear);
		submitButton = (Button) findViewById(R.id.add_receipt_submit);

		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		addressClear.setOnClickListener(this);
		remarksClear.setOnClickListener(this);

		loadSavedAddress();
	}

	/**
	 * The saved device address is set first, but loadHistory then overwrites the box with the
	 * newest history entry when one exists, so history takes precedence over the saved address.
	 */
	private void loadSavedAddress() {
		String address = "";
		if (AppPrefs.getDeviceInfo(this) != null) {
			// 如果手机保存了用户地址，则默认显示
			address = AppPrefs.getDeviceInfo(this).getAddress();
			addressInput.setText(address);
		}
		// 加载填写过的地址
		loadHistory(SHAREDPREFERENCES_NAME, addressInput);

	}

	public void setAddressText(String address) {
		addressInput.setText(address);

	}

	/**
	 * History is saved before the network check, so the address is recorded even when no request
	 * is sent.
	 */
	private void submit() {
		saveHistory(SHAREDPREFERENCES_NAME, addressInput);
		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) 
		{
			submitReceipt();
		} else {
			showToast(getString(R.string.network_anomaly), R.drawable.toast_face_cry);
		}
	}

	private void submitReceipt() {
		String address = addressInput.getText().toString().trim();
		if (TextUtils.isEmpty(address)) 
		{
			showToast(getString(R.string.delivery_address), R.drawable.toast_face_cry);
		} else 
		{
			String remark = remarksInput.getText().toString().trim();
			// 用户备注默认为当前提交的时间
			if (TextUtils.isEmpty(remark)) {
				remark = DateTimeUtil.nowString();
			}
			// companyId must hold a decimal integer, or Integer.parseInt throws
			// NumberFormatException before the request is made.
			ApiService.addExpress(number, address, Integer
					.parseInt(companyId), remark, new AddReceiptCallback(this));
		}
	}

	/**
	 * Package-private so other classes in the package can call it; it sends the "addCompletion"
	 * action with pay set to 1.
	 */
	final void sendCompletionBroadcast() {
		Intent intent = new Intent();
		intent.setAction(ACTION_ADD_COMPLETION);
		intent.putExtra(KEY_PAY, DEFAULT_FLAG);
		sendBroadcast(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_receipt_back:
			finish();
			break;
		case R.id.add_receipt_submit:
			submit();
			break;
		case R.id.add_receipt_address_clear:
			addressInput.setText(getString(R.string.empty));
			break;
		case R.id.add_receipt_remarks_clear:
			remarksInput.setText(getString(R.string.empty));
			break;
		default:
			break;
		}
	}

	/**
	 * 保存输入历史
	 * 
	 * @param name
	 *            历史指定的key名称
	 * @param view
	 *            指定的AutoCompleteTextView
	 */

	private void saveHistory(String name, AutoCompleteTextView view) {
		// The new text is put at the front, and the check on text plus comma skips an entry
		// already stored. Example: stored "nothing" and input A give "A,nothing"; then B gives
		// "B,A,nothing"; entering A again leaves it unchanged.
		String text = view.getText().toString();
		SharedPreferences sp = getSharedPreferences(SHARED_NAME,
				Context.MODE_PRIVATE);
		String history = sp.getString(name, empty);
		if (!history.contains(text + split)) {
			StringBuilder sb = new StringBuilder(history);
			sb.insert(0, text + split);
			// commit writes synchronously, so the history is stored before submit continues to the
			// network check.
			sp.edit().putString(KEY_HISTORY, sb.toString()).commit();
		}
	}

	/**
	 * 加载指定的AutoCompleteTextView输入历史
	 * 
	 * @param view
	 *            指定的AutoCompleteTextView
	 */
	private void loadHistory(String name, AutoCompleteTextView view) {
		SharedPreferences sp = getSharedPreferences(SHARED_NAME,
				Context.MODE_PRIVATE);
		String history = sp.getString(KEY_HISTORY, empty);
		// Example: "B,A,nothing" splits into B, A and nothing; the marker is dropped, leaving [B,
		// A], and the box shows B.
		String[] entries = history.split(split);
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < entries.length; i++) {
			if (!entries[i].equals(empty)) {
				list.add(entries[i]);
			}
		}
		if (list.size() != 0) {
			addressInput.setText(list.get(0));
		}
		// 使用自定义的Adapter
		AddressAdapter adapter = new AddressAdapter(this, list);
		// 如果记录数累积到指定Size,
		if (entries.length > MAX_HISTORY) { // 指定只显示50条历史记录
			// With more than 50 stored pieces, only the first 50, which are the newest, are copied
			// and filtered again, and the adapter built above is replaced.
			String[] firstEntries = new String[MAX_HISTORY];
			System.arraycopy(entries, 0, firstEntries, 0, MAX_HISTORY);
			List<String> newlist = new ArrayList<String>();
			int length = firstEntries.length;
			for (int i = 0; i < length; i++) {
				if (!firstEntries[i].equals(empty)) {
					newlist.add(firstEntries[i]);
				}
			}
			adapter = new AddressAdapter(this, newlist);
		}
		view.setAdapter(adapter);
		view.setOnFocusChangeListener(new ReceiptFocusListener(this));
	}
}
