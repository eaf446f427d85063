/*
 * Exercises LogicActivity's home screen: the side menu swapping fragments, a map centred on the
 * location set through a system property, courier markers loaded around the map centre, marker
 * taps with their info list, chat badges, the company directory and fast pay. pass() alternates
 * settle with short clock steps, so delayed handlers and the network answers they trigger
 * interleave as in real time. home() clears ImageLoader.instance so markers start without logos.
 * The location property is cleared after every test.
 */
package com.kd.logic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import com.aldelia.logic.utils.AppPrefs;
import com.aldelia.logic.utils.SharePrefsHelper;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.*;
import com.baidu.mapapi.model.LatLng;
import com.easemob.chat.*;
import com.kd.logic.api.model.CourierInfo;
import com.kd.logic.cache.ImageLoader;
import com.kd.logic.fragment.*;

/** The home map, nearby couriers, the courier list and the company directory. */
public class HomeMapTest extends AppTest {

	@After
	public void defaultFix() {
		// The property holds "lat,lng,address". Clearing it returns later tests to the default
		// location.
		System.clearProperty(LocationClient.LOCATION_PROPERTY);
	}

	/** Lets network answers in while the clock runs on (image batches, the 2 s and 3 s handlers). */
	static void pass(long millis) {
		// Ten steps of millis / 10 each. For example, pass(3000) runs 300 ms steps, so a handler
		// due at 2 s fires mid-way and its reply is settled in a later step.
		for (int i = 0; i < 10; i++) {
			settle();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 10));
		}
	}

	/** Home after a login, as a new process starts it (no images loaded yet). */
	static LogicActivity home(AppTest test) {
		test.login("13800000001");
		// With the singleton cleared, no logo is cached, as in a fresh process.
		ImageLoader.instance = null;
		LogicActivity home = start(LogicActivity.class, new Intent());
		pass(3000);
		return home;
	}

	static BaiduMap map(LogicActivity home) {
		return ((MapView) home.findViewById(R.id.homepage_map)).getMap();
	}

	static CourierInfo courier(Marker m) { // null for the my-location marker
		return (CourierInfo) m.getExtraInfo().getSerializable("info");
	}

	/** The mobiles of the courier markers, in the order they were added. */
	static List<String> couriers(LogicActivity home) {
		List<String> out = new ArrayList<String>();
		for (Marker m : map(home).getMarkers()) {
			// A courier can have several markers. Only its first is counted, so the order follows
			// the first add.
			if (courier(m) != null && !out.contains(courier(m).getMobile())) {
				out.add(courier(m).getMobile());
			}
		}
		return out;
	}

	static ListView infoList(LogicActivity home) {
		// The list lives in the info window inside the map view. It is null when no window is
		// shown.
		return (ListView) home.findViewById(R.id.homepage_map).findViewById(R.id.infowondow_list_height);
	}

	/** Taps the first marker with the key (and courier); answers the list shown. */
	static ListView tap(LogicActivity home, String key, String mobile) {
		for (Marker m : map(home).getMarkers()) {
			// "info" marks courier markers and "mylocation" the own marker. A null mobile accepts
			// any, and null is returned when nothing matches.
			if (m.getExtraInfo().containsKey(key) && (mobile == null || mobile.equals(courier(m).getMobile()))) {
				assertTrue(map(home).performMarkerClick(m));
				return infoList(home);
			}
		}
		return null;
	}

	@Test
	public void sideMenuSwapsTheContent() {
		LogicActivity home = home(this);
		int[] items = { R.id.mine_select, R.id.mine_talk, R.id.mine_distribution, R.id.mine_coupon,
				R.id.mine_bill, R.id.mine_more, R.id.mine_fast };
		Class<?>[] shown = { QueryFragment.class, TalkFragment.class, DistributionFragment.class,
				CouponFragment.class, BillFragment.class, MoreFragment.class, HomePageFragment.class };
		Fragment previous = home.getHomeFragment();
		// Each menu item must show its fragment, hide the previous one and close the menu. The
		// last item, mine_fast, returns to HomePageFragment.
		for (int i = 0; i < items.length; i++) {
			home.openMenu();
			home.findViewById(items[i]).performClick();
			settle();
			assertTrue(shown[i].isInstance(LogicActivity.activeFragment) && LogicActivity.activeFragment.isVisible());
			assertFalse(previous.isVisible() || home.getSlidingMenu().isMenuShowing());
			previous = LogicActivity.activeFragment;
		}
		home.findViewById(R.id.homepage_show_menu).performClick();
		assertTrue(home.getSlidingMenu().isMenuShowing());
		home.findViewById(R.id.mine_share).performClick();
		// Share starts a chooser whose EXTRA_INTENT is the ACTION_SEND intent.
		Intent share = nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		home.findViewById(R.id.mine_bill).performClick();
		// Back pressed on the bill page leaves the menu showing.
		home.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(home.getSlidingMenu().isMenuShowing());
	}

	@Test
	public void theFixCentresTheMapAndShowsNearbyCouriersBusyOnesLast() {
		System.setProperty(LocationClient.LOCATION_PROPERTY, "39.916,116.405,北京市东城区王府井大街");
		LogicActivity home = home(this);
		BaiduMap map = map(home);
		assertEquals(39.916, map.getMapStatus().target.latitude, 1e-9);
		// The location's longitude is stored as the device's posY.
		assertEquals(116.405, AppPrefs.getDeviceInfo(home).getPosY(), 1e-9);
		assertTrue(couriers(home).contains("13900000001") && !couriers(home).contains("13900000009"));
		// Moving the centre reloads the couriers around the new point. homepage_location then
		// brings the map back to the location.
		map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.99, 116.3)));
		pass(3000);
		assertEquals(List.of("13900000009"), couriers(home));
		home.findViewById(R.id.homepage_location).performClick();
		pass(3000);
		assertEquals(39.916, map.getMapStatus().target.latitude, 1e-9);
		// Zoomed out, all near couriers show, the busy ones last.
		map.setMapStatus(MapStatusUpdateFactory.zoomTo(12));
		pass(3000);
		List<String> shown = couriers(home);
		assertEquals(8, shown.size());
		// At zoom 12 eight couriers show, and the last two, at indexes 6 and 7, are the busy ones.
		assertEquals(List.of("13900000003", "13900000006"), shown.subList(6, 8));
	}

	@Test
	public void aCouriersMessageShowsTheBadgesAndItsMarkerOpensTheChatThatClearsThem() {
		LogicActivity home = home(this);
		EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		// The sender id is "kd" followed by the courier's mobile. The same id comes back as the
		// chat's "userId".
		message.setFrom("kd13900000002");
		message.addBody(new TextMessageBody("到楼下了"));
		EMChatManager.getInstance().deliverMessage(message);
		pass(1000);
		assertEquals(View.VISIBLE, home.findViewById(R.id.homepage_contact_red).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.mine_contact_red).getVisibility());

		ListView list = tap(home, "info", "13900000002");
		assertEquals(1, list.getAdapter().getCount());
		assertTrue(text(list.getAdapter().getView(0, null, list)).contains("李海"));
		list.performItemClick(null, 0, 0);
		Intent chat = nextStarted(home);
		assertEquals("kd13900000002", chat.getStringExtra("userId"));
		assertEquals("13900000002", ((CourierInfo) chat.getSerializableExtra("info")).getMobile());
		// Opening the chat resets messageNumber to "0" and hides both badges. A later map click
		// closes the info window.
		start(ChatActivity.class, chat);
		assertEquals("0", SharePrefsHelper.getPref(home, "messageNumber", ""));
		assertEquals(View.GONE, home.findViewById(R.id.homepage_contact_red).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.mine_contact_red).getVisibility());
		map(home).performMapClick(new LatLng(39.9, 116.4));
		assertNull(infoList(home));
	}

	@Test
	public void moreOpensTheCompanyDirectoryThatDials() {
		login("13800000001");
		// The splash fills the company table before the directory is opened.
		start(GuideActivity.class, new Intent(Intent.ACTION_MAIN));
		LogicActivity home = start(LogicActivity.class, new Intent());
		home.findViewById(R.id.mine_more).performClick();
		settle();
		home.findViewById(R.id.mine_company).performClick();
		Intent directory = nextStarted(home);
		assertEquals("0", directory.getStringExtra("number"));
		PickCompanyActivity pick = start(PickCompanyActivity.class, directory);
		((ListView) pick.findViewById(R.id.contacts_list)).performItemClick(null, 10, 10);
		Intent dial = nextStarted(pick);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:400-6001-577", dial.getDataString());
	}

	@Test
	public void fastPayAndTheGuides() {
		login("13800000001");
		LogicActivity home = start(LogicActivity.class, new Intent());
		// homepage_guide hides once the 3 s have passed. The guide overlay then shows until it is
		// tapped.
		assertEquals(View.VISIBLE, home.findViewById(R.id.homepage_guide).getVisibility());
		pass(3000);
		assertEquals(View.GONE, home.findViewById(R.id.homepage_guide).getVisibility());
		View guide = home.findViewById(R.id.guide);
		assertEquals(View.VISIBLE, guide.getVisibility());
		guide.performClick();
		assertEquals(View.GONE, guide.getVisibility());
		home.findViewById(R.id.homepage_fast_pay).performClick();
		Intent pay = nextStarted(home);
		assertEquals(PostageActivity.class.getName(), pay.getComponent().getClassName());
		assertTrue(pay.hasExtra("courier") && pay.getSerializableExtra("courier") == null);
		// The defaults here are true, so a false proves that both flags were sent as false.
		assertFalse(pay.getBooleanExtra("rapid", true) || pay.getBooleanExtra("isDist", true));
		// A paid postage asks, 3 s later, to notify a friend.
		home.sendBroadcast(new Intent("smsNotifyFriend").putExtra("expno", "368812345678"));
		pass(3000);
		Intent notify = nextStarted(home);
		assertEquals(AlertSMSNotifyActivity.class.getName(), notify.getComponent().getClassName());
		assertEquals("368812345678", notify.getStringExtra("expno"));
	}

	// ---- rules ----

	@Test
	public void aTapSelectsTheCouriersAtThatPointOnly() {
		// A courier whose logo is not loaded is added after the my-location marker, so it is the
		// last marker. Tapping it lists that one courier, and tapping my location lists none.
		LogicActivity home = home(this);
		// A courier whose logo is not loaded yet: its marker comes after the my-location one.
		map(home).setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.99, 116.3)));
		pass(3000);
		List<Marker> markers = map(home).getMarkers();
		assertEquals("13900000009", courier(markers.get(markers.size() - 1)).getMobile());
		assertEquals(1, tap(home, "info", "13900000009").getAdapter().getCount());
		assertEquals(0, tap(home, "mylocation", null).getAdapter().getCount());
	}

	@Test
	public void noCourierNearbyIsToldAndTheIconOpensTheDirectory() {
		// With no courier near this location, a toast shows and no courier marker is added. The
		// icon still opens the directory with "number" "0".
		System.setProperty(LocationClient.LOCATION_PROPERTY, "31.2304,121.4737,上海市黄浦区人民大道");
		LogicActivity home = home(this);
		assertEquals(context().getString(R.string.no_has_courise), toast());
		assertTrue(couriers(home).isEmpty());
		home.findViewById(R.id.homepage_company_list_wai).performClick();
		Intent directory = nextStarted(home);
		assertEquals(PickCompanyActivity.class.getName(), directory.getComponent().getClassName());
		assertEquals("0", directory.getStringExtra("number"));
	}
}
