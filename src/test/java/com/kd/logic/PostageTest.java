/*
 * Drives the postage payment screen end to end under Robolectric. Each test reaches
 * PostageActivity from home, chat or the distribution list, fills in the courier phone, express
 * number and amount, and pays through the Alipay or WeChat stub. It then checks toasts, whether
 * the screen finishes, and whether the server settles the trade. Small helpers wrap clicks, text
 * edits and looper time, and ask turns any ApiService callback into a blocking return value so API
 * results can seed or verify state. Each payment stub is first left unpaid to prove the screen
 * stays open, so setNextResultPaid must come before the pay it should affect.
 */
package com.kd.logic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.alipay.android.app.sdk.AliPay;
import com.aldelia.logic.utils.SharePrefsHelper;
import com.kd.logic.api.model.CourierInfo;
import com.kd.logic.api.parser.CouponListParser;
import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.InfoResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;
import com.kd.logic.net.ApiService;
import com.kd.logic.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/** Paying a courier's postage from its starts, with a coupon, today's O2O bill, telling a friend. */
public class PostageTest extends AppTest {
	/**
	 * Phone strings for the logged-in user, the courier being paid and a second courier who takes
	 * the O2O task, plus the express number the scanner broadcast supplies.
	 */
	static final String ME = "13800000011", COURIER = "13900000001", FAR = "13900000009", EXPNO = "368812345678";

	/**
	 * Logs in before starting, so LogicActivity opens in its logged-in state.
	 */
	LogicActivity home() {
		login(ME);
		return start(LogicActivity.class, new Intent(context(), LogicActivity.class));
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	<T extends Activity> T open(Activity from, int button, Class<T> screen) {
		// The click must come first: nextStarted reads the intent that the button just started
		// from the given activity, and start launches that screen from it.
		click(from, button);
		return start(screen, nextStarted(from));
	}

	static void edit(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
		// settle lets text watchers and posted work run before the next step reads the screen.
		settle();
	}

	static void later(int seconds) {
		// Advances the main looper's clock, so delayed posts fire; for example, later(3) runs
		// anything scheduled within three seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** What an ApiService call hands its callback. */
	@SuppressWarnings("unchecked")
	static <T> T ask(Consumer<ResponseCallback<T>> call) {
		// A one-element array lets the anonymous callback, which can only capture effectively
		// final locals, hand out either the response or the ApiError.
		Object[] out = new Object[1];
		call.accept(new ResponseCallback<T>() {
			public void onPreExecute() {}
			public void onComplete(int id, T r) { out[0] = r; }
			public void onException(ApiError e) { out[0] = e; }
		});
		// Blocks until either callback has fired. An ApiError also comes back through the
		// unchecked cast, and the caller's first use of it as T then throws ClassCastException.
		waitFor(() -> out[0] != null);
		return (T) out[0];
	}

	static String coupons() {
		// Returns the raw data string, which callers parse with CouponListParser or search for a
		// coupon id.
		return ask((ResponseCallback<BaseResponse> cb) -> ApiService.getCouponList(0, 10, 1, cb)).getData();
	}

	/**
	 * Scans every broadcast the application sent and keeps the last one with the given action, or
	 * null if none had it.
	 */
	static Intent sent(String action) {
		Intent last = null;
		for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			last = action.equals(i.getAction()) ? i : last;
		}
		return last;
	}

	static CourierInfo courier() {
		// Fetches the courier's record from the API, so tests hand real CourierInfo objects to
		// screens.
		return ask((ResponseCallback<InfoResponse> cb) -> ApiService.refreshDeliveryInfo(COURIER, cb)).getInfo();
	}

	/** The courier's phone typed, the scanner's number, the amount; pay and confirm. */
	void pay(PostageActivity postage, String amount) {
		// The courier lookup must finish (courier non-null) before the scan broadcast delivers
		// EXPNO under action scanResult_pay.
		edit(postage, R.id.homepage_pay, COURIER);
		waitFor(() -> postage.courier != null);
		context().sendBroadcast(new Intent("scanResult_pay").putExtra("result", EXPNO));
		edit(postage, R.id.postage_money_edit, amount);
		click(postage, R.id.postage_pay);
		// Assumes the pay click opened a confirm dialog; if validation refused the input,
		// getLatestDialog is null and this line throws, so pay fits only valid inputs.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit).performClick();
	}

	@Test
	public void fastPayShowsUnpaidThenPaysAndTellsAFriend() {
		// The first attempt leaves the Alipay stub unpaid, so the cancel toast appears and the
		// screen stays; the second attempt is told to pay and finishes the screen.
		LogicActivity home = home();
		PostageActivity postage = open(home, R.id.homepage_fast_pay, PostageActivity.class);
		// The saomiao broadcast carrying a CourierInfo fills the courier's details into the open
		// screen.
		context().sendBroadcast(new Intent("saomiao").putExtra("courier", courier()));
		settle();
		assertTrue(text(postage).contains("王立新"));
		pay(postage, "12");
		waitFor(() -> toast().equals(string(R.string.pay_cancel_operation)));
		assertFalse(postage.isFinishing());

		AliPay.setNextResultPaid(true);
		pay(postage, "12");
		waitFor(postage::isFinishing);
		assertTrue(server.settle(server.lastTradeNo()));
		// A successful payment adds the courier to the recentContacts preference.
		assertTrue(((String) SharePrefsHelper.getPref(context(), "recentContacts", "")).contains(COURIER));
		// The addCompletion broadcast carries pay=0; the default -1 would mean the extra is
		// missing.
		assertEquals(0, sent("addCompletion").getIntExtra("pay", -1));
		// Three seconds let the delayed friend-notification screen start from home.
		later(3);
		// the friend is told, but not the user
		AlertSMSNotifyActivity sms = start(AlertSMSNotifyActivity.class, nextStarted(home));
		// The cases run in order: the user's own number and a too-short number are refused, and
		// only the valid number sends, after which the screen finishes.
		String[][] cases = { { ME, string(R.string.sms_fail_to_me) }, { "1234", string(R.string.phone_error) },
				{ "13700000002", string(R.string.sms_send_success) } };
		for (String[] c : cases) {
			edit(sms, R.id.sms_phone, c[0]);
			click(sms, R.id.alert_sms_send);
			waitFor(() -> toast().equals(c[1]));
		}
		assertTrue(sms.isFinishing());
		assertTrue(server.lastSms("13700000002").contains(EXPNO));
	}

	@Test
	public void chatPayByWeChat() {
		home();
		// The chat is keyed by "kd" followed by the courier's phone.
		ChatActivity chat = start(ChatActivity.class, new Intent(context(), ChatActivity.class)
				.putExtra("userId", "kd" + COURIER).putExtra("info", courier()));
		PostageActivity postage = open(chat, R.id.chat_pay, PostageActivity.class);
		click(postage, R.id.postage_wx);
		pay(postage, "8");
		// WeChat payment starts WXPayEntryActivity instead of finishing here, so the test waits
		// until that activity is queued.
		waitFor(() -> shadowOf(postage).peekNextStartedActivity() != null);
		WXPayEntryActivity wx = start(WXPayEntryActivity.class, nextStarted(postage));
		// Starting the entry activity without a paid result shows the failure toast; onResp with
		// errCode -2 then shows the cancel toast, and the postage screen stays open.
		assertEquals("微信支付失败", toast());
		BaseResp cancel = new BaseResp();
		cancel.errCode = -2;
		wx.onResp(cancel);
		assertEquals("您取消了微信支付操作", toast());
		assertFalse(postage.isFinishing());

		WXAPIFactory.setNextResultPaid(true);
		pay(postage, "8");
		waitFor(() -> shadowOf(postage).peekNextStartedActivity() != null);
		start(WXPayEntryActivity.class, nextStarted(postage));
		assertEquals("微信支付成功", toast());
		// After a WeChat success, the smsNotifyFriend broadcast carries the express number.
		assertEquals(EXPNO, sent("smsNotifyFriend").getStringExtra("expno"));
		assertTrue(postage.isFinishing());
		assertTrue(server.settle(server.lastTradeNo()));
	}

	@Test
	public void chosenCouponComesOffTheAmount() {
		// Types 12 and then picks the first coupon; the shown total of 7.0 means the coupon takes
		// 5 off (12 - 5 = 7).
		PostageActivity postage = open(home(), R.id.homepage_fast_pay, PostageActivity.class);
		edit(postage, R.id.postage_money_edit, "12");
		click(postage, R.id.postage_conpou);
		Intent pick = shadowOf(postage).getNextStartedActivityForResult().intent;
		ChooseCouponActivity choose = start(ChooseCouponActivity.class, pick);
		waitFor(() -> choose.couponList != null);
		((ListView) choose.findViewById(R.id.choose_coupon_list)).performItemClick(null, 0, 0);
		click(choose, R.id.choose_coupon_submit);
		// Results are relayed by hand, because both activities are started separately in the test.
		shadowOf(postage).receiveResult(pick, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
		assertEquals("7.0", ((TextView) postage.findViewById(R.id.postage_money)).getText());
		// leaving the chooser again, by its own back button or by the back key, keeps the coupon
		for (boolean ownButton : new boolean[] { true, false }) {
			click(postage, R.id.postage_conpou);
			Intent again = shadowOf(postage).getNextStartedActivityForResult().intent;
			ChooseCouponActivity leave = start(ChooseCouponActivity.class, again);
			if (ownButton) {
				click(leave, R.id.postage_choose_back);
			} else {
				leave.onBackPressed();
			}
			shadowOf(postage).receiveResult(again, shadowOf(leave).getResultCode(), shadowOf(leave).getResultIntent());
		}
		assertEquals("7.0", ((TextView) postage.findViewById(R.id.postage_money)).getText());
		AliPay.setNextResultPaid(true);
		pay(postage, "12");
		waitFor(postage::isFinishing);
		// Paying uses up the coupon, so the user's coupon list is empty afterwards.
		assertTrue(CouponListParser.parseCoupons(coupons()).getList().isEmpty());
	}

	@Test
	public void payRulesPhoneAmountCouponAndStatus() {
		PostageActivity postage = open(home(), R.id.homepage_fast_pay, PostageActivity.class);
		edit(postage, R.id.homepage_pay, "13911112222");
		// An unknown phone only changes the phone field's hint to mention that number, and courier
		// stays null.
		waitFor(() -> PostageActivity.phoneEdit.getHint().toString().contains("13911112222的快递员"));
		assertNull(postage.courier);

		click(postage, R.id.postage_conpou);
		// Hands back the first coupon directly with result code 1, skipping the chooser screen.
		shadowOf(postage).receiveResult(shadowOf(postage).getNextStartedActivityForResult().intent, 1, new Intent()
				.putExtra("couponInfo", CouponListParser.parseCoupons(coupons()).getList().get(0)));
		edit(postage, R.id.homepage_pay, COURIER);
		waitFor(() -> postage.courier != null);
		click(postage, R.id.postage_pay);
		// With the coupon applied, 5 leaves nothing to pay, so the less_zero toast shows and no
		// dialog opens; 5.5 leaves 0.5.
		edit(postage, R.id.postage_money_edit, "5");
		click(postage, R.id.postage_pay);
		assertEquals(string(R.string.less_zero), toast());
		assertNull(ShadowDialog.getLatestDialog());
		edit(postage, R.id.postage_money_edit, "5.5");
		assertEquals("0.5", ((TextView) postage.findViewById(R.id.postage_money)).getText());
		// None of these refused attempts created a trade.
		assertNull(server.lastTradeNo());
		// what Alipay answers
		Object[][] cases = { { "4000", R.string.pay_system_error }, { "6002", R.string.network_anomaly },
				{ "6001", R.string.pay_cancel_operation }, { null, R.string.pay_fail } };
		for (Object[] c : cases) {
			// Feeds the handler message what=2 with either "resultStatus={code}" or a memo without
			// a status; each maps to its own toast and leaves the screen open.
			postage.handler.handleMessage(Message.obtain(null, 2, c[0] == null ? "memo={}" : "resultStatus={" + c[0] + "}"));
			assertEquals(string((Integer) c[1]), toast());
			assertFalse(postage.isFinishing());
		}
	}

	@Test
	public void payScreensOpenedWithoutTheirExtrasClose() {
		// CompleteOrderActivity finishes at once with only orderid and expno, and PayOrderActivity
		// finishes for a null, empty or malformed param.
		assertTrue(start(CompleteOrderActivity.class, new Intent(context(), CompleteOrderActivity.class)
				.putExtra("orderid", 1L).putExtra("expno", EXPNO)).isFinishing());
		for (String param : new String[] { null, "", "{" }) {
			assertTrue(start(PayOrderActivity.class, new Intent(context(), PayOrderActivity.class).putExtra("param", param))
					.isFinishing());
		}
	}

	@Test
	public void todaysO2oBillIsPaid() throws Exception {
		login(ME);
		// Creates the O2O task through the API, and the server then has FAR accept it, so the
		// distribution list has a bill for today.
		JSONObject task = new JSONObject(ask((ResponseCallback<BaseResponse> cb) -> ApiService.createO2o10km("东城", 39.915,
				116.404, 39.92, 116.41, "1", "张三", "13700000001", "地址", "文件", cb)).getData());
		assertTrue(server.acceptO2oTask(task.getInt("id"), FAR));
		PostageActivity postage = open(start(DistaributionListActivity.class, new Intent()), R.id.balance_today,
				PostageActivity.class);
		edit(postage, R.id.homepage_pay, FAR);
		waitFor(() -> postage.courier != null);
		// A distribution number without a money amount brings the scan_money toast; adding 15 lets
		// the Alipay payment go through.
		edit(postage, R.id.postage_dist_number, "1");
		click(postage, R.id.postage_pay);
		assertEquals(string(R.string.scan_money), toast());
		edit(postage, R.id.postage_dist_money, "15");
		AliPay.setNextResultPaid(true);
		click(postage, R.id.postage_pay);
		waitFor(postage::isFinishing);
		assertEquals("支付宝支付成功", toast());
		assertTrue(server.settle(server.lastTradeNo()));
	}
}
