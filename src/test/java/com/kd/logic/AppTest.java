/*
 * JUnit frames each test: startServer runs before it and drain after it, and drain waits on
 * Volley's private in-flight set so no answer arrives once the test is over. The helpers pump the
 * Robolectric main looper between short real sleeps, because answers are produced on network
 * threads: waitFor stops as soon as its condition holds and fails after 15 s, while settle always
 * runs a fixed number of rounds. login, start and the text readers build on these, and Done hands
 * a request's outcome to the test through a one-slot array.
 */
package com.kd.logic;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.android.volley.RequestQueue;

import com.aldelia.logic.utils.AppPrefs;
import com.kd.logic.api.model.UserAccountInfo;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;
import com.kd.logic.net.ApiService;
import com.kd.logic.net.RequestManager;

import courier.stub.CourierServer;

/**
 * Base of the app's tests: a fresh courier stand-in for each test, and helpers that wait for the
 * app's network answers (Volley delivers them on the main looper) and read what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected CourierServer server;

	@Before
	public void startServer() {
		server = CourierServer.start();
		server.reset();
		RequestManager.getInstance();
	}

	/** Volley holds back a request to a URL until the last one is delivered: let answers arrive. */
	@After
	public void drain() throws Exception {
		// mCurrentRequests is private in RequestQueue, so it is read by reflection; waitFor polls
		// the live set until it empties.
		Field f = RequestQueue.class.getDeclaredField("mCurrentRequests");
		f.setAccessible(true);
		waitFor(((Set<?>) f.get(RequestManager.getInstance().getRequestQueue()))::isEmpty);
	}

	protected Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper until the condition holds (network answers arrive on other threads). */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Runs everything already due on the main looper before the condition is checked.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				// The real sleep gives network threads time to post their answers.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Lets pending network work finish and its answers be delivered. */
	protected static void settle() {
		// Ten rounds of 30 ms, so at least 300 ms, then a last idle for anything posted during the
		// final sleep; it never fails.
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Registers a mobile through the app's own calls and keeps the login as the app does. */
	protected String login(String mobile) {
		final String[] result = new String[1];
		ApiService.sendSmsCode(mobile, "0", new Done<com.kd.logic.api.result.BaseResponse>(result, "sent"));
		waitFor(() -> result[0] != null);
		// Cleared between steps so each wait sees the next answer, not the previous one.
		result[0] = null;
		// The server hands back the code it issued for this mobile.
		ApiService.checkSmsCode(mobile, server.lastSmsCode(mobile), new Done<com.kd.logic.api.result.BaseResponse>(result, "checked"));
		waitFor(() -> result[0] != null);
		result[0] = null;
		ApiService.registerUser(mobile, "test-device", "", new Done<com.kd.logic.api.result.LoginResponse>(result, "registered"));
		waitFor(() -> result[0] != null);
		// The login is saved with the token the server holds for this mobile.
		AppPrefs.saveLoginInfo(context(), new UserAccountInfo(mobile, server.tokenOf(mobile), false));
		RequestManager.getInstance();
		return server.tokenOf(mobile);
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup takes the activity through its start-up lifecycle; settle lets its first requests
		// answer.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		settle();
		return controller.get();
	}

	protected Intent nextStarted(Activity activity) {
		// Robolectric removes the intent it returns, so successive calls see successive starts.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The text of the latest toast (the app's toasts are custom views), "" when none was shown. */
	protected static String toast() {
		// trim removes the newline that text appends after each TextView.
		return ShadowToast.getLatestToast() == null ? "" : text(ShadowToast.getLatestToast().getView()).trim();
	}

	protected static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** The text of every shown TextView under a view, one per line. */
	protected static String text(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	protected static String text(Activity activity) {
		return text(activity.getWindow().getDecorView());
	}

	private static void collect(View view, StringBuilder out) {
		// A view that is invisible or gone is skipped along with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty TextViews add nothing, so there are no blank lines.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	/** A callback that records that the request ended, and how. */
	static class Done<T> implements ResponseCallback<T> {
		/**
		 * One-slot array shared with the test; null means the request has not ended.
		 */
		private final String[] result;
		private final String ok;

		Done(String[] result, String ok) {
			this.result = result;
			this.ok = ok;
		}

		@Override
		public void onPreExecute() {
		}

		@Override
		public void onComplete(int id, T response) {
			result[0] = ok;
		}

		@Override
		public void onException(ApiError error) {
			// The status code and message go into the result, so a test's assertEquals on the
			// expected label prints why it failed.
			result[0] = "error " + error.getStatusCode() + " " + error.getMessage();
		}
	}
}
