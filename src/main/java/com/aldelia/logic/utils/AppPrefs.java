/*
 * Persists and restores login state, profile fields, a push alias flag, the last device position
 * and a registration id in two private SharedPreferences files, one for the user and one for the
 * device. Each save opens an editor, writes fixed keys and commits synchronously. Each read
 * rebuilds a model object from the same keys, with zero, null or empty defaults for missing ones.
 * Login state hinges on the "USS" key that saveLoginInfo writes and that isLoggedIn and getUss
 * read. clearUserInfo wipes the whole user file, which logs the user out, while the position and
 * registration id in the device file survive.
 */
package com.aldelia.logic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.kd.logic.api.model.Position;
import com.kd.logic.api.model.RapidExpressContact;
import com.kd.logic.api.model.RapidExpressInfo;
import com.kd.logic.api.model.UserAccountInfo;
import com.kd.logic.api.model.UserInfo;

public class AppPrefs {

    // 用户的相关信息
    private static final String userInfoPrefName = "userInfo";
    // 设备信息的相关信息
    private static final String deviceInfoPrefName = "deviceInfo";

    /**
     * True once saveLoginInfo has stored a non-empty value; an absent key yields the "" default
     * from getUss and so reads as logged out.
     */
    public static boolean isLoggedIn(Context context) {
        return !getUss(context).equals("");
    }

    public static String getUss(Context context) {
        SharedPreferences pre = context.getSharedPreferences(userInfoPrefName, Context.MODE_PRIVATE);
        return pre.getString("USS", "");
    }

    /**
     * Writes the three position keys together so that getDeviceInfo finds a complete set, and
     * commit() blocks until they are written. If the address is null, putString with null removes
     * that key, so a later getDeviceInfo returns null.
     */
    public static void saveDeviceInfo(Context context, Position position) {
        SharedPreferences pre = context.getSharedPreferences(deviceInfoPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pre.edit();

        // posX goes under "lat" and posY under "lang", and getDeviceInfo reads them back in the
        // same pairing. String.valueOf keeps enough digits for Double.valueOf to restore the same
        // double: 31.2 becomes "31.2" and then 31.2 again.
        edit.putString("lat", String.valueOf(position.getPosX()));
        edit.putString("lang", String.valueOf(position.getPosY()));
        edit.putString("address", position.getAddress());
        edit.commit();
    }

    public static Position getDeviceInfo(Context context) {
        SharedPreferences pre = context.getSharedPreferences(deviceInfoPrefName, Context.MODE_PRIVATE);
        Position position = new Position();
        String dataLatitude = pre.getString("lat", null);
        String dataLongitude = pre.getString("lang", null);
        String dataAddress = pre.getString("address", null);

        // A position is rebuilt only when all three keys exist. Before the first save, or after
        // the address key has been removed, the method returns null, so callers must handle null.
        if (dataLatitude != null && dataLongitude != null && dataAddress != null) {
            position.setPosX(Double.valueOf(dataLatitude));
            position.setPosY(Double.valueOf(dataLongitude));
            position.setAddress(dataAddress);
        } else {
            position = null;
        }

        return position;
    }

    /**
     * Writes every profile field under its own key. The rapid express keys are always written,
     * either from the object or as zeros and empty strings, so values left by a previous user are
     * overwritten.
     */
    public static void saveUserInfo(Context context, UserInfo userInfo) {
        try {
            SharedPreferences pre = context.getSharedPreferences(userInfoPrefName, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = pre.edit();

            edit.putInt("id", userInfo.getId());
            edit.putString("mobile", userInfo.getMobile());
            edit.putInt("mid", userInfo.getMid());
            edit.putInt("utype", userInfo.getUtype());
            edit.putInt("isactive", userInfo.getIsactive());
            edit.putLong("lastvalidate", userInfo.getLastvalidate());
            edit.putLong("regtime", userInfo.getRegtime());
            edit.putLong("lasttime", userInfo.getLasttime());
            edit.putInt("coin", userInfo.getCoin());
            edit.putString("idcard", userInfo.getIdcard());
            edit.putInt("score", userInfo.getScore());
            edit.putInt("ratecount", userInfo.getRatecount());
            edit.putString("minfo", userInfo.getMinfo());
            edit.putInt("expid", userInfo.getExpid());
            edit.putString("regip", userInfo.getRegip());
            edit.putString("welcome", userInfo.getWelcome());
            edit.putString("nickname", userInfo.getNickname());

            // getDinfo() is dereferenced here. If it or any getter above throws, the catch below
            // discards the exception and commit is skipped, so nothing from this call is saved.
            if (userInfo.getRapidExpress() != null) {
                edit.putLong("lightningorderid", userInfo.getRapidExpress().getOrderId());
                edit.putString("lightningname", userInfo.getRapidExpress().getDinfo().getName());
                edit.putString("lightningmobile", userInfo.getRapidExpress().getDinfo().getMobile());
                edit.putLong("lightningmaypicktime", userInfo.getRapidExpress().getMayPickTime());
                edit.putInt("lightningstatus", userInfo.getRapidExpress().getStatus());
            } else {
                edit.putLong("lightningorderid", 0);
                edit.putString("lightningname", "");
                edit.putString("lightningmobile", "");
                edit.putLong("lightningmaypicktime", 0);
                edit.putInt("lightningstatus", 0);
            }

            edit.commit();
        } catch (Exception ex) {

        }

    }

    /**
     * Never returns null. Missing ints and longs come back as 0 and missing strings as null, so
     * reading before any save gives an all-default user.
     */
    public static UserInfo getUserInfo(Context context) {
        SharedPreferences pre = context.getSharedPreferences(userInfoPrefName, Context.MODE_PRIVATE);
        UserInfo userInfo = new UserInfo();

        userInfo.setId(pre.getInt("id", 0));
        userInfo.setMobile(pre.getString("mobile", null));
        userInfo.setMid(pre.getInt("mid", 0));
        userInfo.setUtype(pre.getInt("utype", 0));
        userInfo.setIsactive(pre.getInt("isactive", 0));
        userInfo.setLastvalidate(pre.getLong("lastvalidate", 0));
        userInfo.setRegtime(pre.getLong("regtime", 0));
        userInfo.setLasttime(pre.getLong("lasttime", 0));
        userInfo.setCoin(pre.getInt("coin", 0));
        userInfo.setIdcard(pre.getString("idcard", null));
        userInfo.setScore(pre.getInt("score", 0));
        userInfo.setRatecount(pre.getInt("ratecount", 0));
        userInfo.setMinfo(pre.getString("minfo", null));
        userInfo.setExpid(pre.getInt("expid", 0));
        userInfo.setRegip(pre.getString("regip", null));
        userInfo.setWelcome(pre.getString("welcome", null));
        userInfo.setNickname(pre.getString("nickname", null));

        // A RapidExpressInfo is built unconditionally. A user saved with no rapid express
        // therefore reads back with order id 0, empty name and mobile, time 0 and status 0, rather
        // than null.
        userInfo.setRapidExpress(new RapidExpressInfo(pre.getLong("lightningorderid", 0), new RapidExpressContact(pre.getString("lightningname", ""), pre.getString("lightningmobile", "")),
                pre.getLong("lightningmaypicktime", 0), pre.getInt("lightningstatus", 0)));

        return userInfo;
    }



    /**
     * Shares the user file with the profile, so clearUserInfo also removes this token and phone.
     */
    public static void saveLoginInfo(Context context, UserAccountInfo accountInfo) {
        SharedPreferences pre = context.getSharedPreferences(userInfoPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pre.edit();

        edit.putString("USS", accountInfo.getUss());
        edit.putString("phone", accountInfo.getPhone());
        edit.commit();
    }

    /**
     * Stored in the user file, so clearUserInfo resets it to the false default that isAliasSet
     * reads.
     */
    public static void markAliasSet(Context context) {
        SharedPreferences pre = context.getSharedPreferences(userInfoPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pre.edit();

        edit.putBoolean("alias", true);
        edit.commit();
    }

    public static boolean isAliasSet(Context context) {
        SharedPreferences pre = context.getSharedPreferences(userInfoPrefName, Context.MODE_PRIVATE);
        return pre.getBoolean("alias", false);
    }


    /**
     * Removes every key in the user file at once: login token, phone, profile, rapid express
     * fields and the alias flag. Keys in the device file are untouched.
     */
    public static void clearUserInfo(Context context) {
        SharedPreferences pre = context.getSharedPreferences(userInfoPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pre.edit();

        edit.clear().commit();
    }

    /**
     * Missing keys default to "", matching getUss, so the returned object is never null.
     */
    public static UserAccountInfo getLoginInfo(Context context) {
        SharedPreferences pre = context.getSharedPreferences(userInfoPrefName, Context.MODE_PRIVATE);
        UserAccountInfo accountInfo = new UserAccountInfo();
        accountInfo.setUss(pre.getString("USS", ""));
        accountInfo.setPhone(pre.getString("phone", ""));
        return accountInfo;
    }

    /**
     * Kept in the device file, so it survives clearUserInfo; getRegId returns "" until this has
     * been called.
     */
    public static void saveRegId(Context context, String regId) {
        SharedPreferences pre = context.getSharedPreferences(deviceInfoPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pre.edit();

        edit.putString("regId", regId).commit();
    }

    public static String getRegId(Context context) {
        SharedPreferences pre = context.getSharedPreferences(deviceInfoPrefName, Context.MODE_PRIVATE);
        return pre.getString("regId", "");
    }

}
