/*
 * Stores and reads single values of five boxed types in one private preferences file, choosing the
 * typed SharedPreferences call from the value's simple class name. It can also clear that file
 * together with the user file.
 */
package com.aldelia.logic.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefsHelper {
    private static final String prefsName = "share_kuainiu";

    /**
     * A null value throws NullPointerException at getClass. A type other than String, Integer,
     * Boolean, Float or Long, such as Double, matches no branch, so commit writes nothing.
     */
    public static void putPref(Context context, String key, Object value) {
        String type = value.getClass().getSimpleName();
        SharedPreferences.Editor editor = context.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE).edit();

        // 根据类型保存数据
        if ("String".equals(type)) {
            editor.putString(key, (String) value);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) value);
        }

        editor.commit();
    }

    public static Object getPref(Context context, String key,
                                 Object defaultObj) {
        // The default's class decides which typed getter is used, so pass the same type that was
        // stored. For example, reading an int key with 0L as the default throws
        // ClassCastException.
        String type = defaultObj.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);

        if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) defaultObj);
        } else if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) defaultObj);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultObj);
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) defaultObj);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) defaultObj);
        }

        // Reached only when the default has an unsupported type.
        return null;
    }

    public static void clearAll(Context context) {
        // The second file is the same "userInfo" file that AppPrefs uses, so this call also logs
        // the user out.
        context.getSharedPreferences(prefsName, context.MODE_PRIVATE).edit().clear().commit();
        context.getSharedPreferences("userInfo", context.MODE_PRIVATE).edit().clear().commit();
    }
}
