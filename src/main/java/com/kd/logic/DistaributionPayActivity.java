/*
 * Shows the delivery fee for one order, lets the user pick Alipay or WeChat Pay, and starts that
 * payment. The choice is kept only in the two buttons' backgrounds: the toggle methods set them,
 * and selectedPayMode reads them back by comparing drawable constant states. On submit, the order
 * id, amount and mode go to ApiService.payO2oTaskItem with a DistributionPayCallback that holds
 * this activity and the mode. The public onPayResponse takes that mode and the server's UserPay. A
 * WeChat response is parsed into a WxPayInfo and sent through the WeChat SDK, and an Alipay
 * response is handed to a PayThread.
 */
package com.kd.logic;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kd.logic.api.parser.PayRequestParser;
import com.kd.logic.api.model.UserPay;
import com.kd.logic.api.model.WxPayInfo;
import com.kd.logic.net.ApiService;
import com.aldelia.logic.utils.SharePrefsHelper;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;

import java.math.BigDecimal;

public class DistaributionPayActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Mode codes sent to the server; selectedPayMode returns 0 when neither method is picked.
	 */
	private static final int PAY_MODE_ALIPAY = 1;
	private static final int PAY_MODE_WEIXIN = 2;
	private static final String EXTRA_MONEY = "money";
	private static final String EXTRA_ID = "id";
	private static final String PREF_WX_PAY_TYPE = "wx_pay_type";
	private static final String RESULT_SUCCESS = "9000";
	private static final String RESULT_FAILED = "4000";
	private static final String RESULT_NETWORK_ERROR = "6002";
	private static final String RESULT_CANCELLED = "6001";
	private ImageView zfbButton, wxButton;
	private TextView cancelButton, submitButton, numberText;
	private int orderId;
	private String money, desc;
	/**
	 * Created on the first WeChat payment and reused afterwards, so it stays registered with the
	 * app id from that first response.
	 */
	private IWXAPI wxApi = null;
	Handler handler = new DistributionPayResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_disk_pay);
		loadIntentData();
		bindViews();
	}

	private void loadIntentData() {
		// orderId is -1 when the extra is missing, and that value is still sent on submit.
		orderId = getIntent().getIntExtra(EXTRA_ID, -1);
		money = getIntent().getStringExtra(EXTRA_MONEY);
	}

	private void bindViews() {
		zfbButton = (ImageView) findViewById(R.id.dist_zfb);
		wxButton = (ImageView) findViewById(R.id.dist_wx);
		cancelButton = (TextView) findViewById(R.id.cancel);
		submitButton = (TextView) findViewById(R.id.dist_submit);
		numberText = (TextView) findViewById(R.id.dist_number);
		cancelButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		zfbButton.setOnClickListener(this);
		wxButton.setOnClickListener(this);
		showAmount();
	}

	private void showAmount() {
		// money is in fen and shown in yuan with its fraction, so "1550" shows 15.5元 and "1000"
		// shows 10元. A null or non-numeric extra throws.
		numberText.setText("该单应付配送金额："
				+ new BigDecimal(money).movePointLeft(2).stripTrailingZeros().toPlainString() + "元");
	}

	/**
	 * Always greys the WeChat button first, so at most one method is lit; tapping a lit Alipay
	 * button greys it again and leaves none picked.
	 */
	private void toggleZfb() {
		wxButton.setBackgroundResource(R.drawable.dist_wx_gery);
		if (zfbButton.getBackground().getConstantState()
				.equals(getResources().getDrawable(R.drawable.dist_zfb_gery).getConstantState()))
			zfbButton.setBackgroundResource(R.drawable.dist_zfb_light);
		else
			zfbButton.setBackgroundResource(R.drawable.dist_zfb_gery);
	}

	/**
	 * Mirror of toggleZfb: greys Alipay, then flips the WeChat button between grey and lit.
	 */
	private void toggleWx() {
		zfbButton.setBackgroundResource(R.drawable.dist_zfb_gery);
		if (wxButton.getBackground().getConstantState()
				.equals(getResources().getDrawable(R.drawable.dist_wx_gery).getConstantState()))
			wxButton.setBackgroundResource(R.drawable.dist_wx_light);
		else
			wxButton.setBackgroundResource(R.drawable.dist_wx_gery);
	}

	/**
	 * Both grey gives 0, Alipay grey with WeChat lit gives PAY_MODE_WEIXIN, and any other mix,
	 * such as Alipay lit, gives PAY_MODE_ALIPAY.
	 */
	private int selectedPayMode() {
		int payMode = PAY_MODE_ALIPAY;
		if ((zfbButton.getBackground().getConstantState()
				.equals(getResources().getDrawable(R.drawable.dist_zfb_gery).getConstantState()))
				&& (wxButton.getBackground().getConstantState()
						.equals(getResources().getDrawable(R.drawable.dist_wx_gery).getConstantState()))) {
			payMode = 0;
		} else if ((zfbButton.getBackground().getConstantState()
				.equals(getResources().getDrawable(R.drawable.dist_zfb_gery).getConstantState()))
				&& (wxButton.getBackground().getConstantState()
						.equals(getResources().getDrawable(R.drawable.dist_wx_light).getConstantState()))) {
			payMode = PAY_MODE_WEIXIN;
		} else {
			payMode = PAY_MODE_ALIPAY;
		}
		return payMode;
	}

	private void submitPay() {
		int payMode = selectedPayMode();
		// With nothing picked, a toast asks for a mode and no request is made.
		if (payMode == 0) {
			showToast(getString(R.string.choose_pay_mode),
					R.drawable.toast_face_normal);
		} else
			ApiService.payO2oTaskItem(orderId, money, payMode,
					new DistributionPayCallback(this, payMode));
	}

	public void onPayResponse(int payMode, UserPay pkg) {
		// Any mode other than Alipay takes the WeChat path, where the pay string is JSON read by
		// PayRequestParser.
		if (payMode != PAY_MODE_ALIPAY) {
			try {
				WxPayInfo wxPayResult = PayRequestParser.parsePayRequest(pkg
						.getPaystr());
				// retcode 0 means the order was prepared; otherwise the server's retmsg is shown,
				// and a null retmsg shows as the text null because of the + "".
				if (wxPayResult.getRetcode() == 0) {
					try {
						startWxPay(wxPayResult);
					} catch (Exception ex) {
						showToast(getString(R.string.weixin_pay_fail),
								R.drawable.toast_face_cry);
					}
				} else {
					showToast(wxPayResult.getRetmsg() + "",
							R.drawable.toast_face_normal);
				}
			} catch (JSONException e) {
				// Malformed JSON is only logged, and the user sees no toast.
				e.printStackTrace();
			}
		} else {
			String result = pkg.getPaystr();
			// A null Alipay pay string, or an exception while starting the thread, shows the same
			// failure string used for WeChat.
			if (result != null) {
				try {
					startAlipay(result);
				} catch (Exception e) {
					showToast(getString(R.string.weixin_pay_fail),
							R.drawable.toast_face_cry);
				}
			} else
				showToast(getString(R.string.weixin_pay_fail),
						R.drawable.toast_face_cry);
		}
	}

	/**
	 * Passes the server's order string to a new PayThread and starts it; no result comes back
	 * through this method.
	 */
	private void startAlipay(String result) {
		new PayThread(this, result).start();
	}

	private void startWxPay(WxPayInfo wxPayResult) {
		String wxPayType = "normal";
		// Stores "normal" under wx_pay_type before the request is sent.
		SharePrefsHelper.putPref(DistaributionPayActivity.this,
				PREF_WX_PAY_TYPE, wxPayType);
		if (wxApi == null) {
			wxApi = WXAPIFactory.createWXAPI(this, null);
			wxApi.registerApp(wxPayResult.getAppid());
		}
		// Payment is attempted only when the installed WeChat reports a supported API level at or
		// above this constant; otherwise an unsupported toast is shown.
		boolean isPaySupported = wxApi.getWXAppSupportAPI() >= 0x22000001;
		if (isPaySupported) {
			PayReq req = new PayReq();
			req.appId = wxPayResult.getAppid();
			req.partnerId = wxPayResult.getPartnerid();
			req.prepayId = wxPayResult.getPrepayid();
			req.nonceStr = wxPayResult.getNoncestr();
			req.timeStamp = wxPayResult.getTimestamp();
			req.packageValue = wxPayResult.getPackageName();
			req.sign = wxPayResult.getSign();
			// A true result only means the request was handed to WeChat, so a loading toast is
			// shown rather than a success message.
			boolean sendReq = wxApi.sendReq(req);
			if (sendReq)
				showToast(getString(R.string.weixin_loading),
						R.drawable.toast_face_normal);
			else
				showToast(getString(R.string.weixin_pay_fail),
						R.drawable.toast_face_cry);
		} else {
			showToast(getString(R.string.weixin_pay_unsupport),
					R.drawable.toast_face_cry);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dist_zfb:
			toggleZfb();
			break;
		case R.id.dist_wx:
			toggleWx();
			break;
		case R.id.cancel:
			finish();
			break;
		case R.id.dist_submit:
			submitPay();
			break;
		}
	}
}
