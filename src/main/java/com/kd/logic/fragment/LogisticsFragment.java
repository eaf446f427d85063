/*
 * Shows the delivery trace for one order. The order is stored in the fragment arguments and read
 * back in onCreate. onCreateView inflates the layout, binds the list, the empty-state image and
 * the loading animation, and then starts a distribution-state request through ApiService. The
 * request carries the order's eid and ecom and a LogisticsLoadCallback that holds this fragment,
 * so the views are bound before any reply can arrive.
 */
package com.kd.logic.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.kd.logic.R;
import com.kd.logic.adapter.ReceiptTraceAdapter;
import com.kd.logic.api.model.LogisticsInfo;
import com.kd.logic.api.model.ReceiverInfo;
import com.kd.logic.net.ApiService;

import pl.droidsonroids.gif.GifImageView;

public class LogisticsFragment extends Fragment {
	ListView infoList;
	ImageView noMsgImage;
	LogisticsInfo logisticsInfo;  //物流信息
	ReceiptTraceAdapter adapter;
	GifImageView loadingView;
	private ReceiverInfo orderInfo;
	
	public LogisticsFragment() {
	}
	
	/**
	 * The order is also kept in the arguments, so a fragment the system recreates with the
	 * no-argument constructor still has it when loadLogistics reads it.
	 */
	public LogisticsFragment(ReceiverInfo orderInfo){
		this.orderInfo=orderInfo;
		Bundle args = new Bundle();
		args.putSerializable("info", orderInfo);
		setArguments(args);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This replaces the field set by the one-argument constructor with the copy in the
		// arguments, so a fresh instance and a recreated one read the same order.
		orderInfo = (ReceiverInfo) getArguments().getSerializable("info");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_logistics, container, false);
		infoList = (ListView) view.findViewById(R.id.logistics_info_list);
		noMsgImage = (ImageView) view.findViewById(R.id.logicinfo_no_msg);
		loadingView = (GifImageView) view.findViewById(R.id.logistics_load);
		// The request starts only after all three views are bound, so they already exist when the
		// callback is handed this fragment.
		loadLogistics();
		return view;
	}
	
	private void loadLogistics(){
		String eid = orderInfo.getEid();
		// Concatenating with an empty string turns whatever getEcom returns into text, e.g. 3
		// becomes "3", because requestLogistics takes both values as strings.
		requestLogistics(eid,orderInfo.getEcom()+"");
	}
	
	private void requestLogistics(String eid,String ecom){
		ApiService.getDistributionState(eid, ecom, new LogisticsLoadCallback(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}


}
