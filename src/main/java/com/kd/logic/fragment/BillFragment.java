/*
 * Shows the bill list as pages in an XListView whose BillAdapter is built on the shared bills
 * list. A pull to refresh sets pageIndex back to 0, and load-more adds 1 to it. Both then call
 * loadBills, which sends the page index and the fixed page size of 10 to ApiService.getPayList,
 * along with a BillListCallback that holds this fragment. A receiver for the "addContact"
 * broadcast is registered in onCreate and unregistered in onDestroy, and the red dot follows the
 * message count stored in preferences.
 */
package com.kd.logic.fragment;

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
import com.kd.logic.adapter.BillAdapter;
import com.kd.logic.api.model.BillInfo;
import com.kd.logic.net.ApiService;
import com.aldelia.logic.utils.SharePrefsHelper;

import java.util.ArrayList;
import java.util.List;

import lyb.sln.swipe.XListView;

import pl.droidsonroids.gif.GifImageView;

public class BillFragment extends Fragment implements
		android.view.View.OnClickListener, XListView.IXListViewListener {

	private RelativeLayout backLayout;
	GifImageView loadingView;

	/**
	 * Built around this fragment; setupList posts message 1 to it once the list is ready.
	 */
	private Handler handler = new BillHandler(this);
	BillAdapter adapter;
	XListView listView;
	private int pageSize = 10;

	/**
	 * Zero-based page sent with each request; starting from 0, the first load-more asks for page
	 * 1, the next for page 2.
	 */
	int pageIndex = 0;

	private SharePrefsHelper prefs;
	boolean hasMore = true;
	ImageView contactRedDot;
	
	List<BillInfo> bills = new ArrayList<BillInfo>();
	private BroadcastReceiver receiver =new BillBadgeReceiver(this);
	ImageView noMessageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		prefs = new SharePrefsHelper();
		registerContactReceiver();
		super.onCreate(savedInstanceState);
	}

	private void registerContactReceiver() {
		// Goes through getActivity(), so the fragment must already be attached in onCreate, and
		// the same receiver object must be passed to unregisterReceiver in onDestroy.
		getActivity().registerReceiver(receiver, new IntentFilter("addContact"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_bill, container, false);
		backLayout = (RelativeLayout) view.findViewById(R.id.bill_back);
		contactRedDot = (ImageView) view.findViewById(R.id.homepage_contact_red);
		noMessageView = (ImageView) view.findViewById(R.id.bill_no_message);
		loadingView = (GifImageView) view.findViewById(R.id.bill_load);

		listView = (XListView) view.findViewById(R.id.bill_listView);

		backLayout.setOnClickListener(this);
		listView.setXListViewListener(this);

		setupList();
		return view;
	}

	private void setupList() {
		adapter = new BillAdapter(getActivity(), bills);
		listView.setAdapter(adapter);
		// Pull-to-load-more starts switched off here, while pull-to-refresh keeps the list's own
		// setting.
		listView.setPullLoadEnable(false);
		
		// The dot shows for any stored count except "0" or empty, so "3" shows it and "0" hides
		// it; the cast expects getPref to hand back a String for the "" default.
		String messageNum = (String)(SharePrefsHelper.getPref(getActivity(), BillFragment.MESSAGE_NUMBER_KEY, ""));
		if(!messageNum.equals("0") && !messageNum.equals("")){
			contactRedDot.setVisibility(View.VISIBLE);
		}else{
			contactRedDot.setVisibility(View.GONE);
		}
		
		// Defers work to the handler by 600 ms instead of loading inside onCreateView.
		handler.sendEmptyMessageDelayed(1, 600);
	}

	private static final String MESSAGE_NUMBER_KEY = "messageNumber";
	private static final String ADD_CONTACT_ACTION = "addContact";
	
	@Override
	public void onRefresh() {
		pageIndex = 0;
		loadBills();
	}

	@Override
	public void onLoadMore() {
		// Incremented before the request, so the page asked for is the one after the last one
		// requested.
		pageIndex++;
		loadBills();
	}

	final void loadBills() {
		ApiService.getPayList(pageIndex, pageSize, new BillListCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bill_back:
			((LogicActivity) getActivity()).openMenu();
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		// Runs before super.onDestroy, while getActivity() still returns the host.
		getActivity().unregisterReceiver(receiver);
		super.onDestroy();
	}

}
