/*
 * Shows a three-page guide in a ViewPager. onCreate sets the layout, and initViews builds a fixed
 * list of three fragments that the inner PageAdapter serves by index. Each fragment inflates the
 * same fragment_wel layout, lights the page dot for its position, sizes the central icon from
 * screen width and decodes its own picture into the activity's shared guideBitmap field. Only the
 * last page shows the button layout and attaches touch and click listeners. onResume and onPause
 * report the guide page to Umeng analytics.
 */
package com.kd.logic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aldelia.logic.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class WelcomeActivity extends BaseActivity {
	private Context appContext; // 上下文
	private ViewPager viewPager; // 滑动视图控件
	/**
	 * Filled once in initViews; insertion order is the page order.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>(); // 滑动视图项集合
	private PageAdapter pagerAdapter; // 滑动视图适配器
	/**
	 * Shared by all three fragments: each onCreateView replaces it with its own decoded picture,
	 * so it holds whichever page was created last.
	 */
	private Bitmap guideBitmap; // 引导图片

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_welcome);

		this.appContext = this;

		// Must run after setContentView, because it looks up the ViewPager in that layout.
		this.initViews();
	}

	// 绑定视图及事件处理方法
	private void initViews() {
		// 滑动视图控件事件绑定
		this.viewPager = (ViewPager) this.findViewById(R.id.viewPager);
		// Pages appear in the order added: first, middle, last.
		this.fragments.add(new GuideFragmentFirst());
		this.fragments.add(new GuideFragmentMiddle());
		this.fragments.add(new GuideFragmentLast());
		// Uses the support fragment manager to match the support ViewPager and
		// FragmentPagerAdapter.
		this.pagerAdapter = new PageAdapter(getSupportFragmentManager());
		this.viewPager.setAdapter(this.pagerAdapter);
	}

	// 滑动视图适配器类
	public class PageAdapter extends FragmentPagerAdapter {
		// 滑动视图适配器构造方法
		public PageAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Positions 0 to 2 map straight onto the list, and the pager only asks for positions
			// below getCount.
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}

	// 第一张引导图片布局类
	public static class GuideFragmentFirst extends Fragment {
		private ImageView bgView; // 背景视图
		private ImageView iconView; // 引导图片视图
		private ImageView guideOneView; // 引导项一级图片
		private ImageView guideTwoView; // 引导项二级图片
		private ImageView guideThreeView; // 引导项三级图片

		@Override
		public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
				@Nullable Bundle savedInstanceState) {
			// The host must be a WelcomeActivity, because the fragment writes guideBitmap on it;
			// any other host fails this cast.
			WelcomeActivity appContext = (WelcomeActivity) getActivity();
			View view = LayoutInflater.from(appContext).inflate(
					R.layout.fragment_wel, null, false);

			this.bgView = (ImageView) view.findViewById(R.id.wel_bg);
			this.iconView = (ImageView) view.findViewById(R.id.wel_icon);
			this.guideOneView = (ImageView) view
					.findViewById(R.id.wel_guide_one);
			this.guideTwoView = (ImageView) view
					.findViewById(R.id.wel_guide_two);
			this.guideThreeView = (ImageView) view
					.findViewById(R.id.wel_guide_three);

			// The first dot gets the selected drawable and the other two the unselected one,
			// marking page one.
			this.guideOneView.setBackgroundResource(R.drawable.wel_guide);
			this.guideTwoView.setBackgroundResource(R.drawable.wel_guide_un);
			this.guideThreeView.setBackgroundResource(R.drawable.wel_guide_un);

			// The icon is 7/10 of screen width wide and 4/3 of that tall, with integer division at
			// each step. For a 1080 px screen: 108 * 7 = 756 wide, 756 / 3 = 252, 252 * 4 = 1008
			// tall.
			int value = ScreenUtils.getScreenWidth(appContext) / 10;
			value = value * 7;
			int valueThr = value / 3;
			int valueFour = valueThr * 4;
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					value, valueFour);
			// The 250 top margin is in raw pixels, not scaled for density.
			params.setMargins(0, 250, 0, 0);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			this.iconView.setLayoutParams(params);
			// Decoded from the resource and kept on the activity, replacing any bitmap another
			// page stored.
			appContext.guideBitmap = BitmapFactory.decodeResource(
					appContext.getResources(), R.drawable.shanping06);
			this.iconView.setImageBitmap(appContext.guideBitmap);

			return view;
		}
	}

	// 第二张引导图片布局类
	public static class GuideFragmentMiddle extends Fragment {
		private ImageView bgView; // 背景视图
		private ImageView iconView; // 引导图片视图
		private ImageView guideOneView; // 引导项一级图片
		private ImageView guideTwoView; // 引导项二级图片
		private ImageView guideThreeView; // 引导项三级图片

		@Override
		public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
				@Nullable Bundle savedInstanceState) {
			WelcomeActivity appContext = (WelcomeActivity) getActivity();
			View view = LayoutInflater.from(appContext).inflate(
					R.layout.fragment_wel, null, false);

			this.bgView = (ImageView) view.findViewById(R.id.wel_bg);
			this.iconView = (ImageView) view.findViewById(R.id.wel_icon);
			this.guideOneView = (ImageView) view
					.findViewById(R.id.wel_guide_one);
			this.guideTwoView = (ImageView) view
					.findViewById(R.id.wel_guide_two);
			this.guideThreeView = (ImageView) view
					.findViewById(R.id.wel_guide_three);

			// The second dot is selected for the middle page.
			this.guideOneView.setBackgroundResource(R.drawable.wel_guide_un);
			this.guideTwoView.setBackgroundResource(R.drawable.wel_guide);
			this.guideThreeView.setBackgroundResource(R.drawable.wel_guide_un);

			// Same icon sizing as the first page.
			int value = ScreenUtils.getScreenWidth(appContext) / 10;
			value = value * 7;
			int valueThr = value / 3;
			int valueFour = valueThr * 4;
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					value, valueFour);
			params.setMargins(0, 250, 0, 0);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			this.iconView.setLayoutParams(params);
			appContext.guideBitmap = BitmapFactory.decodeResource(
					appContext.getResources(), R.drawable.shanping08);
			this.iconView.setImageBitmap(appContext.guideBitmap);

			return view;
		}
	}

	// 第三张引导图片布局类
	public static class GuideFragmentLast extends Fragment {
		private ImageView bgView; // 背景视图
		private ImageView iconView; // 引导图片视图
		private ImageView guideOneView; // 引导项一级图片
		private ImageView guideTwoView; // 引导项二级图片
		private ImageView guideThreeView; // 引导项三级图片
		private LinearLayout btnLayout; // 按钮视图
		// 触摸起止坐标
		double touchStartX = 0;
		double touchStartY = 0;
		double touchEndX = 0;
		double touchEndY = 0;

		/**
		 * The public no-argument constructor lets the framework recreate the fragment from saved
		 * state.
		 */
		public GuideFragmentLast() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
				@Nullable Bundle savedInstanceState) {
			WelcomeActivity appContext = (WelcomeActivity) getActivity();
			View view = LayoutInflater.from(appContext).inflate(
					R.layout.fragment_wel, null, false);

			this.bgView = (ImageView) view.findViewById(R.id.wel_bg);
			this.iconView = (ImageView) view.findViewById(R.id.wel_icon);
			this.btnLayout = (LinearLayout) view
					.findViewById(R.id.welcome_btn);

			// Only this page makes the button layout visible.
			this.btnLayout.setVisibility(View.VISIBLE);

			this.guideOneView = (ImageView) view
					.findViewById(R.id.wel_guide_one);
			this.guideTwoView = (ImageView) view
					.findViewById(R.id.wel_guide_two);
			this.guideThreeView = (ImageView) view
					.findViewById(R.id.wel_guide_three);

			this.guideOneView.setBackgroundResource(R.drawable.wel_guide_un);
			this.guideTwoView.setBackgroundResource(R.drawable.wel_guide_un);
			this.guideThreeView.setBackgroundResource(R.drawable.wel_guide);

			// Touch handling goes on the background image, and both listeners receive this
			// fragment.
			this.bgView.setOnTouchListener(new GuideTouchListener(this));
			// 绑定按钮点击事件
			this.btnLayout.setOnClickListener(new GuideEnterClickListener(this));

			int value = ScreenUtils.getScreenWidth(appContext) / 10;
			value = value * 7;
			int valueThr = value / 3;
			int valueFour = valueThr * 4;
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					value, valueFour);
			params.setMargins(0, 250, 0, 0);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			this.iconView.setLayoutParams(params);
			appContext.guideBitmap = BitmapFactory.decodeResource(
					appContext.getResources(), R.drawable.shanping10);
			this.iconView.setImageBitmap(appContext.guideBitmap);

			return view;
		}
	}

	// Activity的恢复方法
	@Override
	protected void onResume() {
		super.onResume();
		// The page name must match the one passed to onPageEnd in onPause, so the two calls pair
		// up.
		MobclickAgent.onPageStart("引导");
		MobclickAgent.onResume(this);
	}

	// Activity的暂停方法
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("引导");
		MobclickAgent.onPause(this);
	}
}
