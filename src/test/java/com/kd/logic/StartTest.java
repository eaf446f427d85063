/*
 * Starts the app as the launcher would, with an ACTION_MAIN intent to GuideActivity, and follows
 * where it leads. On a fresh install that is WelcomeActivity's three guide pages; after a saved
 * login it is LogicActivity with HomePageFragment in the content frame and MineFragment in the
 * menu. Each screen's text is printed.
 */
package com.kd.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;

import com.kd.logic.fragment.HomePageFragment;
import com.kd.logic.fragment.MineFragment;

/**
 * The start: Android's way in, the manifest's application and then its launcher activity, on a new
 * install and with a saved login. It prints what each screen shows (the README's start command).
 */
public class StartTest extends AppTest {

	@Test
	public void firstLaunchOpensTheGuidePages() {
		GuideActivity splash = start(GuideActivity.class, new Intent(Intent.ACTION_MAIN));
		System.out.println("== splash\n" + text(splash));
		Intent next = nextStarted(splash);
		assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

		WelcomeActivity guide = start(WelcomeActivity.class, next);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
		assertEquals(3, pager.getAdapter().getCount());
		// settle after each page switch lets the page finish laying out before its text is
		// printed.
		for (int page = 0; page < 3; page++) {
			pager.setCurrentItem(page);
			settle();
			System.out.println("== guide page " + (page + 1) + "\n" + text(guide));
		}
	}

	@Test
	public void savedLoginOpensHomeWithItsMenu() {
		// Logging in before the splash starts changes its next screen from the guide to
		// LogicActivity.
		login("13800000001");
		GuideActivity splash = start(GuideActivity.class, new Intent(Intent.ACTION_MAIN));
		Intent next = nextStarted(splash);
		assertEquals(LogicActivity.class.getName(), next.getComponent().getClassName());

		LogicActivity home = start(LogicActivity.class, next);
		assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomePageFragment);
		assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.menu_frame) instanceof MineFragment);
		System.out.println("== home\n" + text(home.findViewById(R.id.content_frame)));
		// The menu is opened and settled before its state is checked and its text printed.
		home.showMenu();
		settle();
		assertTrue(home.getSlidingMenu().isMenuShowing());
		System.out.println("== menu\n" + text(home.findViewById(R.id.menu_frame)));
	}
}
