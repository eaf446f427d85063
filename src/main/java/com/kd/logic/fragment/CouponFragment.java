/*
 * Shows the coupons as pages in an XListView with both pull-to-refresh and pull-to-load-more
 * switched on. A refresh sets startPage to 1 and pageIndex to 0, turns load-more back on, empties
 * the coupon list and reloads. Load-more reloads with pageIndex as it stands. Each load sends
 * pageIndex, the page size of 10 and startPage to ApiService.getCouponList, along with a
 * CouponListCallback that holds this fragment. An "addContact" receiver is registered from
 * onCreate until onDestroy, and the red dot follows the stored message count.
 */
package com.kd.logic.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.kd.logic.LogicActivity;
import com.kd.logic.R;
import com.kd.logic.adapter.CouponListAdapter;
import com.kd.logic.api.model.CouponInfo;
import com.kd.logic.api.model.CouponItem;
import com.kd.logic.net.ApiService;
import com.aldelia.logic.utils.SharePrefsHelper;

import java.util.ArrayList;
import java.util.List;

import lyb.sln.swipe.XListView;

import pl.droidsonroids.gif.GifImageView;

/**
 * InflateParams matches the null parent passed to inflate in onCreateView.
 */
@SuppressLint({ "HandlerLeak", "InflateParams" })
public class CouponFragment extends Fragment implements View.OnClickListener,XListView.IXListViewListener{

	private RelativeLayout backLayout;
	GifImageView loadingView;

	// Built around this fragment; setupList posts message 1 to it 600 ms after the adapter is
	// attached.
	private Handler handler = new CouponRefreshHandler(this);
	CouponListAdapter adapter;
	XListView listView;
	int pageIndex = 0;
	private int pageSize = 10;
	// Second paging value sent with every request beside pageIndex; onRefresh puts it back to 1.
	int startPage = 1;
	boolean isLoading = false;
	private SharePrefsHelper prefs;
	CouponInfo couponStatus;
	// The list the adapter is built on; onRefresh empties it before reloading, so refreshed rows
	// do not pile up after the old ones.
	List<CouponItem> coupons= new ArrayList<CouponItem>();
	private BroadcastReceiver receiver = new CouponMessageReceiver(this);
	ImageView contactRedDot;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		prefs = new SharePrefsHelper();
		registerContactReceiver();
		super.onCreate(savedInstanceState);
	}

	private void registerContactReceiver() {
		// Needs an attached activity, and the same receiver instance must later be passed to
		// unregisterReceiver.
		getActivity().registerReceiver(receiver, new IntentFilter("addContact"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// With a null parent, the layout_ attributes on the inflated root are not turned into
		// layout params by any container.
		View view = inflater.inflate(R.layout.activity_coupon, null, false);
		backLayout = (RelativeLayout) view.findViewById(R.id.coupon_back);
		contactRedDot = (ImageView) view.findViewById(R.id.homepage_contact_red);
		listView = (XListView) view.findViewById(R.id.coupon_list);
		loadingView = (GifImageView) view.findViewById(R.id.coupon_load);
		listView.setXListViewListener(this);

		backLayout.setOnClickListener(this);
		
		setupList();
		return view;
	}

	private static final String MESSAGE_NUMBER_KEY = "messageNumber";
	private static final String ADD_CONTACT_ACTION = "addContact";
	private void setupList() {
		// Visible for any stored count other than "0" or empty; for example "2" shows the dot and
		// "" hides it.
		String messageNum = (String)(SharePrefsHelper.getPref(getActivity(), CouponFragment.MESSAGE_NUMBER_KEY, ""));
		if(!messageNum.equals("0") && !messageNum.equals("")){
			contactRedDot.setVisibility(View.VISIBLE);
		}else{
			contactRedDot.setVisibility(View.GONE);
		}
		// Unlike the bill list, both pull gestures start switched on.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		adapter = new CouponListAdapter(getActivity(), coupons);
		listView.setAdapter(adapter);
		
		handler.sendEmptyMessageDelayed(1, 600);
	}

	final void loadCoupons() {
		ApiService.getCouponList(pageIndex, pageSize, startPage, new CouponListCallback(this));
	}

	@Override
	public void onDestroy() {
		getActivity().unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
		startPage = 1;
		pageIndex = 0;
		// Load-more is switched back on so paging can go on from page 0 after a refresh.
		listView.setPullLoadEnable(true);
		// Emptied before the request so that the new first page replaces the old rows.
		coupons.clear();
		loadCoupons();
	}

	@Override
	public void onLoadMore() {
		// Keeps the rows already loaded and requests the next zero-based page, which the last
		// full page has already counted into pageIndex.
		loadCoupons();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.coupon_back:
			((LogicActivity) getActivity()).openMenu();
			break;

		default:
			break;
		}
	}

}
