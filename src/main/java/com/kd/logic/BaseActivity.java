/*
 * Common base for the app's activities: it registers a receiver for the "ExitApp" broadcast in
 * onCreate and removes it in onDestroy, and forwards resume and pause to the push and analytics
 * libraries. It holds a single progress or hint dialog in progressDialog and offers a toast helper
 * and regex checks for phone numbers and alphanumeric text. Subclasses must call super in
 * onCreate, onResume, onPause and onDestroy to keep the registration and reporting paired.
 */
package com.kd.logic;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;

import cn.jpush.android.api.JPushInterface;
import com.aldelia.logic.utils.LoadingDialogs;
import com.aldelia.logic.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.f;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseActivity extends FragmentActivity
{
    /**
     * Eleven digits: a 1, then 3 to 8, then nine more digits. For example, 13000000000 matches and
     * 12000000000 does not.
     */
    private static final String PHONE_PATTERN = "^(1[3-8])\\d{9}$";
    /**
     * One or more ASCII letters or digits and nothing else; an empty string fails.
     */
    private static final String ALNUM_PATTERN = "^[A-Za-z0-9]+$";
    private static final String ACTION_EXIT_APP = "ExitApp";
    private Dialog progressDialog;
    /**
     * The cancel listener and the exit receiver are built with this activity, so each instance has
     * its own.
     */
    private DialogInterface.OnCancelListener mCancelListener = new BaseCancelListener(this);
    private BroadcastReceiver mExitReceiver = new ExitAppReceiver(this);

    public BaseActivity()
    {
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Locks every subclass to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        f.e(true);
        f.d(false);
        f.d(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_EXIT_APP);
        // Registering here and unregistering in onDestroy ties the receiver to the activity's
        // whole life.
        registerReceiver(mExitReceiver, intentFilter);
    }

    public void showToast(String tips, int iconResId)
    {
        ToastUtil.showToast(getApplicationContext(), tips, iconResId);
    }

    public void showProgressDialog(String tips)
    {
        // Any earlier dialog is dismissed first, so at most one dialog is held in progressDialog.
        dismissDialog();
        progressDialog = LoadingDialogs.createProgressDialog(this, tips);
        progressDialog.show();
        // The cancel listener is attached after show; showHintDialog follows the same order.
        progressDialog.setOnCancelListener(mCancelListener);
    }

    public void showHintDialog(String tips)
    {
        dismissDialog();
        progressDialog = LoadingDialogs.createAltProgressDialog(this, tips);
        progressDialog.show();
        progressDialog.setOnCancelListener(mCancelListener);
    }

    public void dismissDialog()
    {
        // If dismiss throws, the exception is only printed and progressDialog stays set.
        if (progressDialog != null)
            try
            {
                progressDialog.dismiss();
                progressDialog = null;
            } catch (Exception e)
            {
                e.printStackTrace();
            }
    }

    /**
     * Performs the same steps as dismissDialog.
     */
    public void hideDialog()
    {
        if (progressDialog != null)
            try
            {
                progressDialog.dismiss();
                progressDialog = null;
            } catch (Exception e)
            {
                e.printStackTrace();
            }
    }

    public static boolean isPhoneNumber(String number)
    {
        // The pattern is compiled on every call, and matches requires the whole string to fit, not
        // just a prefix.
        Pattern pattern = Pattern.compile(PHONE_PATTERN);
        Matcher matcher = pattern.matcher(number);
        return matcher.matches();
    }

    public static boolean isAlphanumeric(String password)
    {
        Pattern pattern = Pattern.compile(ALNUM_PATTERN);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    public void setDismissCallback(DismissCallback callback)
    {
        dismissCallback = callback;
    }

    protected void onUserLeaveHint()
    {
        super.onUserLeaveHint();
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void onRestart()
    {
        super.onRestart();
    }

    protected void onResume()
    {
        super.onResume();
    	JPushInterface.onResume(this);  //JPush
        MobclickAgent.onResume(this);  //UMeng
    }

    protected void onPause()
    {
        super.onPause();
    	JPushInterface.onPause(this);  //JPush
        MobclickAgent.onPause(this);    //UMeng
    }

    protected void onDestroy()
    {
        super.onDestroy();
        if (mExitReceiver != null)
            unregisterReceiver(mExitReceiver);
    }

    BaseActivity.DismissCallback dismissCallback;

    public static interface DismissCallback
    {

        public abstract void onDialogDismissed(DialogInterface dialogInterface);
    }
}
