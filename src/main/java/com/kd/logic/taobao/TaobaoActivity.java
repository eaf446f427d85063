/*
 * Drives order import: the user logs in on the Taobao mobile login page in a WebView, and scripts
 * in that page report back through TaobaoJavaScript. Its flag messages reach receiver, which
 * updates the login hint, enables the import button, or shows the order result. Import fetches a
 * script from ApiService and runs it in the WebView. The JSON that comes back is parsed into
 * LogisticsInformation entries, each added as a waybill. Two seconds later, handler broadcasts
 * completion and closes the screen.
 */
package com.kd.logic.taobao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kd.logic.R;
import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.result.SummaryResponse;
import com.kd.logic.net.ApiError;
import com.kd.logic.net.ApiService;
import com.aldelia.logic.utils.ExpressCompanyNames;
import com.aldelia.logic.utils.ToastUtil;
import com.kd.logic.view.MessageDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 淘宝订单导入界面
 */
@SuppressLint("HandlerLeak")
public class TaobaoActivity extends Activity implements View.OnClickListener {
	WebView webView;
	private LinearLayout importLayout;
	private LinearLayout importBack;
	TextView importUsername;
	Button importUsernameLogin;
	public static String fromAssets;
	public static WebSettings settings;
	private TaobaoJavaScript myJavaScript;
	MessageDialog dialog;
	/**
	 * Holds the flag value from the most recent message passed to receiver.
	 */
	int flag;

	/**
	 * Message 1 is posted by addReceipt; it dismisses the dialog shown by OrderAlert, tells the
	 * app's own package that adding is done, and closes the activity.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				dialog.dismiss();
				Intent intent = new Intent();
				intent.setAction("addCompletion");
				intent.setPackage(getPackageName());
				sendBroadcast(intent);
				finish();
			}
		};
	};

	/**
	 * Any message starts the import; receiver posts one 3000 ms after loading the continue script,
	 * giving the page time to run.
	 */
	Handler handler_wait = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			LoadLogisticsInfo();
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_import);
		initViews();
	}

	private void initViews() {
		webView = (WebView) findViewById(R.id.import_webview);
		importLayout = (LinearLayout) findViewById(R.id.import_layout);
		importUsername = (TextView) findViewById(R.id.import_username);
		importUsernameLogin = (Button) findViewById(R.id.import_username_login);
		importBack = (LinearLayout) findViewById(R.id.import_back);

		myJavaScript = new TaobaoJavaScript(this);

		importUsernameLogin.setOnClickListener(this);
		importBack.setOnClickListener(this);

		loadTaobaoInfo();
	}

	/**
	 * Flag values: 2 carries the order JSON to show, 3 a logged-in user name, 4 a successful
	 * login, 5 no logged-in user.
	 */
	BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			flag = intent.getIntExtra("flag", 0);
			if (flag == 2) {
				String orderMessage = intent.getStringExtra("result");
				OrderAlert(orderMessage);
			}
			if (flag == 3) {
				String User_name = intent.getStringExtra("username");
				importUsername.setText("检测到" + User_name + "用户已经登录!");
				// The import button is only clickable after a logged-in user is detected, and flag
				// 5 disables it again.
				importUsernameLogin.setClickable(true);
				importUsernameLogin.setBackgroundResource(R.drawable.btn_daoru);
			}
			if (flag == 4) {
				webView.loadUrl(TaobaoMananger.TB_CONTINUE);
				handler_wait.sendEmptyMessageDelayed(1, 3000);
			}
			if (flag == 5) {
				importUsername.setText("没有检测到已登录用户,请输入您的账号密码!");
				importUsernameLogin.setClickable(false);
				importUsernameLogin
						.setBackgroundResource(R.drawable.btn_daoru_un);
			}

		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.import_username_login:
			// Starts the import directly when the user taps the enabled button.
			LoadLogisticsInfo();
			break;
		case R.id.import_back:
			finish();
			break;
		default:
			break;
		}
	}

	@SuppressLint("JavascriptInterface")
	private void loadTaobaoInfo() {

		// The interface and client are set before loading the login page, so the first page can
		// already call TaobaoImport.callBack.
		settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		webView.addJavascriptInterface(myJavaScript, "TaobaoImport");
		webView.setWebViewClient(new TaobaoWebViewClient());
		webView.loadUrl(TaobaoMananger.TB_LOGIN);
	}

	final void LoadLogisticsInfo() {
		// Asks the server for a script; onComplete runs it in the current page, and the script's
		// results come back through the JavaScript interface as flag messages.
		ApiService.importTaobaoOrders(new ResponseCallback<BaseResponse>() {

			@Override
			public void onPreExecute() {

			}

			@Override
			public void onException(ApiError error) {
				ToastUtil.showToast(TaobaoActivity.this, getResources()
						.getString(R.string.taobao_info_error),
						R.drawable.toast_face_cry);
			}

			@Override
			public void onComplete(int requestId, BaseResponse result) {
				String data = result.getData();
				if (data != null) {
					// The javascript: prefix makes the WebView run the data in the loaded page
					// instead of navigating; null data is skipped.
					webView.loadUrl("javascript:" + data);
				}
			}
		});
	}

	/**
	 * 一键添加运单
	 * @param logisticsInformation
	 */
	private void addReceipt(List<LogisticsInformation> logisticsInformation) {
		// Sends one add request per order, with an empty second argument and the carrier id from
		// selectCompanyId. An exception, such as a null goods name, stops the loop, and requests
		// already sent are not undone.
		try {
			for (int i = 0; i < logisticsInformation.size(); i++) {
				ApiService.addExpress(logisticsInformation.get(i)
						.getWaybillNumber(), "", selectCompanyId(logisticsInformation.get(i).getCompanyName()), logisticsInformation
						.get(i).getGoodsName().replace(" ", ""),
						new ResponseCallback<SummaryResponse>() {

							@Override
							public void onPreExecute() {
							}

							@Override
							public void onException(ApiError error) {
								ToastUtil.showToast(TaobaoActivity.this, error.getMessage(), R.drawable.toast_face_cry);
							}

							@Override
							public void onComplete(int requestId,
									SummaryResponse result) {
							}
						});
			}
		} catch (Exception e) {
			ToastUtil.showToast(TaobaoActivity.this, getResources()
					.getString(R.string.taobao_fail), R.drawable.toast_face_cry);
		}
		ToastUtil.showToast(TaobaoActivity.this, getResources().getString(
				R.string.taobao_success), R.drawable.toast_face_happy);
		// The success toast is followed 2000 ms later by message 1, which closes the screen.
		Message message = new Message();
		message.what = 1;
		handler.sendMessageDelayed(message, 2000);
	}

	/**
	 * Returns the 1-based index of the first short name contained in expName, or -1 when none
	 * matches; a match at index 2 gives 3.
	 */
	private int selectCompanyId(String expName) {
		for (int i = 0; i < ExpressCompanyNames.shortNames.length; i++) {
			if (expName.contains(ExpressCompanyNames.shortNames[i]))
				return i + 1;
		}
		return -1;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// WebView timers are paused in onPause and resumed here together with the analytics page
		// tracking.
		webView.resumeTimers();
		MobclickAgent.onPageStart("淘宝订单导入");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		webView.pauseTimers();
		MobclickAgent.onPageEnd("淘宝订单导入");
		MobclickAgent.onPause(this);
	}

	/**
	 * Reads an asset line by line and joins the lines without separators; on any read failure it
	 * returns the file name itself.
	 */
	public String getFromAssets(String fileName) {
		try {
			InputStreamReader inputReader = new InputStreamReader(
					getResources().getAssets().open(fileName));
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line = "";
			String Result = "";
			while ((line = bufReader.readLine()) != null)
				Result += line;
			return Result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fileName;
	}

	/**
	 * 提示弹框
	 */
	final void OrderAlert(String message) {
		// Parsing happens before the dialog appears and can already start adding waybills. The
		// dialog is kept in a field so that handler can dismiss it later.
		final String orderMessage = parserOrderMessage(message);
		dialog = new MessageDialog(TaobaoActivity.this, R.style.Transparent);
		dialog.show();
		dialog.setTitleText("淘宝订单提示");
		dialog.setMessageText(orderMessage);
		dialog.hideCancelButton();
		dialog.setMessageDialogListener(new MessageDialog.MessageDialogListener() {
			@Override
			public void setOnClickPositiveButton() {
			}

			@Override
			public void setOnClickNegativeButton() {

			}
		});

	}

	/**
	 * Expects JSON with code, msg and data; code "0" means success. An empty data array returns
	 * msg without adding anything. A JSONException returns whatever codeMessage held by then,
	 * which is null if msg was never read.
	 */
	private String parserOrderMessage(String message) {
		String codeMessage = null;
		try {
			JSONObject obj = new JSONObject(message);
			String code = obj.getString("code");
			codeMessage = obj.getString("msg");
			if (code.equals("0")) {
				JSONArray array = obj.getJSONArray("data");
				int length = array.length();
				if (length == 0) {
					return codeMessage;
				}
				List<LogisticsInformation> logisticsInformation = new ArrayList<LogisticsInformation>();
				for (int i = 0; i < length; i++) {
					JSONObject orderObject = array.getJSONObject(i);
					// Entries whose exp is "其他" are skipped with an error toast; all others become
					// LogisticsInformation with an empty electricNumber.
					if (!orderObject.getString("exp").equals("其他")) {
						logisticsInformation
								.add(new LogisticsInformation(orderObject
										.getString("expno"), orderObject
										.getString("exp"), orderObject
										.getString("address"), orderObject
										.getString("name"), orderObject
										.getString("phone"), "", orderObject
										.getString("meme")));
				}else {
					ToastUtil.showToast(TaobaoActivity.this, getResources()
							.getString(R.string.taobao_info_error), R.drawable.toast_face_cry);
					}
				}
				addReceipt(logisticsInformation);
			} else {
				// A non-zero code replaces the server's msg with a fixed failure text.
				codeMessage = "淘宝订单导入失败，请稍后再试";
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return codeMessage;
	}
}
