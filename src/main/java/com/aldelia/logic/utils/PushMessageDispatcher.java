/*
 * Turns a JSON push message into a UI action. It reads the type, title and message fields and,
 * depending on the type, opens one of four activities with the raw JSON as the "param" extra,
 * saves a coupon message to shared preferences, or shows a generic alert dialog. Every activity is
 * started with FLAG_ACTIVITY_NEW_TASK, which lets a context that is not an activity start it.
 * Malformed JSON is caught and printed, and nothing is shown.
 */
package com.aldelia.logic.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.kd.logic.AlertCoinActivity;
import com.kd.logic.AlertDialog;
import com.kd.logic.AlertTimeActivity;
import com.kd.logic.CouponMakeActivity;
import com.kd.logic.PayOrderActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageDispatcher {

    /**
     * Overwritten with the context passed to each dispatchPush call.
     */
    private static Context appContext;

    public static void dispatchPush(Context context, String message) {
        appContext = context;
        try {
            JSONObject messageJson = new JSONObject(message);
            String type = messageJson.optString("type");
            // optString with a null fallback yields null for a missing title or message. A missing
            // type falls back to "", which matches no case and so reaches the alert dialog.
            String title = messageJson.optString("title", null);
            String msg = messageJson.optString("message", null);
            // Types are compared as strings: "1" opens AlertCoinActivity, "2" AlertTimeActivity,
            // "5" PayOrderActivity and "18" CouponMakeActivity, while "25" saves a coupon without
            // opening anything.
            if (type.equals("1")) {
                Log.e("KDAPP", "get doAlertAddCoin");
                // addCoin
                openAlertCoin(context, message);
            } else if (type.equals("2")){
                openAlertTime(context, message);
            } else if (type.equals("5")) {
                openPayOrder(context, message);
            } else if (type.equals("18")) {
                openCouponMake(context, message);
            } else if (type.equals("25")) {
                String extraString = messageJson.optString("extra");
                // The extra field holds JSON encoded as a string. If it is missing, optString
                // returns "", the JSONObject constructor throws, and the coupon is not saved.
                JSONObject extraJson = new JSONObject(extraString);
                String eid = extraJson.optString("eid");
                savePushCoupon(context, msg, eid);
            }
            else {
                showAlertDialog(context, type, title, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the message text is stored, under "push_coupon" in SharePrefsHelper's file, replacing
     * any earlier one.
     */
    private static void savePushCoupon(Context context, String message, String eid) {
        SharePrefsHelper.putPref(context, "push_coupon", message);
    }

    private static void showAlertDialog(Context context, String type, String title,
                                        String msg) {
        // Only the message text reaches the dialog, under the "msg" extra.
        Intent intent = new Intent(context, AlertDialog.class);
        intent.putExtra("msg", msg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * This and the other open methods pass the whole raw JSON string, not the parsed fields, so
     * the target screen must parse it again.
     */
    private static void openPayOrder(Context context, String message) {
        Log.e("KDAPP", "get doNotifyOrder");
        Intent alertIntent = null;
        alertIntent = new Intent(context, PayOrderActivity.class);
        alertIntent.putExtra("param", message);
        alertIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(alertIntent);
    }

    private static void openAlertCoin(Context context, String message) {
        Log.e("KDAPP", "get AlertCoinActivity");
        Intent alertIntent = null;
        alertIntent = new Intent(context, AlertCoinActivity.class);
        alertIntent.putExtra("param", message);
        alertIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(alertIntent);
    }

    private static void openAlertTime(Context context, String message) {
        Log.e("KDAPP", "get AlertCoinActivity");
        Intent alertIntent = null;
        alertIntent = new Intent(context, AlertTimeActivity.class);
        alertIntent.putExtra("param", message);
        alertIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(alertIntent);
    }

    private static void openCouponMake(Context context, String message) {
        Intent alertIntent = null;
        alertIntent = new Intent(context, CouponMakeActivity.class);
        alertIntent.putExtra("param", message);
        alertIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(alertIntent);
    }
}
