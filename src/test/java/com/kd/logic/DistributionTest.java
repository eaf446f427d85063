/*
 * Drives the delivery feature end to end: the form opened from the home screen's menu, both
 * addresses picked in ChooseAddressActivity, the form's checks and submit, then the resulting
 * order list and the pay screen. The fields home and picking are shared state between helpers.
 * openForm sets home, and pick must come before submit, because submit hands the picker's result
 * back under the intent that pick recorded. List tests skip the form: they create orders through
 * ApiService, accept some on the courier side via server, and refresh until the accepted rows show
 * status "4". Each test signs in with a different mobile.
 */
package com.kd.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.alipay.android.app.sdk.AliPay;
import com.aldelia.logic.utils.AppPrefs;
import com.baidu.mapapi.search.core.PoiInfo;
import com.kd.logic.api.model.DistributionInfo;
import com.kd.logic.api.model.ItemInfo;
import com.kd.logic.api.model.UserAccountInfo;
import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.net.ApiService;
import com.kd.logic.net.RequestManager;

/** O2O delivery between two addresses: the menu's distribution item, the map picker, the order list, paying. */
public class DistributionTest extends AppTest {
	/**
	 * The LogicActivity that holds the form. It is set by openForm and read by every helper, so
	 * openForm runs first in each form test.
	 */
	private LogicActivity home;
	/**
	 * The for-result start recorded by the last pick. submit replays the picker's result against
	 * this intent, so a second pick before submit would change which request the result answers.
	 */
	private ShadowActivity.IntentForResult picking;

	/** The menu's distribution item, once the home map has said delivery is offered here. */
	private void openForm(String mobile) {
		// Login is saved before the activity starts, and the click is followed by settle so the
		// fragment swap and its pending work finish before any field is read.
		login(mobile);
		home = start(LogicActivity.class, new Intent());
		home.findViewById(R.id.mine_distribution).performClick();
		settle();
	}

	private String shown(int id) {
		// Returns "" for an empty field, which tests compare against directly.
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	/** The text of the app's last toast (a custom view). */
	private void type(int id, String text) {
		((EditText) home.findViewById(id)).setText(text);
	}

	private ChooseAddressActivity pick(int field) {
		// Clicking an address field starts the picker for result. The recorded intent then starts
		// a real ChooseAddressActivity, so the picker gets exactly the extras the form sent.
		home.findViewById(field).performClick();
		picking = shadowOf(home).getNextStartedActivityForResult();
		return start(ChooseAddressActivity.class, picking.intent);
	}

	/** Taps the picker's submit and hands its result back to the form's activity. */
	private Intent submit(ChooseAddressActivity choose, int resultCode) {
		choose.findViewById(R.id.submit).performClick();
		// The code tells which field the answer is for. The tests use 4 for the receipt address
		// and 5 for the sender address.
		assertEquals(resultCode, shadowOf(choose).getResultCode());
		Intent result = shadowOf(choose).getResultIntent();
		// The result is delivered to home by hand, followed by settle so the form's
		// onActivityResult work, such as the price request, can run.
		shadowOf(home).receiveResult(picking.intent, resultCode, result);
		settle();
		return result;
	}

	/**
	 * Fills only the typed fields the submit checks. Both addresses must still come from the
	 * picker.
	 */
	private void fillForm() {
		type(R.id.send_address_details, "3号楼");
		type(R.id.address_details, "201室");
		type(R.id.dist_name, "张三");
		type(R.id.dist_phone, "13700000001");
	}

	@Test
	public void createADeliveryOrder() {
		openForm("13800000201");
		assertEquals("北京市东城区东长安街", shown(R.id.dist_address));
		// Once the receipt address is set, the price is fetched asynchronously, so the money field
		// is polled until it reads "10.00".
		submit(pick(R.id.dist_receipt_address), 4);
		assertEquals("北京市东城区南河沿大街3号", shown(R.id.dist_receipt_address));
		waitFor(() -> shown(R.id.money).equals("10.00"));
		fillForm();
		// jia raises the weight from its starting 1 to 2.
		home.findViewById(R.id.jia).performClick();
		assertEquals("2", shown(R.id.weight));
		home.findViewById(R.id.dist_submit).performClick();
		settle();
		// A valid submit starts the order list next. The list row joins the picked receipt address
		// with the typed detail "201室".
		Intent next = nextStarted(home);
		assertEquals(DistaributionListActivity.class.getName(), next.getComponent().getClassName());
		String orders = text(start(DistaributionListActivity.class, next));
		assertTrue(orders, orders.contains("收货人地址: 北京市东城区南河沿大街3号201室"));
		assertTrue(orders, orders.contains("待处理"));
	}

	@Test
	public void pickTheSenderBySearchingTheCity() {
		openForm("13800000202");
		// The receipt address is set first, so both ends are known when the sender changes.
		submit(pick(R.id.dist_receipt_address), 4);
		ChooseAddressActivity choose = pick(R.id.dist_address);
		((EditText) choose.findViewById(R.id.etMLCityPoi)).setText("超市");
		// Typing in the city search fills lvMLCityPoi with ItemInfo rows whose getSku holds the
		// place name. Tapping row 2 then loads lvPoiList, where row 0 is the "[我的位置]" entry.
		settle();
		ListView found = (ListView) choose.findViewById(R.id.lvMLCityPoi);
		assertEquals(View.VISIBLE, found.getVisibility());
		assertEquals("华联超市(王府井店)", ((ItemInfo) found.getAdapter().getItem(2)).getSku());
		shadowOf(found).performItemClick(2);
		settle();
		ListView places = (ListView) choose.findViewById(R.id.lvPoiList);
		PoiInfo here = (PoiInfo) places.getAdapter().getItem(0);
		assertEquals("[我的位置]", here.name);
		assertEquals("北京市东城区王府井大街201号", here.address);
		shadowOf(places).performItemClick(1);
		((TextView) home.findViewById(R.id.money)).setText("");
		Intent result = submit(choose, 5);
		PoiInfo chosen = (PoiInfo) places.getAdapter().getItem(1);
		assertEquals(chosen.address, result.getStringExtra("address"));
		// The picker returns the chosen place's address in "address" and its longitude in "long".
		assertEquals(chosen.location.longitude, result.getDoubleExtra("long", 0), 1e-9);
		assertEquals(chosen.address, shown(R.id.dist_address));
		waitFor(() -> shown(R.id.money).equals("10.00"));
	}

	@Test
	public void searchBeforeTheCityIsKnown() {
		openForm("13800000206");
		home.findViewById(R.id.dist_address).performClick();
		Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
		// typed before the first location fix has come in
		ChooseAddressActivity choose = Robolectric.buildActivity(ChooseAddressActivity.class, asked).create().start().resume().get();
		assertNull(choose.selectedCity);
		EditText search = (EditText) choose.findViewById(R.id.etMLCityPoi);
		search.setText("超市");
		// Search is clicked once while the city is unknown and again after settling. The result
		// list must be visible by the end.
		search.performClick();
		settle();
		search.performClick();
		settle();
		assertEquals(View.VISIBLE, choose.findViewById(R.id.lvMLCityPoi).getVisibility());
	}

	@Test
	public void formChecksSendNothing() {
		openForm("13800000204");
		// The checks run in this order and stop at the first failure with a toast: sender details,
		// receiver phone, receiver name, receipt address.
		home.findViewById(R.id.dist_submit).performClick();
		assertEquals("请填写发货方地址详情", toast());
		fillForm();
		// A ten-digit phone fails, and the field is also cleared.
		type(R.id.dist_phone, "1370000000");
		home.findViewById(R.id.dist_submit).performClick();
		assertEquals("收货人手机号有误请重新填写", toast());
		assertEquals("", shown(R.id.dist_phone));
		type(R.id.dist_phone, "13700000001");
		type(R.id.dist_name, "");
		home.findViewById(R.id.dist_submit).performClick();
		assertEquals("收货人姓名有误", toast());
		type(R.id.dist_name, "张三");
		home.findViewById(R.id.dist_submit).performClick();
		assertEquals("收货人地址有误", toast());
		assertEquals("点击选择", ((TextView) home.findViewById(R.id.dist_receipt_address)).getHint().toString());
		// jian at weight 1 stays at 1, and a typed 0 is put back to 1.
		home.findViewById(R.id.jian).performClick();
		assertEquals("1", shown(R.id.weight));
		type(R.id.weight, "0");
		assertEquals("1", shown(R.id.weight));
		settle();
		// None of the failed submits started an activity.
		assertNull(nextStarted(home));
	}

	/** Orders made by the app's own call, as the form makes them; the courier side accepts some. */
	private DistaributionListActivity orders(String mobile, int count, int accepted) {
		// Each order is created and its callback awaited before the next, so creation is
		// sequential. The Done callback writes into done[0]. accepted must be at least 1, because
		// the final wait reads row accepted - 1.
		login(mobile);
		for (int i = 0; i < count; i++) {
			String[] done = new String[1];
			// The sender coordinates 39.915 and 116.404 are what the location button later passes
			// as the "x" and "y" extras.
			ApiService.createO2o10km("北京市东城区东长安街", 39.915, 116.404, 39.9182, 116.4112, "2", "张三", "13700000001",
					"王府井大街201号", "", new Done<BaseResponse>(done, "ok"));
			waitFor(() -> done[0] != null);
		}
		DistaributionListActivity list = start(DistaributionListActivity.class, new Intent());
		for (int i = 0; i < accepted; i++) {
			// The first accepted rows are accepted on the courier side by their record id, parsed
			// from the row's string.
			assertTrue(server.acceptO2oTask(Integer.parseInt(order(list, i).getRecordId()), "13900000001"));
		}
		// The refresh picks up the server's new status. Row accepted - 1 reaching "4" shows that
		// every accepted row has been reloaded.
		list.listView.startRefresh();
		waitFor(() -> "4".equals(order(list, accepted - 1).getStatus()));
		return list;
	}

	private static DistributionInfo order(DistaributionListActivity list, int row) {
		return (DistributionInfo) list.listAdapter.getItem(row);
	}

	private static View tap(DistaributionListActivity list, int row, int button) {
		// A fresh row view is built with a null convertView, and the view is returned after the
		// click so the test can read its text.
		View view = list.listAdapter.getView(row, null, list.listView);
		view.findViewById(button).performClick();
		settle();
		return view;
	}

	@Test
	public void myDeliveryOrdersCompleteLocateAndPay() {
		// Two orders, with only row 0 accepted. Row 1 stays pending: pay shows "待处理" and complete
		// starts nothing.
		DistaributionListActivity list = orders("13800000203", 2, 1);
		assertTrue(text(tap(list, 1, R.id.dist_pay)).contains("待处理"));
		tap(list, 1, R.id.dist_complete);
		assertNull(nextStarted(list));
		assertTrue(text(tap(list, 0, R.id.dist_location)).contains("配送中"));
		Intent map = nextStarted(list);
		// Locating an accepted order opens LocationActivity in MODE_SHOW, with the sender
		// coordinates as string extras.
		assertEquals(LocationActivity.MODE_SHOW, map.getIntExtra("type", 0));
		assertEquals("39.915", map.getStringExtra("x"));
		assertEquals("116.404", map.getStringExtra("y"));
		start(LocationActivity.class, map);
		tap(list, 0, R.id.dist_complete);
		// Completing the accepted order moves its status to "8". Only then does pay open
		// DistaributionPayActivity.
		assertEquals("8", order(list, 0).getStatus());
		assertTrue(text(tap(list, 0, R.id.dist_pay)).contains("已送达"));
		Intent pay = nextStarted(list);
		assertEquals(DistaributionPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(order(list, 0).getRecordId(), "" + pay.getIntExtra("id", 0));
		// The amount is passed in fen as a string. The pay screen shows the same order's 1000 as
		// 10元.
		assertEquals("1000", pay.getStringExtra("money"));
	}

	@Test
	public void myDeliveryOrdersOpenAgainAtTheFirstPage() {
		// Twelve orders take two pages. The first load shows 10, and load-more brings the count to
		// 12.
		DistaributionListActivity list = orders("13800000207", 12, 1);
		list.listView.startLoadMore();
		waitFor(() -> list.listAdapter.getCount() == 12);
		DistaributionListActivity again = start(DistaributionListActivity.class, new Intent());
		waitFor(() -> again.listAdapter.getCount() > 0);
		// A new list starts again from the first page, with 10 rows.
		assertEquals(10, again.listAdapter.getCount());
	}

	private static void signIn(String mobile, String uss) {
		// Overwrites the saved login with the given uss, then calls RequestManager.getInstance().
		// Tests pass "expired" to make the next load fail with a toast, and the server's token for
		// the mobile to make it succeed again.
		AppPrefs.saveLoginInfo(RuntimeEnvironment.getApplication(), new UserAccountInfo(mobile, uss, false));
		RequestManager.getInstance();
	}

	@Test
	public void aFailedPageLoadCanBeAskedForAgain() {
		DistaributionListActivity list = orders("13800000208", 12, 1);
		signIn("13800000208", "expired");
		// The toast count is taken as a baseline. Each failed load below must add one toast, and
		// the same kind of load must then work once the real token is back.
		int toasts = ShadowToast.shownToastCount();
		list.listView.startLoadMore();
		waitFor(() -> ShadowToast.shownToastCount() > toasts);
		signIn("13800000208", server.tokenOf("13800000208"));
		list.listView.startLoadMore();
		waitFor(() -> list.listAdapter.getCount() == 12);

		signIn("13800000208", "expired");
		list.listView.startRefresh();
		waitFor(() -> ShadowToast.shownToastCount() > toasts + 1);
		signIn("13800000208", server.tokenOf("13800000208"));
		list.listView.startRefresh();
		waitFor(() -> list.listAdapter.getCount() == 10);

		signIn("13800000208", "expired");
		DistaributionListActivity again = start(DistaributionListActivity.class, new Intent());
		waitFor(() -> ShadowToast.shownToastCount() > toasts + 2);
		// When the first load of a fresh list fails, loadingView ends up GONE.
		assertEquals(View.GONE, again.loadingView.getVisibility());
	}

	@Test
	public void aDeliveryAmountShowsItsFen() {
		DistaributionListActivity list = orders("13800000209", 1, 1);
		// A payCoin of "1550" fen shows as 1550 / 100 = "15.5元", both on the row and on the pay
		// screen.
		order(list, 0).setPayCoin("1550");
		View row = tap(list, 0, R.id.dist_pay);
		assertEquals("15.5元", ((TextView) row.findViewById(R.id.pay_money)).getText().toString());
		DistaributionPayActivity pay = start(DistaributionPayActivity.class, nextStarted(list));
		assertTrue(text(pay).contains("该单应付配送金额：15.5元"));
	}

	@Test
	public void payADeliveryOrder() {
		DistaributionListActivity list = orders("13800000205", 1, 1);
		tap(list, 0, R.id.dist_pay);
		DistaributionPayActivity pay = start(DistaributionPayActivity.class, nextStarted(list));
		assertTrue(text(pay).contains("该单应付配送金额：10元"));
		pay.findViewById(R.id.dist_submit).performClick();
		// Submitting with no pay method chosen only shows a toast.
		assertEquals("请选择支付方式", toast());
		pay.findViewById(R.id.dist_zfb).performClick();
		pay.findViewById(R.id.dist_submit).performClick();
		// Alipay is chosen, but its next result has not been set to paid, so the cancel toast
		// shows.
		waitFor(() -> "您取消了支付".equals(toast()));
		AliPay.setNextResultPaid(true);
		pay.findViewById(R.id.dist_submit).performClick();
		waitFor(pay::isFinishing);
		// Once the pay screen finishes, the trade is settled on the server. A refresh is then
		// polled until payTime is no longer "0".
		assertTrue(server.settle(server.lastTradeNo()));
		list.listView.startRefresh();
		waitFor(() -> !"0".equals(order(list, 0).getPayTime()));
		// A paid row shows the method and amount, and its pay button starts nothing more.
		assertTrue(text(tap(list, 0, R.id.dist_pay)).contains("支付宝支付10.0元"));
		assertNull(nextStarted(list));
	}
}
