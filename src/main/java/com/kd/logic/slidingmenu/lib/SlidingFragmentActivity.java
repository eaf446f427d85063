/*
 * Installs an inflated SlidingMenu as the window's real content in onCreate, then routes every
 * setContentView overload into that menu's content layer. Subclasses must call super.onCreate
 * before setContentView or setBehindContentView, because slidingMenu is null until then.
 */
package com.kd.logic.slidingmenu.lib;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.kd.logic.BaseActivity;
import com.kd.logic.R;

/**
 * 带侧滑菜单的 BaseActivity: 窗口里放一个 SlidingMenu, setContentView 的内容放进它的
 * 内容层, setBehindContentView 的内容放进菜单层.
 */
public class SlidingFragmentActivity extends BaseActivity {

	private SlidingMenu slidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slidingMenu = (SlidingMenu) getLayoutInflater().inflate(
				R.layout.slidingmenumain, null);
		// Calls the base version because this class's own setContentView would try to put the menu
		// into its own content layer.
		super.setContentView(slidingMenu);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflated with no parent, so layout attributes on the layout's root are dropped; the
		// content layer gives it MATCH_PARENT instead.
		setContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		slidingMenu.setContent(view);
	}

	@Override
	public void setContentView(View view, LayoutParams params) {
		// the content always fills the content layer
		slidingMenu.setContent(view);
	}

	public void setBehindContentView(int layoutResID) {
		setBehindContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	public void setBehindContentView(View view) {
		slidingMenu.setMenu(view);
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	public void toggle() {
		slidingMenu.toggle();
	}

	public void showContent() {
		slidingMenu.showContent();
	}

	public void showMenu() {
		slidingMenu.showMenu();
	}
}
