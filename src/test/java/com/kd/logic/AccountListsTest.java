/*
 * Robolectric tests of the coupon and bill lists opened from the home screen's menu, run against
 * the CourierServer that AppTest starts. Each test logs in a fresh mobile, seeds coupons or
 * payments through the server or real ApiService calls, opens a list, moves the looper past the
 * fragment's delayed first load and waits for the list count. Rows come from new adapter views,
 * and since position 0 and the last position are not items, one item makes a count of 3.
 */
package com.kd.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.DataSetObserver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import com.kd.logic.api.model.UserPay;
import com.kd.logic.net.ApiService;

import lyb.sln.swipe.XListView;

/** My coupons and my bills, from the side menu's items, against the courier stand-in. */
public class AccountListsTest extends AppTest {

	/**
	 * A new LogicActivity each call; settling lets the menu click's fragment show before the list
	 * is looked up.
	 */
	private XListView open(int menuItem, int list) {
		LogicActivity home = start(LogicActivity.class, new Intent());
		home.findViewById(menuItem).performClick();
		settle();
		return (XListView) home.findViewById(list);
	}

	/** The fragments ask for their first page 600 ms after they show. */
	private static void later() {
		// One second of looper time covers that delay, and settle then lets the request answer.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		settle();
	}

	/** Whether the list's footer offers the next page. */
	private static boolean offersMore(ListView list) {
		View footer = list.getAdapter().getView(list.getCount() - 1, null, list);
		return ((ViewGroup) footer).getChildAt(0).getVisibility() == View.VISIBLE;
	}

	/** Pays postage to a courier the way the postage screen asks it; settled when the payer paid. */
	private void pay(String couponId, boolean paid) {
		String[] result = new String[1];
		// Done writes "paid" only on success; a failure writes its status and message, which the
		// assertEquals below then prints.
		ApiService.payDeliveryFee("SF100200300", couponId, "13900000001", "1000", 1, new Done<UserPay>(result, "paid"));
		waitFor(() -> result[0] != null);
		assertEquals("paid", result[0]);
		if (paid) {
			// With paid false, server.settle is skipped and the trade stays unsettled.
			assertTrue(server.settle(server.lastTradeNo()));
		}
	}

	private static TextView row(ListView list, int row, int id) {
		// Adds one to skip the non-item row at position 0.
		return (TextView) list.getAdapter().getView(row + 1, null, list).findViewById(id);
	}

	private static String couponStatus(ListView list, int row) {
		TextView status = row(list, row, R.id.coupon_item_status);
		// A hidden status reads as "", which is how usable coupons show.
		return status.getVisibility() == View.VISIBLE ? status.getText().toString() : "";
	}

	@Test
	public void myCouponsShowTheNewUsersCoupon() {
		login("13800000101");
		XListView list = open(R.id.mine_coupon, R.id.coupon_list);
		later();
		waitFor(() -> list.getCount() == 3);
		assertEquals("5.0", row(list, 0, R.id.coupon_money).getText().toString());
		assertTrue(row(list, 0, R.id.coupon_time).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d"));
		assertEquals("", couponStatus(list, 0));
	}

	@Test
	public void couponsPageThroughUsableThenUsedThenExpired() {
		String mobile = "13800000103";
		login(mobile);
		// Thirteen coupons in all: the new user's, one spent on an unsettled payment, one given
		// with -1 and ten more. The first page of ten makes the count 12, the second adds three
		// for 15, ordered usable, spent, then the -1 one.
		pay(server.giveCoupon(mobile, 300, 30), false);
		server.giveCoupon(mobile, 200, -1);
		for (int i = 0; i < 10; i++) {
			server.giveCoupon(mobile, 100, 30);
		}
		XListView list = open(R.id.mine_coupon, R.id.coupon_list);
		int[] changes = new int[1];
		// Counting data changes ends the wait on the first delivered page, not on some count
		// passed on the way.
		list.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				changes[0]++;
			}
		});
		later();
		waitFor(() -> changes[0] == 1);
		assertEquals(12, list.getCount());
		list.startLoadMore();
		waitFor(() -> list.getCount() == 15);
		assertEquals("", couponStatus(list, 10));
		assertEquals("已使用", couponStatus(list, 11));
		assertEquals("已过期", couponStatus(list, 12));
		// All 13 are loaded, so no further page is offered.
		assertFalse(offersMore(list));
	}

	@Test
	public void myBillsShowAPostagePayment() {
		login("13800000102");
		// Coupon id "0" and a settled trade give one finished postage payment.
		pay("0", true);
		XListView list = open(R.id.mine_bill, R.id.bill_listView);
		later();
		waitFor(() -> list.getCount() == 3);
		String shown = text(list);
		assertTrue(shown, shown.contains("(SF100200300)"));
		assertTrue(shown, shown.contains("支付成功"));
		assertTrue(shown, shown.contains("13900000001"));
		// The "1000" passed to payDeliveryFee shows as 10.0.
		assertTrue(shown, shown.contains("实付10.0元"));
	}

	@Test
	public void billsPageByTheTotalAndAnEmptyAccountStopsRefreshing() {
		login("13800000104");
		XListView list = open(R.id.mine_bill, R.id.bill_listView);
		later();
		// An account with no bills: the refresh must still end and the empty view show.
		list.startRefresh();
		settle();
		assertFalse(text(list).contains("正在加载"));
		assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.bill_no_message).getVisibility());

		// Eleven bills, one more than a page: the count goes to 12, then 13, and the offer
		// disappears.
		for (int i = 0; i < 11; i++) {
			pay("0", false);
		}
		list.startRefresh();
		waitFor(() -> list.getCount() == 12);
		assertTrue(offersMore(list));
		list.startLoadMore();
		waitFor(() -> list.getCount() == 13);
		assertFalse(offersMore(list));
	}

	@Test
	public void aFailedLoadStopsRefreshing() {
		// No login in this test; each list's refresh must still end.
		for (int[] ids : new int[][] { { R.id.mine_coupon, R.id.coupon_list }, { R.id.mine_bill, R.id.bill_listView } }) {
			XListView list = open(ids[0], ids[1]);
			later();
			list.startRefresh();
			waitFor(() -> !text(list).contains("正在加载"));
		}
	}

	@Test
	public void theBillsBadgeStillFollowsMessagesAfterItsViewIsBuiltAgain() {
		login("13800000105");
		LogicActivity home = start(LogicActivity.class, new Intent());
		home.findViewById(R.id.mine_bill).performClick();
		settle();
		FragmentManager fragments = home.getSupportFragmentManager();
		Fragment bills = fragments.findFragmentByTag("billFragment");
		for (int i = 0; i < 2; i++) {
			// Detaching and attaching twice rebuilds the fragment's view, so the badge must be
			// found on the newest view, which getView returns.
			fragments.beginTransaction().detach(bills).commit();
			fragments.executePendingTransactions();
			fragments.beginTransaction().attach(bills).commit();
			fragments.executePendingTransactions();
		}
		EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		message.setFrom("kd13900000002");
		message.addBody(new TextMessageBody("到楼下了"));
		EMChatManager.getInstance().deliverMessage(message);
		waitFor(() -> bills.getView().findViewById(R.id.homepage_contact_red).getVisibility() == View.VISIBLE);
	}
}
