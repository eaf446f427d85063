/*
 * Runs the tracking-number query screen. Typing or scanning a number of at least 8 characters runs
 * local match rules that list the possible couriers. Below that, a paged XListView shows the
 * user's shipments, filtered as unsigned, signed or sent. Rules come from the server through
 * ConfigLoadCallback when the network is up, and otherwise from the cached "value" entry of the
 * "rule" preferences. Four broadcast receivers, QueryHandler and the page callbacks are all built
 * with this fragment, and package-private fields such as canLoad, refreshPending and loadedItems
 * stay reachable to them. Receivers live from onCreate to onDestroy; views exist only after
 * onCreateView, which ends by calling initData.
 */
package com.kd.logic.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kd.logic.BaseActivity;
import com.kd.logic.LogicActivity;
import com.kd.logic.PickCompanyActivity;
import com.kd.logic.QueryReceiptActivity;
import com.kd.logic.R;
import com.kd.logic.adapter.ReceiveInfoListAdapter;
import com.kd.logic.adapter.LogisticsQueryAdapter;
import com.kd.logic.api.parser.ConfigParser;
import com.kd.logic.api.model.LogisticsQueryInfo;
import com.kd.logic.api.model.MatchInfo;
import com.kd.logic.api.model.ReceiverInfo;
import com.kd.logic.net.ApiService;
import com.kd.logic.taobao.TaobaoActivity;
import com.aldelia.logic.utils.ExpressCompanyNames;
import com.aldelia.logic.utils.NetworkUtils;
import com.aldelia.logic.utils.SharePrefsHelper;
import com.aldelia.logic.utils.ToastUtil;
import com.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import lyb.sln.swipe.XListView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as the number box's TextWatcher, the click listener for every button, the item listener for
 * courier suggestions, and the pull-to-refresh and load-more listener for xListView.
 */
@SuppressLint({ "HandlerLeak", "InflateParams" })
public class QueryFragment extends Fragment implements TextWatcher,
		View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener {

	// Holds the CharSequence passed to beforeTextChanged. afterTextChanged compares its length
	// with 8 to choose between match mode and list mode.
	private CharSequence lastText;
	// Courier suggestions shown in resultList through resultAdapter. matchNumber empties the list
	// on every call, so it never holds suggestions for more than one number.
	private List<LogisticsQueryInfo> results = new ArrayList<LogisticsQueryInfo>();
	
	XListView xListView;
	/**
	 * 每页的数据量
	 */
	private final int pageSize = 10;
	/**
	 * 页码
	 */
	private int pageIndex = 0;
	/**
	 * 寄件状态
	 */
	private int statusCode = 7;
	/**
	 * 用户查询状态
	 */
	private int queryType = 2;
	
	/**
	 * 标记无信息布局曾经被隐藏过
	 */
	private boolean noInfoHidden = false;
	
	// Blocks overlapping loads: every load path sets it false before requesting. Only this
	// initializer sets it true in this class, so until something sets it true again, further taps,
	// refreshes and load-more requests are ignored.
	boolean canLoad = true;
	/**
	 * 首页刷新
	 */
	boolean refreshPending = true;
	/**
	 * 是否显示已签收列表
	 */
	private boolean signedMode = false;
	// Emptied whenever page 0 is requested, so a refresh or filter change starts from an empty
	// list.
	ArrayList<ReceiverInfo> loadedItems = new ArrayList<ReceiverInfo>();
	
	// 匹配规则
	SharedPreferences rulePrefs;
	SharedPreferences.Editor rulePrefsEditor;
	private SharePrefsHelper prefs;
	// Indexed by number length minus 8, clamped at 6, so matchNumber needs at least seven entries
	// to avoid an IndexOutOfBoundsException.
	List<MatchInfo> rules;
	// Both adapters are set to null when their list is restarted; the sent filter also resets
	// unsignedAdapter.
	ReceiveInfoListAdapter unsignedAdapter;
	ReceiveInfoListAdapter signedAdapter;
	

	private EditText numberEdit;
	private ImageView clearButton;
	private LinearLayout otherLayout;
	private LinearLayout infoListLayout;
	private LinearLayout matchListLayout;
	private ListView resultList;
	private LogisticsQueryAdapter resultAdapter;
	// The request code that openPickCompany passes to startActivityForResult.
	public static final int REQUEST_PICK_COMPANY = 4641;
	// A field initializer, so it exists before onCreate. initData posts message 1 to it after a
	// 600 ms delay.
	private Handler handler = new QueryHandler(this);
	GifImageView gifImage;
	private LinearLayout unsignLayout;
	private LinearLayout signLayout;
	private LinearLayout sendLayout;
	private ImageView unsignArrow;
	private ImageView signArrow;
	private ImageView sendArrow;
	ImageView contactRed;
	private LinearLayout taobaoLayout;
	private LinearLayout titleChooseLayout;
	private LinearLayout upChooseLayout;
	private ImageView categoryImage;
	private TextView titleText;
	private RelativeLayout menuLayout;
	private ImageView menuButton;
	private TextView cancelText;
	LinearLayout noInfoLayout;
	private ImageView backButton;
	private ImageView lineImage;
	private ImageView guideImage;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept for initData, which runs later from onCreateView and reads the "HomeToQuery" flag
		// from it.
		arguments = getArguments();
		prefs = new SharePrefsHelper();
		// Each registration uses getActivity() and is undone in onDestroy; keep both lists
		// identical, or onDestroy will throw for a receiver never registered.
		registerReceivers();
		// Must be set here, because initData reads it from onCreateView, which always runs after
		// onCreate.
		rulePrefs = getActivity().getSharedPreferences("rule", Context.MODE_PRIVATE);

	}
	
	private void registerReceivers() {
		getActivity().registerReceiver(scanResultReceiver, new IntentFilter("scanResult"));
		getActivity().registerReceiver(addCompletionReceiver, new IntentFilter("addCompletion"));
		getActivity().registerReceiver(completeOrderReceiver, new IntentFilter("completeOrder"));
		getActivity().registerReceiver(contactReceiver, new IntentFilter("addContact"));
	}

	private BroadcastReceiver contactReceiver = new QueryBadgeReceiver(this);
	private BroadcastReceiver addCompletionReceiver = new AddCompletionReceiver(this);
	private BroadcastReceiver scanResultReceiver = new ScanResultReceiver(this);
	private Bundle arguments;
	private BroadcastReceiver completeOrderReceiver = new OrderRemovedReceiver(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container,
			@android.support.annotation.Nullable Bundle savedInstanceState) {
		// Inflated with a null parent, so layout parameters on the layout's root are not applied;
		// "InflateParams" is suppressed on the class for this reason.
		View view = inflater.inflate(R.layout.fragment_logistics_query, null);
		noInfoLayout = (LinearLayout) view.findViewById(R.id.logistic_no_info);
		otherLayout = (LinearLayout) view.findViewById(R.id.logistics_query_other);
		infoListLayout = (LinearLayout) view.findViewById(R.id.logistics_query_info_list);
		matchListLayout = (LinearLayout) view.findViewById(R.id.logistics_query_match_list);
		titleChooseLayout = (LinearLayout) view.findViewById(R.id.query_title_choose);
		upChooseLayout = (LinearLayout) view.findViewById(R.id.query_up_choose);
		menuLayout = (RelativeLayout) view.findViewById(R.id.query_menu_re);
		clearButton = (ImageView) view.findViewById(R.id.logistics_query_number_clear);
		categoryImage = (ImageView) view.findViewById(R.id.query_category);
		backButton = (ImageView) view.findViewById(R.id.query_back);
		guideImage = (ImageView) view.findViewById(R.id.guide);

		unsignLayout =  (LinearLayout) view.findViewById(R.id.query_choose_unsign);
		signLayout = (LinearLayout) view.findViewById(R.id.query_choose_sign);
		sendLayout = (LinearLayout) view.findViewById(R.id.query_choose_send);
		lineImage = (ImageView) view.findViewById(R.id.query_line);
		unsignArrow = (ImageView) view.findViewById(R.id.query_choose_unsign_sanjiao);
		signArrow = (ImageView) view.findViewById(R.id.query_choose_sign_sanjiao);
		sendArrow = (ImageView) view.findViewById(R.id.query_choose_send_sanjiao);
		menuButton = (ImageView) view.findViewById(R.id.query_menu);
		contactRed = (ImageView) view.findViewById(R.id.homepage_contact_red);
		titleText = (TextView) view.findViewById(R.id.query_title_name);
		cancelText = (TextView) view.findViewById(R.id.logistics_query_cancel);
		taobaoLayout = (LinearLayout) view.findViewById(R.id.query_taobao);
		resultList = (ListView) view.findViewById(R.id.logisitics_query_listview);
		xListView = (XListView) view.findViewById(R.id.logistics_xlistview);
		gifImage = (GifImageView) view.findViewById(R.id.query_gif);
		numberEdit = (EditText) view.findViewById(R.id.logistics_query_number);

		unsignLayout.setOnClickListener(this);
		signLayout.setOnClickListener(this);
		sendLayout.setOnClickListener(this);
		cancelText.setOnClickListener(this);
		titleChooseLayout.setOnClickListener(this);
		numberEdit.addTextChangedListener(this);
		otherLayout.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		taobaoLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		guideImage.setOnClickListener(this);

		// Must come after every findViewById above, because initData touches resultList,
		// xListView, menuButton, contactRed, menuLayout, backButton and guideImage.
		initData();
		return view;
	}
	
	@SuppressWarnings({ "unused", "deprecation" })
	private void initData() {
		resultAdapter = new LogisticsQueryAdapter(getActivity(), results);
		resultList.setAdapter(resultAdapter);
		resultList.setOnItemClickListener(this);
		
		// When online, rules arrive asynchronously through loadCompanies; when offline, they are
		// parsed from the cached preference at once. Until rules is non-empty, matchNumber returns
		// without suggestions.
		if (NetworkUtils.isNetworkAvailable(getActivity())) {
			loadCompanies();
		} else {
			rules = ConfigParser.parseRules(rulePrefs.getString("value", ""));
		}
		// What message 1 does is decided by QueryHandler; this only sets the 600 ms delay.
		handler.sendEmptyMessageDelayed(1, 600);
		
		xListView.setXListViewListener(this);
		menuButton.setOnClickListener(new QueryMenuClickListener(this));
		
		// Same badge rule as elsewhere: "" or "0" hides the badge, and any other stored string
		// shows it.
		String messageNumber = (String) SharePrefsHelper.getPref(getActivity(), "messageNumber", "");
		if (messageNumber.equals("0") || messageNumber.equals("")) {
			contactRed.setVisibility(View.GONE);
		} else {
			contactRed.setVisibility(View.VISIBLE);
		}
		
		// Bundle.getBoolean returns false when "HomeToQuery" is missing, which keeps the menu
		// button; true swaps it for the back button.
		if (arguments != null) {
			boolean mode = arguments.getBoolean("HomeToQuery");
			setTopBarMode(mode);
		}
		showTaobaoGuide();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 我知道了
		case R.id.guide:
			guideImage.setVisibility(View.GONE);
			break;
		// 返回主界面
		case R.id.query_back:
			((LogicActivity) getActivity()).hideMineTab();
			break;
		// 点击标题"未签收"
		case R.id.query_title_choose:
			// Toggles the filter dropdown and hides the divider line while the dropdown is open;
			// the arrow icon shows which state it is in.
			if (upChooseLayout.getVisibility() == View.GONE) {
				lineImage.setVisibility(View.GONE);
				upChooseLayout.setVisibility(View.VISIBLE);
				categoryImage.setBackgroundResource(R.drawable.query_up_up);
			} else {
				lineImage.setVisibility(View.VISIBLE);
				upChooseLayout.setVisibility(View.GONE);
				categoryImage.setBackgroundResource(R.drawable.query_up_down);
			}
			break;
		// 打开淘宝
		case R.id.query_taobao:
			openTaobao();
			break;
		// 点击输入框的取消按钮
		case R.id.logistics_query_cancel:
			cancelText.setVisibility(View.GONE);
			break;
		// 数字搜索框的扫码/清除按钮
		case R.id.logistics_query_number_clear:
			// One button serves two roles: it clears the box when there is text and opens the
			// scanner when it is empty. afterTextChanged swaps its icon to match.
			if (numberEdit.getText().length() != 0) {
				clearSearch();
			} else {
				openScanner();
			}
			break;
		// 点击返回选择’其他‘快递公司
		case R.id.logistics_query_other:
			openPickCompany();
			break;
		// 选择未签收
		case R.id.query_choose_unsign:
			lineImage.setVisibility(View.VISIBLE);
			// The divider line updates even when a load is already running, but the filter only
			// changes while canLoad is true.
			if (canLoad) {
				unsignedAdapter = null;
				pageIndex = 0;
				canLoad = false;
				selectUnsignFilter();
			}
			break;
		// 选择已签收
		case R.id.query_choose_sign:
			lineImage.setVisibility(View.VISIBLE);
			if (canLoad) {
				signedAdapter = null;
				pageIndex = 0;
				canLoad = false;
				unsignArrow.setVisibility(View.GONE);
				signArrow.setVisibility(View.VISIBLE);
				sendArrow.setVisibility(View.GONE);
				noInfoLayout.setVisibility(View.GONE);
				titleText.setText("已签收");
				// statusCode 8 together with signedMode makes loadPage go through loadSignedPage,
				// which sends queryType 0.
				statusCode = 8;
				signedMode = true;
				xListView.setVisibility(View.GONE);
				refreshPending = true;
				loadPage(0);
				// 图片向下
				upChooseLayout.setVisibility(View.GONE);
				categoryImage.setBackgroundResource(R.drawable.query_up_down);
			}
			break;
		// 选择已发送
		case R.id.query_choose_send:
			lineImage.setVisibility(View.VISIBLE);
			if (canLoad) {
				unsignedAdapter = null;
				pageIndex = 0;
				canLoad = false;
				selectSendFilter();
			}
			break;
		}
	}
	
	// Every state field is set before loadPage(0), because loadPage and loadNormalPage read
	// signedMode, queryType and statusCode at call time. Callers reset the adapter, pageIndex and
	// canLoad first.
	final void selectSendFilter() {
		unsignArrow.setVisibility(View.GONE);
		signArrow.setVisibility(View.GONE);
		sendArrow.setVisibility(View.VISIBLE);
		noInfoLayout.setVisibility(View.GONE);
		titleText.setText("已发送");
		signedMode = false;
		statusCode = 7;
		xListView.setVisibility(View.GONE);
		refreshPending = true;
		queryType = 1;
		loadPage(0);
		// 图片向下
		upChooseLayout.setVisibility(View.GONE);
		categoryImage.setBackgroundResource(R.drawable.query_up_down);	
	}
	
	// Same sequence as selectSendFilter, but with queryType 2 and the unsigned arrow and title.
	final void selectUnsignFilter() {
		unsignArrow.setVisibility(View.VISIBLE);
		signArrow.setVisibility(View.GONE);
		sendArrow.setVisibility(View.GONE);
		noInfoLayout.setVisibility(View.GONE);
		titleText.setText("未签收");
		signedMode = false;
		statusCode = 7;
		xListView.setVisibility(View.GONE);
		refreshPending = true;
		queryType = 2;
		loadPage(0);
		// 图片向下
		upChooseLayout.setVisibility(View.GONE);
		categoryImage.setBackgroundResource(R.drawable.query_up_down);	
	}
	
	final void clearSearch() {
		// setText runs afterTextChanged synchronously, which can hide noInfoLayout and set
		// noInfoHidden; the check below then shows the layout again.
		numberEdit.setText("");
		if (noInfoHidden) {
			noInfoLayout.setVisibility(View.VISIBLE);
			noInfoHidden = false;
		}
		infoListLayout.setVisibility(View.VISIBLE);
		matchListLayout.setVisibility(View.INVISIBLE);
		if (otherLayout.getVisibility() == View.VISIBLE) {
			otherLayout.setVisibility(View.GONE);
		}
		results.clear();
		resultAdapter.notifyDataSetChanged();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		lastText = s;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(final Editable s) {
		// Accepts empty or alphanumeric text. Anything else goes through clearSearch, whose
		// setText("") re-enters this method with empty text and lands in the accepting branch, so
		// the recursion stops after one level.
		if (s.toString().equals("") || BaseActivity.isAlphanumeric(s.toString())) {
			if (noInfoLayout.getVisibility() == View.VISIBLE) {
				noInfoLayout.setVisibility(View.GONE);
				noInfoHidden = true;
			}
			if (s.toString().length() > 0) {
				clearButton.setBackgroundResource(R.drawable.icon_close);
			} else {
				clearButton.setBackgroundResource(R.drawable.btn_saomiao);
			}
			// From 8 characters the screen switches to courier suggestions; below that it restores
			// the shipment list and drops old suggestions.
			if (lastText.length() >= 8) {
				String number = s.toString();
				otherLayout.setVisibility(View.VISIBLE);
				infoListLayout.setVisibility(View.INVISIBLE);
				matchListLayout.setVisibility(View.VISIBLE);
				// Any exception from matchNumber, for example PatternSyntaxException from a rule
				// expression or NumberFormatException from an enterprise id, is caught here.
				// Suggestions already added stay on screen.
				try {
					matchNumber(number);
				} catch (Exception e) {
				}
			} else {
				infoListLayout.setVisibility(View.VISIBLE);
				matchListLayout.setVisibility(View.INVISIBLE);
				if (otherLayout.getVisibility() == View.VISIBLE) {
					otherLayout.setVisibility(View.GONE);
				}
				// Notifies the adapter only when there was something to remove.
				if (results.size() != 0) {
					results.clear();
					resultAdapter.notifyDataSetChanged();
				}
			}
		} else {
			clearSearch();
			ToastUtil.showToast(getActivity(),
					getString(R.string.number_zimu_error),
					R.drawable.toast_face_normal);
		}
	}
	
	/**
	 * 打开扫一扫,跳转到扫码界面
	 */
	public void openScanner() {
		Intent intent = new Intent(getActivity(), CaptureActivity.class);
		// The scanner is opened with "pay" set to false.
		intent.putExtra("pay", false);
		startActivity(intent);
	}

	/**
	 * 根据订单号匹配可能的快递公司
	 * 
	 * @param number
	 *            订单号码
	 */
	public void searchNumber(String number) {
		// setText already triggers afterTextChanged, which may run matchNumber itself. matchNumber
		// clears results first, so calling it again here replaces the suggestions rather than
		// duplicating them.
		numberEdit.setText(number);
		otherLayout.setVisibility(View.VISIBLE);
		infoListLayout.setVisibility(View.INVISIBLE);
		matchListLayout.setVisibility(View.VISIBLE);
		matchNumber(number);
	}
	
	/**
	 * 启动淘宝界面
	 */
	public void openTaobao() {
		hideKeyboard();
		if (NetworkUtils.isNetworkAvailable(getActivity())) {
			Intent intent = new Intent(getActivity(), TaobaoActivity.class);
			getActivity().startActivity(intent);
		} else {
			ToastUtil.showToast(getActivity(),
					getString(R.string.network_error_no_taobao),
					R.drawable.toast_face_normal);
		}
	}

	/**
	 * 选择快递公司界面
	 */
	public void openPickCompany() {
		Intent intent = new Intent();
		intent.setClass(getActivity(), PickCompanyActivity.class);
		// The trimmed typed number is passed on, and REQUEST_PICK_COMPANY tags the result.
		intent.putExtra("number", numberEdit.getText().toString().trim());
		startActivityForResult(intent, REQUEST_PICK_COMPANY);
	}

	/**
	 * 从服务器加载数据
	 */
	public void loadCompanies() {
		// The response is handled by ConfigLoadCallback, which is built with this fragment.
		ApiService.getEcom(new ConfigLoadCallback(this));
	}
	
	/**
	 * 匹配正则表达式,得出订单号可能的快递公司
	 * 
	 * @param number
	 *            订单号信息
	 * @throws PatternSyntaxException
	 *             异常
	 */
	public void matchNumber(String number) throws PatternSyntaxException {
		// Clearing and notifying first means every exit path, including the early return, leaves
		// the previous suggestions removed.
		results.clear();
		resultAdapter.notifyDataSetChanged();
		if (rules == null || rules.size() == 0 || number.length() < 8) {
			return;
		}
		// The rule group is chosen by length: 8 characters gives index 0, 12 gives 4, and 14 or
		// more gives 6.
		int index = 0;
		if (number.length() > 14) {
			index = 6;
		} else {
			index = number.length() - 8;
		}
		// Rules are tried in order and the first matching expression wins; the break stops any
		// later rule from adding entries.
		for (int i = 0; i < rules.get(index).getRules().size(); i++) {
			if (number
					.matches(rules.get(index).getRules().get(i).getExpression())) {
				// A '|' in the enterprise id means several couriers. For example, "3|12" adds
				// fullNames[2] with id "3" and fullNames[11] with id "12", because ids are
				// 1-based.
				if (hasPipe(rules.get(index).getRules().get(i)
						.getEnterpriseId())) {
					List<Integer> ecomIndexs = parseCompanyIds(rules
							.get(index).getRules().get(i).getEnterpriseId());
					for (int k = 0; k < ecomIndexs.size(); k++) {
						results.add(
								new LogisticsQueryInfo(
										ExpressCompanyNames.fullNames[ecomIndexs
												.get(k) - 1], ecomIndexs.get(k)
												+ "", number));
					}
					resultAdapter.notifyDataSetChanged();
					break;
				} else {
					// A single id goes through Integer.parseInt, so a non-numeric id throws to the
					// caller; an id of 0 or one past the table throws
					// ArrayIndexOutOfBoundsException.
					results.add(
							new LogisticsQueryInfo(
									ExpressCompanyNames.fullNames[Integer
											.parseInt(rules.get(index).getRules()
													.get(i).getEnterpriseId()) - 1], Integer
											.parseInt(rules.get(index).getRules()
													.get(i).getEnterpriseId())
											+ "", number));
					resultAdapter.notifyDataSetChanged();
					break;
				}
			}
		}
	}

	// Returns true as soon as a '|' is found; an empty string returns false.
	private boolean hasPipe(String enterpriseId) {
		boolean result = false;
		for (int i = 0; i < enterpriseId.length(); i++) {
			if (enterpriseId.charAt(i) == '|') {
				result = true;
				break;
			}
		}
		return result;
	}

	// Builds decimal numbers digit by digit, since charAt(i) - '1' + 1 equals charAt(i) - '0'.
	// Tracing "3|12": '3' gives 3, '|' adds 3, '1' gives 1, and the final '2' gives 12 and adds
	// it, yielding [3, 12]. Non-digit characters are not rejected.
	private List<Integer> parseCompanyIds(String companies) {
		List<Integer> ids = new ArrayList<Integer>();
		int id = 0;
		for (int i = 0; i < companies.length(); i++) {
			// The last character may be a digit, so it is folded into id before the final add;
			// without this the final number would be lost.
			if (companies.charAt(i) == '|' || i == companies.length() - 1) {
				if (i == companies.length() - 1) {
					id = id * 10 + (companies.charAt(i) - '1' + 1);
				}
				ids.add(id);
				id = 0;
			} else {
				id = id * 10 + (companies.charAt(i) - '1' + 1);
			}
		}
		return ids;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Opens the receipt screen with the number and company id of the tapped suggestion;
		// position indexes results directly.
		Intent intent = new Intent(getActivity(), QueryReceiptActivity.class);
		intent.putExtra("number", results.get(position).getLogisticsNumber());
		intent.putExtra("companyid", results.get(position)
				.getLogisticsNameId() + "");
		startActivity(intent);
	}
	
    private void hideKeyboard() {
    	 // Fetches the input method service through the application context and hides the keyboard
    	 // using the number box's window token.
    	 InputMethodManager manager =  (InputMethodManager) getActivity().getApplicationContext()
    	 	.getSystemService(Context.INPUT_METHOD_SERVICE);
    	 manager.hideSoftInputFromWindow(numberEdit.getWindowToken(), 0);
    }
    
	@Override
	public void onResume() {
		super.onResume();
		// Page tracking starts here and ends in onPause under the same page name, so the two calls
		// must stay paired.
		com.umeng.analytics.MobclickAgent.onPageStart("物流查询");
		com.umeng.analytics.MobclickAgent.onResume(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("物流查询");
		com.umeng.analytics.MobclickAgent.onPause(getActivity());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// getActivity() is still non-null here, because a fragment is detached only after
		// onDestroy.
		getActivity().unregisterReceiver(scanResultReceiver);
		getActivity().unregisterReceiver(addCompletionReceiver);
		getActivity().unregisterReceiver(completeOrderReceiver);
		getActivity().unregisterReceiver(contactReceiver);
	}

	@Override
	public void onRefresh() {
		// Any exception from the reload is swallowed, so a failed pull leaves the list as it was.
		try {
			reloadFirstPage();
		} catch (Exception e) {
		}
	}

	@Override
	public void onLoadMore() {
		try {
			loadNextPage();
		} catch (Exception e) {
		}
	}
	
	/**
	 * 重新加载
	 */
	public void reloadFirstPage() {
		// pageIndex resets to 0 even when offline or when a load is already running.
		pageIndex = 0;
		if (NetworkUtils.isNetworkAvailable(getActivity())) {
			if (canLoad) {
				canLoad = false;
				loadPage(pageIndex);
			}
		} else {
			// Offline, the refresh header is stopped at once, because no request will arrive to
			// stop it.
			xListView.stopRefresh();
		}
	}


	/**
	 * 加载下一页数据
	 */
	public void loadNextPage() {
		if (NetworkUtils.isNetworkAvailable(getActivity())) {
			if (canLoad) {
				canLoad = false;
				// Pre-increment: from pageIndex 0 this requests page 1 and stores 1.
				loadPage(++pageIndex);
			}
		} else {
			xListView.stopLoadMore();
		}
	}
	
	/**
	 * 加载列表数据
	 * 
	 * @param page
	 *            页码
	 */
	public void loadPage(int page) {
		// Page 0 empties loadedItems; later pages leave it untouched.
		if (page == 0) {
			loadedItems.clear();
		}
		if(!signedMode){
			loadNormalPage(page);
		} else {
			loadSignedPage(page);
		}
	}

	private void loadNormalPage(int page) {
		// PageLoadCallback gets this fragment and the page number it asked for.
		ApiService.getUserExpList(queryType, page, pageSize, statusCode, new PageLoadCallback(this, page));
	}
	
	private void loadSignedPage(int page) {
		// The signed list always sends queryType 0 and uses QueryPageCallback instead of
		// PageLoadCallback.
		ApiService.getUserExpList(0, page, pageSize, statusCode, new QueryPageCallback(this, page));
	}
	
	public void setTopBarMode(boolean showBack) {
		if (showBack) {
			menuLayout.setVisibility(View.GONE);
			backButton.setVisibility(View.VISIBLE);
		} else {
			menuLayout.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onDestroyView() {
	    super.onDestroyView();
	}
	
	/**
	 * 淘宝的引导信息
	 */
	private void showTaobaoGuide() {
		// The guide shows only while the "taobao_first" preference is false (its default). The
		// preference is then set true, so the guide appears once until that preference is cleared.
		boolean first = (Boolean) SharePrefsHelper.getPref(getActivity(), "taobao_first", false);
		if (!first) {
			guideImage.setVisibility(View.VISIBLE);
			guideImage.setBackgroundResource(R.drawable.taobao_tips);
			SharePrefsHelper.putPref(getActivity(), "taobao_first", true);
		}
	}

}
