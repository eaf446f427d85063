/*
 * Feeds push messages into the app by broadcasting the push SDK's message-received action with a
 * JSON body, then checks which screen each message type opens. pushInFront fakes a running task
 * topped by LogicActivity so the receiver sees the app in front; pushes sent with no such task
 * wait until home starts. Tests use PostageTest's statics and ApiService calls to set up server
 * state before the push arrives.
 */
package com.kd.logic;

import static com.kd.logic.PostageTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import com.alipay.android.app.sdk.AliPay;
import com.aldelia.logic.utils.AppPrefs;
import com.aldelia.logic.utils.SharePrefsHelper;
import com.kd.logic.api.parser.CouponListParser;
import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.result.SummaryResponse;
import com.kd.logic.net.ApiService;

/** Pushes delivered as the push SDK delivers them (its broadcast), and the screens they open. */
public class PushTest extends AppTest {

	/**
	 * Takes the next started intent from the application's shadow, so each call consumes one
	 * intent and returns null when none is left.
	 */
	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
	void push(JSONObject json) {
		// The JSON travels as a string in EXTRA_MESSAGE.
		context().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory("com.kd.logic")
				.putExtra(JPushInterface.EXTRA_MESSAGE, json.toString()));
		settle();
	}

	/** With the app in front the push opens its screen alone, and no second home screen. */
	Intent pushInFront(JSONObject json, Class<?> screen) {
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = new ComponentName(context(), LogicActivity.class);
		// The single task reports LogicActivity on top.
		shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(top));
		push(json);
		Intent next = started();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		// A second null proves the push started only its own screen and no extra home screen.
		assertNull(started());
		return next;
	}

	@Test
	public void backgroundPushesWaitForHomeThenCouponShowsOnce() throws Exception {
		login(ME);
		// Both pushes arrive before home exists; the plain message shows once home has run for
		// three seconds, and the backgroupjpush preference is then empty.
		push(new JSONObject().put("type", 25).put("message", "送您5元券").put("extra", "{}"));
		push(new JSONObject().put("message", "A&B"));
		LogicActivity home = start(LogicActivity.class, new Intent(context(), LogicActivity.class));
		later(3);
		assertEquals("", SharePrefsHelper.getPref(context(), "backgroupjpush", ""));
		assertTrue(text(start(AlertDialog.class, started())).contains("A&B"));

		// The type 25 coupon push waits for the showCoupon broadcast; it then shows, and
		// push_coupon is cleared.
		context().sendBroadcast(new Intent("showCoupon"));
		settle();
		later(3);
		assertTrue(text(start(AlertDialog.class, nextStarted(home))).contains("送您5元券"));
		assertEquals("", SharePrefsHelper.getPref(context(), "push_coupon", ""));
	}

	@Test
	public void coinRewardShowsAndRefreshesProfile() throws Exception {
		login(ME);
		Intent shown = pushInFront(new JSONObject().put("type", 1).put("title", "奖励").put("message", "获得10金币"),
				AlertCoinActivity.class);
		// The nickname is changed on the server before the coin screen starts, so the profile
		// refresh it triggers brings in the new name.
		ask((ResponseCallback<BaseResponse> cb) -> ApiService.updateNickname("金币王", cb));
		AlertCoinActivity coin = start(AlertCoinActivity.class, shown);
		assertTrue(text(coin).contains("奖励\n获得10金币"));
		waitFor(() -> "金币王".equals(AppPrefs.getUserInfo(context()).getNickname()));
	}

	@Test
	public void bestReceiveTimeIsSent() throws Exception {
		login(ME);
		ask((ResponseCallback<SummaryResponse> cb) -> ApiService.addExpress(EXPNO, "东城", 61, "", cb));
		AlertTimeActivity time = start(AlertTimeActivity.class, pushInFront(new JSONObject().put("type", 2)
				.put("extra", "{\"eid\":\"" + EXPNO + "\"}"), AlertTimeActivity.class));
		assertTrue(text(time).contains(EXPNO));
		((RadioButton) time.findViewById(R.id.RadioButton3)).setChecked(true);
		assertTrue(time.isFinishing());
		assertTrue(sent("addCompletion") != null);
		waitFor(() -> ask((ResponseCallback<SummaryResponse> cb) -> ApiService.getExpInfo(EXPNO, cb)).getSummaryInfo()
				.getBestreceivetime() == 5);
	}

	@Test
	public void pushedOrderIsPaidOrCancelled() throws Exception {
		login(ME);
		// The first order is paid through the Alipay stub; the second order is dropped and ends
		// with status -1.
		int paid = server.createOrder(ME, COURIER, EXPNO, 1200);
		PayOrderActivity order = start(PayOrderActivity.class, pushInFront(new JSONObject().put("type", 5)
				.put("extra", server.orderJson(paid)), PayOrderActivity.class));
		click(order, R.id.btn_ok);
		waitFor(() -> toast().equals(string(R.string.pay_cancel_operation)));
		AliPay.setNextResultPaid(true);
		click(order, R.id.btn_ok);
		waitFor(order::isFinishing);
		assertTrue(server.settle(server.lastTradeNo()));

		int dropped = server.createOrder(ME, COURIER, EXPNO, 800);
		order = start(PayOrderActivity.class, pushInFront(new JSONObject().put("type", 5)
				.put("extra", server.orderJson(dropped)), PayOrderActivity.class));
		click(order, R.id.btn_cancel);
		waitFor(order::isFinishing);
		assertTrue(server.orderJson(dropped).contains("\"status\":-1"));
	}

	@Test
	public void pushedCouponIsUsed() throws Exception {
		login(ME);
		// Uses the user's first coupon; after the type 18 push and submit, that id no longer
		// appears in the coupon list.
		String id = CouponListParser.parseCoupons(coupons()).getList().get(0).getCouponId();
		CouponMakeActivity make = start(CouponMakeActivity.class, pushInFront(new JSONObject().put("type", 18).put("extra",
				new JSONObject().put("id", id).put("delevery", COURIER).toString()), CouponMakeActivity.class));
		click(make, R.id.coupon_make_submit);
		assertTrue(make.isFinishing());
		waitFor(() -> toast().equals(string(R.string.coupon_use_success)));
		assertFalse(coupons().contains(id));
	}
}
