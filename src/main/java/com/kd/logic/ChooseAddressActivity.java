/*
 * Lets the user pick a sending or receiving location on a map and hands the chosen place back to
 * the caller. onCreate reads the "sendReceive" extra, then sets the title, the map and the
 * listeners, and asks for a location fix. Each fix recenters the map and starts a reverse geocode
 * handled by NearbyPoiCallback, while text in the search field can run searchPoi through
 * AddressSearchCallback, whose results go in the city list panel that replaces the main layout. A
 * tap on a nearby place records a one-hot selectedFlags list, and submit returns that place's
 * address and coordinates with result code 4 or 5. The ready flag is cleared while the map moves
 * and makes the handler drop its messages.
 */
package com.kd.logic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.kd.logic.adapter.PoiAdapter;
import com.kd.logic.adapter.PoiListAdapter;
import com.kd.logic.api.model.ItemInfo;
import com.aldelia.logic.utils.MapUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressActivity extends BaseActivity implements
		View.OnClickListener {
	static Animation animation = null;

	private static final String VALUE_RECEIVER = "receiver";
	private static final String VALUE_SENDER = "send";

	/**
	 * Equal to Activity.RESULT_CANCELED (0); the two codes below tell the caller whether the
	 * receiver or the sender address came back, and back() and submitSelection() both use them.
	 */
	public static final int RESULT_CANCELED = 0;
	private static final int RESULT_RECEIVER = 4;
	private static final int RESULT_SENDER = 5;
	private static final String EXTRA_SEND_RECEIVE = "sendReceive";

	/**
	 * showPanel shows the city list only for this value; any other value, such as the 0 that
	 * onBackPressed passes, brings back the main layout and empties cityList.
	 */
	private static final int MODE_POI_LIST = 1;
	private static final int LOCATE_TIMEOUT_MS = 30000;

	private MapView mapView;

	private LinearLayout mainLayout;
	private LinearLayout backLayout;
	private TextView titleView;
	private TextView submitButton;
	private ImageButton locateButton;
	EditText searchEdit;
	ListView poiListView;
	private ListView cityListView;
	ImageView loadingView;

	BaiduMap baiduMap;

	/**
	 * Static, so every instance of this screen shares it; returning to the main panel clears it
	 * and onDestroy clears and nulls it. showCityList builds its adapter on this list once and
	 * after that only calls notifyDataSetChanged.
	 */
	static List<ItemInfo> cityList;
	List<PoiInfo> poiList;
	/**
	 * Holds one entry per poiList item, built by selectPoi; an empty list means no place has been
	 * chosen, which submitSelection checks before reading poiList.
	 */
	List<Boolean> selectedFlags = new ArrayList<Boolean>();

	Marker marker = null;

	private String sendReceive;
	private PoiAdapter poiAdapter;
	private PoiListAdapter cityAdapter;
	ItemInfo selectedCity;
	/**
	 * Is false from the start to the end of a map gesture, so the handler does not search while
	 * the map is moving.
	 */
	boolean ready = true;

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Drops every message while the map is being dragged, so a search is not started
			// during a gesture.
			if (!ready)
				return;
			// For what == 1, a search runs only once a city has been picked.
			switch (msg.what) {
			case 0:
				break;
			case 1:
				if (selectedCity != null)
					searchPoi();
				break;
			default:
				break;
			}
		}
	};

	BaiduMap.OnMapClickListener mapClickListener = new BaiduMap.OnMapClickListener() {

		@Override
		public void onMapClick(LatLng latLng) {
			hideKeyboard(ChooseAddressActivity.this);
		}

		@Override
		public boolean onMapPoiClick(MapPoi mapPoi) {
			return false;
		}

	};
	// 监听地图状态，拖动时标记为未就绪
	BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
		@Override
		public void onMapStatusChangeStart(MapStatus mapStatus) {
			ready = false;
		}

		@Override
		public void onMapStatusChange(MapStatus mapStatus) {
		}

		@Override
		public void onMapStatusChangeFinish(MapStatus mapStatus) {
			ready = true;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mapview_location_poi);
		// readIntent has to run first, because setupMap calls equals on sendReceive to pick the
		// title and the result code.
		readIntent();
		initViews();
	}

	// 读取创建地图界面传递的参数
	private void readIntent() {
		Intent intent = getIntent();
		sendReceive = intent.getStringExtra(EXTRA_SEND_RECEIVE);
	}

	private void initViews() {
		submitButton = (TextView) findViewById(R.id.submit); //点击完成后执行的操作
		titleView = (TextView) findViewById(R.id.title);
		backLayout = (LinearLayout) findViewById(R.id.about_back);
		locateButton = (ImageButton) findViewById(R.id.ibMLLocate);
		searchEdit = (EditText) findViewById(R.id.etMLCityPoi);
		poiListView = (ListView) findViewById(R.id.lvPoiList); //周边地址列表
		cityListView = (ListView) findViewById(R.id.lvMLCityPoi);
		loadingView = (ImageView) findViewById(R.id.ivMLPLoading); //加载动画
		mainLayout = (LinearLayout) findViewById(R.id.llMLMain);
		mapView = (MapView) findViewById(R.id.mMapView);

		// 监听控件
		submitButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		searchEdit.setOnClickListener(this);
		locateButton.setOnClickListener(this);

		setupMap();
	}

	// 引入百度地图
	private void setupMap() {
		// Any value other than "receiver", including "send" or an unknown value, gets the sender
		// title.
		if (sendReceive.equals(VALUE_RECEIVER))      /////////////根据选择是“发件”还是“收件”来显示对应的标题
			titleView.setText("选择收货位置");
		else
			titleView.setText("选择发货位置");
		MapUtils.initMapView(mapView, true, true);
		// 地图初始化
		baiduMap = mapView.getMap();
		// 设置底图显示级别
		baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));
		// 地图状态监听
		baiduMap.setOnMapStatusChangeListener(mapStatusListener);
		// 地图点击监听
		baiduMap.setOnMapClickListener(mapClickListener);
		// 不能缩放底图
		baiduMap.getUiSettings().setZoomGesturesEnabled(false);
		// 显示我的位置
		baiduMap.setMyLocationEnabled(true);
		// 定位
		locate();
		// 设置监听
		setListeners();
	}

	// 设置是 列表 还是 主页面
	void showPanel(int type) {
		if (type == MODE_POI_LIST) {
			mainLayout.setVisibility(View.GONE);
			cityListView.setVisibility(View.VISIBLE);
		} else {
			cityListView.setVisibility(View.GONE);
			mainLayout.setVisibility(View.VISIBLE);
			if (ChooseAddressActivity.cityList != null)
				ChooseAddressActivity.cityList.clear();
		}
	}

	// 定位
	public void locate() {
		MapUtils.startLocation(this, 2000, new BDLocationListener() {
					@Override
					public void onReceiveLocation(BDLocation result) {
						// 定位失败或无效
						if (result == null || result.getLocType() == BDLocation.TypeServerError) {
							return;
						}
						// baiduMap is nulled in onDestroy, so a fix that arrives after the screen
						// is destroyed stops here.
						if (baiduMap == null)
							return;
						// 获取定位的经纬度
						LatLng convertLatLng = new LatLng(result.getLatitude(),
								result.getLongitude());
						// 移动到当前坐标
						baiduMap.setMapStatus(MapStatusUpdateFactory
								.newLatLng(convertLatLng));
						// 反向解析获取周边地址
						reverseGeocode(convertLatLng, true);
					}
				});
	}

	// 搜索POI
	public void searchPoi() {
		// Nothing is searched until a city is known, and only page 0 is asked for.
		// AddressSearchCallback shows the places found in the city list.
		if (selectedCity == null)
			return;
		MapUtils.searchInCity(selectedCity.getBrand(), searchEdit.getText()
				.toString().trim(), 0, new AddressSearchCallback(this));
	}

	// 反向地理编码
	public void reverseGeocode(LatLng latLng, boolean showProgress) {
		// NearbyPoiCallback takes the point's city as selectedCity and lists the places around it.
		MapUtils.reverseGeoCode(latLng.latitude, latLng.longitude,
				new NearbyPoiCallback(this));
	}

	// 选中POI
	final void selectPoi(int position) {
		// Rebuilds the flags from scratch against the current poiList; for example, with 3 places
		// and position 1 it gives [false, true, false].
		selectedFlags.clear();
		for (int i = 0; i < poiList.size(); i++) {
			if (i == position) {
				selectedFlags.add(true);
			} else {
				selectedFlags.add(false);
			}
		}
	}

	// 设置事件监听
	private void setListeners() {
		// 搜索栏文本改变
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		//地址列表
		poiListView.setOnItemClickListener(new PoiItemClickListener(this));
		//城市列表
		cityListView.setOnItemClickListener(new SearchItemClickListener(this));
	}

	void hideKeyboard(Context c) {
		InputMethodManager imm = (InputMethodManager) c
				.getSystemService(INPUT_METHOD_SERVICE);
		// Hides the keyboard through searchEdit's window token, whatever context is passed in.
		if (imm.isActive())
			imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
	}

	// 显示POI列表
	void showPoiList(List<PoiInfo> result, List<Boolean> selectedFlags,
			int selectPosition) {
		// 停止加载动画并显示列表
		loadingView.clearAnimation();
		loadingView.setVisibility(View.GONE);
		poiListView.setVisibility(View.VISIBLE);
		// The first call builds the adapter with the flags list; later calls pass only
		// selectPosition to setData.
		if (poiAdapter == null) {
			poiAdapter = new PoiAdapter(this, result, selectedFlags);
			poiListView.setAdapter(poiAdapter);//ListView填充
		} else
			poiAdapter.setData(result, selectPosition);
	}

	// 显示城市列表
	final void showCityList() {
		if (cityAdapter == null) {
			cityAdapter = new PoiListAdapter(this, cityList);
			cityListView.setAdapter(cityAdapter);
		} else
			cityAdapter.notifyDataSetChanged();
		showPanel(MODE_POI_LIST);
	}

	// 提交选定的位置POI信息
	private void submitSelection() {
		// With nothing selected it shows a toast for the current mode and the screen stays open.
		if (selectedFlags.size() <= 0) {
			if (sendReceive.equals(VALUE_RECEIVER))
				showToast("请选择收货位置",
						R.drawable.toast_face_cry);
			else
				showToast("请选择发货位置",
						R.drawable.toast_face_cry);
		} else {
			PoiInfo poi = getSelectedPoi();
			Intent intent = new Intent(ChooseAddressActivity.this,
					LogicActivity.class);
			// Sends back the address and the latitude and longitude as separate "lat" and "long"
			// extras.
			intent.putExtra("address", poi.address);
			// 返回经纬度
			intent.putExtra("lat", poi.location.latitude);
			intent.putExtra("long", poi.location.longitude);
			if (sendReceive.equals(VALUE_RECEIVER))
				setResult(RESULT_RECEIVER, intent);
			else
				setResult(RESULT_SENDER, intent);
			finish();
		}
	}

	// 获取选定的POI信息
	private PoiInfo getSelectedPoi() {
		// Returns the place at the first true flag; selectPoi sets at most one.
		for (int i = 0; i < selectedFlags.size(); i++) {
			if (selectedFlags.get(i)) {
				return poiList.get(i);
			}
		}
		return null;
	}

	private void back() {
		// 返回收货人信息界面
		Intent intent = new Intent(ChooseAddressActivity.this,
				LogicActivity.class);
		// Uses the same result code as a submit but with no address extras, so the caller gets a
		// result with no location.
		if (sendReceive.equals(VALUE_RECEIVER))
			setResult(RESULT_RECEIVER, intent);
		else
			setResult(RESULT_SENDER, intent);
		finish();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// A GONE main layout means the city list is showing, so Back returns to the main panel
		// instead of closing the screen.
		if (mainLayout.getVisibility() == View.GONE) {
			showPanel(0);
		} else {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		selectedCity = null;
		poiListView = null;
		cityListView = null;
		// Clears the locate button image and drops the view references before the map is released.
		locateButton.setImageBitmap(null);
		locateButton.setImageResource(0);
		locateButton = null;
		if (poiList != null) {
			poiList.clear();
			poiList = null;
		}
		poiAdapter = null;
		// cityList is static, so clearing it here also empties it for any other instance of this
		// screen.
		if (cityList != null) {
			cityList.clear();
			cityList = null;
		}
		cityAdapter = null;
		if (baiduMap != null) {
			baiduMap.setMyLocationEnabled(false);
			baiduMap = null; // Map的所有数据指针都设为null， 以免影响内存回收器
		}
		if (mapView != null) {
			mapView.destroyDrawingCache();
			// mapView.onDestroy runs before super.onDestroy, after the location layer is turned
			// off above.
			mapView.onDestroy(); // 页面销毁，得到destroy()中执行
			mapView = null;
		}
		if (searchEdit != null) {
			searchEdit.setBackgroundResource(0);
			searchEdit = null;
		}
		marker = null;
		super.onDestroy();
		System.gc();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.about_back:
			back();
			break;
		case R.id.submit: // 提交选择信息
			submitSelection();
			break;
		case R.id.ibMLLocate:
			// 定位
			locate();
			break;
		case R.id.etMLCityPoi:
			// Tapping the search field runs a search only when it already holds text after
			// trimming.
			String keyword = searchEdit.getText().toString().trim();
			if (keyword.length() > 0)
				searchPoi();
		default:
			break;
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// While the city list is showing, onBackPressed only returns to the main panel.
			if (mainLayout.getVisibility() != View.GONE)
				back();
			break;
		}
		// The key event is always passed on to the superclass, whether or not back() ran.
		return super.onKeyUp(keyCode, event);
	}
}
