/*
 * Exercises the slide-out profile menu of LogicActivity under Robolectric. home logs in, sets
 * touch mode and waits until the name view is filled, and every test builds on that. Tests then
 * tap menu items and check the started intents, stored preferences and toasts: the avatar flow
 * through camera or album, crop and upload, the nickname rules, the More screen's links, the
 * update check, logout, and the connectivity broadcast. tap, f and started come from EnrollTest's
 * static helpers.
 */
package com.kd.logic;

import static com.kd.logic.EnrollTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.*;
import android.os.Environment;
import android.widget.*;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import com.aldelia.logic.utils.AppPrefs;
import com.aldelia.logic.utils.SharePrefsHelper;
import com.kd.logic.net.ApiService;

/** Profile in the menu, avatar, nickname, More screen, update check, logout, network. */
public class ProfileTest extends AppTest {
	static final String PHONE = "13800000021";

	LogicActivity home() {
		login(PHONE);
		// Touch mode is set before the activity starts, so its views are created in that mode.
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		LogicActivity a = start(LogicActivity.class, new Intent());
		// The name is filled in asynchronously, so the wait means the profile has loaded.
		waitFor(() -> name(a).length() > 0);
		return a;
	}

	static TextView name(Activity a) {
		return f(a, R.id.fragment_mine_name);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	LogicActivity more() {
		LogicActivity a = home();
		tap(a, R.id.mine_more);
		settle();
		return a;
	}

	/**
	 * Types the name and then clears focus and settles; the tests rely on that sequence to submit
	 * the new name.
	 */
	void rename(Activity a, String name) {
		tap(a, R.id.mine_modify_name);
		name(a).setText(name);
		name(a).clearFocus();
		settle();
	}

	@Test
	public void profileInMenu() {
		LogicActivity a = home();
		assertEquals(PHONE, text(a, R.id.fragment_mine_name));
		assertEquals("0", text(a, R.id.mine_score));
	}

	@Test
	public void changeAvatar() throws Exception {
		// External storage is mounted so that head.png can be saved.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		LogicActivity a = home();
		IntentForResult crop = null;
		// The camera uses request code 1 and the album code 2. A cancelled pick starts nothing,
		// while an OK pick starts the crop with code 3.
		for (int id : new int[] { R.id.upload_photograph, R.id.upload_album }) {
			tap(a, R.id.mine_head);
			shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
			IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
			assertEquals(id == R.id.upload_album ? 2 : 1, pick.requestCode);
			shadowOf(a).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
			assertNull(shadowOf(a).getNextStartedActivityForResult());
			shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
			crop = shadowOf(a).getNextStartedActivityForResult();
			assertEquals(3, crop.requestCode);
		}
		// The crop result carries this bitmap; the same instance must be shown, and head.png on
		// external storage must match the server's copy at PIC_BASE_URL + head/<phone>.png.
		Bitmap head = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", head));
		waitFor(() -> string(R.string.upload_head_success).equals(toast()));
		assertSame(head, ((BitmapDrawable) ((ImageView) a.findViewById(R.id.mine_head)).getDrawable()).getBitmap());
		File saved = new File(Environment.getExternalStorageDirectory(), "head.png");
		assertArrayEquals(Files.readAllBytes(saved.toPath()),
				new URL(ApiService.PIC_BASE_URL + "head/" + PHONE + ".png").openStream().readAllBytes());
	}

	@Test
	public void changeNickname() {
		LogicActivity a = home();
		// The id is read before the rename, so it can be compared after the stored info is
		// rewritten.
		int id = context().getSharedPreferences("userInfo", 0).getInt("id", 0);
		rename(a, "小明2");
		waitFor(() -> "小明2".equals(AppPrefs.getUserInfo(context()).getNickname()));
		// the rename reads the stored user info back and saves it again: the id stays
		assertTrue(id > 0);
		assertEquals(id, AppPrefs.getUserInfo(context()).getId());
		LogicActivity b = start(LogicActivity.class, new Intent());
		waitFor(() -> text(b, R.id.fragment_mine_name).equals("小明2"));
	}

	@Test
	public void nicknameCheck() {
		LogicActivity a = home();
		// Rejects an underscore, a space and reserved words; the menu keeps showing the phone, and
		// the stored nickname stays empty.
		for (String bad : new String[] { "abc_1", "a b", "admin", "客服" }) {
			rename(a, bad);
			assertEquals(bad, string(R.string.nickname_error), toast());
			assertEquals(PHONE, text(a, R.id.fragment_mine_name));
		}
		assertEquals("", AppPrefs.getUserInfo(context()).getNickname());
	}

	@Test
	public void moreScreen() {
		LogicActivity a = more();
		tap(a, R.id.mine_xieyi);
		Intent agreement = shadowOf(a).peekNextStartedActivity();
		// The URL and the name are joined and compared in a single assertion.
		assertEquals(ApiService.SERVICE_AGREEMENT_URL + "服务协议", agreement.getStringExtra("url") + agreement.getStringExtra("name"));
		assertEquals(ServiceAgreementActivity.class.getName(), started(a));
		tap(a, R.id.mine_company);
		assertEquals("0", shadowOf(a).peekNextStartedActivity().getStringExtra("number"));
		assertEquals(PickCompanyActivity.class.getName(), started(a));
		tap(a, R.id.mine_about);
		assertEquals(AboutMeActivity.class.getName(), started(a));
		tap(a, R.id.more_back);
		settle();
		assertTrue(a.getSlidingMenu().isMenuShowing());
	}

	@Test
	public void updateCheck() {
		// The flag is preset to true; opening More must reset it and show the latest-version text.
		LogicActivity.isUpdateAvailable = true;
		LogicActivity a = more();
		assertFalse(LogicActivity.isUpdateAvailable);
		assertEquals("已是最新版本", text(a, R.id.mine_is_updata));
		tap(a, R.id.mine_update);
		settle();
		assertEquals(string(R.string.ban_is_new), toast());
	}

	@Test
	public void logout() {
		LogicActivity a = more();
		tap(a, R.id.more_exit);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit).performClick();
		assertEquals(EnrollActivity.class.getName(), started(a));
		assertTrue(a.isFinishing());
		assertFalse(AppPrefs.isLoggedIn(context()));
		// Logout sets first_login to "1" and clears the login.
		assertEquals("1", SharePrefsHelper.getPref(context(), "first_login", ""));
	}

	@Test
	public void networkChange() {
		home();
		ConnectivityManager cm = context().getSystemService(ConnectivityManager.class);
		NetworkInfo connected = cm.getActiveNetworkInfo();
		// A null NetworkInfo means disconnected; the flag is preset to the opposite of the
		// expected value, so the assertion proves the receiver updated it.
		for (NetworkInfo info : new NetworkInfo[] { null, connected }) {
			LogicActivity.isNetworkReady = info == null;
			shadowOf(cm).setActiveNetworkInfo(info);
			context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			settle();
			assertEquals(info != null, LogicActivity.isNetworkReady);
		}
	}
}
