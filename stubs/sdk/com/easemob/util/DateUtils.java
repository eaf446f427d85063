// Stand-in for the Easemob IM SDK: local, in-memory replacement; not the real SDK.
package com.easemob.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

	/** Two messages closer than this share one timestamp line. */
	private static final long INTERVAL_IN_MILLISECONDS = 30 * 1000;

	/**
	 * A chat timestamp: "HH:mm" today, "昨天 HH:mm" yesterday, "M月d日 HH:mm" this year,
	 * "yyyy年M月d日 HH:mm" before.
	 */
	public static String getTimestampString(Date date) {
		Calendar now = Calendar.getInstance();
		Calendar then = Calendar.getInstance();
		then.setTime(date);
		String pattern;
		if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
			pattern = "yyyy年M月d日 HH:mm";
		} else if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
			pattern = "HH:mm";
		} else if (now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR) == 1) {
			pattern = "昨天 HH:mm";
		} else {
			pattern = "M月d日 HH:mm";
		}
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	public static boolean isCloseEnough(long time1, long time2) {
		return Math.abs(time1 - time2) < INTERVAL_IN_MILLISECONDS;
	}

	/**
	 * Seconds as "mm:ss", or "h:mm:ss" from one hour on: 75 gives "01:15".
	 */
	public static String toTimeBySecond(int seconds) {
		int hours = seconds / 3600;
		int minutes = seconds % 3600 / 60;
		int rest = seconds % 60;
		if (hours > 0) {
			return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest);
		}
		return String.format(Locale.US, "%02d:%02d", minutes, rest);
	}
}
