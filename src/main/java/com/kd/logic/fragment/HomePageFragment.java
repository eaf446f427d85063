/*
 * Runs the home screen: a map centred on the device's location, courier markers whose avatars load
 * asynchronously, and a panel for a rapid order in progress with chat, call, cancel and pay
 * actions. onCreate registers five broadcast receivers on the host activity and starts a short
 * guide timer. onCreateView binds the views, routes clicks to onClick and calls initData, which
 * starts the location client and requests the user's own orders. Each fix reaching
 * LocationReceiver updates latitude/longitude, recentres the camera on the first fix or after
 * locateMe, saves the position, and sends the first fix to loadNearbyOrders. Server calls hand
 * their results to callback objects built with a reference to this fragment. markerList holds
 * every marker added so they can be removed together, and the static rapidLayout and courierList
 * are shared beyond a single instance.
 */
package com.kd.logic.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.easemob.chat.EMMessage;
import com.kd.logic.CancelOrderActivity;
import com.kd.logic.LogicActivity;
import com.kd.logic.PickCompanyActivity;
import com.kd.logic.PostageActivity;
import com.kd.logic.R;
import com.kd.logic.RapidChatActivity;
import com.kd.logic.RapidExpressActivity;
import com.kd.logic.api.result.RefreshResponse;
import com.kd.logic.cache.ImageLoader;
import com.kd.logic.api.model.Payload;
import com.kd.logic.api.model.Position;
import com.kd.logic.api.model.RapidExpressInfo;
import com.kd.logic.api.model.ReceiverInfo;
import com.kd.logic.api.model.UserInfo;
import com.kd.logic.api.model.CourierInfo;
import com.kd.logic.net.ApiService;
import com.aldelia.logic.utils.AppPrefs;
import com.aldelia.logic.utils.NetworkUtils;
import com.aldelia.logic.utils.RecentContactStore;
import com.aldelia.logic.utils.SharePrefsHelper;
import com.aldelia.logic.utils.ToastUtil;
import com.kd.logic.view.CircleImageView;
import com.kd.logic.view.MessageDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses lint for handler subclasses and for inflating with a null root, which
 * addCourierOverlay and addMyLocationMarker do when building marker views.
 */
@SuppressLint({"HandlerLeak", "InflateParams"})
public class HomePageFragment extends Fragment implements View.OnClickListener {

    // Coordinate type requested from the location client in initMap; fixes are passed straight
    // into LatLng for the map, so both must use this same system.
    private static final String COORD_TYPE = "bd09ll";
    // Bundle key under which addCourierOverlay stores the courier on its marker;
    // getSelectedCouriers uses its presence to tell courier markers from the my-location marker.
    private static final String INFO_KEY = "info";
    // Flags the marker made by addMyLocationMarker, which also stores its coordinates under
    // LAT_KEY and LNG_KEY.
    private static final String MY_LOCATION_KEY = "mylocation";
    private static final String USER_ID_KEY = "userId";
    private static final String CHANGE_DIST_STATUS_KEY = "changeDistStatus";
    private static final String NUMBER_KEY = "number";
    private static final String COURIER_KEY = "courier";
    private static final String IS_DIST_KEY = "isDist";
    private static final String ORDER_ID_KEY = "orderid";
    private static final String MOBILE_KEY = "mobile";
    private static final String NAME_KEY = "name";
    private static final String TITLE_KEY = "title";
    private static final String RAPID_FIRST_KEY = "rapid_first";
    private static final String RAPID_KEY = "rapid";
    private static final String MSG_KEY = "msg";
    private static final String EXP_NO_KEY = "expno";
    private static final String IS_XX_PAY_KEY = "isXxpay";
    private static final String EXP_ID_KEY = "expid";
    private static final String PUSH_COUPON_KEY = "push_coupon";
    private static final String MESSAGE_NUMBER_KEY = "messageNumber";
    private static final String EXP_COM_KEY = "expcom";
    private static final String TYPE_KEY = "type";
    private static final String VOLUME_KEY = "volume";
    private static final String WEIGHT_KEY = "weight";
    private static final String LAT_KEY = "lat";
    private static final String LNG_KEY = "lng";
    private static final String LONG_KEY = "long";
    private static final String ADDRESS_KEY = "address";
    // Broadcast actions registered in registerReceivers and unregistered in onDestroy; a sender
    // must use exactly these strings for the matching receiver to fire.
    private static final String ADD_COMPLETION_ACTION = "addCompletion";
    private static final String ADD_CONTACT_ACTION = "addContact";
    private static final String RAPID_EXPRESS_ACTION = "rapidExpress";
    private static final String SMS_NOTIFY_FRIEND_ACTION = "smsNotifyFriend";
    private static final String SHOW_COUPON_ACTION = "showCoupon";
    // Preference holding the unread message count as a String; initData treats "0" or an empty
    // value as no unread messages.
    private static final String MESSAGE_NUMBER_TAG = "messageNumber";
    // Asks for the full address with each fix, so getAddrStr has text for onReceiveLocation to
    // save.
    private static final String ADDR_TYPE_ALL = "all";
    public static RefreshResponse appState;
    // Static so hideRapidLayout can reach it without an instance; it points at the view from the
    // latest onCreateView and stays null until one has run.
    static LinearLayout rapidLayout;
    static int mapInitCount = 0;
    // Static and shared by all instances; the rapid_phone click searches it by mobile number to
    // record a recent contact.
    public static ArrayList<CourierInfo> courierList = new ArrayList<CourierInfo>();
    CircleImageView courierHead;
    // Last device fix, 0.0 until the first one arrives; showCouriers places the my-location marker
    // here.
    private double latitude, longitude;
    // Map centre that getSelectedCouriers compares each marker against, within 0.0001 degrees on
    // each axis.
    double centerLatitude;
    double centerLongitude;
    BaiduMap baiduMap;
    private LocationClient locationClient;
    private BitmapDescriptor locationIcon;
    InfoWindow infoWindow;
    Marker selectedMarker;
    private SharePrefsHelper preferences;
    private HomeGuideTimer homeGuideTimer;
    // Rapid order in progress, or null when there is none; onResume and several clicks check it,
    // while queryOrderInfo, changeDistStatus and the chat click require it to be set.
    RapidExpressInfo currentOrder;
    private LinearLayout rapidChatLayout;
    private LinearLayout rapidPhoneLayout;
    private LinearLayout rapidXxPayLayout;
    private LinearLayout rapidXsPayLayout;
    LinearLayout rapidReceiveLayout;
    LinearLayout rapidCourierLayout;
    private LinearLayout homeQueryLayout;
    private LinearLayout locationLayout;
    private LinearLayout companyListWaiLayout;
    private RelativeLayout menuLayout;
    RelativeLayout rapidCancelLayout;
    private ImageView fastPayImage;
    ImageView companyListImage;
    ImageView contactRedImage;
    ImageView mapPicImage;
    private ImageView guideImage;
    private ImageView homeGuideImage;
    ImageView rapidLineImage;
    ImageView rapidNoLineImage;
    ImageView chatTipsImage;
    TextView courierNameText;
    TextView holdText;
    MapView mapView;
    View placeholderView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off automatic activity duration tracking so the page is timed only by the
        // onPageStart/onPageEnd calls in onResume and onPause.
        MobclickAgent.openActivityDurationTrack(false);
        // Done in onCreate, not onCreateView, so the receivers live for the whole fragment rather
        // than its view; onDestroy undoes it.
        registerReceivers();
        // 3000 ms in total with 1000 ms ticks that do nothing; onFinish hides homeGuideImage.
        homeGuideTimer = new HomeGuideTimer(3000, 1000);
        homeGuideTimer.start();
        preferences = new SharePrefsHelper();
    }

    // Each receiver listens for one action string; onDestroy unregisters these same five.
    private void registerReceivers() {
        getActivity().registerReceiver(addCompletionReceiver, new IntentFilter(ADD_COMPLETION_ACTION));
        getActivity().registerReceiver(addContactReceiver, new IntentFilter(ADD_CONTACT_ACTION));
        getActivity().registerReceiver(rapidExpressReceiver, new IntentFilter(RAPID_EXPRESS_ACTION));
        getActivity().registerReceiver(smsNotifyReceiver, new IntentFilter(SMS_NOTIFY_FRIEND_ACTION));
        getActivity().registerReceiver(showCouponReceiver, new IntentFilter(SHOW_COUPON_ACTION));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_homepage, container,
                false);

        rapidChatLayout = (LinearLayout) rootView.findViewById(R.id.rapid_chat);
        rapidPhoneLayout = (LinearLayout) rootView.findViewById(R.id.rapid_phone);
        rapidXxPayLayout = (LinearLayout) rootView.findViewById(R.id.rapid_xx_pay);
        rapidXsPayLayout = (LinearLayout) rootView.findViewById(R.id.rapid_xs_pay);
        rapidLayout = (LinearLayout) rootView.findViewById(R.id.homepage_rapid);
        rapidReceiveLayout = (LinearLayout) rootView.findViewById(R.id.homepage_rapid_receive);
        rapidCourierLayout = (LinearLayout) rootView.findViewById(R.id.homepage_rapid_courier);
        rapidCancelLayout = (RelativeLayout) rootView.findViewById(R.id.homepage_rapid_cancel);
        companyListImage = (ImageView) rootView.findViewById(R.id.homepage_company_list);
        companyListWaiLayout = (LinearLayout) rootView.findViewById(R.id.homepage_company_list_wai);
        locationLayout = (LinearLayout) rootView.findViewById(R.id.homepage_location);
        fastPayImage = (ImageView) rootView.findViewById(R.id.homepage_fast_pay);
        homeQueryLayout = (LinearLayout) rootView.findViewById(R.id.home_query);
        contactRedImage = (ImageView) rootView.findViewById(R.id.homepage_contact_red);
        rapidLineImage = (ImageView) rootView.findViewById(R.id.homepage_rapid_line);
        rapidNoLineImage = (ImageView) rootView.findViewById(R.id.homepage_rapid_no_line);
        menuLayout = (RelativeLayout) rootView.findViewById(R.id.homepage_show_menu);
        mapPicImage = (ImageView) rootView.findViewById(R.id.homepage_map_pic);
        homeGuideImage = (ImageView) rootView.findViewById(R.id.homepage_guide);
        guideImage = (ImageView) rootView.findViewById(R.id.guide);
        chatTipsImage = (ImageView) rootView.findViewById(R.id.rapid_chat_tips);
        courierNameText = (TextView) rootView.findViewById(R.id.homepage_rapid_courier_name);
        holdText = (TextView) rootView.findViewById(R.id.homepage_rapid_hold);
        mapView = (MapView) rootView.findViewById(R.id.homepage_map);
        courierHead = (CircleImageView) rootView.findViewById(R.id.homepage_rapid_courier_head);
        // These views all go through onClick, which dispatches on the view id; menuLayout gets its
        // own listener in setupListeners.
        guideImage.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        companyListWaiLayout.setOnClickListener(this);
        fastPayImage.setOnClickListener(this);
        rapidCancelLayout.setOnClickListener(this);
        rapidChatLayout.setOnClickListener(this);
        rapidPhoneLayout.setOnClickListener(this);
        rapidXxPayLayout.setOnClickListener(this);
        rapidXsPayLayout.setOnClickListener(this);
        homeQueryLayout.setOnClickListener(this);
        // Must come after every findViewById above, because initData uses mapView and
        // contactRedImage.
        initData();
        return rootView;
    }


    private void initData() {
        // Runs first because it creates baiduMap and locationClient, which the later steps and
        // location callbacks use.
        initMap();
        String msgNum = (String) SharePrefsHelper.getPref(
                getActivity(), MESSAGE_NUMBER_TAG, "");
        if (msgNum.equals("0") || msgNum.equals("")) {
            contactRedImage.setVisibility(View.GONE);
        } else {
            contactRedImage.setVisibility(View.VISIBLE);
            showMessageTip();
        }
        setupListeners();
        // The UserInfo argument is ignored by onOrderEvent, which only calls loadMyOrders.
        onOrderEvent(AppPrefs.getUserInfo(getActivity()));
    }


    // A single listener instance that addCourierOverlay and addMyLocationMarker set on the map
    // again each time they add a marker.
    BaiduMap.OnMarkerClickListener markerClickListener = new MarkerClickHandler(this);


    private void setupListeners() {
        menuLayout.setOnClickListener(new LogicActivityClickListener(this));

        // The sliding-menu listeners are attached only when the host is a LogicActivity; any other
        // host gets only the menu click listener.
        if (getActivity() instanceof LogicActivity) {
            ((LogicActivity) getActivity())
                    .setOnMenuOpenedListener(new SlidingMenuOpenListener(this));
            ((LogicActivity) getActivity())
                    .setOnMenuClosedListener(new SlidingMenuCloseListener(this));
        }
    }


    private void initMap() {
        baiduMap = mapView.getMap();
        // Starting zoom of 16; locateMe resets the map to the same level.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));
        locationClient = new LocationClient(getActivity());
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        // GPS, address type and coordinate type are all set on the option before start() so the
        // client runs with them from the first fix.
        option.setOpenGps(true);
        option.setAddrType(ADDR_TYPE_ALL);
        option.setCoorType(COORD_TYPE);
        locationClient.setLocOption(option);
        locationClient.start();
        // The built-in my-location layer is switched off, yet it still receives data in
        // onReceiveLocation; the visible marker for the user comes from addMyLocationMarker.
        baiduMap.setMyLocationEnabled(false);
        locationIcon = BitmapDescriptorFactory
                .fromResource(R.drawable.loading_point_medium);
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, locationIcon));
        hideZoomControls(true);
        // Resets the static counter on every map setup, which shares one value across instances.
        mapInitCount = 0;
        baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));
        baiduMap.setOnMapClickListener(new MapClickListener(this));
    }


    public void locateMe() {
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));
        // Set before the client check, so the next fix recentres the camera; if the client is not
        // started, the flag stays true and the first later fix still recentres.
        locationRequested = true;
        if (locationClient != null && locationClient.isStarted()) {
            ToastUtil.showToast(getActivity(), getActivity().getResources().getString(R.string.load_location), R.drawable.toast_face_normal);
            locationClient.requestLocation();
        } else {
            ToastUtil.showToast(getActivity(), getActivity().getResources().getString(R.string.location_fail), R.drawable.toast_face_normal);
        }
    }


    private boolean locationRequested = false;


    public void loadNearby(int page) {
        // Page 0 empties orderList first; any later page keeps what earlier pages gathered.
        if (page == 0) {
            orderList.clear();
        }
        requestCouriers(page);
    }

    private final int pageSize = 10;
    private final int requestLimit = 6;


    private void requestCouriers(final int page) {
        // Marks a request in flight; showCouriers clears it once markers have been redrawn.
        loadingCouriers = true;
        // Requests pages of pageSize (10) entries, and the callback learns which page it answers.
        ApiService.refreshExpList(page, pageSize, 6, new HomePageListCallback(this, page));
    }


    ArrayList<ReceiverInfo> orderList = new ArrayList<ReceiverInfo>();

    // Entries at the same place are merged into the first one, the others are replaced by empty entries
    List<ReceiverInfo> mergeDuplicates(List<ReceiverInfo> list) {
        // Compares every ordered pair in place, so the entry with the lower index absorbs the
        // later matching ones: for A, B, C with A and C at the same coordinates, A gains C's ids
        // and names and C is replaced, so the list keeps its size.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                // Entries are filtered on getLocation but matched on the trimmed string form of
                // getCoordinates.
                if (list.get(i).getLocation() != null && list.get(j).getLocation() != null) {
                    if (i != j) {
                        ReceiverInfo reNearby = list.get(i);
                        ReceiverInfo reNearby2 = list.get(j);

                        if (reNearby.getCoordinates().toString().trim()
                                .equals(reNearby2.getCoordinates().toString().trim())) {
                            // Ids and names are joined with commas, so ids "3" and "7" become
                            // "3,7".
                            reNearby.setIds(list.get(i).getIds() + ","
                                    + reNearby2.getIds());
                            reNearby.setNames(reNearby.getNames() + "," + reNearby2.getNames());
                            // Replacing the entry instead of removing it keeps the indices of both
                            // loops valid while they run.
                            list.set(j, new ReceiverInfo());
                        }
                    }
                }
            }
        }
        return list;
    }

    ArrayList<Marker> markerList = new ArrayList<Marker>();


    // With clearMarkers false the new markers are added on top of those already on the map.
    public void refreshMarkers(boolean clearMarkers) {
        if (clearMarkers) {
            for (Marker marker : markerList) {
                // Each marker is removed from the map before the list is cleared; clearing the
                // list alone would leave them drawn.
                marker.remove();
            }
            markerList.clear();
        }
        for (ReceiverInfo reNearby : orderList) {
            // Entries with no position get no marker.
            if (reNearby.getPosition() != null) {
                String temp = "";

                if (!TextUtils.isEmpty(reNearby.getNames())) {
                    temp = temp + " " + reNearby.getNames();
                } else {
                    temp = temp + " " + reNearby.getIds();
                }

                // Image loading is asynchronous and the listener receives the entry, so nothing is
                // added to the map inside this loop itself.
                ImageLoader.getInstance().loadImage(reNearby.getExpId(),
                        new NearbyMarkerListener(this, reNearby));
            }
        }
    }


    private void hideZoomControls(boolean hide) {
        // The scale control is hidden whatever the flag says; only the zoom search depends on it.
        mapView.showScaleControl(false);
        View zoomView = null;

        if (hide) {
            // Scans only the direct children of the map view and hides the first ZoomControls
            // found; if there is none, nothing changes.
            int childCount = mapView.getChildCount();

            for (int i = 0; i < childCount; i++) {
                View child = mapView.getChildAt(i);

                if (child instanceof ZoomControls) {
                    zoomView = mapView.getChildAt(i);
                    break;
                }
            }
            if (zoomView != null) {
                zoomView.setVisibility(View.GONE);
            }
        }
    }

    boolean loadingCouriers = false;
    private boolean loadingNearby = false;
    // Registered on the location client in initMap; onReceiveLocation runs for every fix,
    // including those asked for by locateMe.
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Coordinates are kept even when mapView is null after onDestroy, so
            // latitude/longitude always hold the last fix.
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
            if ((location == null) || (mapView == null)) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder().accuracy(0.0f)
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            baiduMap.setMyLocationData(locData);

            // Only the first fix or one asked for through locateMe moves the camera; both flags
            // are cleared, so later fixes leave the camera where the user put it.
            if (firstLocation || locationRequested) {
                firstLocation = false;
                locationRequested = false;

                MapStatusUpdate update = MapStatusUpdateFactory
                        .newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
                baiduMap.animateMapStatus(update);
            }

            Position position = new Position();
            // Latitude goes into posX and longitude into posY, the same order addCourierOverlay
            // reads them back for courier positions.
            position.setPosX(location.getLatitude());
            position.setPosY(location.getLongitude());
            position.setAddress(location.getAddrStr());
            // Every fix is saved, not only the first.
            AppPrefs.saveDeviceInfo(getActivity(), position);
            // Nearby orders are requested once, from the first fix, with careEasy 1 and radius 0.
            if (initialLocate) {
                loadNearbyOrders(location.getLatitude(), location.getLongitude(), 1, 0);
                initialLocate = false;
            }
        }

        public void handleLocation(BDLocation location) {
        }
    }

    boolean mapReady = true;

    boolean showLocationMarker = true;

    void showCouriers(ArrayList<CourierInfo> couriers) {
        // All markers go, including the my-location marker, which is added again at the end.
        for (Marker marker : markerList) {
            marker.remove();
        }
        markerList.clear();
        ArrayList<CourierInfo> busyCouriers = new ArrayList<CourierInfo>();

        // Moves busy couriers to the end while keeping relative order; i-- rechecks the element
        // that slid into index i, so [busy A, free B, busy C] becomes [B, A, C]. The caller's list
        // is reordered in place.
        for (int i = 0; i < couriers.size(); i++) {
            if (couriers.get(i).isBusy()) {
                CourierInfo user = couriers.remove(i--);
                busyCouriers.add(user);
            }
        }

        couriers.addAll(busyCouriers);

        for (CourierInfo courier : couriers) {
            // Couriers without a position or expName get no marker.
            if (courier.getCurrentPos() != null && courier.getExpName() != null) {
                loadCourierHead(courier);
            }
        }
        addMyLocationMarker(latitude, longitude);
        // Cleared once the redraw has been started, while courier images may still be loading.
        loadingCouriers = false;
    }


    private void loadCourierHead(CourierInfo user) {
        // expId must be a numeric string; otherwise parseInt throws NumberFormatException before
        // any load starts.
        ImageLoader.getInstance().loadImage(Integer.parseInt(user.getExpId()),
                new HomeImageLoadListener(this, user));
    }

    boolean dialogShown = false;


    final void addCourierOverlay(CourierInfo user, boolean loadImageSuccess,
                                 com.android.volley.toolbox.ImageLoader.ImageContainer response) {
        View markerView = null;

        markerView = LayoutInflater.from(mapView.getContext()).inflate(R.layout.pop_marker_layout_2, null);
        CircleImageView head = (CircleImageView) markerView.findViewById(R.id.marker_head_2);
        Bitmap logo = null;
        if (!loadImageSuccess) {
            logo = BitmapFactory.decodeResource(getResources(), R.drawable.header);
        } else {
            logo = response.getBitmap();
        }
        Drawable logoDrawable = new BitmapDrawable(getActivity().getResources(), logo);
        logoDrawable.setBounds(0, 0, 30, 30);
        head.setImageBitmap(logo);
        LatLng point = new LatLng(user.getCurrentPos().getPosX(), user.getCurrentPos().getPosY());
        // The icon is a snapshot of the view taken now, so the head bitmap has to be set on it
        // beforehand.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(markerView);
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
        Marker marker = (Marker) baiduMap.addOverlay(option);
        Bundle data = new Bundle();
        // The courier rides on the marker so getSelectedCouriers and the marker click listener can
        // recover it.
        data.putSerializable(INFO_KEY, user);
        marker.setExtraInfo(data);
        markerList.add(marker);
        baiduMap.setOnMarkerClickListener(markerClickListener);
    }

    boolean scrollEnabled = false;
    boolean autoLocate = true;
    private boolean initialLocate = true;


    // The parameters shadow the centre fields; showCouriers passes the last device fix, not the
    // map centre.
    private void addMyLocationMarker(double centerLatitude, double centerLongitude) {
        View markerView = LayoutInflater.from(mapView.getContext())
                .inflate(R.layout.my_location, null);
        LatLng point = new LatLng(centerLatitude, centerLongitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(markerView);
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
        Marker marker = (Marker) baiduMap.addOverlay(option);
        Bundle data = new Bundle();
        // No INFO_KEY entry is stored, which is how getSelectedCouriers skips this marker.
        data.putSerializable(MY_LOCATION_KEY, true);
        data.putDouble(LAT_KEY, centerLatitude);
        data.putDouble(LNG_KEY, centerLongitude);

        marker.setExtraInfo(data);
        markerList.add(marker);
        baiduMap.setOnMarkerClickListener(markerClickListener);
    }

    private boolean firstLocation = true;

    @Override
    public void onPause() {
        // The map view is paused before super.onPause, matching onResume, which resumes it first.
        mapView.onPause();
        MobclickAgent.onPageEnd("首页");
        MobclickAgent.onPause(getActivity());
        super.onPause();
    }

    public void showMessageTip() {
        contactRedImage.setVisibility(View.VISIBLE);
    }

    // Couriers whose markers lie at the current center; the my-location marker is left out
    final List<Payload> getSelectedCouriers() {
        List<Payload> couriers = new ArrayList<Payload>();
        // A marker counts as being at the center when it lies within 0.0001 degrees on both axes,
        // about 11 m of latitude. Only markers created by addCourierOverlay carry an INFO_KEY
        // payload; the my-location marker is not always the last one, as courier markers are
        // added when their images arrive.
        for (int i = 0; i < markerList.size(); i++) {
            Marker marker = markerList.get(i);
            Bundle extraInfo = marker.getExtraInfo();
            // Read as Payload here; the cast to CourierInfo comes in the duplicate pass below.
            Payload courier = (Payload) extraInfo.getSerializable(INFO_KEY);
            double latitude = marker.getPosition().latitude;
            double longitude = marker.getPosition().longitude;

            if (courier != null && (Math.abs(latitude - centerLatitude) <= 0.0001)
                    && (Math.abs(longitude - centerLongitude) <= 0.0001)) {
                couriers.add(courier);
            }
        }
        // The cast needs every INFO_KEY payload to be a CourierInfo, which is what addCourierOverlay
        // stores. Each courier must also have a non-null mobile.
        for (int i = 0; i < couriers.size() - 1; i++) {
            for (int j = i + 1; j < couriers.size(); j++) {
                if (((CourierInfo) couriers.get(i)).getMobile()
                        .equals(((CourierInfo) couriers.get(j)).getMobile())) {
                    couriers.remove(i--);
                    break;
                }
            }
        }
        return couriers;
    }

    @Override
    public void onResume() {
        // refreshChatTip reads currentOrder's courier info, hence the null guard.
        mapView.onResume();
        if (currentOrder != null) {
            refreshChatTip();
        }
        MobclickAgent.onPageStart("首页");
        MobclickAgent.onResume(getActivity());
        super.onResume();
    }

    @Override
    public void onDestroy() {

        mapView.onDestroy();
        // Nulling the view makes onReceiveLocation return early for any fix that still arrives.
        mapView = null;
        locationClient.stop();
        // Any exception from unregistering is caught and dropped so super.onDestroy still runs.
        try {
            getActivity().unregisterReceiver(addCompletionReceiver);
            getActivity().unregisterReceiver(addContactReceiver);
            getActivity().unregisterReceiver(rapidExpressReceiver);
            getActivity().unregisterReceiver(showCouponReceiver);
            getActivity().unregisterReceiver(smsNotifyReceiver);
        } catch (Exception e) {
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    void requestRapidOrder(double latitude, double longitude,
                                            String addr, int expCompany, int expType, String volume,
                                            String weight, int force) {
        // Shows the waiting text and hides the courier panel before the request goes out.
        holdText.setVisibility(View.VISIBLE);
        rapidCourierLayout.setVisibility(View.GONE);
        // The callback keeps every request parameter except force, which is enough to send the
        // order again, for example from showMessageDialog.
        ApiService.createLightning(latitude, longitude, addr, expCompany, expType, volume, weight, force,
                new HomeOrderQueryCallback(this, latitude, longitude, addr, expCompany, expType, volume, weight));
    }


    private void queryOrderInfo() {
        // Requires currentOrder; the rapid_xx_pay click calls this without a null check.
        ApiService.prepareLightningPay(currentOrder.getOrderId(), new HomeOfflinePayCallback(this));
    }

    final void changeDistStatus() {
        ApiService.updateLightning(1, currentOrder.getOrderId(), "", new XxPayCallback(this));
    }


    @Override
    public void onClick(View view) {
        // Each case is keyed on a view id registered in onCreateView.
        switch (view.getId()) {
            case R.id.guide:
                guideImage.setVisibility(View.GONE);
                break;
            case R.id.homepage_location:
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    // autoLocate is set before locateMe so the fix it triggers is treated as a
                    // user-asked locate.
                    autoLocate = true;
                    locateMe();
                } else {
                    ToastUtil.showToast(getActivity(),
                            getString(R.string.network_anomaly), R.drawable.toast_face_normal);
                }
                break;
            case R.id.homepage_company_list_wai:
                // The mode is inferred from companyListImage's background: if it shows the list
                // icon, the company picker opens with number "0"; otherwise a new rapid order
                // opens only while no order panel is visible, and a wait toast appears instead.
                Drawable.ConstantState listIcon = getActivity()
                        .getResources()
                        .getDrawable(R.drawable.company_list_icon)
                        .getConstantState();
                if (companyListImage.getBackground().getConstantState()
                        .equals(listIcon)) {
                    try {
                        Intent intent = new Intent(getActivity(),
                                PickCompanyActivity.class);
                        intent.putExtra(NUMBER_KEY, "0");
                        getActivity().startActivity(intent);
                    } catch (Exception ex) {
                    }
                } else {
                    if (rapidLayout.getVisibility() == View.GONE) {
                        Intent intent = new Intent(getActivity(),
                                RapidExpressActivity.class);
                        getActivity().startActivity(intent);
                    } else {
                        ToastUtil.showToast(getActivity(), getActivity().getResources().getString(R.string.courise_dan_wait), R.drawable.toast_face_happy);
                    }
                }
                break;
            case R.id.homepage_fast_pay:
                Intent intent = new Intent(getActivity(),
                        PostageActivity.class);
                // The cast picks the Serializable overload of putExtra, so the courier extra is
                // present but null.
                intent.putExtra(COURIER_KEY, (Serializable) null);
                intent.putExtra(RAPID_KEY, false);
                intent.putExtra(IS_DIST_KEY, false);
                getActivity().startActivity(intent);
                break;
            case R.id.homepage_rapid_cancel:
                if (currentOrder != null) {
                    Intent cancelIntent = new Intent(getActivity(),
                            CancelOrderActivity.class);
                    cancelIntent.putExtra(ORDER_ID_KEY, currentOrder.getOrderId());
                    getActivity().startActivity(cancelIntent);
                }
                break;
            case R.id.rapid_chat:
                Intent chatIntent = new Intent(getActivity(),
                        RapidChatActivity.class);
                // Needs currentOrder and its courier info to be set; this case does not check
                // them.
                chatIntent.putExtra(MOBILE_KEY, currentOrder.getDinfo().getMobile());
                chatIntent.putExtra(NAME_KEY, currentOrder.getDinfo().getName());
                startActivity(chatIntent);
                break;
            case R.id.rapid_phone:
                if (currentOrder != null) {
                    // Records the order's courier as a recent contact when the static courierList
                    // holds someone with the same mobile; the dialer opens whether or not a match
                    // is found.
                    for (int i = 0; i < courierList.size(); i++) {
                        if (courierList.get(i).getMobile()
                                .equals(currentOrder.getDinfo().getMobile())) {
                            RecentContactStore.recordRecentContact(
                                    getActivity(), courierList.get(i), 0);
                            break;
                        }
                    }
                    String mobile = currentOrder.getDinfo().getMobile();
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
                }
                break;
            case R.id.rapid_xx_pay:
                queryOrderInfo();
                break;
            case R.id.rapid_xs_pay:
                if (currentOrder != null) {
                    loadCourierDetail(currentOrder.getOrderId());
                }
                break;
            case R.id.home_query:
                ((LogicActivity) getActivity()).showMineTab();
                break;
        }
    }

    private void loadCourierDetail(long orderId) {
        ApiService.prepareLightningPay(orderId, new RapidPostCallback(this));
    }

    public static void hideRapidLayout() {
        // Requires onCreateView to have run at least once, since rapidLayout is null until then.
        rapidLayout.setVisibility(View.GONE);
    }

    Handler refreshHandler = new HomeHandler(this);

    Handler delayHandler = new MessageHandler(this);

    public void onOrderEvent(UserInfo me) {
        loadMyOrders();
    }

    // Receivers are built at field initialisation, before onCreate registers them.
    private BroadcastReceiver addCompletionReceiver = new RapidRefreshReceiver(this);

    private BroadcastReceiver smsNotifyReceiver = new PaySuccessReceiver(this);

    private BroadcastReceiver showCouponReceiver = new PushCouponReceiver(this);

    private BroadcastReceiver addContactReceiver = new MessageCountReceiver(this);

    private BroadcastReceiver rapidExpressReceiver = new ExpressReceiver(this);

    public void refreshChatTip() {
        // The chat badge reflects unread messages from the current order's courier only, looked up
        // by mobile.
        boolean result = RecentContactStore.hasUnread(getActivity(), currentOrder.getDinfo().getMobile());
        if (result) {
            chatTipsImage.setVisibility(View.VISIBLE);
        } else {
            chatTipsImage.setVisibility(View.GONE);
        }
    }

    private void loadMyOrders() {
        ApiService.refreshSelfInfo(new HomeDataCallback(this));
    }

    // Shows the rapid tips guide only the first time
    void showRapidTips(boolean show) {
        // Shows the guide when asked and the flag is still false (its default); the flag is then
        // set to true, so later calls do nothing.
        if (show && !(Boolean) SharePrefsHelper.getPref(
                getActivity(), RAPID_FIRST_KEY, false)) {
            guideImage.setVisibility(View.VISIBLE);
            guideImage.setBackgroundResource(R.drawable.rapid_tips);
            SharePrefsHelper.putPref(getActivity(), RAPID_FIRST_KEY, true);
        }
    }

    void showMessageDialog(double destlat, double destlong,
                                   String address, int expCompany, int expType, String volume,
                                   String weight, String msg) {
        MessageDialog dialog = new MessageDialog(getActivity(), R.style.Transparent);
        // The dialog is shown before its texts and confirm listener are set.
        dialog.show();
        dialog.setTitle(getString(R.string.raminder));
        dialog.setMessage(msg);
        dialog.setConfirmText(getString(R.string.continue_send));
        dialog.setOnConfirmListener(new ConfirmDialogListener(this, destlat, destlong, address, expCompany, expType, volume, weight));
    }

    public void onMessageReceived(EMMessage message) {
        // Drops the first two characters of the sender id to get the mobile, so "xy12345" gives
        // "12345".
        String mobile = message.getFrom().substring(2,
                message.getFrom().length());
        // currentOrder is dereferenced only while the order panel is visible, which assumes an
        // order exists whenever it is shown.
        if (rapidLayout.getVisibility() == View.VISIBLE
                && currentOrder.getDinfo().getMobile().equals(mobile)) {
            chatTipsImage.setVisibility(View.VISIBLE);
        }
    }

    class HomeGuideTimer extends CountDownTimer {
        public HomeGuideTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Runs once, 3000 ms after onCreate started the timer.
            HomePageFragment.this.homeGuideImage.setVisibility(View.GONE);
        }
    }

    public void loadNearbyOrders(double lat, double lng, int careEasy, double radius) {
        loadingNearby = true;
        // careEasy goes to both the request and its callback; the first fix calls this with
        // careEasy 1 and radius 0.
        ApiService.fetchNewNearbyCurise(lat, lng, careEasy, radius, new HomeDistStatusCallback(this, careEasy));
    }

    // Built at construction, so it already exists when initMap registers it.
    private LocationReceiver locationListener = new LocationReceiver();
}
