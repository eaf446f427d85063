/*
 * Covers the rapid pickup flow from the home screen. requestPickup opens RapidExpressActivity,
 * selects a company on the wheel popup by its index in ExpressCompanyNames.shortNames, submits,
 * and then lets 3.5 s pass for the assignment. The home field holds the LogicActivity the helpers
 * read, so each test sets it first. Later steps drive home's courier panel (chat, call, cancel
 * with reasons, offline or online payment, the rating) and check the server's lightning record.
 */
package com.kd.logic;

import static com.kd.logic.HomeMapTest.home;
import static com.kd.logic.HomeMapTest.pass;
import static com.kd.logic.HomeMapTest.toast;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import com.aldelia.logic.utils.ExpressCompanyNames;
import com.aldelia.logic.utils.SharePrefsHelper;
import com.alipay.android.app.sdk.AliPay;
import com.kd.logic.api.model.CourierInfo;
import com.kd.logic.view.wheel.WheelView;

/** Rapid pickup orders, from the request to the rating. */
public class RapidOrderTest extends AppTest {
	/**
	 * Set at the start of each test; requestPickup, pickedUp and panelShown all read it.
	 */
	LogicActivity home;

	/** Fills the rapid pickup form from the home button for a company (short name) and sends it. */
	void requestPickup(String company) {
		home.findViewById(R.id.homepage_company_list_wai).performClick();
		RapidExpressActivity form = start(RapidExpressActivity.class, nextStarted(home));
		form.findViewById(R.id.rapid_company).performClick();
		View wheel = Shadows.shadowOf(form.getApplication()).getLatestPopupWindow().getContentView();
		((WheelView) wheel.findViewById(R.id.wheel1))
				.setCurrentItem(Arrays.asList(ExpressCompanyNames.shortNames).indexOf(company));
		wheel.findViewById(R.id.btn_ok).performClick();
		form.findViewById(R.id.rapid_submit).performClick();
		assertTrue(form.isFinishing());
		pass(3500);
	}

	/** A picked-up 顺丰 order; answers its id, as the cancel button hands it on. */
	long pickedUp(String expno) {
		home = home(this);
		requestPickup("顺丰");
		// The cancel button's intent carries the order id, which is read without opening the
		// cancel screen. With an express number the server marks the order picked up; with null
		// the order is left as it is.
		home.findViewById(R.id.homepage_rapid_cancel).performClick();
		long id = nextStarted(home).getLongExtra("orderid", 0);
		assertTrue(expno == null || server.pickupLightning(id, expno));
		return id;
	}

	String shown(LogicActivity activity) {
		assertEquals(View.VISIBLE, activity.findViewById(R.id.homepage_rapid).getVisibility());
		return text(activity.findViewById(R.id.homepage_rapid_courier_name)).trim();
	}

	boolean panelShown() {
		return home.findViewById(R.id.homepage_rapid).getVisibility() == View.VISIBLE;
	}

	static void assertRating(Intent rate, long id, String expno) {
		assertEquals(CompleteOrderActivity.class.getName(), rate.getComponent().getClassName());
		assertEquals(id, rate.getLongExtra("orderid", 0));
		assertEquals(expno, rate.getStringExtra("expno"));
	}

	static String click(int id) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Reads the dialog text before clicking, since the click can dismiss the dialog; one
		// second then passes for the result.
		String text = text(dialog.getWindow().getDecorView());
		dialog.findViewById(id).performClick();
		pass(1000);
		return text;
	}

	@Test
	public void aPickupRequestedFromHomeShowsItsCourierHereAndAfterARestart() {
		long id = pickedUp(null);
		assertEquals("王立新", shown(home));
		// The server record holds the form's default address, company, type, volume and weight.
		assertTrue(server.lightning(id).contains(
				"_address=北京市东城区东长安街, _expcom=61, _type=1, _volume=小件, _weight=1kg以下"));
		// A freshly started LogicActivity shows the same courier, so the open order is restored
		// after a restart.
		assertEquals("王立新", shown(start(LogicActivity.class, new Intent())));
	}

	@Test
	public void aPickupWithoutACompanyIsRefused() {
		home = home(this);
		home.findViewById(R.id.homepage_company_list_wai).performClick();
		RapidExpressActivity form = start(RapidExpressActivity.class, nextStarted(home));
		form.findViewById(R.id.rapid_submit).performClick();
		assertEquals(string(R.string.choose_company), toast());
		assertFalse(form.isFinishing());
	}

	@Test
	public void noFreeCourierOfTheCompanyAsksAndContinuesWithForce() {
		home = home(this);
		requestPickup("EMS");
		// Cancelling the no-free-courier prompt leaves the panel hidden; the second request's
		// submit forces the order on, and a courier is shown.
		assertTrue(click(R.id.dialog_cancel).contains("附近暂无EMS快递的空闲快递员"));
		assertFalse(panelShown());
		requestPickup("EMS");
		click(R.id.dialog_submit);
		pass(3500);
		assertEquals("王立新", shown(home));
	}

	@Test
	public void chatCallAndCancelWithReasons() {
		home = home(this);
		requestPickup("顺丰");
		home.findViewById(R.id.rapid_chat).performClick();
		Intent chat = nextStarted(home);
		// The chat intent carries the courier's mobile, and the call uses a tel: URI; calling also
		// adds the number to recentContacts.
		assertEquals("13900000001", chat.getStringExtra("mobile"));
		assertTrue(text(start(RapidChatActivity.class, chat)).contains("王立新"));
		home.findViewById(R.id.rapid_phone).performClick();
		assertEquals("tel:13900000001", nextStarted(home).getDataString());
		assertTrue(((String) SharePrefsHelper.getPref(home, "recentContacts", "")).contains("13900000001"));

		home.findViewById(R.id.homepage_rapid_cancel).performClick();
		Intent intent = nextStarted(home);
		CancelOrderActivity cancel = start(CancelOrderActivity.class, intent);
		// Selects reasons one and three; the server stores their texts joined by a comma, and the
		// order's status becomes -1.
		cancel.findViewById(R.id.reason_one_bg).performClick();
		cancel.findViewById(R.id.reason_three).performClick();
		cancel.findViewById(R.id.order_submit).performClick();
		pass(1000);
		assertEquals(context().getString(R.string.order_cancel_success), toast());
		assertTrue(cancel.isFinishing());
		assertFalse(panelShown());
		String order = server.lightning(intent.getLongExtra("orderid", 0));
		assertTrue(order, order.contains("status=-1") && order.contains("_reason=快递员迟迟没有响应,服务态度不好}"));
	}

	@Test
	public void offlinePayConfirmsThenOpensTheRating() {
		long id = pickedUp("368800001111");
		home.findViewById(R.id.rapid_xx_pay).performClick();
		pass(1000);
		// The confirm dialog names the company and the express number; confirming hides the panel
		// and opens the rating with isXxpay set.
		assertTrue(click(R.id.dialog_submit).contains("顺丰快递(368800001111)"));
		assertEquals(context().getString(R.string.xx_pay), toast());
		assertFalse(panelShown());
		Intent rate = nextStarted(home);
		assertRating(rate, id, "368800001111");
		assertTrue(rate.getBooleanExtra("isXxpay", false));
		assertTrue(server.lightning(id).contains("_offline=true"));
	}

	@Test
	public void onlinePayFailsUnpaidThenPaysAndOpensTheRating() {
		long id = pickedUp("368800002222");
		home.findViewById(R.id.rapid_xs_pay).performClick();
		pass(1000);
		Intent intent = nextStarted(home);
		// The online pay intent carries the rapid flag and the courier, and PostageActivity shows
		// both the courier and the express number.
		assertTrue(intent.getBooleanExtra("rapid", false));
		assertEquals("13900000001", ((CourierInfo) intent.getSerializableExtra("courier")).getMobile());
		PostageActivity pay = start(PostageActivity.class, intent);
		assertTrue(text(pay).contains("王立新") && text(pay).contains("368800002222"));
		((EditText) pay.findViewById(R.id.postage_money_edit)).setText("12");
		pay.findViewById(R.id.postage_pay).performClick();
		click(R.id.dialog_submit);
		waitFor(() -> context().getString(R.string.pay_cancel_operation).equals(toast()));
		assertFalse(pay.isFinishing());

		AliPay.setNextResultPaid(true);
		pay.findViewById(R.id.postage_pay).performClick();
		click(R.id.dialog_submit);
		waitFor(pay::isFinishing);
		assertTrue(server.settle(server.lastTradeNo()));
		assertEquals(context().getString(R.string.pay_success), toast());
		pass(1000);
		assertFalse(panelShown());
		assertRating(nextStarted(pay), id, "368800002222");
	}

	@Test
	public void theRatingSendsStarsReasonsAndTheFriendThenShowsTheCoupon() {
		long id = pickedUp("368800003333");
		// The stored push_coupon makes the coupon AlertDialog open three seconds after the rating
		// is sent.
		SharePrefsHelper.putPref(home, "push_coupon", "送您5元优惠券");
		Intent intent = new Intent(home, CompleteOrderActivity.class).putExtra("orderid", id)
				.putExtra("expno", "368800003333").putExtra("title", "支付成功").putExtra("isXxpay", false);
		CompleteOrderActivity rate = start(CompleteOrderActivity.class, intent);
		((RatingBar) rate.findViewById(R.id.eval_rating)).setRating(4);
		rate.findViewById(R.id.eval_reason_one).performClick();
		rate.findViewById(R.id.eval_reason_three).performClick();
		((EditText) rate.findViewById(R.id.eval_phone)).setText("13700000000");
		rate.findViewById(R.id.eval_send).performClick();
		pass(1000);
		String order = server.lightning(id);
		// Four stars and reasons 1 and 3 reach the server as the score and the comma-joined eval.
		assertTrue(order, order.contains("_score=4, _eval=1,3}"));
		assertTrue(server.lastSms("13700000000").contains("368800003333"));
		assertEquals(context().getString(R.string.complete_order), toast());
		assertTrue(rate.isFinishing());
		pass(3000);
		Intent coupon = nextStarted(home);
		assertEquals(AlertDialog.class.getName(), coupon.getComponent().getClassName());
		assertEquals("送您5元优惠券", coupon.getStringExtra("msg"));
	}
}
