/*
 * Dialog-styled screen that offers to pay for or cancel one order. The launching Intent carries a
 * JSON string under "param", whose message and title fill the dialog and whose "extra" field holds
 * the order JSON that parseOrder turns into an OrderInfo. The pay button asks ApiService for a pay
 * string, handled by PayCallback, and the cancel button cancels the order through
 * PayFinishCallback. startPayTask runs OrderPayThread on a new thread, and PayHandler keeps a
 * reference to this activity for messages.
 */
package com.kd.logic;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.kd.logic.api.model.OrderInfo;
import com.kd.logic.net.ApiService;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class PayOrderActivity extends BaseActivity {


    private static final int REQUEST_PAY = 2;

    private static final String EXTRA_PARAM = "param";
    private static final String EXTRA_MESSAGE = "message";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_DATA = "extra";
    private static final String EXTRA_TITLE_IS_CANCEL = "titleIsCancel";
    private static final String EXTRA_CANCEL_ENABLED = "cancel";
    private static final int REQUEST_CANCEL = 1;

    private TextView titleView;
    private Button cancelButton;
    private Button okButton;
    private ImageView dividerImage;

    private String message;
    private String title;
    private String extraData;

    private OrderInfo order;

    /**
     * Built with this activity, which is why the class suppresses the HandlerLeak lint warning.
     */
    Handler handler = new PayHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.alert_dialog);
        titleView = (TextView) findViewById(R.id.title);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        dividerImage = (ImageView) findViewById(R.id.alert_dialog_line);
        okButton = (Button) findViewById(R.id.btn_ok);
        cancelButton.setText(getString(R.string.cancel));
        okButton.setText(getString(R.string.pay));
        String param = getIntent().getStringExtra(EXTRA_PARAM);
        // A missing or empty param ends the screen before any JSON parsing.
        if (TextUtils.isEmpty(param)) {
            finish();
            return;
        }
        JSONObject jsonParam = null;
        try {
            jsonParam = new JSONObject(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A param that is not valid JSON leaves jsonParam null, so the screen finishes and
        // returns.
        if (jsonParam == null) {
            finish();
            return;
        } else {
            // optString gives an empty string, not null, for a missing key, so a missing title or
            // message sets empty text rather than keeping the layout's.
            message = jsonParam.optString(EXTRA_MESSAGE);
            title = jsonParam.optString(EXTRA_TITLE);
            extraData = jsonParam.optString(EXTRA_DATA);
        }
        if (extraData == null) {
            finish();
        }
        order = parseOrder(extraData);
        if (order == null) {
            finish();
        }
        boolean isTitleCancel = getIntent().getBooleanExtra(EXTRA_TITLE_IS_CANCEL, false);
        // Cancelling is allowed unless the Intent says otherwise, while hiding the title is
        // opt-in.
        boolean canBeCancel = getIntent().getBooleanExtra(EXTRA_CANCEL_ENABLED, true);
        if (message != null) {
            TextView messageView = (TextView) findViewById(R.id.alert_message);
            messageView.setText(message);
        }
        if (title != null) {
            titleView.setText(title);
        }
        if (isTitleCancel) {
            titleView.setVisibility(View.GONE);
        }
        // The divider is shown together with the cancel button so the two buttons are separated
        // only when both are present.
        if (canBeCancel) {
            cancelButton.setVisibility(View.VISIBLE);
            dividerImage.setVisibility(View.VISIBLE);
        }
    }

    private OrderInfo parseOrder(final String orderInfo) {
        // The OrderInfo is created before parsing, so malformed JSON or a missing key returns an
        // object whose unset fields keep their defaults rather than null.
        OrderInfo order = null;
        try {
            order = new OrderInfo();
            JSONObject json = new JSONObject(orderInfo);
            // Only eid and status use get*, so their absence throws and stops parsing; every other
            // key falls back to 0 or an empty string, e.g. a missing "coin" gives 0.
            order.setOrderId(json.optInt("id"));
            order.setEid(json.getString("eid"));
            order.setStatus(json.getInt("status"));
            order.setCreateTime(json.optLong("create_time"));
            order.setConfirmTime(json.optLong("confirm_time"));
            order.setFinishTime(json.optLong("finish_time"));
            order.setPayTime(json.optLong("pay_time"));
            order.setMobile(json.optString("mobile"));
            order.setCourierMobile(json.optString("e_mobile"));
            order.setCoin(json.optInt("coin"));
            order.setBuyTime(json.optInt("buytime"));
            order.setClientStatus(json.optInt("clientstatus"));
            order.setRemark(json.optString("meme"));
            order.setSummary(json.optString("toadd"));
            order.setOutPayId(json.optString("outpayid"));
            order.setOutPayType(json.optString("outpaytype"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return order;
    }

    public void cancel(final View view) {
        cancelOrder();
    }

    public void ok(final View view) {
        confirmOrder();
    }

    private void confirmOrder() {
        // Sends only the order id; PayCallback, which holds this activity, handles the reply.
        ApiService.getAlipayPayStr(order.getOrderId(), new PayCallback(this));
    }

    final void startPayTask(final String payInfo) {
        // Each call starts a new OrderPayThread, so parsing and paying run off the UI thread.
        new OrderPayThread(this, payInfo).start();
    }

    private void cancelOrder() {
        ApiService.cancelOrder(order.getOrderId(), new PayFinishCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the same page name so the analytics service can pair them.
        MobclickAgent.onPageStart("支付");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("支付");
        MobclickAgent.onPause(this);
    }
}
