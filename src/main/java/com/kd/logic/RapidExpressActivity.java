/*
 * Collects a rapid pickup request. Express company, item type, and optionally volume and weight
 * are chosen through a wheel popup, and the pickup address is filled in from the last stored
 * position. Each choice comes back through onItemSelected with the wheel's PICK_* code, which
 * decides which field and label change. submit checks the address and company, then sends every
 * value in one broadcast and closes, leaving the order itself to the receiver.
 */
package com.kd.logic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kd.logic.api.model.Position;
import com.aldelia.logic.utils.AppPrefs;
import com.aldelia.logic.utils.ExpressCompanyNames;
import com.aldelia.logic.utils.RapidWheelViewDialogUtils;

/**
 * 闪电取件: 选择快递公司、类型、体积、重量, 填写取件地址, 提交后由首页下单
 */
public class RapidExpressActivity extends BaseActivity implements View.OnClickListener,
		RapidWheelViewDialogUtils.OnItemSelectedListener {
	/** 闪电取件 广播, 由首页的 ExpressReceiver 接收 */
	private static final String ACTION_RAPID_EXPRESS = "rapidExpress";
	/** 滚轮弹窗的序号: 快递公司、类型、体积、重量 */
	private static final int PICK_COMPANY = 0;
	/**
	 * onItemSelected switches on these same values, so each one must be distinct.
	 */
	private static final int PICK_TYPE = 1;
	private static final int PICK_VOLUME = 2;
	private static final int PICK_WEIGHT = 3;
	/** 体积 与 重量 的选项 */
	private static final String[] VOLUMES = { "小件", "中件", "大件" };
	private static final String[] WEIGHTS = { "1kg以下", "1-5kg", "5kg以上" };
	// 类型: 文件 物品, 序号+1 为类型 id
	private String[] types;
	// 返回 提交
	private LinearLayout backLayout;
	private TextView submitText;
	// 快递公司 类型 体积 重量 四行
	private LinearLayout companyLayout, typeLayout, volumeLayout, weightLayout;
	private TextView companyName, typeName, volumeName, weightName;
	// 高级选项: 显示 / 隐藏 体积和重量
	private TextView highOptions;
	// 取件地址
	private EditText addressEdit;
	// 快递公司 id (序号+1), 0 为未选
	private int expCom = 0;
	// 类型 id
	private int type = 1;
	/**
	 * Volume and weight start at their first option, so a request can be submitted without
	 * choosing them.
	 */
	private String volume = VOLUMES[0];
	private String weight = WEIGHTS[0];
	// 最后一次定位的经纬度
	private double lat, lng;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rapid_express);
		// Built before initViews, which labels the type row with types[type - 1]; with the default
		// type 1 that is types[0].
		types = new String[] { getString(R.string.fils), getString(R.string.parcel) };
		initViews();
		loadPosition();
	}

	private void initViews() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		backLayout = (LinearLayout) findViewById(R.id.rapid_back);
		submitText = (TextView) findViewById(R.id.rapid_submit);
		companyLayout = (LinearLayout) findViewById(R.id.rapid_company);
		typeLayout = (LinearLayout) findViewById(R.id.rapid_type);
		volumeLayout = (LinearLayout) findViewById(R.id.rapid_volume);
		weightLayout = (LinearLayout) findViewById(R.id.rapid_weight);
		companyName = (TextView) findViewById(R.id.rapid_company_name);
		typeName = (TextView) findViewById(R.id.rapid_type_name);
		volumeName = (TextView) findViewById(R.id.rapid_volume_name);
		weightName = (TextView) findViewById(R.id.rapid_weight_name);
		highOptions = (TextView) findViewById(R.id.rapid_high_options);
		addressEdit = (EditText) findViewById(R.id.rapid_address);
		backLayout.setOnClickListener(this);
		submitText.setOnClickListener(this);
		companyLayout.setOnClickListener(this);
		typeLayout.setOnClickListener(this);
		volumeLayout.setOnClickListener(this);
		weightLayout.setOnClickListener(this);
		highOptions.setOnClickListener(this);
		typeName.setText(types[type - 1]);
		volumeName.setText(volume);
		weightName.setText(weight);
	}

	/**
	 * 取件地址默认为最后一次定位的地址
	 */
	private void loadPosition() {
		// With no stored position, lat and lng stay 0.0 and the address field keeps its layout
		// text.
		Position position = AppPrefs.getDeviceInfo(this);
		if (position != null) {
			lat = position.getPosX();
			lng = position.getPosY();
			addressEdit.setText(position.getAddress());
		}
	}

	private void showWheel(View parent, String[] items, int position) {
		// A new popup object is made for each tap, with this activity as its item listener.
		new RapidWheelViewDialogUtils(this, items, this).showPopup(parent, position);
	}

	@Override
	public void onItemSelected(int position, String item) {
		switch (position) {
		case PICK_COMPANY:
			// The company id is the index in shortNames plus one, so the third name gives 3. A
			// name that is not found gives -1 + 1 = 0, which submit treats as no company chosen.
			expCom = indexOf(ExpressCompanyNames.shortNames, item) + 1;
			companyName.setText(item);
			break;
		case PICK_TYPE:
			// Uses the same index-plus-one scheme, so the second type gives id 2.
			type = indexOf(types, item) + 1;
			typeName.setText(item);
			break;
		case PICK_VOLUME:
			// Volume and weight are stored and sent as display text, not as an index.
			volume = item;
			volumeName.setText(item);
			break;
		case PICK_WEIGHT:
			weight = item;
			weightName.setText(item);
			break;
		default:
			break;
		}
	}

	private static int indexOf(String[] items, String item) {
		for (int i = 0; i < items.length; i++) {
			if (items[i].equals(item)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 地址为空或未选快递公司时提示; 否则广播给首页下单并关闭
	 */
	private void submit() {
		// Trimmed first, so an address of only spaces counts as empty.
		String address = addressEdit.getText().toString().trim();
		if (address.equals("")) {
			showToast(getString(R.string.send_place_empty), R.drawable.toast_face_cry);
			return;
		}
		// Checked after the address, so when both are missing only the address toast appears.
		if (expCom == 0) {
			showToast(getString(R.string.choose_company), R.drawable.toast_face_cry);
			return;
		}
		Intent intent = new Intent();
		intent.setAction(ACTION_RAPID_EXPRESS);
		// These keys must match what the receiver reads; the longitude goes under "long".
		intent.putExtra("expcom", expCom);
		intent.putExtra("type", type);
		intent.putExtra("volume", volume);
		intent.putExtra("weight", weight);
		intent.putExtra("address", address);
		intent.putExtra("lat", lat);
		intent.putExtra("long", lng);
		// The intent names no component, so any receiver registered for this action gets it; the
		// screen closes straight after sending.
		sendBroadcast(intent);
		finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rapid_back:
			finish();
			break;
		case R.id.rapid_submit:
			submit();
			break;
		case R.id.rapid_company:
			showWheel(view, ExpressCompanyNames.shortNames, PICK_COMPANY);
			break;
		case R.id.rapid_type:
			showWheel(view, types, PICK_TYPE);
			break;
		case R.id.rapid_volume:
			showWheel(view, VOLUMES, PICK_VOLUME);
			break;
		case R.id.rapid_weight:
			showWheel(view, WEIGHTS, PICK_WEIGHT);
			break;
		case R.id.rapid_high_options:
			// Both rows take the opposite of the volume row's state, so they show and hide
			// together.
			int visibility = volumeLayout.getVisibility() == View.VISIBLE ? View.GONE
					: View.VISIBLE;
			volumeLayout.setVisibility(visibility);
			weightLayout.setVisibility(visibility);
			break;
		default:
			break;
		}
	}
}
