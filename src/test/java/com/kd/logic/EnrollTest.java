/*
 * Covers the first-run path. GuideActivity routes to the guide pages, to enroll or to home
 * depending on stored state, and refills the company table. The WelcomeActivity pages lead into
 * EnrollActivity, which asks the server for an SMS or voice code, counts down, can read the code
 * from an incoming SMS, checks it and registers. Helpers build on each other: askCode needs an
 * EnrollActivity, and verified uses askCode to reach enrollReady. Tests then start from that state
 * to check the agreement, referee and exit rules.
 */
package com.kd.logic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.aldelia.logic.utils.AppPrefs;
import com.aldelia.logic.utils.CompanyDAO;
import com.aldelia.logic.utils.CompanyRepository;
import com.kd.logic.net.ApiService;

/** Splash, guide pages, sign-up with an SMS code, agreement page, double-back exit. */
public class EnrollTest extends AppTest {
	static final String PHONE = "13800000011";

	static String started(Activity a) {
		// Fails with a NullPointerException if the activity started nothing.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	static EditText f(Activity a, int id) {
		return (EditText) a.findViewById(id);
	}

	static String hint(Activity a, int id) {
		return f(a, id).getHint().toString();
	}

	static void tap(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static EnrollActivity enroll() {
		return start(EnrollActivity.class, new Intent());
	}

	/** Types the phone, taps "get code", returns the code sent. */
	String askCode(EnrollActivity a) {
		f(a, R.id.enroll_phone).setText(PHONE);
		tap(a, R.id.enroll_code);
		waitFor(() -> server.lastSmsCode(PHONE) != null && a.codeButton.getText().toString().contains("秒"));
		return server.lastSmsCode(PHONE);
	}

	EnrollActivity verified() {
		EnrollActivity a = enroll();
		f(a, R.id.enroll_check_code).setText(askCode(a));
		// enrollReady turns true only after the typed code has been checked.
		waitFor(() -> a.enrollReady);
		return a;
	}

	@Test
	public void splashRoutesAndFillsCompanies() {
		// With the company table emptied, the first splash goes to the guide pages and refills the
		// table to 101 rows. The next start goes to enroll, and a logged-in start goes straight to
		// LogicActivity.
		new CompanyDAO(context()).deleteAllCompanies();
		assertEquals(WelcomeActivity.class.getName(), started(start(GuideActivity.class, new Intent())));
		assertEquals(101, CompanyRepository.queryCompanies(context()).size());
		assertEquals("AAE快递", CompanyRepository.getCompanyName(1, context()));
		assertEquals(EnrollActivity.class.getName(), started(start(GuideActivity.class, new Intent())));
		login(PHONE);
		assertEquals(LogicActivity.class.getName(), started(start(GuideActivity.class, new Intent())));
	}

	@Test
	public void lastGuidePageEntersEnroll() {
		// Pass 0 taps the last page's button. Pass 1 swipes past the last page instead. Both must
		// open enroll and finish the guide.
		for (int swipe = 0; swipe < 2; swipe++) {
			WelcomeActivity guide = start(WelcomeActivity.class, new Intent());
			ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
			pager.setCurrentItem(2, false);
			settle();
			// The tag follows FragmentPagerAdapter's "android:switcher:<pager id>:<position>" form
			// for the page at position 2.
			View page = guide.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":2").getView();
			if (swipe == 0)
				page.findViewById(R.id.welcome_btn).performClick();
			// The three events are down, move and up at x = w·0.9, w·0.5 and w·0.1, a leftward
			// drag. In pass 0 the loop runs no times.
			int w = pager.getWidth(), actions[] = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
			for (int i = 0; i < 3 * swipe; i++)
				pager.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], w * (.9f - .4f * i), 200, 0));
			assertEquals(EnrollActivity.class.getName(), started(guide));
			assertTrue(guide.isFinishing());
		}
	}

	@Test
	public void guideKeepsItsPagesWhenRecreated() {
		// setup plus a recreate: the page button of the rebuilt activity must still lead to
		// enroll.
		ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
		settle();
		controller.recreate();
		settle();
		WelcomeActivity guide = controller.get();
		((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(2, false);
		settle();
		guide.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":2").getView()
				.findViewById(R.id.welcome_btn).performClick();
		assertEquals(EnrollActivity.class.getName(), started(guide));
	}

	@Test
	public void smsCodeAndCountdown() {
		EnrollActivity a = enroll();
		tap(a, R.id.enroll_code);
		// An empty phone only changes the hint. A number with the prefix 123 gives phone_error,
		// and no code is sent.
		assertEquals(string(R.string.scan_phone), hint(a, R.id.enroll_phone));
		f(a, R.id.enroll_phone).setText("12345678901");
		tap(a, R.id.enroll_code);
		settle();
		assertEquals(string(R.string.phone_error), hint(a, R.id.enroll_phone));
		assertNull(server.lastSmsCode("12345678901"));

		String first = askCode(a);
		tap(a, R.id.enroll_code);
		settle();
		// A tap during the countdown sends nothing. assertSame shows that the server still holds
		// the very same code string.
		assertSame(first, server.lastSmsCode(PHONE));
		// Advancing 61 s of the main looper ends the countdown. The button text returns, and a new
		// tap sends a different code.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals(string(R.string.get_ver_code), a.codeButton.getText().toString());
		tap(a, R.id.enroll_code);
		waitFor(() -> server.lastSmsCode(PHONE) != first);
	}

	@Test
	public void voiceCode() {
		EnrollActivity a = enroll();
		f(a, R.id.enroll_phone).setText(PHONE);
		tap(a, R.id.enroll_sound_code);
		// The voice code asks for confirmation in a dialog first. String.valueOf keeps a null sms
		// from failing before a code arrives.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit).performClick();
		waitFor(() -> String.valueOf(server.lastSms(PHONE)).contains("语音"));
	}

	/** An SMS-DELIVER PDU (3GPP 23.040): no SMSC, national sender, UCS-2 body. */
	static byte[] pdu(String from, String body) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The sender length counts digits, not bytes.
		out.writeBytes(new byte[] { 0, 4, (byte) from.length(), (byte) 0x81 });
		for (int i = 0; i < from.length(); i += 2)
			out.write(Character.digit((from + "F").charAt(i + 1), 16) << 4 | Character.digit(from.charAt(i), 16));
		// The body is UTF-16BE, so the length byte is twice the character count.
		byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
		out.writeBytes(new byte[] { 0, 8, 0x52, 0x10, 0x21, 0x31, 0x24, 0x05, 0, (byte) text.length });
		out.writeBytes(text);
		return out.toByteArray();
	}

	@Test
	public void smsAutoFill() {
		// A controller is used so the activity can be destroyed at the end.
		ActivityController<EnrollActivity> controller = Robolectric.buildActivity(EnrollActivity.class).setup();
		EnrollActivity a = controller.get();
		String code = askCode(a);
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus",
				new Object[] { pdu("1069000", "【" + string(R.string.kuainiu) + "】验证码" + code) });
		context().sendOrderedBroadcast(sms, null);
		waitFor(() -> a.enrollReady);
		assertEquals(code, f(a, R.id.enroll_check_code).getText().toString());
		// After teardown no receiver answers SMS_RECEIVED any more.
		controller.pause().stop().destroy();
		assertTrue(shadowOf(a.getApplication()).getReceiversForIntent(sms).isEmpty());
	}

	@Test
	public void verifyCode() {
		EnrollActivity a = enroll();
		String code = askCode(a);
		// The wrong code always differs from the real one. A wrong code clears the field, sets the
		// code_error hint and leaves enrollReady false.
		f(a, R.id.enroll_check_code).setText(code.equals("000000") ? "111111" : "000000");
		waitFor(() -> f(a, R.id.enroll_check_code).length() == 0);
		assertEquals(string(R.string.code_error), hint(a, R.id.enroll_check_code));
		assertFalse(a.enrollReady);
		f(a, R.id.enroll_check_code).setText(code);
		waitFor(() -> a.enrollReady);
		assertEquals(View.VISIBLE, a.codeRightIcon.getVisibility());
	}

	@Test
	public void registerKnownMobile() {
		// Enrolling a mobile the server already knows signs in with that mobile's existing token
		// and opens home.
		String token = login(PHONE);
		AppPrefs.clearUserInfo(context());
		EnrollActivity a = verified();
		tap(a, R.id.enroll);
		waitFor(a::isFinishing);
		assertEquals(LogicActivity.class.getName(), started(a));
		assertEquals(token, AppPrefs.getUss(context()));
		assertEquals(PHONE, AppPrefs.getLoginInfo(context()).getPhone());
	}

	@Test
	public void agreementAndRefereeChecks() {
		EnrollActivity a = verified();
		// The agreement starts ticked. This tap unticks it, and enroll then only toasts. The next
		// tap ticks it again.
		tap(a, R.id.enroll_agreement_icon);
		tap(a, R.id.enroll);
		settle();
		assertEquals(string(R.string.agreement_register), toast());
		tap(a, R.id.enroll_agreement_icon);
		tap(a, R.id.enroll_referee_visiable);
		assertEquals(View.VISIBLE, a.findViewById(R.id.enroll_referee).getVisibility());
		// A seven-digit referee fails the phone check, and no account is created.
		f(a, R.id.enroll_referee_phone).setText("1380000");
		tap(a, R.id.enroll);
		settle();
		assertEquals(string(R.string.phone_error), toast());
		assertNull(server.tokenOf(PHONE));
		tap(a, R.id.enroll_referee_visiable);
		assertEquals(View.GONE, a.findViewById(R.id.enroll_referee).getVisibility());
	}

	@Test
	public void agreementPage() {
		EnrollActivity a = enroll();
		tap(a, R.id.enroll_agreement_text);
		Activity page = start(ServiceAgreementActivity.class, shadowOf(a).getNextStartedActivity());
		assertEquals(string(R.string.user_agreement), ((TextView) page.findViewById(R.id.agreement_title)).getText());
		assertEquals(ApiService.USER_AGREEMENT_URL, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
	}

	@Test
	public void doubleBackExits() {
		LogicActivity other = start(LogicActivity.class, new Intent());
		EnrollActivity a = enroll();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		// The first back only toasts and finishes nothing. A second back finishes the other open
		// activity along with this one.
		a.onKeyUp(KeyEvent.KEYCODE_BACK, back);
		settle();
		assertEquals(string(R.string.again_press_exit), toast());
		assertFalse(other.isFinishing());
		a.onKeyUp(KeyEvent.KEYCODE_BACK, back);
		settle();
		assertTrue(other.isFinishing() && a.isFinishing());
	}

	@Test
	public void phonePatternAndCodeExtraction() {
		// Only the listed shapes pass: 11 digits with prefix 138 or 188 pass, while 199, wrong
		// lengths and a leading space fail.
		assertTrue(BaseActivity.isPhoneNumber("13812345678") && BaseActivity.isPhoneNumber("18812345678"));
		for (String bad : new String[] { "19912345678", "1381234567", "138123456789", " 13812345678" })
			assertFalse(bad, BaseActivity.isPhoneNumber(bad));
		EnrollActivity a = enroll();
		String app = string(R.string.kuainiu);
		// A code is taken only when the app's name is in the text. The six digits after "验证码" are
		// taken, not an earlier seven-digit number.
		assertEquals("123456", a.extractSmsCode(app + "验证码123456。"));
		assertEquals("654321", a.extractSmsCode(app + "单号1234567，验证码654321"));
		assertNull(a.extractSmsCode("验证码123456"));
	}
}
