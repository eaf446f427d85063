/*
 * Paged list of deliveries shown in an XListView. Each load asks ApiService for pageSize items at
 * pageOffset and hands the reply to DistributionListCallback, while the adapter wraps the
 * distributions list. Pull to refresh resets the offset to 0 and load more adds 1. Tapping the
 * today-balance text opens PostageActivity in distribution mode.
 */
package com.kd.logic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lyb.sln.swipe.XListView;

import pl.droidsonroids.gif.GifImageView;

import com.kd.logic.adapter.DistributionAdapter;
import com.kd.logic.api.model.DistributionInfo;
import com.kd.logic.net.ApiService;

/**
 * 配送列表
 */
public class DistaributionListActivity extends BaseActivity implements
		View.OnClickListener, XListView.IXListViewListener {

	private static final String EXTRA_COURIER = "courier";
	private static final String EXTRA_RAPID = "rapid";
	private static final String EXTRA_IS_DIST = "isDist";

	private LinearLayout backLayout;
	private TextView balanceTodayView;

	ImageView emptyView;
	XListView listView;
	GifImageView loadingView;
	DistributionAdapter listAdapter;
	boolean refreshable = true;
	/**
	 * The offset is static, so it is shared across instances; a new screen starts again at 0.
	 */
	static int pageOffset = 0;
	/**
	 * Both paging fields are static, so they are shared by every instance of this screen.
	 */
	static int pageSize = 10;

	List<DistributionInfo> distributions = new ArrayList<DistributionInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dist_list);
		initViews();
	}

	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.disk_back);
		balanceTodayView = (TextView) findViewById(R.id.balance_today);
		emptyView = (ImageView) findViewById(R.id.dist_no_message);
		listView = (XListView) findViewById(R.id.dist_list);
		loadingView = (GifImageView) findViewById(R.id.dist_load);

		listView.setXListViewListener(this);
		backLayout.setOnClickListener(this);
		balanceTodayView.setOnClickListener(this);
		setupList();
	}

	private void setupList() {
		// Load more starts turned off, so only refreshes run until it is turned on.
		listView.setPullLoadEnable(false);
		listAdapter = new DistributionAdapter(this, distributions);
		listView.setAdapter(listAdapter);
		// The offset is reset here because the static value may still hold a page from an earlier
		// screen.
		pageOffset = 0;
		loadData();
	}

	/**
	 * 加载列表数据
	 */
	private void loadData() {
		ApiService.getO2oSendList(pageOffset, pageSize,
				new DistributionListCallback(this));
	}

	/**
	 * 跳转至 PostageActivity
	 */
	private void openPostage() {
		Intent intent = new Intent(DistaributionListActivity.this,
				PostageActivity.class);
		// The cast picks the Serializable overload of putExtra, so "courier" is present but null.
		intent.putExtra(EXTRA_COURIER, (Serializable) null);
		intent.putExtra(EXTRA_RAPID, false);
		intent.putExtra(EXTRA_IS_DIST, true);
		startActivity(intent);
	}

	@Override
	public void onRefresh() {
		// Refresh always starts again from the first page.
		pageOffset = 0;
		loadData();
	}

	@Override
	public void onLoadMore() {
		// The offset moves by one per load, not by pageSize, so it runs 0, 1, 2 as pages are
		// loaded.
		pageOffset++;
		loadData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.disk_back:
			finish();
			break;
		case R.id.balance_today:
			openPostage();
			break;
		default:
			break;
		}
	}
}
