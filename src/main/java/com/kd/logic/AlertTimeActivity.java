/*
 * Dialog that asks the user to pick a preferred receive time for a waybill that has started
 * delivery. The waybill number comes from nested JSON in the "param" extra. ok maps the checked
 * radio button to a numeric code, sends it with ApiService.setBestReceiveTime, then broadcasts
 * "addCompletion". ok and cancel take a View so the layout can bind them as click handlers.
 */
package com.kd.logic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.kd.logic.net.ApiService;

import org.json.JSONObject;

/***
 * 接收提醒，选择时间
 */
public class AlertTimeActivity extends BaseActivity
{

    /**
     * 参数
     */
    private static final String EXTRA_PARAM = "param";
    private static final String EXTRA_EXTRA = "extra";
    /**
     * 运单号
     */
    private static final String EXTRA_EID = "eid";
    private static final String EXTRA_TITLE_IS_CANCEL = "titleIsCancel";
    private static final String EXTRA_CANCEL = "cancel";
    private String paramStr; // 参数
    private String eid;
    private TextView title;
    private Button cancel;
    private String extra;
    private RadioGroup timeGroup;
    private RadioButton radio1;
    private RadioButton radio2;
    private RadioButton radio3;
    private RadioButton radio4;
    private RadioButton radio5;

    private static final String ACTION_ADD_COMPLETION = "addCompletion";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_dialog);
        getParameterFromIntent();// 接受传递过来的参数
        initViews();// 初始化控件
    }

    private void getParameterFromIntent()
    {
        paramStr = getIntent().getStringExtra(EXTRA_PARAM);
    }

    private void initViews()
    {
        radio1 = (RadioButton) findViewById(R.id.RadioButton1);
        radio2 = (RadioButton) findViewById(R.id.RadioButton2);
        radio3 = (RadioButton) findViewById(R.id.RadioButton3);
        radio4 = (RadioButton) findViewById(R.id.RadioButton4);
        radio5 = (RadioButton) findViewById(R.id.RadioButton5);

        title = (TextView) findViewById(R.id.title);
        cancel = (Button) findViewById(R.id.btn_cancel);
        timeGroup = (RadioGroup) findViewById(R.id.RadioGroup01);
        showDialogContent();

    }

    private void showDialogContent()
    {
        if (paramStr == null)
        {
            finish();
        }
        JSONObject paramJs;
        try
        {
            // Two levels of JSON: param holds an "extra" string, which is parsed again to get
            // "eid". Example: param {"extra":"{\"eid\":\"123\"}"} yields eid "123". Any parse
            // error is only printed.
            paramJs = new JSONObject(paramStr);
            if (paramJs != null)
            {
                extra = paramJs.optString(EXTRA_EXTRA);
            } else
            {
                finish();
            }
            JSONObject extraJs = new JSONObject(extra);
            eid = extraJs.optString(EXTRA_EID);
            if (eid.isEmpty())
            {
                finish();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // The message and title are built here, not read from the intent. Only visibility follows
        // the boolean extras: titleIsCancel hides the title, and cancel, which defaults to true,
        // shows the button.
        String messageStr = "快件(" + eid + ")已经开始配送";
        String titleStr = "选择最佳收货时间";
        boolean titleFlag = this.getIntent().getBooleanExtra(EXTRA_TITLE_IS_CANCEL, false);
        boolean showCancel = this.getIntent().getBooleanExtra(EXTRA_CANCEL, true);
        if (messageStr != null)
        {
            TextView textView = (TextView) findViewById(R.id.alert_message);
            textView.setText(messageStr);
        }
        if (titleStr != null)
        {
            title.setText(titleStr);
        }
        if (titleFlag)
        {
            title.setVisibility(View.GONE);
        }
        if (showCancel)
        {
            cancel.setVisibility(View.VISIBLE);
        }
        // TimeCheckedListener receives the activity, so selection changes are handled there rather
        // than in this class.
        timeGroup.setOnCheckedChangeListener(new TimeCheckedListener(this));
    }

    private void sendTimeChoice(int timeCode)
    {
        // The callback is null, so the server reply is not handled here; the broadcast goes out
        // right after the call without waiting.
        ApiService.setBestReceiveTime(eid, timeCode, null);
        Intent intent = new Intent();
        intent.setAction(ACTION_ADD_COMPLETION);
        sendBroadcast(intent);
    }

    public void cancel(View v)
    {
        finish();
    }

    public void ok(View v)
    {

        // 3 is also the code sent when no button is checked, since the checked id then matches no
        // case. RadioButton1 to RadioButton5 map to 3 through 7, and RadioButton6 maps to 20.
        int timeCode = 3;
        switch (timeGroup.getCheckedRadioButtonId())
        {
            case R.id.RadioButton1:
                timeCode = 3;
                break;
            case R.id.RadioButton2:
                timeCode = 4;
                break;
            case R.id.RadioButton3:
                timeCode = 5;
                break;
            case R.id.RadioButton4:
                timeCode = 6;
                break;
            case R.id.RadioButton5:
                timeCode = 7;
                break;
            case R.id.RadioButton6:
                timeCode = 20;
                break;
        }
        sendTimeChoice(timeCode);
        // Finishing right after sending closes the dialog as soon as the choice is made.
        finish();
    }

}
