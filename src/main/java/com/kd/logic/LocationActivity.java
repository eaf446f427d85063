/*
 * Shows a map in one of two modes, chosen by the int extra read in readIntent. In pick mode the
 * location client runs. Each fix updates the my-location layer, centres the map when needed, adds
 * the fix's address to poiItems, saves the position to prefs and starts three nearby searches
 * whose results go to poiSearchListener. In show mode a marker is drawn at coordinates passed as
 * string extras, and the list and send button are hidden. Confirming or cancelling returns result
 * code 4 with a boolean flag extra and finishes.
 */
package com.kd.logic;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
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
 * 发送位置Activity 百度地图服务
 */
public class LocationActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private BitmapDescriptor markerIcon;
	/**
	 * Mode values compared against the "type" extra; readIntent falls back to MODE_PICK when the
	 * extra is absent.
	 */
	public static int MODE_SHOW = 2;
	public static int MODE_PICK = 1;
	private static final String ADDR_TYPE_ALL = "all";
	private static final String COORD_TYPE_BD09LL = "bd09ll";

	private static final String TYPE_KEY = "type";
	private static final String EXTRA_X = "x";
	private static final String EXTRA_Y = "y";
	private static final String EXTRA_FLAG = "flag";
	private static final String EXTRA_LATITUDE = "latitude";
	private static final String EXTRA_LONGITUDE = "longitude";
	private static final String EXTRA_ADDR_STR = "addrStr";

	/**
	 * Set once in readIntent. A value other than MODE_PICK or MODE_SHOW makes initViews run
	 * neither init path.
	 */
	private int mode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baidumap);
		// Must run before initViews, because initViews branches on mode.
		readIntent();
		initViews();

	}

	private void readIntent() {
		mode = getIntent().getIntExtra(TYPE_KEY, MODE_PICK);

	}

	private ImageView backButton;
	private Button sendButton;
	private MapView mapView;
	private ListView listView;

	private void initViews() {
		// Looked up before the mode branch because both init paths change this container's
		// visibility.
		listContainer = (LinearLayout) findViewById(R.id.locationList);
		mapView = (MapView) findViewById(R.id.baidu_mapview);
		sendButton = (Button) findViewById(R.id.btn_location_send);
		backButton = (ImageView) findViewById(R.id.baidumap_back);
		listView = (ListView) findViewById(R.id.position_list);
		listView.setOnItemClickListener(this);
		sendButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		if (mode == MODE_PICK) {
			initMapForPick();
		} else if (mode == MODE_SHOW) {
			initMapForShow();
		}
	}

	private void initMapForShow() {
		baiduMap = mapView.getMap();// 初始化地图
		// Clamps zoom to levels 17 through 19: the first argument is the maximum and the second
		// the minimum.
		baiduMap.setMaxAndMinZoomLevel(19, 17);
		baiduMap.setMyLocationEnabled(true);// 可以定位
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();// 配置地图参数
		option.setAddrType(ADDR_TYPE_ALL);// 设置地址信息类型
		option.setCoorType(COORD_TYPE_BD09LL);// 设置坐标类型
		locationClient.setLocOption(option);
		baiduMap.setMyLocationEnabled(true);// 可以定位
		// In show mode only the back button stays usable, so there is no way to send a location
		// from here.
		listContainer.setVisibility(View.GONE);
		sendButton.setVisibility(View.GONE);
		// The "x" extra is parsed as latitude and "y" as longitude. Each must hold a decimal
		// string, since Double.parseDouble throws on null or non-numeric text.
		String x = getIntent().getStringExtra(EXTRA_X);
		String y = getIntent().getStringExtra(EXTRA_Y);
		double lat = Double.parseDouble(x);
		double lng = Double.parseDouble(y);
		showMarker(lat, lng);
	}

	/**
	 * Renders the my_location layout into a bitmap used as the marker icon, adds it at the point
	 * and then moves the camera there with a zoom of 15.
	 */
	private void showMarker(double lat, double lng) {
		View view = LayoutInflater.from(this).inflate(R.layout.my_location,
				null);
		LatLng ll = new LatLng(lat, lng);
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
		MarkerOptions options = new MarkerOptions().position(ll).icon(bitmap);
		baiduMap.addOverlay(options);
		LatLng point = new LatLng(lat, lng);
		MapStatusUpdate update = MapStatusUpdateFactory
				.newMapStatus(new MapStatus.Builder().target(point).zoom(15)
						.build());
		baiduMap.setMapStatus(update);
	}

	private void initMapForPick() {
		listContainer.setVisibility(View.VISIBLE);
		// The adapter is bound to poiItems itself, so items later added by the location listener
		// appear after notifyDataSetChanged.
		adapter = new PositionListAdapter(this, poiItems);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		baiduMap = mapView.getMap();// 初始化地图
		baiduMap.setMaxAndMinZoomLevel(19, 17);
		baiduMap.setMyLocationEnabled(true);// 可以定位
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();// 配置地图参数
		option.setAddrType(ADDR_TYPE_ALL);// 设置地址信息类型
		option.setCoorType(COORD_TYPE_BD09LL);// 设置坐标类型
		locationClient.setLocOption(option);
		// Starts delivery of fixes to locationListener; of the two init paths, only pick mode
		// starts the client.
		locationClient.start();
		baiduMap.setMyLocationEnabled(true);// 可以定位
		// Replaces the default my-location icon; NORMAL mode keeps the camera from following
		// fixes, so recentring is left to the listener.
		markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.loading_point_medium);
		MyLocationConfiguration locationConf = new MyLocationConfiguration(
				MyLocationConfiguration.LocationMode.NORMAL, true, markerIcon);
		baiduMap.setMyLocationConfigeration(locationConf);
		MapUtils.configureMap(mapView, true, true);
	}

	private LocationClient locationClient;
	/**
	 * True until the first fix has centred the map.
	 */
	private boolean firstFix = true;
	private BaiduMap baiduMap;
	private String addrStr;
	private double latitude;
	private double longitude;
	/**
	 * When true, the next fix recentres the map and clears this flag again.
	 */
	private boolean centerToCurrentLocNeeded = false;
	PositionListAdapter adapter;
	/**
	 * Shared by the adapter, the location listener, item clicks and confirmLocation.
	 */
	List<PositionItem> poiItems = new ArrayList<PositionItem>();

	/**
	 * The address comes from the first chosen item, or else from the last fix (null if none
	 * arrived). Latitude and longitude are always those of the latest fix, not of the chosen item.
	 */
	private void confirmLocation() {
		for (int i = 0; i < poiItems.size(); i++) {
			if (poiItems.get(i).getChoose()) {
				addrStr = poiItems.get(i).getAddress();
				break;
			}
		}
		Intent intent = new Intent(this, ReceiveInfoDetailActivity.class);
		intent.putExtra(EXTRA_FLAG, true);
		intent.putExtra(EXTRA_LATITUDE, latitude);
		intent.putExtra(EXTRA_LONGITUDE, longitude);
		intent.putExtra(EXTRA_ADDR_STR, addrStr);
		setResult(4, intent);
		finish();
	}

	private void cancelLocation() {
		// A cancel result carries only the flag false and no coordinates.
		Intent intent = new Intent(this, ReceiveInfoDetailActivity.class);
		intent.putExtra(EXTRA_FLAG, false);
		setResult(4, intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.baidumap_back:
			// Pick mode reports a cancel result; show mode finishes without setting one.
			if (mode == MODE_PICK) {
				cancelLocation();
			} else if (mode == MODE_SHOW) {
				finish();
			}
			break;
		case R.id.btn_location_send:
			confirmLocation();
			break;
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// The back key always sets the cancel result, in either mode, before finishing.
		case KeyEvent.KEYCODE_BACK:
			Intent intent = new Intent(this, ReceiveInfoDetailActivity.class);
			intent.putExtra(EXTRA_FLAG, false);
			setResult(4, intent);
			finish();
			break;
		default:
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Clears every item first so that at most the clicked one is chosen.
		for (int i = 0; i < poiItems.size(); i++) {
			poiItems.get(i).setChoose(false);
		}
		poiItems.get(position).setChoose(true);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("发送位置");
		com.umeng.analytics.MobclickAgent.onResume(LocationActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onPanelClosed(int featureId, Menu menu) {
		super.onPanelClosed(featureId, menu);
		// Page tracking for this screen ends here, paired with the start in onResume.
		com.umeng.analytics.MobclickAgent.onPageEnd("发送位置");
		com.umeng.analytics.MobclickAgent.onPause(LocationActivity.this);
	}

	/**
	 * Single listener shared by every PoiSearch the location receiver creates.
	 */
	OnGetPoiSearchResultListener poiSearchListener = new PoiResultListener(this);
	private LinearLayout listContainer;

	/**
	 * 实现定位的监听器
	 */
	public LocationReceiver locationListener = new LocationReceiver();

	public class LocationReceiver implements BDLocationListener {

		private PoiSearch poiSearch;

		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null fix or a released map view produces a failure toast and the fix is dropped.
			if (location == null || mapView == null) {
				showToast(getString(R.string.location_info_failure),
						R.drawable.toast_face_cry);
				return;
			} else {
				// map view 销毁后不在处理新接收的位置
				MyLocationData locData = new MyLocationData.Builder()
						.accuracy(location.getRadius())
						// 此处设置开发者获取到的方向信息，顺时针0-360
						.direction(100)
						.latitude(location.getLatitude())
						.longitude(location.getLongitude()).build();
				baiduMap.setMyLocationData(locData);
				// Recentres on the first fix and whenever centerToCurrentLocNeeded was set; both
				// flags are cleared so later fixes leave the camera alone.
				if ((firstFix) || centerToCurrentLocNeeded) {// 判断是否需要回到当前地址
					firstFix = false;
					centerToCurrentLocNeeded = false;
					// 回到定位点
					MapStatusUpdate msu = MapStatusUpdateFactory
							.newLatLng(new LatLng(location.getLatitude(),
									location.getLongitude()));
					baiduMap.animateMapStatus(msu);
				}
				// posX holds latitude and posY longitude, the same order as the show-mode extras.
				Position position = new Position();
				position.setPosX(location.getLatitude());
				position.setPosY(location.getLongitude());
				latitude = location.getLatitude();
				longitude = location.getLongitude();
				addrStr = location.getAddrStr();
				// Every fix adds another entry, so repeated fixes add repeated addresses to the
				// list.
				poiItems.add(new PositionItem(addrStr, true));
				adapter.notifyDataSetChanged();
				AppPrefs.saveDeviceInfo(getApplicationContext(), position);

				// A new search object is created per fix. It runs three 200-radius searches around
				// the fix, with the bank, supermarket and hotel strings as keywords, and all
				// results arrive at poiSearchListener.
				poiSearch = PoiSearch.newInstance();
				poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
				PoiNearbySearchOption option = new PoiNearbySearchOption().
						location(new LatLng(location.getLatitude(), location.getLongitude()))
						.radius(200)
						.keyword(getString(R.string.bank));
				poiSearch.searchNearby(option);

				option = new PoiNearbySearchOption().
						location(new LatLng(location.getLatitude(), location.getLongitude()))
						.radius(200)
						.keyword(getString(R.string.supermarket));
				poiSearch.searchNearby(option);
				option = new PoiNearbySearchOption().
						location(new LatLng(location.getLatitude(), location.getLongitude()))
						.radius(200)
						.keyword(getString(R.string.hotel));
				poiSearch.searchNearby(option);
			}
		}

		public void handleEmptyLocation(BDLocation location) {
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A failure in stop is only printed, so mapView.onDestroy still runs.
		try {
			locationClient.stop();
		} catch (Exception e) {
			e.printStackTrace();
		}
		mapView.onDestroy();
	}
}
