/*
 * Backs a same-city delivery order form with sender and receiver addresses, receiver name and
 * phone, address details, a further text field and a whole-number weight with plus and minus
 * buttons. The sender position comes from a Baidu LocationClient started when the view is built;
 * its LocationCallback stores the first fix and then stops the client. setSendAddress and
 * setReceiverAddress overwrite these coordinates, and after each one calculatePostage asks
 * ApiService.getO2oPrice for a price when canCalculatePostage holds, with DistributionTextCallback
 * getting the reply. submitOrder checks the fields in a fixed order and calls
 * ApiService.createO2o10km only when every check passes. Both broadcast receivers are registered
 * in onCreate.
 */
package com.kd.logic.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.kd.logic.ChooseAddressActivity;
import com.kd.logic.DistaributionListActivity;
import com.kd.logic.LogicActivity;
import com.kd.logic.R;
import com.kd.logic.net.ApiService;
import com.aldelia.logic.utils.SharePrefsHelper;
import com.aldelia.logic.utils.ToastUtil;

public class DistributionFragment extends Fragment implements
		android.view.View.OnClickListener {

	private static final String SEND_RECEIVE_KEY = "sendReceive";
	private static final String RECEIVER_TYPE = "receiver";
	private static final String SEND_TYPE = "send";
	/**
	 * These codes are passed to the activity's startActivityForResult in onClick, so the picked
	 * address reaches the host activity's onActivityResult, not this fragment's.
	 */
	private static final int RECEIVER_REQUEST_CODE = 4;
	private static final int SEND_REQUEST_CODE = 5;
	private static final String MESSAGE_NUMBER_KEY = "messageNumber";
	private static final String CHANGE_DIST_STATUS_ACTION = "changeDistStatus";
	private static final String ADD_CONTACT_ACTION = "addContact";

	private TextView submitView;
	private RelativeLayout backLayout;

	private EditText nameEdit;
	private EditText phoneEdit;
	private EditText detailEdit;
	private EditText sendDetailEdit;
	private EditText minuteEdit;
	/**
	 * Holds the weight as whole-number text; the plus and minus buttons read it with
	 * Integer.parseInt.
	 */
	EditText weightEdit;
	private LinearLayout listLayout;
	private RelativeLayout postageLayout;
	private TextView plusView;
	private TextView minusView;
	TextView moneyView;
	private TextView sendAddressView;
	private TextView receiptAddressView;
	private LinearLayout noMessageLayout;
	private ScrollView contentScroll;
	private SharePrefsHelper prefs;

	public LocationClient locationClient;
	public LocationCallback locationCallback;
	/**
	 * Sender position; null until the first location callback or a call to setSendAddress.
	 */
	private BDLocation location;
	/**
	 * Receiver coordinates stay 0 until setReceiverAddress; canCalculatePostage treats 0 as not
	 * yet chosen.
	 */
	private double receiverLatitude;
	private double receiverLongitude;
	private BroadcastReceiver addContactReceiver = new DistributionMessageReceiver(
			this);
	ImageView contactRedDot;

	public DistributionFragment() {
		locationClient = null;
		// The callback object exists from construction, while the client it is attached to is only
		// created in startLocation.
		locationCallback = new LocationCallback();
		location = null;
		receiverLatitude = 0;
		receiverLongitude = 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		prefs = new SharePrefsHelper();
		registerReceivers();
		super.onCreate(savedInstanceState);
	}

	/**
	 * A field initializer, so it already exists when registerReceivers runs in onCreate, even
	 * though it is declared after that method.
	 */
	BroadcastReceiver statusReceiver = new DistributionRefreshReceiver(this);

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_distribution, container,
				false);

		weightEdit = (EditText) view.findViewById(R.id.weight);
		noMessageLayout = (LinearLayout) view
				.findViewById(R.id.dist_no_message);
		listLayout = (LinearLayout) view.findViewById(R.id.dist_list);
		backLayout = (RelativeLayout) view
				.findViewById(R.id.distribution_back);
		postageLayout = (RelativeLayout) view
				.findViewById(R.id.postage_down_pay);

		nameEdit = (EditText) view.findViewById(R.id.dist_name);
		phoneEdit = (EditText) view.findViewById(R.id.dist_phone);
		sendDetailEdit = (EditText) view
				.findViewById(R.id.send_address_details);
		receiptAddressView = (TextView) view
				.findViewById(R.id.dist_receipt_address);

		detailEdit = (EditText) view.findViewById(R.id.address_details);
		minuteEdit = (EditText) view.findViewById(R.id.dist_minute);
		submitView = (TextView) view.findViewById(R.id.dist_submit);

		minusView = (TextView) view.findViewById(R.id.jian);
		plusView = (TextView) view.findViewById(R.id.jia);
		moneyView = (TextView) view.findViewById(R.id.money);
		contactRedDot = (ImageView) view.findViewById(R.id.homepage_contact_red);
		sendAddressView = (TextView) view.findViewById(R.id.dist_address);
		contentScroll = (ScrollView) view.findViewById(R.id.dist_content);

		View.OnClickListener listener = this;
		backLayout.setOnClickListener(listener);
		submitView.setOnClickListener(listener);
		listLayout.setOnClickListener(listener);
		plusView.setOnClickListener(listener);
		minusView.setOnClickListener(listener);
		receiptAddressView.setOnClickListener(listener);
		sendAddressView.setOnClickListener(listener);

		// Runs after the listeners are wired; it also creates and starts a fresh location client
		// each time the view is built.
		initViews();
		addWeightWatcher();
		return view;
	}

	private void initViews() {
		// Depends on the static HomePageFragment.appState as it stands when the view is created.
		updateVisibility();
		updateRedDot();
		startLocation();
	}

	private void updateRedDot() {
		// Same rule as the other screens: any stored count except "0" or empty shows the dot.
		String messageNum = (String)(SharePrefsHelper.getPref(getActivity(), DistributionFragment.MESSAGE_NUMBER_KEY, ""));
		if(!messageNum.equals("0") && !messageNum.equals("")){
			contactRedDot.setVisibility(View.VISIBLE);
		}else{
			contactRedDot.setVisibility(View.GONE);
		}
	}

	private void addWeightWatcher() {
		weightEdit.addTextChangedListener(new WeightInputWatcher(this));
	}

	final void calculatePostage() {
		// Calls location.getLatitude() without a null check, so it relies on callers testing
		// canCalculatePostage first; the weight goes as raw text.
		ApiService.getO2oPrice(location.getLatitude(),
				location.getLongitude(), this.receiverLatitude,
				this.receiverLongitude, weightEdit.getText().toString(), new DistributionTextCallback(this));
	}

	private void registerReceivers() {
		getActivity().registerReceiver(addContactReceiver,
				new IntentFilter(ADD_CONTACT_ACTION));
		getActivity().registerReceiver(statusReceiver,
				new IntentFilter(CHANGE_DIST_STATUS_ACTION));
	}

	private void startLocation() {
		locationClient = new LocationClient(getActivity());
		locationClient.registerLocationListener(this.locationCallback);

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// "all" asks for address details with the fix, which LocationCallback uses for the
		// province, district, street and number; "bd09ll" is Baidu's latitude/longitude system,
		// the one the price and order calls receive.
		option.setAddrType("all");
		option.setCoorType("bd09ll");
		locationClient.setLocOption(option);
		// The callback stops the client after its first result, so each start yields one fix.
		locationClient.start();
	}

	/**
	 * Checks run in this order: sender detail, sender address, position fix, phone, name, receipt
	 * address, receipt detail, weight. The first failure shows a toast and stops, and several
	 * branches also clear the failing field.
	 */
	private void submitOrder() {
		if (!sendDetailEdit.getText().toString().equals("")) {
			String sendAddr = sendAddressView.getText().toString();

			if (!sendAddr.equals("")) {
				double latitude = location == null ? 0 : location.getLatitude();
				double longitude = location == null ? 0 : location.getLongitude();
				// No fix, or a latitude or longitude of exactly 0.0, counts as no position fix.
				if (latitude != 0.0D
						&& longitude != 0.0D) {

					String phone = phoneEdit.getText().toString();
					LogicActivity activity = (LogicActivity) getActivity();
					if (LogicActivity.isPhoneNumber(phone)) {
						String name = nameEdit.getText().toString();
						if (!name.equals("")) {

							String receiptAddr = receiptAddressView.getText()
									.toString();
							if (!receiptAddr.equalsIgnoreCase("")) {
								String receiptAddrDetail = detailEdit.getText()
										.toString();
								if (!receiptAddrDetail.equalsIgnoreCase("")) {
									String weight = weightEdit.getText()
											.toString();

									if (!weight.equals("")) {
										String source = minuteEdit.getText()
												.toString();
										// Receipt address and detail are joined with no separator,
										// so "A" + "B" is sent as "AB"; the sender coordinates are
										// the current fix and the minuteEdit text goes as the
										// source argument.
										ApiService.createO2o10km(sendAddr,
												latitude,
												longitude, this.receiverLatitude,
												this.receiverLongitude, weight,
												name, phone, receiptAddr
														+ receiptAddrDetail,
												source, new DistributionListCallback(this));
									} else {
										ToastUtil
												.showToast(
														getActivity(),
														"物品重量有误请确认后配送",
														R.drawable.toast_face_cry);
										// The weight is reset to "1", the floor the minus button
										// also keeps.
										weightEdit.setText("1");
									}
								} else {
									ToastUtil.showToast(getActivity(),
											"地址详情有误", R.drawable.toast_face_cry);
									detailEdit.setText("");
								}
							} else {
								ToastUtil.showToast(getActivity(), "收货人地址有误",
										R.drawable.toast_face_cry);
								receiptAddressView.setText("");
							}
						} else {
							ToastUtil.showToast(getActivity(), "收货人姓名有误",
									R.drawable.toast_face_cry);
							nameEdit.setText("");
						}
					} else {
						ToastUtil
								.showToast(getActivity(), "收货人手机号有误请重新填写",
										R.drawable.toast_face_cry);
						phoneEdit.setText("");
					}
				} else {
					// Reached when there is no fix or either coordinate is exactly 0.0.
					ToastUtil.showToast(getActivity(),
							getActivity().getString(R.string.location_info_failure),
							R.drawable.toast_face_cry);
				}
			} else {
				ToastUtil.showToast(getActivity(), "请填写发货位置",
						R.drawable.toast_face_normal);
			}
		} else {
			ToastUtil
					.showToast(getActivity(), "请填写发货方地址详情",
							R.drawable.toast_face_normal);
		}
	}

	public void updateVisibility() {
		// The null check keeps the form hidden until appState exists; the form and price row show
		// only while isZoneFast() is true.
		if (HomePageFragment.appState != null && HomePageFragment.appState.isZoneFast()) {
			contentScroll.setVisibility(View.VISIBLE);
			noMessageLayout.setVisibility(View.GONE);
			postageLayout.setVisibility(View.VISIBLE);
		} else {
			contentScroll.setVisibility(View.GONE);
			noMessageLayout.setVisibility(View.VISIBLE);
			postageLayout.setVisibility(View.GONE);
		}
	}

	public void setReceiverAddress(String address, double latitude,
			double longitude) {
		receiptAddressView.setText(address);
		// Stored before canCalculatePostage runs, because that check needs nonzero receiver
		// coordinates.
		this.receiverLatitude = latitude;
		this.receiverLongitude = longitude;
		if (canCalculatePostage()) {
			calculatePostage();
		}
	}

	public void setSendAddress(String address, double latitude, double longitude) {
		sendAddressView.setText(address);
		// The fix is overwritten in place (or made, if none has arrived), so a chosen sender
		// address replaces the detected one for both the quote and the order.
		if (location == null)
			location = new BDLocation();
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		if (canCalculatePostage()) {
			calculatePostage();
		}
	}

	final boolean canCalculatePostage() {
		// For example, a weight of "2" with a fix, receiver coordinates and a receipt address lets
		// the quote run, while a weight of "0" or empty does not.
		return (location != null) && (receiverLatitude != 0.0D)
				&& (receiverLongitude != 0.0D)
				&& !receiptAddressView.getText().toString().equals("")
				&& !weightEdit.getText().toString().equals("")
				&& !weightEdit.getText().toString().equals("0");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dist_submit:
			submitOrder();
			break;

		case R.id.dist_list:
			startActivity(new Intent(getActivity(),
					DistaributionListActivity.class));
			break;

		case R.id.distribution_back:
			((LogicActivity) getActivity()).openMenu();
			break;

		case R.id.dist_address:
			Intent sendIntent = new Intent(getActivity(),
					ChooseAddressActivity.class);
			sendIntent.putExtra("sendReceive", "send");
			// Sent with the extra "sendReceive" = "send"; the receiver button below uses
			// "receiver" and its own request code.
			getActivity().startActivityForResult(sendIntent,
					SEND_REQUEST_CODE);
			break;

		case R.id.dist_receipt_address:
			Intent receiverIntent = new Intent(getActivity(),
					ChooseAddressActivity.class);
			receiverIntent.putExtra("sendReceive", "receiver");
			this.getActivity().startActivityForResult(receiverIntent,
					RECEIVER_REQUEST_CODE);
			break;

		case R.id.jian:
			// An empty weight is taken as 1 and stays 1; otherwise 1 is taken off down to a floor
			// of 1, so "3" becomes "2" and "1" stays "1".
			if (weightEdit.getText().toString().equals(""))
				weightEdit.setText("1");
			String weight = weightEdit.getText().toString();
			int value = Integer.parseInt(weight);
			if (value > 1) {
				int newValue = value - 1;
				weightEdit.setText(newValue + "");
			}
			break;

		case R.id.jia:
			// An empty weight is taken as 0, so the first press gives "1"; there is no upper
			// limit.
			if (weightEdit.getText().toString().equals("")) {
				weightEdit.setText("0");
			}

			String str = weightEdit.getText().toString();
			int newValue = Integer.parseInt(str);
			int plused = newValue + 1;
			weightEdit.setText(plused + "");
			break;

		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		try {
			// Wrapped so that an exception from unregistering, such as a receiver that is not
			// registered, is printed instead of being thrown out of onDestroy.
			getActivity().unregisterReceiver(this.statusReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	/**
	 * An inner class, so it writes the fragment's location and views directly.
	 */
	public class LocationCallback implements BDLocationListener {

		public LocationCallback() {
		}

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Stored even when null, which clears any earlier fix, so canCalculatePostage fails
			// and submitOrder shows the location failure toast.
			DistributionFragment.this.location = location;
			if (location == null) {
				ToastUtil
						.showToast(
								DistributionFragment.this.getActivity(),
								getActivity().getResources().getString(
										R.string.location_info_failure),
								R.drawable.toast_face_cry);
			} else {
				// Each part is checked against both null and the text "null", and the parts are
				// joined with no separators to fill the sender address.
				if ((location.getProvince() != null)
						&& (!location.getProvince().equals("null"))
						&& (location.getDistrict() != null)
						&& (!location.getDistrict().equals("null"))
						&& (location.getStreet() != null)
						&& (!location.getStreet().equals("null"))
						&& (location.getStreetNumber() != null)
						&& (!location.getStreetNumber().equals("null"))) {
					DistributionFragment.this.sendAddressView.setText(location.getProvince()
							+ location.getDistrict() + location.getStreet()
							+ location.getStreetNumber());
				} else {
					DistributionFragment.this.sendAddressView.setText("");
				}

				// The hint is set in both branches, so an empty sender field still prompts for
				// input.
				DistributionFragment.this.sendAddressView.setHint("请输入发货地址");
			}
			// Stopping after the first callback makes each start a one-shot fix; a new fix needs
			// another startLocation.
			DistributionFragment.this.locationClient.stop();
		}

		public void ignoreLocation(BDLocation location) {
		}
	}

}
