/*
 * Side-menu panel of LogicActivity that switches the main content and shows the user's profile.
 * Each menu row click lazily creates its target fragment, hides the activity's current fragment,
 * and shows the target or adds it to content_frame. It then highlights the row, closes the menu
 * and records the target in LogicActivity.activeFragment. The profile part loads self info through
 * ApiService, shows a default avatar and a contact red dot driven by a stored message count, and
 * lets the user edit a nickname. It also offers an avatar upload popup after a network check. An
 * "addContact" broadcast receiver is registered in onCreate and unregistered in onDestroy, so it
 * lives as long as the fragment.
 */
package com.kd.logic.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kd.logic.LogicActivity;
import com.kd.logic.R;
import com.kd.logic.cache.ImageLoader;
import com.kd.logic.net.ApiService;
import com.aldelia.logic.utils.BannedWords;
import com.aldelia.logic.utils.KeyboardUtil;
import com.aldelia.logic.utils.NetworkUtils;
import com.aldelia.logic.utils.SharePrefsHelper;
import com.aldelia.logic.utils.ToastUtil;
import com.aldelia.logic.utils.WordList;
import com.kd.logic.view.CircleImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;

@SuppressLint("InflateParams")
public class MineFragment extends Fragment implements View.OnClickListener {
	static final int PHOTOGRAPH_REQUEST = 1;
	static final int ALBUM_REQUEST = 2;
	private static final String TEMP_PHOTO_NAME = "temp_photo.jpg";
	/**
	 * Taken from the activity in initViews, while the other content fragments are created on first
	 * selection and then kept for reuse.
	 */
	private HomePageFragment homePageFragment;
	private QueryFragment queryFragment;
	private BillFragment billFragment;
	private CouponFragment couponFragment;
	private MoreFragment moreFragment;
	private TalkFragment talkFragment;
	private DistributionFragment distributionFragment;
	private SharePrefsHelper userPrefs;
	/**
	 * Stored as a string; updateRedDot hides the dot when it is "0" or missing.
	 */
	private static final String MESSAGE_NUMBER_KEY = "messageNumber";

	/**
	 * A visible left icon doubles as the selection marker: each show method checks its own icon to
	 * tell a repeat tap, which only closes the menu, from a real switch.
	 */
	private ImageView fastLeftIcon, selectLeftIcon, billLeftIcon, couponLeftIcon, moreLeftIcon, talkLeftIcon,
			distributionLeftIcon;
	private LinearLayout fastLayout, shareLayout, couponLayout, moreLayout, billLayout, selectLayout, talkLayout,
			distributionLayout;
	private RelativeLayout modifyNameLayout;
	ImageView contactRedDot;
	private CircleImageView headImage;
	TextView scoreView;
	EditText nameEdit;

	/**
	 * Rebuilt on every showUploadDialog call; its listeners receive this fragment rather than the
	 * window.
	 */
	PopupWindow uploadPopup;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userPrefs = new SharePrefsHelper();
		// Paired with unregisterReceiver in onDestroy; both run once per instance, so the receiver
		// is never registered twice.
		registerContactReceiver();
	}

	private void registerContactReceiver() {
		// contactReceiver is a field initializer, so it is already built when onCreate reaches
		// this call.
		getActivity().registerReceiver(contactReceiver, new IntentFilter("addContact"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mine, container, false);
		fastLayout = (LinearLayout) view.findViewById(R.id.mine_fast);
		shareLayout = (LinearLayout) view.findViewById(R.id.mine_share);
		couponLayout = (LinearLayout) view.findViewById(R.id.mine_coupon);
		selectLayout = (LinearLayout) view.findViewById(R.id.mine_select);
		billLayout = (LinearLayout) view.findViewById(R.id.mine_bill);
		talkLayout = (LinearLayout) view.findViewById(R.id.mine_talk);
		moreLayout = (LinearLayout) view.findViewById(R.id.mine_more);
		distributionLayout = (LinearLayout) view.findViewById(R.id.mine_distribution);
		modifyNameLayout = (RelativeLayout) view.findViewById(R.id.mine_modify_name);
		fastLeftIcon = (ImageView) view.findViewById(R.id.mine_fast_left);
		selectLeftIcon = (ImageView) view.findViewById(R.id.mine_select_left);
		billLeftIcon = (ImageView) view.findViewById(R.id.mine_bill_left);
		couponLeftIcon = (ImageView) view.findViewById(R.id.mine_coupon_left);
		moreLeftIcon = (ImageView) view.findViewById(R.id.mine_more_left);
		talkLeftIcon = (ImageView) view.findViewById(R.id.mine_talk_left);
		distributionLeftIcon = (ImageView) view.findViewById(R.id.mine_distribution_left);
		contactRedDot = (ImageView) view.findViewById(R.id.mine_contact_red);
		nameEdit = (EditText) view.findViewById(R.id.fragment_mine_name);
		scoreView = (TextView) view.findViewById(R.id.mine_score);
		headImage = (CircleImageView) view.findViewById(R.id.mine_head);

		// Every clickable row, the avatar and the name-edit area all route to onClick, which
		// dispatches on view id.
		fastLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		headImage.setOnClickListener(this);
		couponLayout.setOnClickListener(this);
		billLayout.setOnClickListener(this);
		selectLayout.setOnClickListener(this);
		moreLayout.setOnClickListener(this);
		talkLayout.setOnClickListener(this);
		distributionLayout.setOnClickListener(this);
		modifyNameLayout.setOnClickListener(this);

		// Must come after the findViewById calls, because it writes to headImage, contactRedDot
		// and nameEdit.
		initViews();
		return view;
	}

	private void initViews() {
		loadUserInfo();
		// Null selects the default avatar drawable.
		setAvatar(null);

		// Reusing the activity's instance lets showHomePage show the existing home fragment
		// instead of adding a second one.
		homePageFragment = ((LogicActivity) getActivity()).getHomeFragment();
		updateRedDot();
		nameEdit.setOnFocusChangeListener(new NicknameFocusListener(this));
	}

	@Override
	public void onPause() {
		// The page name must match the one passed to onPageStart in onResume so the analytics page
		// start and end pair up.
		MobclickAgent.onPageEnd("我的");
		MobclickAgent.onPause(getActivity());
		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart("我的");
		MobclickAgent.onResume(getActivity());
		super.onResume();

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onClick(View view) {
		// The home and query cases set activeFragment here because showHomePage and showQuery do
		// not set it; the other show methods set it themselves.
		switch (view.getId()) {
		case R.id.mine_head:
			onAvatarClick();
			break;
		case R.id.mine_modify_name:
			enableNameEdit();
			break;
		case R.id.mine_fast:
			showHomePage();
			// This is assigned after the call, so a home fragment created inside showHomePage is
			// the one recorded.
			LogicActivity.activeFragment = homePageFragment;
			break;
		case R.id.mine_select:
			showQuery(false);
			// This is read after showQuery, because queryFragment is still null until its first
			// selection.
			LogicActivity.activeFragment = queryFragment;
			break;
		case R.id.mine_talk:
			showTalk();
			break;
		case R.id.mine_distribution:
			showDistribution();
			break;

		case R.id.mine_coupon:
			showCoupon();
			break;

		case R.id.mine_bill:
			showBill();
			break;

		case R.id.mine_share:
			shareApp();
			break;

		case R.id.mine_more:
			showMore();
			break;

		default:
			break;
		}
	}

	/**
	 * A repeat tap on the selected row only closes the menu. Otherwise all rows are reset, this
	 * row is marked, and the current fragment is hidden. The target is then shown if it was added
	 * before, or added under a tag, and made current before the commit. activeFragment is set in
	 * both branches.
	 */
	private void showDistribution() {
		if (distributionLeftIcon.getVisibility() == View.VISIBLE) {
			((LogicActivity) getActivity()).closeMenu();
		} else {
			resetMenuSelection();
			distributionLeftIcon.setVisibility(View.VISIBLE);
			FragmentTransaction fragmentTransaction = ((LogicActivity) getActivity()).getFragmentTransaction();
			distributionLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.menu_item_select_bg));
			if (distributionFragment == null) {
				distributionFragment = new DistributionFragment();
			}
			// The hide is queued in the same transaction as the show or add, so after the commit
			// only the new content fragment is visible.
			fragmentTransaction.hide(((LogicActivity) getActivity()).getCurrentFragment());
			// A fragment that is already added must be shown, not added again; adding the same
			// instance twice makes FragmentTransaction throw IllegalStateException.
			if (distributionFragment.isAdded()) {
				fragmentTransaction.show(distributionFragment);
			} else {
				fragmentTransaction.add(R.id.content_frame, distributionFragment, "distributionFragment");
			}
			((LogicActivity) getActivity()).setCurrentFragment(distributionFragment);
			fragmentTransaction.commit();
			((LogicActivity) getActivity()).closeMenu();
		}
		LogicActivity.activeFragment = distributionFragment;
	}

	private void enableNameEdit() {
		// The 7-character cap matches the upper bound that isValidName accepts.
		nameEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(7) });
		nameEdit.setCursorVisible(true);
		nameEdit.setFocusableInTouchMode(true);
		nameEdit.requestFocus();
		// The cursor goes after the last character; for "abc" the selection is 3.
		nameEdit.setSelection(nameEdit.getText().toString().length());
		nameEdit.setBackgroundResource(R.drawable.edittext_mine_name);
		KeyboardUtil.showKeyboard(nameEdit, getActivity());
		// Set to true here; nothing in this class sets it back.
		editingName = true;
	}

	/**
	 * Same switch as showDistribution, applied to the more row and MoreFragment.
	 */
	private void showMore() {
		if (moreLeftIcon.getVisibility() == View.VISIBLE) {
			((LogicActivity) getActivity()).closeMenu();
		} else {
			resetMenuSelection();
			moreLeftIcon.setVisibility(View.VISIBLE);
			FragmentTransaction fragmentTransaction = ((LogicActivity) getActivity()).getFragmentTransaction();
			moreLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.menu_item_select_bg));
			if (moreFragment == null) {
				moreFragment = new MoreFragment();
			}
			fragmentTransaction.hide(((LogicActivity) getActivity()).getCurrentFragment());
			if (moreFragment.isAdded()) {
				fragmentTransaction.show(moreFragment);
			} else {
				fragmentTransaction.add(R.id.content_frame, moreFragment, "moreFragment");
			}
			((LogicActivity) getActivity()).setCurrentFragment(moreFragment);
			fragmentTransaction.commit();
			((LogicActivity) getActivity()).closeMenu();
		}
		LogicActivity.activeFragment = moreFragment;
	}

	private void onAvatarClick() {
		// Without a network connection only a toast is shown and the upload popup never opens.
		if (!NetworkUtils.isNetworkAvailable(getActivity()))
			ToastUtil.showToast(
					getActivity(),
					getActivity().getResources().getString(R.string.network_anomaly),
					R.drawable.toast_face_normal);
		else
			showUploadDialog();
	}

	/**
	 * Same switch as showDistribution, applied to the bill row and BillFragment.
	 */
	private void showBill() {
		if (billLeftIcon.getVisibility() == View.VISIBLE) {
			((LogicActivity) getActivity()).closeMenu();
		} else {
			resetMenuSelection();
			billLeftIcon.setVisibility(View.VISIBLE);
			FragmentTransaction fragmentTransaction = ((LogicActivity) getActivity()).getFragmentTransaction();
			billLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.menu_item_select_bg));
			if (billFragment == null) {
				billFragment = new BillFragment();
			}
			fragmentTransaction.hide(((LogicActivity) getActivity()).getCurrentFragment());
			if (billFragment.isAdded()) {
				fragmentTransaction.show(billFragment);
			} else {
				fragmentTransaction.add(R.id.content_frame, billFragment, "billFragment");
			}
			((LogicActivity) getActivity()).setCurrentFragment(billFragment);
			fragmentTransaction.commit();
			((LogicActivity) getActivity()).closeMenu();
		}
		LogicActivity.activeFragment = billFragment;
	}

	/**
	 * Same switch as showDistribution, applied to the coupon row and CouponFragment.
	 */
	private void showCoupon() {
		if (couponLeftIcon.getVisibility() == View.VISIBLE) {
			((LogicActivity) getActivity()).closeMenu();
		} else {
			resetMenuSelection();
			couponLeftIcon.setVisibility(View.VISIBLE);
			FragmentTransaction fragmentTransaction = ((LogicActivity) getActivity()).getFragmentTransaction();
			couponLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.menu_item_select_bg));
			if (couponFragment == null) {
				couponFragment = new CouponFragment();
			}
			fragmentTransaction.hide(((LogicActivity) getActivity()).getCurrentFragment());
			if (couponFragment.isAdded()) {
				fragmentTransaction.show(couponFragment);
			} else {
				fragmentTransaction.add(R.id.content_frame, couponFragment, "couponFragment");
			}
			((LogicActivity) getActivity()).setCurrentFragment(couponFragment);
			fragmentTransaction.commit();
			((LogicActivity) getActivity()).closeMenu();
		}
		LogicActivity.activeFragment = couponFragment;
	}

	/**
	 * Same switch as showDistribution, applied to the talk row and TalkFragment.
	 */
	private void showTalk() {
		if (talkLeftIcon.getVisibility() == View.VISIBLE) {
			((LogicActivity) getActivity()).closeMenu();
		} else {
			resetMenuSelection();
			talkLeftIcon.setVisibility(View.VISIBLE);
			FragmentTransaction fragmentTransaction = ((LogicActivity) getActivity()).getFragmentTransaction();
			talkLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.menu_item_select_bg));
			if (talkFragment == null) {
				talkFragment = new TalkFragment();
			}
			fragmentTransaction.hide(((LogicActivity) getActivity()).getCurrentFragment());
			if (talkFragment.isAdded()) {
				fragmentTransaction.show(talkFragment);
			} else {
				fragmentTransaction.add(R.id.content_frame, talkFragment, "talkFragment");
			}
			((LogicActivity) getActivity()).setCurrentFragment(talkFragment);
			fragmentTransaction.commit();
			((LogicActivity) getActivity()).closeMenu();
		}
		LogicActivity.activeFragment = talkFragment;
	}

	private void shareApp() {
		// A plain-text ACTION_SEND wrapped in a chooser, so the user picks the receiving app.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_TEXT, "快牛");
		intent.setType("text/plain");
		startActivity(Intent.createChooser(intent, "快牛"));
	}

	private void showUploadDialog() {
		View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.upload_mode, null);
		TextView photograph = (TextView) popupView.findViewById(R.id.upload_photograph);
		TextView album = (TextView) popupView.findViewById(R.id.upload_album);
		TextView cancel = (TextView) popupView.findViewById(R.id.upload_cancel);
		// MATCH_PARENT in both dimensions makes the popup cover the whole window.
		uploadPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		photograph.setOnClickListener(new PhotoCaptureClickListener(this));
		album.setOnClickListener(new AlbumClickListener(this));

		cancel.setOnClickListener(new DismissDialogClickListener(this));
		// The popup is anchored to the activity's mine_main view and placed at the bottom-right
		// corner with zero offsets.
		uploadPopup.showAtLocation(
				(View) getActivity().findViewById(R.id.mine_main),
				Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
	}

	/**
	 * Built when the fragment is constructed, before onCreate registers it.
	 */
	private BroadcastReceiver contactReceiver = new MineBadgeReceiver(this);
	boolean editingName = false;

	private void loadUserInfo() {

		ApiService.refreshSelfInfo(new ProfileLoadCallback(this));
	}

	/**
	 * Null falls back to the default avatar through ImageLoader; any other bitmap is set directly.
	 * The method is public so code outside this class can swap the image.
	 */
	public void setAvatar(Bitmap bitmap) {
		if (bitmap == null)
			ImageLoader.getInstance().displayImage(getActivity(), headImage, R.drawable.default_avatar, true);
		else
			headImage.setImageBitmap(bitmap);
	}

	/**
	 * Shows the dot unconditionally, without checking the stored message count.
	 */
	public void showContactRedDot() {
		contactRedDot.setVisibility(View.VISIBLE);
	}

	private void updateRedDot() {
		// A missing key yields the default "", which hides the dot. The cast assumes the value was
		// stored as a String.
		String messageNumber = (String) SharePrefsHelper.getPref(getActivity(), MESSAGE_NUMBER_KEY, "");
		// Only "0" and "" hide the dot; any other value, e.g. "3", shows it.
		if (messageNumber.equals("0") || messageNumber.equals("")) {
			contactRedDot.setVisibility(View.GONE);
		} else {
			contactRedDot.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Clears the marker icon and background of all seven rows, so once the caller marks its own
	 * row exactly one row is highlighted.
	 */
	private void resetMenuSelection() {

		fastLeftIcon.setVisibility(View.GONE);
		selectLeftIcon.setVisibility(View.GONE);
		billLeftIcon.setVisibility(View.GONE);
		couponLeftIcon.setVisibility(View.GONE);
		moreLeftIcon.setVisibility(View.GONE);
		talkLeftIcon.setVisibility(View.GONE);
		distributionLeftIcon.setVisibility(View.GONE);
		fastLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.menu_item_unselect_bg));
		selectLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.menu_item_unselect_bg));
		billLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.menu_item_unselect_bg));
		couponLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.menu_item_unselect_bg));
		moreLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.menu_item_unselect_bg));
		talkLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.menu_item_unselect_bg));
		distributionLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.menu_item_unselect_bg));
	}

	@Override
	public void onDestroy() {
		// Undoes the registration made in onCreate.
		getActivity().unregisterReceiver(contactReceiver);
		super.onDestroy();
	}

	public void updateNickname(final String name) {
		// The requested name goes to the callback together with this fragment, so it is available
		// when the reply arrives.
		ApiService.updateNickname(name, new NicknameModifyCallback(this, name));
	}

	/**
	 * The whole string must be 1 to 7 characters, each an ASCII letter, a digit or a CJK ideograph
	 * in U+4E00 to U+9FA5. For example "ab12" and "中文" pass, while "a b" fails on the space and an
	 * 8-character name fails on length.
	 */
	final boolean isValidName(String s) {
		return s.matches("^[a-zA-Z0-9\u4E00-\u9FA5]{1,7}$"); //1~7个数字、大小写字母或汉字
	}

	/**
	 * Only exact, case-sensitive matches against either list count, so a name that merely contains
	 * a listed word is not reserved.
	 */
	public static boolean isReservedName(String s) {
		return Arrays.asList(BannedWords.bannedWords).contains(s)
				|| Arrays.asList(WordList.words).contains(s);
	}

	/**
	 * Same switch as the other show methods, but it does not set activeFragment. On first creation
	 * the HomeToQuery flag goes into the arguments; later calls pass it through setTopBarMode
	 * instead.
	 */
	public void showQuery(boolean isHome2Query) {
		if (selectLeftIcon.getVisibility() == View.VISIBLE) {
			((LogicActivity) getActivity()).closeMenu();
		} else {
			resetMenuSelection();
			selectLeftIcon.setVisibility(View.VISIBLE);
			FragmentTransaction fragmentTransaction = ((LogicActivity) getActivity()).getFragmentTransaction();
			selectLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.menu_item_select_bg));
			if (queryFragment == null) {
				queryFragment = new QueryFragment();
				Bundle data = new Bundle();
				data.putBoolean("HomeToQuery", isHome2Query);
				queryFragment.setArguments(data);
			} else {
				queryFragment.setTopBarMode(isHome2Query);
			}
			fragmentTransaction.hide(((LogicActivity) getActivity()).getCurrentFragment());
			if (queryFragment.isAdded()) {
				fragmentTransaction.show(queryFragment);
			} else {
				fragmentTransaction.add(R.id.content_frame, queryFragment, "queryFragment");
			}
			((LogicActivity) getActivity()).setCurrentFragment(queryFragment);
			fragmentTransaction.commit();
			((LogicActivity) getActivity()).closeMenu();
		}
	}

	/**
	 * Same switch as the other show methods. A new HomePageFragment is created only if the
	 * activity's instance was null, and activeFragment is left to the caller.
	 */
	public void showHomePage() {
		if (fastLeftIcon.getVisibility() == View.VISIBLE) {
			((LogicActivity) getActivity()).closeMenu();
		} else {
			resetMenuSelection();
			fastLeftIcon.setVisibility(View.VISIBLE);
			FragmentTransaction fragmentTransaction = ((LogicActivity) getActivity()).getFragmentTransaction();
			fastLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.menu_item_select_bg));
			if (homePageFragment == null) {
				homePageFragment = new HomePageFragment();
			}
			fragmentTransaction.hide(((LogicActivity) getActivity()).getCurrentFragment());
			if (homePageFragment.isAdded()) {
				fragmentTransaction.show(homePageFragment);
			} else {
				fragmentTransaction.add(R.id.content_frame, homePageFragment, "homePageFragment");
			}
			((LogicActivity) getActivity()).setCurrentFragment(homePageFragment);
			fragmentTransaction.commit();
			((LogicActivity) getActivity()).closeMenu();
		}
	}
}
