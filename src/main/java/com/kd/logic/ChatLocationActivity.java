/*
 * Lets the user pick a location to send: a map centred on the device's position, with a list of
 * addresses below it. Each location fix from the LocationClient updates the map marker, appends
 * the fix's address to the list, saves the coordinates as device info and starts nearby searches
 * whose results go to a separate POI listener. Tapping a list row makes it the only chosen one.
 * Send returns result code 4 with flag true, the last fix's latitude and longitude and the chosen
 * address; the back button or back key returns code 4 with flag false.
 */
package com.kd.logic;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.kd.logic.adapter.PositionListAdapter;
import com.kd.logic.api.model.Position;
import com.kd.logic.api.model.PositionItem;
import com.aldelia.logic.utils.AppPrefs;
import com.aldelia.logic.utils.MapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度地图
 * 选择位置进行发送
 */
public class ChatLocationActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	/** 地址类型 all：返回地址信息 bd09ll：百度经纬度坐标 */
	private static final String ADDR_TYPE_ALL = "all";
	/**
	 * bd09ll requests coordinates in the Baidu latitude/longitude system, matching the LatLng
	 * values the map uses here.
	 */
	private static final String COORD_TYPE_BD09LL = "bd09ll";

	/** 意图 标志 */
	private static final String EXTRA_FLAG = "flag";
	/** 纬度 */
	private static final String EXTRA_LATITUDE = "latitude";
	/** 经度 */
	private static final String EXTRA_LONGITUDE = "longitude";
	/** 位置 */
	private static final String EXTRA_ADDR = "addrStr";
	// 是否首次定位
	private boolean firstFix = true;
	/**
	 * Either this or firstFix makes the next fix recentre the map; the listener clears both.
	 */
	private boolean pendingCenter = false;
	// 定位工具
	private LocationClient locationClient;
	// 百度地图
	private MapView mapView;
	// 位置列表
	private ListView positionList;
	// 发送按钮、返回按钮
	private Button sendButton;
	private ImageView backButton;
	// 当前位置下数据集
	List<PositionItem> addressItems = new ArrayList<>();
	// 定位监听器
	public LocationReceiver locationListener = new LocationReceiver();
	// 百度地图、地图定位符、地图位置列表适配器、地图 POI 搜索 Listener
	private BaiduMap baiduMap;
	private BitmapDescriptor locationIcon;
	PositionListAdapter locationAdapter;
	OnGetPoiSearchResultListener poiListener = new PoiSearchListener(this);
	// 纬度、经度、位置
	private double latitude, longitude;
	/**
	 * Set to each fix's address, then replaced in sendLocation by the first chosen row, if any.
	 */
	private String addressStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baidumap);
		initViews();
	}

	private void initViews() {
		mapView = (MapView) findViewById(R.id.baidu_mapview);
		sendButton = (Button) findViewById(R.id.btn_location_send);
		backButton = (ImageView) findViewById(R.id.baidumap_back);
		positionList = (ListView) findViewById(R.id.position_list);
		positionList.setOnItemClickListener(this);
		sendButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		initMap();
	}

	private void initMap() {
		// 设置地图列表适配器
		locationAdapter = new PositionListAdapter(this, addressItems);
		positionList.setAdapter(locationAdapter);
		locationAdapter.notifyDataSetChanged();
		// 地图相关设置
		baiduMap = mapView.getMap();
		// Zoom is limited to levels 17 through 19, with the maximum given first and then the
		// minimum.
		baiduMap.setMaxAndMinZoomLevel(19, 17);
		baiduMap.setMyLocationEnabled(true);
		// 定位相关设置
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setAddrType(ADDR_TYPE_ALL);
		option.setCoorType(COORD_TYPE_BD09LL);
		locationClient.setLocOption(option);
		// Fixes arrive asynchronously in LocationReceiver.onReceiveLocation once the client
		// starts; the list stays empty until then.
		locationClient.start();
		baiduMap.setMyLocationEnabled(true);
		locationIcon = BitmapDescriptorFactory
				.fromResource(R.drawable.loading_point_medium);
		// 设置定位图层配置信息
		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
				MyLocationConfiguration.LocationMode.NORMAL, true, locationIcon));// 定位模式：NORMAL(普通)、FOLLOWING(跟随)、COMPASS(罗盘)
		MapUtils.configureMapView(mapView, true, true);
	}

	private void sendLocation() {
		// Takes the first chosen row. If no row is chosen, addressStr keeps the last fix's
		// address. The coordinates sent are always those of the latest fix, not of the chosen row.
		for (int i = 0; i < addressItems.size(); i++) {
			if (addressItems.get(i).getChoose()) {
				addressStr = addressItems.get(i).getAddress();
				break;
			}
		}
		Intent intent = new Intent(ChatLocationActivity.this,
				ReceiveInfoDetailActivity.class);
		intent.putExtra(EXTRA_FLAG, true);
		intent.putExtra(EXTRA_LATITUDE, latitude);
		intent.putExtra(EXTRA_LONGITUDE, longitude);
		intent.putExtra(EXTRA_ADDR, addressStr);
		// The caller reads code 4 and the flag extra; the component class set on this intent does
		// not affect delivery of the result.
		ChatLocationActivity.this.setResult(4, intent);
		finish();
	}

	private void cancelSelection() {
		Intent intent = new Intent(ChatLocationActivity.this,
				ReceiveInfoDetailActivity.class);
		// Only the flag is sent here, so the caller gets no coordinates or address when it is
		// false.
		intent.putExtra(EXTRA_FLAG, false);
		ChatLocationActivity.this.setResult(4, intent);
		finish();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back sets the cancel result before finishing; super.onKeyUp still runs afterwards.
		case KeyEvent.KEYCODE_BACK:
			cancelSelection();
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Clears every row before choosing the tapped one, so at most one row is chosen after any
		// tap.
		for (int i = 0; i < addressItems.size(); i++) {
			addressItems.get(i).setChoose(false);
		}
		addressItems.get(position).setChoose(true);
		locationAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The MapView is told of resume, pause and destroy so it can manage its own rendering.
		mapView.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("\u53d1\u9001\u4f4d\u7f6e");
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onPanelClosed(int featureId, Menu menu) {
		super.onPanelClosed(featureId, menu);
		com.umeng.analytics.MobclickAgent.onPageEnd("\u53d1\u9001\u4f4d\u7f6e");
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stopping the client before the map is destroyed ends location callbacks; any exception
		// from stop is printed and ignored so mapView.onDestroy still runs.
		try {
			locationClient.stop();
		} catch (Exception e) {
			e.printStackTrace();
		}
		mapView.onDestroy();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.baidumap_back:
			cancelSelection();
			break;
		case R.id.btn_location_send:
			sendLocation();
			break;
		}
	}

	/**
	 * 百度地图定位监听器
	 */
	public class LocationReceiver implements BDLocationListener {

		private PoiSearch poiSearch;

		// 接收异步返回的定位信息，更新位置列表并刷新地图
		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null location or a null mapView only shows a failure toast; nothing is added to
			// the list.
			if (location != null && mapView != null) {
				// 构造定位数据
				MyLocationData data = new MyLocationData.Builder()
						.accuracy(location.getRadius()).direction(100)
						.latitude(location.getLatitude())
						.longitude(location.getLongitude()).build();
				// 设置定位数据
				baiduMap.setMyLocationData(data);
				// 首次定位时移动到以定位位置为中心点
				if (firstFix || pendingCenter) {
					// Cleared before animating, so later fixes update the marker without moving
					// the camera.
					firstFix = false;
					pendingCenter = false;
					MapStatusUpdate update = MapStatusUpdateFactory
							.newLatLng(new LatLng(location.getLatitude(),
									location.getLongitude()));
					baiduMap.animateMapStatus(update);
				}

				// posX holds latitude and posY holds longitude in the saved device info.
				Position position = new Position();
				position.setPosX(location.getLatitude());
				position.setPosY(location.getLongitude());
				latitude = location.getLatitude();
				longitude = location.getLongitude();
				addressStr = location.getAddrStr();
				// Every fix appends another row already marked chosen, so after several fixes more
				// than one row can be chosen until the user taps one; sendLocation then takes the
				// earliest.
				addressItems.add(new PositionItem(addressStr, true));
				locationAdapter.notifyDataSetChanged();
				AppPrefs.saveDeviceInfo(getApplicationContext(), position);
				// 地图 POI 搜索
				poiSearch = PoiSearch.newInstance();
				poiSearch.setOnGetPoiSearchResultListener(poiListener);
				PoiNearbySearchOption option = new PoiNearbySearchOption()
						.location(
								new LatLng(location.getLatitude(), location
										.getLongitude())).radius(200)
						.keyword(getResources().getString(R.string.bank));
				poiSearch.searchNearby(option);
				option = new PoiNearbySearchOption()
						.location(
								new LatLng(location.getLatitude(), location
										.getLongitude())).radius(200)
						.keyword(getResources().getString(R.string.supermarket));
				poiSearch.searchNearby(option);
				option = new PoiNearbySearchOption()
						.location(
								new LatLng(location.getLatitude(), location
										.getLongitude())).radius(200)
						.keyword(getResources().getString(R.string.hotel));
				poiSearch.searchNearby(option);
			} else {
				showToast(getResources().getString(R.string.location_info_failure),
						R.drawable.toast_face_cry);
			}
		}

		public void ignoreLocation(BDLocation location) {

		}
	}
}
