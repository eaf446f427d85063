/*
 * Collects a payment to a courier. The courier is picked by phone number or passed in the intent;
 * the user enters an amount, may add a coupon and a tracking number, and chooses Alipay or WeChat.
 * Intent flags select one of three modes: normal, rapid (order id and tracking number come fixed
 * from the intent) and distribution (a count of orders and an amount paid through a separate API
 * call). Typed yuan amounts are turned into whole fen before any ApiService call, and callback
 * objects receive the server replies. handleRapidPayResponse and handleNormalPayResponse turn a
 * returned pay string into an Alipay thread or a WeChat PayReq. Broadcast receivers for scan
 * results and for closing the screen are registered in onCreate and unregistered in onDestroy.
 */
package com.kd.logic;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kd.logic.fragment.HomePageFragment;
import com.kd.logic.api.model.CouponItem;
import com.kd.logic.api.model.CourierInfo;
import com.kd.logic.api.model.UserPay;
import com.kd.logic.net.ApiService;
import com.aldelia.logic.utils.ExpressCompanyNames;
import com.aldelia.logic.utils.KeyboardUtil;
import com.aldelia.logic.utils.NetworkUtils;
import com.aldelia.logic.utils.SharePrefsHelper;
import com.kd.logic.view.MessageDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zbar.lib.SaoMiaoActivity;
import com.zxing.activity.CaptureActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

public class PostageActivity extends BaseActivity implements TextWatcher,
		View.OnClickListener {

	private static final String EXTRA_RESULT = "result";
	private static final String EXTRA_COURIER = "courier";

	private static final String ALIPAY_RESULT_SUCCESS = "9000";
	private static final String ALIPAY_RESULT_FAILED = "4000";
	private static final String ALIPAY_RESULT_NETWORK_ERROR = "6002";
	private static final String ALIPAY_RESULT_CANCELLED = "6001";

	private static final String KEY_PAY = "pay";

	/**
	 * Request code for ChooseCouponActivity. onActivityResult reacts to this code only.
	 */
	private static final int REQUEST_COUPON = 1;
	private RelativeLayout zfbLayout, wxLayout, couponLayout, expNoLayout;
	/**
	 * Static, so it is shared by every instance and points at the view of whichever
	 * PostageActivity ran bindViews last.
	 */
	public static EditText phoneEdit;
	private ImageView zfbSelect, wxSelect;
	private RelativeLayout downPhoneLayout;
	RelativeLayout downInfoLayout;
	RelativeLayout downPayLayout;
	private LinearLayout backLayout, scanLayout;
	LinearLayout oldLayout;
	LinearLayout diskLayout;

	/**
	 * Pay type codes passed to the server. getPayType falls back to PAY_TYPE_ZFB when neither
	 * option is marked.
	 */
	private static final int PAY_TYPE_ZFB = 1;
	private static final int PAY_TYPE_WX = 2;
	private static final String PAY_TYPE_POSTAGE = "postage";
	private EditText moneyEdit;
	private EditText distNumberEdit;
	private TextView couponMoney, payText, expNoText;
	TextView moneyText, nameText, companyNameText;

	EditText distMoneyEdit;
	private CouponItem coupon;
	/**
	 * Text of moneyEdit just before the current edit. beforeTextChanged captures it, and
	 * afterTextChanged puts it back when the new text fails PRICE_PATTERN.
	 */
	String lastText;
	String expNoInput;
	String expNo;
	boolean isRapid;
	/**
	 * Amount in yuan after the coupon discount, rounded to one decimal. afterTextChanged and
	 * onActivityResult recompute it, and confirmPayment rejects values of zero or less.
	 */
	double payAmount;

	/**
	 * Blocks a second tap on the pay button while one payment is in progress. confirmPayment
	 * clears it on each validation failure so the button works again.
	 */
	boolean isPaying = false;

	com.kd.logic.api.model.CourierInfo courier;
	TextView diskName;
	ImageView payScanImage;
	private Intent intent;
	boolean isDistribution = false;
	private static final String ACTION_ADD_COMPLETION = "addCompletion";
	private static final String EXTRA_RAPID = "rapid";
	private static final String EXTRA_IS_XXPAY = "isXxpay";
	private static final String EXTRA_ORDER_ID = "orderid";
	private static final String EXTRA_EXP_NO = "expno";
	private static final String EXTRA_TITLE = "title";
	private static final String EXTRA_IS_DIST = "isDist";
	private static final String EXTRA_SMS_NOTIFY_FRIEND = "smsNotifyFriend";
	private IWXAPI wxApi = null;
	/**
	 * Set from the intent in rapid mode only. For WeChat it is stored in preferences as a string.
	 */
	long orderId;
	private static final String ACTION_SCAN_RESULT_PAY = "scanResult_pay";
	private static final String ACTION_SAOMIAO = "saomiao";
	private static final String ACTION_FINISH_POSTAGE = "finishPostage";
	private static final String EXTRA_EXP_ID = "expid";
	/**
	 * Each receiver is built with a reference to this activity. They are registered for the
	 * scanResult_pay, saomiao and finishPostage actions.
	 */
	private BroadcastReceiver expNoScanReceiver = new ExpNoScanReceiver(this);
	private BroadcastReceiver scanReceiver = new CourierSelectReceiver(this);
	private BroadcastReceiver finishReceiver = new FinishReceiver(this);
	/**
	 * Accepts 0 to 9999 with no leading zero, optionally followed by a point and at most one
	 * decimal digit. For example, "12.5" and "12." match, while "012" and "12.55" do not.
	 */
	private static final String PRICE_PATTERN = "^(([0-9]|([1-9][0-9]{0,3}))((\\.[0-9]{0,1})?))$";
	Handler handler = new PayResultHandler(this);
	private static final String KEY_WX_PAY_TYPE = "wx_pay_type";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Receivers are registered first. bindViews runs last because refreshViews reads courier,
		// isRapid and the intent that readIntentExtras sets.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_postage);
		registerReceivers();
		readIntentExtras();
		bindViews();
	}

	private void registerReceivers() {
		registerReceiver(expNoScanReceiver, new IntentFilter(
				ACTION_SCAN_RESULT_PAY));
		registerReceiver(scanReceiver, new IntentFilter(ACTION_SAOMIAO));
		registerReceiver(finishReceiver, new IntentFilter(
				ACTION_FINISH_POSTAGE));
	}

	/**
	 * All three extras courier, rapid and isDist are required. finish() only schedules closing, so
	 * onCreate still runs bindViews, with courier left null.
	 */
	private void readIntentExtras() {
		intent = getIntent();
		if (!intent.hasExtra(EXTRA_COURIER) || !intent.hasExtra(EXTRA_RAPID)
				|| !intent.hasExtra(EXTRA_IS_DIST)) {
			showToast(getString(R.string.para_anomaly),
					R.drawable.toast_face_cry);
			finish();
		} else {
			courier = (CourierInfo) intent.getSerializableExtra(EXTRA_COURIER);
			isRapid = intent.getBooleanExtra(EXTRA_RAPID, false);
			isDistribution = intent.getBooleanExtra(EXTRA_IS_DIST, false);
		}
	}

	private void bindViews() {
		zfbLayout = (RelativeLayout) findViewById(R.id.postage_zfb);
		wxLayout = (RelativeLayout) findViewById(R.id.postage_wx);
		couponLayout = (RelativeLayout) findViewById(R.id.postage_conpou);
		expNoLayout = (RelativeLayout) findViewById(R.id.postage_expno);
		downPhoneLayout = (RelativeLayout) findViewById(R.id.postage_down_phone);
		downPayLayout = (RelativeLayout) findViewById(R.id.postage_down_pay);
		downInfoLayout = (RelativeLayout) findViewById(R.id.postage_down_info);
		scanLayout = (LinearLayout) findViewById(R.id.homepage_pay_scan);
		oldLayout = (LinearLayout) findViewById(R.id.postage_old);
		diskLayout = (LinearLayout) findViewById(R.id.postage_disk);
		zfbSelect = (ImageView) findViewById(R.id.postage_zfb_select);
		wxSelect = (ImageView) findViewById(R.id.postage_wx_select);
		backLayout = (LinearLayout) findViewById(R.id.postage_back);
		payScanImage = (ImageView) findViewById(R.id.homepage_pay_img);
		diskName = (TextView) findViewById(R.id.postage_disk_name);
		payText = (TextView) findViewById(R.id.postage_pay);
		couponMoney = (TextView) findViewById(R.id.postage_coupon_money);
		moneyText = (TextView) findViewById(R.id.postage_money);
		expNoText = (TextView) findViewById(R.id.postage_exp_no);
		nameText = (TextView) findViewById(R.id.postage_name);
		companyNameText = (TextView) findViewById(R.id.postage_company_name);

		moneyEdit = (EditText) findViewById(R.id.postage_money_edit);
		phoneEdit = (EditText) findViewById(R.id.homepage_pay);
		distNumberEdit = (EditText) findViewById(R.id.postage_dist_number);
		distMoneyEdit = (EditText) findViewById(R.id.postage_dist_money);

		moneyEdit.addTextChangedListener(this);
		payText.setOnClickListener(this);
		couponLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		expNoLayout.setOnClickListener(this);
		zfbLayout.setOnClickListener(this);
		wxLayout.setOnClickListener(this);
		scanLayout.setOnClickListener(this);

		refreshViews();
	}

	private void refreshViews() {
		// Normal mode with a courier shows the pay and info panes and hides phone entry. Without a
		// courier, the phone field stays visible for selection.
		if (!isRapid) {
			if (courier != null) {
				downPayLayout.setVisibility(View.VISIBLE);
				downInfoLayout.setVisibility(View.VISIBLE);
				nameText.setText(courier.getMinfo().getName());
				companyNameText.setText(courier.getMinfo().getCompany());
				downPhoneLayout.setVisibility(View.GONE);
			}
		} else if (courier != null) {
			// In rapid mode expid arrives as a string holding a 1-based company index. For
			// example, "3" selects fullNames[2].
			int expId = Integer.parseInt(intent.getStringExtra(EXTRA_EXP_ID));
			String expNo = intent.getStringExtra(EXTRA_EXP_NO);
			orderId = intent.getLongExtra(EXTRA_ORDER_ID, 0);
			downPayLayout.setVisibility(View.VISIBLE);
			downInfoLayout.setVisibility(View.VISIBLE);
			nameText.setText(courier.getMinfo().getName());
			downPhoneLayout.setVisibility(View.GONE);
			expNoText.setText(expNo);
			companyNameText
					.setText(ExpressCompanyNames.fullNames[expId - 1]);
			// The tracking number comes from the intent here, so tapping the row must not open the
			// scanner.
			expNoLayout.setClickable(false);
		}
		// Added on every call, so calling refreshViews again would stack a second copy of each
		// watcher.
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(PostageActivity.this));
		distMoneyEdit.addTextChangedListener(new PriceTextWatcher(this));
	}

	/**
	 * Runs only through the pay button with isPaying already set. Each early return clears that
	 * flag.
	 */
	private void confirmPayment() {
		if (moneyEdit.getText() == null || moneyEdit.getText().toString().equals("")) {
			moneyEdit.setHintTextColor(getResources().getColor(
					R.color.hint_tips));
			isPaying = false;
			return;
		}

		if (payAmount <= 0) {
			showToast(getString(R.string.less_zero),
					R.drawable.toast_face_normal);
			isPaying = false;
			return;
		}

		// "0" is sent when no coupon is chosen or the chosen coupon has no id.
		String couponId = coupon != null && coupon.getCouponId() != null ? coupon
				.getCouponId() : "0";

		// In normal mode the tracking-number row still showing the scan prompt means nothing was
		// scanned. The row is highlighted and payment stops.
		if (!isRapid) {
			expNoInput = expNoText.getText().toString().trim();
			if (expNoInput.equals(getString(R.string.scan_barcode))) {
				expNoText.setTextColor(getResources().getColor(
						R.color.hint_tips));
				isPaying = false;
				return;
			}
		}

		expNo = expNoText.getText().toString().trim();
		// Converts yuan to fen. 12.3 times 100 can land just beside 1230 in double arithmetic, and
		// rounding half up to scale 0 gives exactly 1230.
		double amount = Double.parseDouble(moneyEdit.getText().toString()) * 100;
		BigDecimal bigDecimal = new BigDecimal(amount);
		final int amountFen = (int) bigDecimal.setScale(0,
				BigDecimal.ROUND_HALF_UP).doubleValue();
		MessageDialog dialog = new MessageDialog(PostageActivity.this,
				R.style.Transparent);
		dialog.show();
		dialog.setTitleText(getString(R.string.pay_tips));
		// Shows the gross amount from amountFen next to payAmount and the coupon text, so the user
		// can check both before the listener submits.
		dialog.setMessageText("应付" + amountFen / 100.0 + "元，实付" + payAmount + "元"
				+ "，优惠券减免" + couponMoney.getText() + "元，核对信息，无误后点击支付。");
		dialog.setConfirmText(getResources().getString(R.string.pay));
		dialog.setOnConfirmListener(new PayDialogListener(this, couponId,
				amountFen));
	}

	/**
	 * Distribution payment. It skips the network check and the isPaying guard, and needs courier
	 * to be set because its mobile is sent.
	 */
	private void submitDistribution() {
		String distNumber = distNumberEdit.getText().toString();
		if (distNumber.equals("")) {
			showToast("单数不能为空", R.drawable.toast_face_cry);
			return;
		}
		if (distMoneyEdit.getText().toString().equals("")) {
			showToast(getString(R.string.scan_money), R.drawable.toast_face_cry);
			return;
		}
		// Same yuan-to-fen conversion as confirmPayment. For example, "8.5" becomes 850.
		double amount = Double.parseDouble(distMoneyEdit.getText().toString()) * 100;
		BigDecimal bigDecimal = new BigDecimal(amount);
		final int amountFen = (int) bigDecimal.setScale(0,
				BigDecimal.ROUND_HALF_UP).doubleValue();
		final int payType = getPayType();
		ApiService.payO2oTaskToday(
				courier.getMobile(), distNumber, amountFen, payType,
				new DistributionTodayPayCallback(this, payType));
	}

	/**
	 * Pays by tracking number. The amount is in fen and is sent as a string.
	 */
	void submitOrder(String number, String couponId, int amount, int payType) {
		ApiService.payDeliveryFee(number, couponId,
				courier.getMobile(), amount + "", payType,
				new DeliveryFeePayCallback(this, payType));
	}

	/**
	 * Rapid-mode payment by order id. The amount is in fen and is sent as an int.
	 */
	void submitOrderById(long orderid, String couponId, int amount,
			int payType) {
		ApiService.payOnlineLightning(orderid, couponId, amount,
				payType, new RapidPayCallback(this, payType));
	}

	/**
	 * Hands the Alipay order string to a separate thread.
	 */
	private void startPayThread(String info) {
		new AlipayPaymentThread(
				PostageActivity.this, info).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The coupon's coin is in fen: "250" shows as 2.5. If an amount is already entered, the
		// payable amount is recomputed now; otherwise afterTextChanged subtracts the coupon later.
		// Leaving the chooser without a coupon (no data, or an empty one) keeps the coupon shown.
		if (requestCode == REQUEST_COUPON && data != null) {
			CouponItem chosen = (CouponItem) data
					.getSerializableExtra("couponInfo");

			if (chosen.getCoin() != null) {
				coupon = chosen;
				String coin = coupon.getCoin();
				String edit = moneyEdit.getText().toString();
				double money = Double.parseDouble(coin) / 100;
				couponMoney.setText(money + "");
				if (!moneyEdit.getText().toString().equals("")) {
					payAmount = Double.parseDouble(edit)
							- (Double.parseDouble(coin) / 100);
					payAmount = (new BigDecimal(payAmount)).setScale(1,
							BigDecimal.ROUND_HALF_UP).doubleValue();
					moneyText.setText(String.valueOf(payAmount));
				}

			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Saved so that afterTextChanged can undo an edit that breaks PRICE_PATTERN.
		lastText = s.toString();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Resets the highlight that confirmPayment puts on the hint when the amount is empty.
		moneyEdit.setHintTextColor(Color.GRAY);
		moneyEdit.setHint(getString(R.string.scan_money));
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = moneyEdit.getText().toString();
		// Keeps the cursor at the end, including after a revert.
		moneyEdit.setSelection(text.length());
		if (!text.equals("") && !text.matches(PRICE_PATTERN)) {
			// setText fires this watcher again with the restored text. That text matches the
			// pattern and recomputes payAmount.
			moneyEdit.setText(lastText);
		} else if (!moneyEdit.getText().toString().equals("")) {
			// The coupon text must parse as a number. For example, 12.5 minus a coupon showing 2.5
			// gives 10.0.
			payAmount = Double.parseDouble(moneyEdit.getText().toString())
					- Double.parseDouble(couponMoney.getText()
							.toString());
			payAmount = (new BigDecimal(payAmount)).setScale(1,
					BigDecimal.ROUND_HALF_UP).doubleValue();
			moneyText.setText(String.valueOf(payAmount));
		} else
			moneyText.setText("0");
	}

	/**
	 * Sets the color back to black because confirmPayment may have turned it to the hint color.
	 */
	public void setExpNo(String barcode) {
		expNoText.setTextColor(Color.BLACK);
		expNoText.setText(barcode);
	}

	/**
	 * The pattern uses *, so an empty string also counts as numeric.
	 */
	public boolean isNumeric(String text) {
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher matcher = pattern.matcher(text);
		return matcher.matches();
	}
	
	/**
	 * Looks up the phone in HomePageFragment.courierList first. On a match it selects that courier
	 * and shows the normal or distribution pane. Otherwise it asks the server through
	 * refreshDeliveryInfo, and PhoneLookupCallback handles the reply.
	 */
	final void selectCourierByPhone(String phone) {
		if (isPhoneNumber(phone)) {
			ArrayList<com.kd.logic.api.model.CourierInfo> staff = HomePageFragment.courierList;
			for (int i = 0; i < staff.size(); i++) {
				if (staff.get(i).getMobile().equals(phone)) {
					com.kd.logic.api.model.CourierInfo courierInfo = staff.get(i);
					KeyboardUtil.hideKeyboard(phoneEdit, this);
					phoneEdit.setHint(getString(R.string.check)
							+ courierInfo.getMinfo().getName() + ":" + phone);
					setCourier(courierInfo);
					// Normal mode shows the amount and tracking-number layout. Distribution mode
					// shows the order-count layout with the courier name.
					if (!isDistribution) {
						downPayLayout.setVisibility(View.VISIBLE);
						downInfoLayout.setVisibility(View.VISIBLE);
						oldLayout.setVisibility(View.VISIBLE);
						diskLayout.setVisibility(View.GONE);
						nameText.setText(courierInfo.getMinfo().getName());
						companyNameText.setText(courierInfo.getMinfo().getCompany());
					} else {
						downPayLayout.setVisibility(View.VISIBLE);
						downInfoLayout.setVisibility(View.VISIBLE);
						oldLayout.setVisibility(View.GONE);
						diskLayout.setVisibility(View.VISIBLE);
						diskName.setText(courierInfo.getMinfo().getName());
					}
					return;
				}
			}

			// The field is cleared, and the hint tells the user the courier is being fetched.
			phoneEdit.setText("");
			phoneEdit.setHint(getString(R.string.get_courier_info));
			ApiService.refreshDeliveryInfo(phone,
					new PhoneLookupCallback(this, phone));
		} else {
			phoneEdit.setText("");
			phoneEdit.setHint(getString(R.string.phone_error));
		}
	}

	void setCourier(com.kd.logic.api.model.CourierInfo courierInfo) {
		courier = courierInfo;
	}

	private void clearPaySelection() {
		zfbSelect.setVisibility(View.GONE);
		wxSelect.setVisibility(View.GONE);
	}

	/**
	 * WeChat wins if both marks are visible. With neither visible, the result is Alipay.
	 */
	final int getPayType() {
		int payType = PAY_TYPE_ZFB;
		if (wxSelect.getVisibility() == View.VISIBLE)
			payType = PAY_TYPE_WX;
		else if (zfbSelect.getVisibility() == View.VISIBLE)
			payType = PAY_TYPE_ZFB;
		return payType;
	}

	/**
	 * Creates the WeChat API on first use and registers it with the app id from the first payInfo.
	 * Later calls reuse that instance.
	 */
	private void startWxPay(com.kd.logic.api.model.WxPayInfo payInfo, boolean isXxpay) {
		if (wxApi == null) {
			wxApi = WXAPIFactory.createWXAPI(this, null);
			wxApi.registerApp(payInfo.getAppid());
		}
		// lowest WeChat client API level that supports payment
		boolean isPrepaySupported = wxApi.getWXAppSupportAPI() >= 570425345;
		if (isPrepaySupported) {
			// Every PayReq field is copied straight from the server's pay info, including the
			// signature.
			PayReq request = new PayReq();

			request.appId = payInfo.getAppid();
			request.partnerId = payInfo.getPartnerid();
			request.prepayId = payInfo.getPrepayid();
			request.nonceStr = payInfo.getNoncestr();
			request.timeStamp = payInfo.getTimestamp();
			request.packageValue = payInfo.getPackageName();
			request.sign = payInfo.getSign();

			// sendReq returning true only means the request was handed to the WeChat client, not
			// that payment succeeded.
			if (wxApi.sendReq(request))
				showToast(getString(R.string.weixin_loading),
						R.drawable.toast_face_normal);
			else
				showToast(getString(R.string.weixin_pay_fail),
						R.drawable.toast_face_cry);
		} else
			showToast(getString(R.string.weixin_pay_unsupport),
					R.drawable.toast_face_cry);
	}

	/**
	 * Rapid-mode handling of the server's pay string. Alipay receives it as is. For WeChat it is
	 * parsed into WxPayInfo and used only when retcode is 0.
	 */
	final void handleRapidPayResponse(int payType, UserPay userPay) {
		if (payType == PAY_TYPE_ZFB) {
			String info = userPay.getPaystr();
			// A null pay string shows the failure toast instead of starting a thread.
			if (info != null) {
				try {
					startPayThread(info);
				} catch (Exception e) {
					showToast(getString(R.string.weixin_pay_fail),
							R.drawable.toast_face_cry);
				}
			} else {
				showToast(getResources().getString(R.string.weixin_pay_fail),
						R.drawable.toast_face_cry);
			}
		} else {
			try {
				com.kd.logic.api.model.WxPayInfo payInfo = com.kd.logic.api.parser.PayRequestParser
						.parsePayRequest(userPay.getPaystr());
				int retcode = payInfo.getRetcode();
				if (retcode == 0) {
					// Pay type, rapid flag, order id and tracking number are written before the
					// WeChat client is launched, so they are already stored when it takes over.
					SharePrefsHelper.putPref(PostageActivity.this,
							KEY_WX_PAY_TYPE, PAY_TYPE_POSTAGE);
					if (isRapid) {
						SharePrefsHelper.putPref(PostageActivity.this,
								EXTRA_RAPID, true);
						SharePrefsHelper.putPref(PostageActivity.this,
								EXTRA_ORDER_ID, orderId + "");
					} else
						SharePrefsHelper.putPref(PostageActivity.this,
								EXTRA_RAPID, false);
					SharePrefsHelper.putPref(PostageActivity.this, EXTRA_EXP_NO,
							expNo);
					try {
						startWxPay(payInfo, isRapid);
					} catch (Exception e) {
						showToast(getString(R.string.weixin_pay_fail),
								R.drawable.toast_face_cry);
					}
				} else
					showToast(payInfo.getRetmsg() + "", R.drawable.toast_face_normal);
			} catch (JSONException e) {
				// A malformed pay string is only logged, and no toast appears.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the first courier in HomePageFragment.courierList whose mobile equals phone, or null
	 * if none matches.
	 */
	final com.kd.logic.api.model.CourierInfo findCourierByPhone(String phone) {
		ArrayList<com.kd.logic.api.model.CourierInfo> staff = HomePageFragment.courierList;
		for (int i = 0; i < staff.size(); i++) {
			if (staff.get(i).getMobile().equals(phone))
				return staff.get(i);
		}
		return null;
	}

	/**
	 * Normal-mode counterpart of handleRapidPayResponse. Alipay runs on AlipayNormalPayThread instead.
	 * WeChat saves only the "normal" pay type, with no rapid or order data.
	 */
	public void handleNormalPayResponse(int payType, UserPay userPay) {
		if (payType == PAY_TYPE_ZFB) {
			String info = userPay.getPaystr();
			if (info != null) {
				try {
					startNormalPayThread(info);
				} catch (Exception e) {
					showToast(getString(R.string.weixin_pay_fail),
							R.drawable.toast_face_cry);
				}
			} else {
				showToast(getString(R.string.weixin_pay_fail),
						R.drawable.toast_face_cry);
			}
		} else {
			try {
				com.kd.logic.api.model.WxPayInfo payInfo = com.kd.logic.api.parser.PayRequestParser
						.parsePayRequest(userPay.getPaystr());
				int retcode = payInfo.getRetcode();
				// A nonzero retcode shows the server's message instead of starting WeChat.
				if (retcode == 0)
					try {
						startNormalWxPay(payInfo);
					} catch (Exception e) {
						showToast(getResources().getString(
								R.string.weixin_pay_fail),
								R.drawable.toast_face_cry);
					}
				else
					showToast(payInfo.getRetmsg() + "", R.drawable.toast_face_normal);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void startNormalPayThread(String info) {
		new AlipayNormalPayThread(this, info).start();
	}

	/**
	 * Same request building as startWxPay, but it first stores "normal" as the WeChat pay type.
	 */
	private void startNormalWxPay(com.kd.logic.api.model.WxPayInfo payInfo) {
		SharePrefsHelper.putPref(PostageActivity.this,
				KEY_WX_PAY_TYPE, "normal");
		if (wxApi == null) {
			wxApi = WXAPIFactory.createWXAPI(this, null);
			wxApi.registerApp(payInfo.getAppid());
		}
		// lowest WeChat client API level that supports payment
		boolean isPrepaySupported = wxApi.getWXAppSupportAPI() >= 570425345;
		if (isPrepaySupported) {
			PayReq request = new PayReq();

			request.appId = payInfo.getAppid();
			request.partnerId = payInfo.getPartnerid();
			request.prepayId = payInfo.getPrepayid();
			request.nonceStr = payInfo.getNoncestr();
			request.timeStamp = payInfo.getTimestamp();
			request.packageValue = payInfo.getPackageName();
			request.sign = payInfo.getSign();

			if (wxApi.sendReq(request))
				showToast(getString(R.string.weixin_loading),
						R.drawable.toast_face_normal);
			else
				showToast(getString(R.string.weixin_pay_fail),
						R.drawable.toast_face_cry);
		} else
			showToast(getString(R.string.weixin_pay_unsupport),
					R.drawable.toast_face_cry);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.postage_back:
			finish();
			break;
		case R.id.homepage_pay_scan:
			// The scan button does two things. With an empty phone field it opens the scanner.
			// Otherwise it clears the field and hides the panes so another courier can be chosen.
			if (phoneEdit.getText().toString().length() == 0) {
				Intent intentScan = new Intent(this, SaoMiaoActivity.class);
				startActivity(intentScan);
			} else {
				phoneEdit.setText("");
				phoneEdit.setHint(getString(R.string.scan_phone));
				downInfoLayout.setVisibility(View.GONE);
				downPayLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.postage_pay:
			// The network check and the isPaying guard apply only outside distribution mode.
			if (!isDistribution) {
				if (!NetworkUtils
						.isNetworkAvailable(getApplicationContext())) {
					showToast(getString(R.string.network_anomaly),
							R.drawable.toast_face_cry);
					return;
				}
				if (!isPaying) {
					isPaying = true;
					confirmPayment();
				}
			} else
				submitDistribution();
			break;
		case R.id.postage_conpou:
			startActivityForResult(new Intent(PostageActivity.this,
					ChooseCouponActivity.class), REQUEST_COUPON);
			break;
		case R.id.postage_expno:
			Intent scanExpno = new Intent(PostageActivity.this,
					CaptureActivity.class);
			// The pay flag marks this scan as made for this screen. The tracking number then
			// arrives by broadcast on scanResult_pay.
			scanExpno.putExtra(KEY_PAY, true);
			startActivity(scanExpno);
			break;
		case R.id.postage_zfb:
			// Clearing both marks first keeps at most one method selected.
			clearPaySelection();
			zfbSelect.setVisibility(View.VISIBLE);
			break;
		case R.id.postage_wx:
			clearPaySelection();
			wxSelect.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
		com.umeng.analytics.MobclickAgent.onPageStart("支付");
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
		com.umeng.analytics.MobclickAgent.onPageEnd("支付");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws if a receiver is not registered. The exception is printed, and
		// any receivers after it in the block are skipped.
		try {
			unregisterReceiver(expNoScanReceiver);
			unregisterReceiver(scanReceiver);
			unregisterReceiver(finishReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
