/*
 * Tests for the logged-in user's shipment screens, run under Robolectric: the query list with its
 * three filters, deleting and opening waybills, matching a typed or scanned number to companies,
 * adding waybills with saved addresses, confirming receipt, rating the courier and the Taobao
 * import. Each test logs in a phone number, adds waybills straight through ApiService, and only
 * then opens the home screen's query fragment with openQuery. openQuery sets the shared fields
 * home and query, so list, rows, click, shows, match and statuses work only after it has run. The
 * tests then click views and poll with waitFor until the list text, a toast or a started intent
 * shows the outcome. server.deliver changes a waybill's state on the test server between steps.
 */
package com.kd.logic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import com.kd.logic.adapter.AddressAdapter;
import com.kd.logic.api.model.ReceiverInfo;
import com.kd.logic.net.ApiService;
import com.kd.logic.taobao.TaobaoActivity;
import com.kd.logic.taobao.TaobaoJavaScript;

import lyb.sln.swipe.SwipeLayout;
import lyb.sln.swipe.XListView;

/** My shipments and the jobs started from them, Taobao import too, and their rules. */
public class WaybillTest extends AppTest {
	/**
	 * In these tests SF is added under company id 61, ZT under 88 and YD under 80, and ME is the
	 * phone that logs in.
	 */
	static final String ME = "13800000001", SF = "368812345678", ZT = "880012345678", YD = "1900123456789";
	/**
	 * Both fields are set by openQuery. The helpers below read query, so calling them earlier
	 * throws a NullPointerException.
	 */
	LogicActivity home;
	View query;

	/** The menu's query item; the unsigned list loads 600 ms later. */
	void openQuery() {
		home = start(LogicActivity.class, new Intent(context(), LogicActivity.class));
		home.findViewById(R.id.mine_select).performClick();
		settle();
		// The fragment is looked up by its tag, and its view must already exist after settle.
		query = home.getSupportFragmentManager().findFragmentByTag("queryFragment").getView();
		// A 1000 ms wait clears the 600 ms load delay with 400 ms to spare, so the first page has
		// been requested.
		idle(1000);
	}

	/**
	 * Advances the paused main looper's clock by ms and runs every task due by then, then settles
	 * whatever those tasks queued.
	 */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		settle();
	}

	/**
	 * Adds a waybill through the API without the UI. waitFor polls r[0], the array handed to Done,
	 * until it is no longer null, so the request has answered before the test goes on.
	 */
	void add(String expno, int ecom) {
		String[] r = new String[1];
		ApiService.addExpress(expno, "东城区1号", ecom, "备注", new Done<>(r, ""));
		waitFor(() -> r[0] != null);
	}

	XListView list() {
		return (XListView) query.findViewById(R.id.logistics_xlistview);
	}

	/**
	 * The adapter counts one row before the waybills and one after them (more reads the one
	 * after), so 2 is taken off: a count of 5 means 3 waybills. With no adapter the result is 0.
	 */
	int shown() {
		return list().getAdapter() == null ? 0 : list().getAdapter().getCount() - 2;
	}

	/**
	 * Keeps only the children that hold a swipe layout, which drops the header and the footer.
	 * getChildAt sees only the rows laid out on screen.
	 */
	List<View> rows() {
		List<View> out = new ArrayList<>();
		for (int i = 0; i < list().getChildCount(); i++) {
			View row = list().getChildAt(i);
			if (row.findViewById(R.id.swipe) != null) {
				out.add(row);
			}
		}
		return out;
	}

	void click(int id) {
		query.findViewById(id).performClick();
		settle();
	}

	boolean shows(int id) {
		return query.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * Takes the next intent started from the activity and asserts its target class. A null intent
	 * throws a NullPointerException at getComponent.
	 */
	Intent started(android.app.Activity from, Class<?> type) {
		Intent next = nextStarted(from);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return next;
	}

	@Test
	public void myShipmentsUnderThreeFilters() {
		login(ME);
		add(SF, 61);
		openQuery();
		// The unsigned list is the first one loaded, and it shows the waybill as the company name
		// followed by the number.
		waitFor(() -> text(list()).contains("顺丰快递 " + SF));
		click(R.id.query_choose_sign);
		// The new waybill is neither signed nor sent, so each of those filters shows the empty
		// view.
		waitFor(() -> shows(R.id.logistic_no_info));
		click(R.id.query_choose_send);
		waitFor(() -> shows(R.id.logistic_no_info));
		click(R.id.query_choose_unsign);
		waitFor(() -> text(list()).contains(SF) && !shows(R.id.logistic_no_info));
	}

	@Test
	public void deleteShipment() {
		login(ME);
		add(SF, 61);
		add(ZT, 88);
		openQuery();
		waitFor(() -> shown() == 2);
		// The swipe layout is opened before its menu is clicked.
		View row = rows().get(0);
		((SwipeLayout) row.findViewById(R.id.swipe)).open();
		row.findViewById(R.id.ll_menu).performClick();
		waitFor(() -> shown() == 1);
		View other = rows().get(0);
		// The other waybill is deleted on the server while its row still shows, so deleting that
		// row gives the cannot_delete toast and the count stays at 1.
		ApiService.deleteExpIds(((ReceiverInfo) other.getTag()).getId(), new Done<>(new String[1], ""));
		settle();
		other.findViewById(R.id.ll_menu).performClick();
		waitFor(() -> toast().contains(string(R.string.cannot_delete)));
		assertEquals(1, shown());
	}

	@Test
	public void openShipment() {
		login(ME);
		add(SF, 61);
		openQuery();
		waitFor(() -> shown() == 1);
		rows().get(0).performClick();
		// Before delivery, a row opens LogisticsInfoActivity with its ReceiverInfo in the extra
		// info.
		assertEquals(SF, ((ReceiverInfo) started(home, LogisticsInfoActivity.class).getSerializableExtra("info")).getEid());

		// Once delivered with a courier phone, the refreshed row reads 配送中 and opens
		// ReceiveInfoDetailActivity instead, whose phone button dials that number.
		assertTrue(server.deliver(SF, "13900000001"));
		list().startRefresh();
		waitFor(() -> text(list()).contains("配送中"));
		rows().get(0).performClick();
		ReceiveInfoDetailActivity detail = start(ReceiveInfoDetailActivity.class, started(home, ReceiveInfoDetailActivity.class));
		assertTrue(text(detail).contains("王立新"));
		detail.findViewById(R.id.phone).performClick();
		assertEquals("tel:13900000001", nextStarted(detail).getDataString());
		detail.findViewById(R.id.details_wuliu).performClick();
		waitFor(() -> text(detail).contains("派件中"));
	}

	@Test
	public void matchNumberTypedOrScanned() {
		login(ME);
		openQuery();
		EditText number = (EditText) query.findViewById(R.id.logistics_query_number);
		ListView matches = (ListView) query.findViewById(R.id.logisitics_query_listview);
		number.getText().append(SF);
		waitFor(() -> text(matches).contains("顺丰快递"));
		// Picking the first match starts QueryReceiptActivity with the number and company id 61.
		matches.performItemClick(matches.getChildAt(0), 0, 0);
		Intent next = started(home, QueryReceiptActivity.class);
		assertEquals(SF + "/61", next.getStringExtra("number") + "/" + next.getStringExtra("companyid"));

		// The first clear empties both the field and the matches. With the field empty, the same
		// button starts the scanner with pay set to false.
		click(R.id.logistics_query_number_clear);
		assertEquals(0, number.length() + matches.getAdapter().getCount());
		click(R.id.logistics_query_number_clear);
		next = started(home, com.zxing.activity.CaptureActivity.class);
		assertFalse(next.getBooleanExtra("pay", true));
		// The scan result arrives as a scanResult broadcast that fills the field, and ZT lists
		// 申通快递 ahead of 中通快递.
		context().sendBroadcast(new Intent("scanResult").putExtra("result", ZT));
		settle();
		assertEquals(ZT, number.getText().toString());
		assertTrue(text(matches).matches("(?s)申通快递.*中通快递.*"));
	}

	@Test
	public void pickCompanyByHand() {
		login(ME);
		start(GuideActivity.class, new Intent(Intent.ACTION_MAIN));
		openQuery();
		((EditText) query.findViewById(R.id.logistics_query_number)).getText().append("123456789");
		settle();
		// After a 9-digit number is typed, the "other company" option has been laid out with a
		// height.
		assertTrue(query.findViewById(R.id.logistics_query_other).getHeight() > 0);
		click(R.id.logistics_query_other);
		Intent next = nextStarted(home);
		assertEquals("123456789", next.getStringExtra("number"));
		PickCompanyActivity pick = start(PickCompanyActivity.class, next);
		ListView companies = (ListView) pick.findViewById(R.id.contacts_list);
		assertEquals(101 + 10, companies.getAdapter().getCount());
		View letters = pick.findViewById(R.id.indexer_layout);
		// y is 19.5/27 of the index bar's height: a 270 px bar gives y = 195, and the test expects
		// that point to pick S and show the section toast.
		letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, letters.getHeight() * 19.5f / 27, 0));
		assertEquals("S", ((TextView) pick.findViewById(R.id.section_toast_text)).getText().toString());
		assertTrue(pick.findViewById(R.id.section_toast_text).isShown());
		companies.performItemClick(companies.getChildAt(1), 1, 1);
		next = started(pick, QueryReceiptActivity.class);
		assertEquals("61", next.getStringExtra("companyid"));
	}

	Intent receipt(Class<?> type, String number, String company) {
		// Builds the intent with number and companyid extras. Both QueryReceiptActivity and
		// AddReceiptActivity read these extras.
		return new Intent(context(), type).putExtra("number", number).putExtra("companyid", company);
	}

	@Test
	public void traceNumber() {
		login(ME);
		QueryReceiptActivity found = start(QueryReceiptActivity.class, receipt(QueryReceiptActivity.class, SF, "61"));
		assertTrue(text(found).contains("顺丰快递 " + SF));
		waitFor(() -> text(found).contains("快件到达【北京东城王府井营业点】"));
		found.findViewById(R.id.query_receipt_add).performClick();
		Intent next = started(found, AddReceiptActivity.class);
		assertEquals(SF, next.getStringExtra("number"));

		// Unknown number 99999999 under company 33 shows the not-found view instead of a trace.
		QueryReceiptActivity missing = start(QueryReceiptActivity.class, receipt(QueryReceiptActivity.class, "99999999", "33"));
		waitFor(() -> missing.findViewById(R.id.add_receipt_notfind).getVisibility() == View.VISIBLE);
	}

	/**
	 * Opens the add form for SF under 61 and fills the address only when it is non-null. It then
	 * submits and waits until the activity finishes, whether the add succeeded or not.
	 */
	AddReceiptActivity submit(String address) {
		AddReceiptActivity add = start(AddReceiptActivity.class, receipt(AddReceiptActivity.class, SF, "61"));
		if (address != null) {
			((TextView) add.findViewById(R.id.add_receipt_address)).setText(address);
		}
		add.findViewById(R.id.add_receipt_submit).performClick();
		waitFor(add::isFinishing);
		return add;
	}

	@Test
	public void addWaybill() {
		login(ME);
		openQuery();
		submit("东城区1号");
		assertTrue(toast().contains(string(R.string.receipt_add_success)));
		waitFor(() -> text(list()).contains(SF));
		// Adding SF again as the same user gives the 已经添加过 toast. As another phone, it gives
		// 已经被别人添加过.
		submit(null);
		assertTrue(toast().contains("快递单已经添加过"));
		login("13800000002");
		submit("朝阳区3号");
		assertTrue(toast().contains("快递单已经被别人添加过"));
		// the saved addresses offered narrow to what is typed
		AddReceiptActivity add = start(AddReceiptActivity.class, receipt(AddReceiptActivity.class, SF, "61"));
		AutoCompleteTextView address = (AutoCompleteTextView) add.findViewById(R.id.add_receipt_address);
		address.setText("东城");
		waitFor(() -> address.getAdapter().getCount() == 1);
		assertEquals("东城区1号", address.getAdapter().getItem(0));
	}

	AddressAdapter savedAddresses() {
		// A fresh form is opened each time, so the adapter shows the saved list as it is at that
		// moment.
		AddReceiptActivity add = start(AddReceiptActivity.class, receipt(AddReceiptActivity.class, SF, "61"));
		return (AddressAdapter) ((AutoCompleteTextView) add.findViewById(R.id.add_receipt_address)).getAdapter();
	}

	@Test
	public void deleteASavedAddress() {
		login(ME);
		for (String address : new String[] { "东城区1号楼", "东城区1号", "朝阳区3号" }) {
			submit(address);
		}
		AddressAdapter saved = savedAddresses();
		// The addresses come back in reverse order of submission, with the last one submitted
		// first.
		assertEquals(List.of("朝阳区3号", "东城区1号", "东城区1号楼"), saved.getItems());
		// Clicking position 1's item removes 东城区1号, and a new form then lists only the other two.
		saved.getView(1, null, null).findViewById(R.id.simple_item_1).performClick();
		assertEquals(List.of("朝阳区3号", "东城区1号楼"), savedAddresses().getItems());
	}

	@Test
	public void screensOpenedWithoutTheirExtrasClose() {
		for (Class<? extends android.app.Activity> type : List.of(EvaluateActivity.class, PickCompanyActivity.class,
				QueryReceiptActivity.class, LogisticsInfoActivity.class)) {
			// Each screen started with no extras finishes at once and toasts para_anomaly. The
			// simple name labels whichever type fails.
			assertTrue(type.getSimpleName(), start(type, new Intent(context(), type)).isFinishing());
			assertEquals(string(R.string.para_anomaly), toast());
		}
	}

	/**
	 * Opens the first row's LogisticsInfoActivity and presses topright. Callers then press the
	 * latest dialog's positiveButton to confirm receipt.
	 */
	LogisticsInfoActivity detail(String expno) {
		openQuery();
		waitFor(() -> text(list()).contains(expno));
		rows().get(0).performClick();
		LogisticsInfoActivity info = start(LogisticsInfoActivity.class, nextStarted(home));
		info.findViewById(R.id.topright).performClick();
		return info;
	}

	@Test
	public void logisticsDetailAndConfirmReceipt() {
		login(ME);
		add(SF, 61);
		LogisticsInfoActivity info = detail(SF);
		waitFor(() -> text(info).contains("快件到达【北京东城王府井营业点】"));
		// Confirming finishes the screen, toasts complete_order and drops the waybill from the
		// unsigned list. It then shows as 已签收 under the signed filter.
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		waitFor(info::isFinishing);
		assertTrue(toast().contains(string(R.string.complete_order)));
		settle();
		assertEquals(0, shown());
		click(R.id.query_choose_sign);
		waitFor(() -> text(list()).contains(SF) && text(list()).contains("已签收"));
	}

	@Test
	public void logisticsShowAgainWhenTheScreenIsRecreated() {
		login(ME);
		add(SF, 61);
		openQuery();
		waitFor(() -> shown() == 1);
		rows().get(0).performClick();
		// A controller is used so that recreate can destroy and rebuild the screen. The trace must
		// then load again into the new instance that info.get returns.
		ActivityController<LogisticsInfoActivity> info = Robolectric.buildActivity(LogisticsInfoActivity.class, nextStarted(home)).setup();
		info.recreate();
		waitFor(() -> text(info.get()).contains("快件到达【北京东城王府井营业点】"));
	}

	@Test
	public void rateTheCourierAfterConfirming() {
		login(ME);
		add(SF, 61);
		// The delivery gives the waybill a courier, so confirming opens EvaluateActivity showing
		// that courier's name.
		server.deliver(SF, "13900000001");
		LogisticsInfoActivity info = detail(SF);
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		Intent[] next = new Intent[1];
		// nextStarted can still return null while the confirm request is pending. The one-element
		// array lets the lambda keep the first intent found.
		waitFor(() -> (next[0] = nextStarted(info)) != null);
		EvaluateActivity rate = start(EvaluateActivity.class, next[0]);
		assertFalse(rate.isFinishing());
		assertTrue(text(rate).contains("王立新"));
		((RatingBar) rate.findViewById(R.id.ratingBar1)).setRating(5);
		((EditText) rate.findViewById(R.id.commtentExtraStr)).setText("很快");
		rate.findViewById(R.id.handInComment).performClick();
		waitFor(() -> toast().contains(string(R.string.eval_success)));
	}

	@Test
	public void confirmAWaybillNoCourierHasTaken() {
		login(ME);
		add(ZT, 88);
		LogisticsInfoActivity info = detail(ZT);
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = nextStarted(info)) != null);
		// With no courier, confirming still starts EvaluateActivity, carrying eid but no name
		// extra.
		assertEquals(EvaluateActivity.class.getName(), next[0].getComponent().getClassName());
		assertEquals(ZT, next[0].getStringExtra("eid"));
		assertNull(next[0].getStringExtra("name"));
	}

	/**
	 * A minimal page with two %s slots, filled in by the tests: the second nav section's text and
	 * the user link's text. The tests feed it to callBack in place of a real page.
	 */
	static final String PAGE = "<html><body><div class=\"c-inav\"><section><span>首页</span></section><section><span>%s</span>"
			+ "</section></div><div class=\"user-info c-user-info\"><span><a>%s</a></span></div></body></html>";

	@Test
	public void importFromTaobao() {
		login(ME);
		openQuery();
		click(R.id.query_taobao);
		TaobaoActivity taobao = start(TaobaoActivity.class, nextStarted(home));
		WebView web = (WebView) taobao.findViewById(R.id.import_webview);
		ShadowWebView page = shadowOf(web);
		// The shadow WebView loads no pages, so onPageFinished is called by hand. The client
		// answers by loading a javascript: URL that calls back into TaobaoImport.
		page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
		assertTrue(page.getLastLoadedUrl().startsWith("javascript:window.TaobaoImport.callBack("));
		TaobaoJavaScript script = (TaobaoJavaScript) page.getJavascriptInterface("TaobaoImport");
		// A user link reading 登录 means no one is logged in, while any other text is taken as the
		// user's name. Once the nav section reads 登录成功, the page's delay() is run.
		script.callBack(String.format(PAGE, "会员登录", "登录"));
		assertTrue(text(taobao).contains("没有检测到已登录用户"));
		script.callBack(String.format(PAGE, "会员登录", "tb_buyer"));
		assertTrue(text(taobao).contains("检测到tb_buyer用户已经登录!"));
		script.callBack(String.format(PAGE, "登录成功", "tb_buyer"));
		assertEquals("javascript:delay()", page.getLastLoadedUrl());

		taobao.findViewById(R.id.import_username_login).performClick();
		waitFor(() -> page.getLastLoadedUrl().endsWith("TaobaoImport.callBack(JSON.stringify(r));})();"));
		String order = "{'expno':'%s','exp':'%s','address':'','name':'','phone':'','meme':'%s'}";
		// Single quotes are swapped for double quotes to form the JSON. The reply lists three
		// orders, and its msg is what the dialog shows.
		script.callBack(("{'code':'0','msg':'找到3个运单','data':[" + String.format(order, SF, "顺丰快递", "T恤 白色") + ","
				+ String.format(order, YD, "韵达快递", "书") + "," + String.format(order, "X1", "其他", "") + "]}").replace('\'', '"'));
		assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("找到3个运单"));
		// Within 2000 ms of showing the result, the import screen finishes.
		idle(2000);
		assertTrue(taobao.isFinishing());
		list().startRefresh();
		waitFor(() -> text(list()).contains("顺丰快递 " + SF) && text(list()).contains("韵达快递 " + YD));
		// The order note "T恤 白色" is shown without its space.
		assertTrue(text(list()).contains("T恤白色"));
	}

	// ---- the rules these jobs rest on ----

	String match(String number) {
		// Replaces the field's text with number, settles, and returns the match list's text. It
		// returns "" when the match panel is hidden, which the tests read as no company.
		EditText edit = (EditText) query.findViewById(R.id.logistics_query_number);
		edit.getText().clear();
		edit.getText().append(number);
		settle();
		return shows(R.id.logistics_query_match_list) ? text(query.findViewById(R.id.logisitics_query_listview)) : "";
	}

	@Test
	public void numberToCompanies() {
		login(ME);
		openQuery();
		// Seven digits match nothing. Eight digits put 天天快递 first, and ten put 圆通 before 韵达.
		assertEquals("", match("1234567"));
		assertTrue(match("12345678").startsWith("天天快递"));
		assertTrue(match("1234567890").matches("(?s)圆通快递.*韵达快递.*"));
		((EditText) query.findViewById(R.id.logistics_query_number)).getText().append("A");
		// A letter appended to a matched number empties the list. Typing the whole text afresh
		// also gives "".
		settle();
		assertEquals("typed on to a number no rule matches", "", text(query.findViewById(R.id.logisitics_query_listview)));
		assertEquals("", match("1234567890A"));
		assertEquals("顺丰快递\n" + SF + "\n", match(SF));
		assertTrue(match("EA123456789CN").startsWith("EMS快递"));
		assertTrue(match("123456789012345").startsWith("全峰快递"));

		home.finish();
		// With the home screen finished and no active network, SF must still match on the reopened
		// screen.
		shadowOf(context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		openQuery();
		assertEquals("rules kept for offline use", "顺丰快递\n" + SF + "\n", match(SF));
	}

	boolean more() {
		// Position shown()+1 is the footer just past the last waybill, whose label offers more
		// only while pages remain.
		return text(list().getAdapter().getView(shown() + 1, null, list())).contains("查看更多");
	}

	@Test
	public void pagingAndAFailedLoad() {
		openQuery();
		// Opened before login, the list load toasts 请先登录.
		waitFor(() -> toast().contains("请先登录"));
		login(ME);
		for (int i = 0; i < 12; i++) {
			// Twelve waybills, 7700000010 to 7700000021, all under company 80.
			add("77000000" + (10 + i), 80);
		}
		list().startRefresh();
		// Only 10 of the 12 show after the refresh, so the footer must offer more.
		waitFor(() -> shown() == 10);
		assertTrue(more());
		ConnectivityManager network = context().getSystemService(ConnectivityManager.class);
		android.net.NetworkInfo online = network.getActiveNetworkInfo();
		shadowOf(network).setActiveNetworkInfo(null);
		// This load-more runs with no active network and is only settled. After reconnecting, the
		// next load-more brings the last 2 and the footer stops offering more.
		list().startLoadMore();
		settle();
		shadowOf(network).setActiveNetworkInfo(online);
		list().startLoadMore();
		waitFor(() -> shown() == 12);
		assertFalse(more());
	}

	Map<String, String> statuses() {
		Map<String, String> out = new HashMap<>();
		for (View row : rows()) {
			String name = ((TextView) row.findViewById(R.id.name)).getText().toString();
			// The key is the text after the first space of the row's name: "顺丰快递 368812345678"
			// gives "368812345678". A name with no space is kept whole, since indexOf gives -1 and
			// substring(0) returns it all.
			out.put(name.substring(name.indexOf(' ') + 1), ((TextView) row.findViewById(R.id.receive_info_statue)).getText().toString());
		}
		return out;
	}

	@Test
	public void statusShownPerEstatus() {
		login(ME);
		add(SF, 61);
		add(ZT, 88);
		add(YD, 80);
		// EA123456789CN under company 21 is never delivered here, yet the test expects it only
		// under the signed filter, reading 已签收.
		add("EA123456789CN", 21);
		server.deliver(YD, "13900000004");
		openQuery();
		waitFor(() -> shown() == 3);
		// The three unsigned rows are keyed by number: the undelivered ones read 物流中 and the
		// delivered YD reads 配送中.
		assertEquals(Map.of(SF, "物流中", ZT, "物流中", YD, "配送中"), statuses());
		click(R.id.query_choose_sign);
		waitFor(() -> Map.of("EA123456789CN", "已签收").equals(statuses()));
	}
}
