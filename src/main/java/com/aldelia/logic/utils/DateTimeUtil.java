/*
 * Formats Unix timestamps given in seconds as date and time strings in the device's default time
 * zone, and gives the current time as a string or in milliseconds.
 */
package com.aldelia.logic.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtil {

    /**
     * Seconds are multiplied by 1000 as a long before formatting. In UTC, 3661 gives 1970-01-01
     * 01:01:01; other zones shift the hour.
     */
    public static String formatDateTime(long second)
    {
        // Android's DateFormat reads kk as HH (0-23), so midnight prints as 00, as in nowString.
        return android.text.format.DateFormat.format("yyyy-MM-dd kk:mm:ss", second * 1000L).toString();
    }

    public static String formatTime(long second)
    {
        return android.text.format.DateFormat.format("kk:mm:ss", second * 1000L).toString();
    }

    public static String formatDateCn(long second) {
        return android.text.format.DateFormat.format("yyyy年MM月dd日  kk:mm", second * 1000L).toString();
    }

    public static String formatMonthDayCn(long second) {
        return android.text.format.DateFormat.format("MM月dd日  kk:mm", second * 1000L).toString();
    }

    /**
     * Takes no argument and formats the current moment with SimpleDateFormat, in the same layout
     * as formatDateTime.
     */
    public static String nowString() {
        SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = mDateFormat.format(new Date(System.currentTimeMillis()));
        return now;
    }

    /**
     * Returns milliseconds, not the seconds the format methods expect, so divide by 1000 before
     * passing the value to them.
     */
    public static long currentMillis() {
        return System.currentTimeMillis();
    }
}
