/*
 * Dialog whose message and title come from a JSON string in the "param" extra, with boolean extras
 * controlling whether the title and the cancel button show. After the content is set, it asks
 * ApiService.refreshSelfInfo to reload the user's own info through an AlertCoinDataCallback. Both
 * ok and cancel only finish the activity.
 */
package com.kd.logic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.kd.logic.net.ApiService;

import org.json.JSONObject;

public class AlertCoinActivity extends BaseActivity
{
    private static final String EXTRA_TITLE_IS_CANCEL = "titleIsCancel";
    private static final String EXTRA_CANCEL = "cancel";
    private static final String EXTRA_PARAM = "param";
    private static final String EXTRA_MESSAGE = "message";
    private static final String EXTRA_TITLE = "title";
    private String paramStr; // 参数
    private String messageStr; // 消息
    private String titleStr;
    private Intent intent;
    private TextView title;
    private Button cancel;
    private ImageView line;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_dialog);
        getParameterFromIntent();// 接受传递过来的参数
        initViews();// 初始化控件
    }

    private void getParameterFromIntent()
    {
        // The intent is kept in a field because showDialogContent later reads its boolean extras.
        intent = getIntent();
        paramStr = intent.getStringExtra(EXTRA_PARAM);
    }

    private void initViews()
    {
        line = (ImageView) findViewById(R.id.alert_dialog_line);
        title = (TextView) findViewById(R.id.title);
        cancel = (Button) findViewById(R.id.btn_cancel);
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
            paramJs = new JSONObject(paramStr);
            if (paramJs != null)
            {
                // optString returns an empty string for a missing key, so JSON without a message
                // or title shows blank text rather than leaving the view untouched.
                messageStr = paramJs.optString(EXTRA_MESSAGE);
                titleStr = paramJs.optString(EXTRA_TITLE);
            } else
            {
                finish();
            }
            if (messageStr != null)
            {
                TextView textView = (TextView) findViewById(R.id.alert_message);
                textView.setText(messageStr);
            }
            if (titleStr != null)
            {
                title.setText(titleStr);
            }
            if (intent.getBooleanExtra(EXTRA_TITLE_IS_CANCEL, false))
            {
                title.setVisibility(View.GONE);
            }
            // cancel defaults to true, so the cancel button and its divider line show unless the
            // caller passes false.
            if (intent.getBooleanExtra(EXTRA_CANCEL, true))
            {
                cancel.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }
            // Reached only if parsing succeeded; a JSON error jumps to the catch, which prints it
            // and skips the refresh.
            fetchData();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    private void fetchData()
    {
        ApiService.refreshSelfInfo(new AlertCoinDataCallback(this));
    }

    /**
     * Takes a View so the layout can bind it by name as a click handler.
     */
    public void ok(View v)
    {
        finish();
    }

    public void cancel(View v)
    {
        finish();
    }

}
