/*
 * Maps 35 text keys to emoji drawables and turns those keys inside chat text into pictures. KEYS
 * and DRAWABLES are parallel arrays. The static block pairs them by index into a map of quoted
 * regex patterns. getSmiledText runs every pattern over a Spannable copy of the text and sets an
 * ImageSpan over each match. containsKey uses the same patterns to test a single string.
 */
package com.aldelia.logic.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.kd.logic.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情: each emoji is a short text key in the message (field ee_N holds the key of drawable
 * ee_N) and is shown as its picture wherever the text is displayed.
 */
public class SmileUtils {
	public static final String ee_1 = "[ee_1]";
	public static final String ee_2 = "[ee_2]";
	public static final String ee_3 = "[ee_3]";
	public static final String ee_4 = "[ee_4]";
	public static final String ee_5 = "[ee_5]";
	public static final String ee_6 = "[ee_6]";
	public static final String ee_7 = "[ee_7]";
	public static final String ee_8 = "[ee_8]";
	public static final String ee_9 = "[ee_9]";
	public static final String ee_10 = "[ee_10]";
	public static final String ee_11 = "[ee_11]";
	public static final String ee_12 = "[ee_12]";
	public static final String ee_13 = "[ee_13]";
	public static final String ee_14 = "[ee_14]";
	public static final String ee_15 = "[ee_15]";
	public static final String ee_16 = "[ee_16]";
	public static final String ee_17 = "[ee_17]";
	public static final String ee_18 = "[ee_18]";
	public static final String ee_19 = "[ee_19]";
	public static final String ee_20 = "[ee_20]";
	public static final String ee_21 = "[ee_21]";
	public static final String ee_22 = "[ee_22]";
	public static final String ee_23 = "[ee_23]";
	public static final String ee_24 = "[ee_24]";
	public static final String ee_25 = "[ee_25]";
	public static final String ee_26 = "[ee_26]";
	public static final String ee_27 = "[ee_27]";
	public static final String ee_28 = "[ee_28]";
	public static final String ee_29 = "[ee_29]";
	public static final String ee_30 = "[ee_30]";
	public static final String ee_31 = "[ee_31]";
	public static final String ee_32 = "[ee_32]";
	public static final String ee_33 = "[ee_33]";
	public static final String ee_34 = "[ee_34]";
	public static final String ee_35 = "[ee_35]";

	/**
	 * Same order as DRAWABLES: index i pairs KEYS[i] with DRAWABLES[i], so a new emoji must go
	 * into both arrays at the same place.
	 */
	private static final String[] KEYS = {
			ee_1, ee_2, ee_3, ee_4, ee_5, ee_6, ee_7, ee_8, ee_9,
			ee_10, ee_11, ee_12, ee_13, ee_14, ee_15, ee_16, ee_17, ee_18,
			ee_19, ee_20, ee_21, ee_22, ee_23, ee_24, ee_25, ee_26, ee_27,
			ee_28, ee_29, ee_30, ee_31, ee_32, ee_33, ee_34, ee_35
	};

	private static final int[] DRAWABLES = {
			R.drawable.ee_1,
			R.drawable.ee_2,
			R.drawable.ee_3,
			R.drawable.ee_4,
			R.drawable.ee_5,
			R.drawable.ee_6,
			R.drawable.ee_7,
			R.drawable.ee_8,
			R.drawable.ee_9,
			R.drawable.ee_10,
			R.drawable.ee_11,
			R.drawable.ee_12,
			R.drawable.ee_13,
			R.drawable.ee_14,
			R.drawable.ee_15,
			R.drawable.ee_16,
			R.drawable.ee_17,
			R.drawable.ee_18,
			R.drawable.ee_19,
			R.drawable.ee_20,
			R.drawable.ee_21,
			R.drawable.ee_22,
			R.drawable.ee_23,
			R.drawable.ee_24,
			R.drawable.ee_25,
			R.drawable.ee_26,
			R.drawable.ee_27,
			R.drawable.ee_28,
			R.drawable.ee_29,
			R.drawable.ee_30,
			R.drawable.ee_31,
			R.drawable.ee_32,
			R.drawable.ee_33,
			R.drawable.ee_34,
			R.drawable.ee_35
	};

	/**
	 * LinkedHashMap keeps the ee_1 to ee_35 order, which is the order the patterns are tried in.
	 */
	private static final Map<Pattern, Integer> emoticons = new LinkedHashMap<Pattern, Integer>();

	static {
		for (int i = 0; i < KEYS.length; i++) {
			// quote is needed because [ and ] are regex syntax: unquoted, "[ee_1]" would match any
			// single one of its characters. A DRAWABLES array shorter than KEYS would throw here
			// and stop the class from loading.
			emoticons.put(Pattern.compile(Pattern.quote(KEYS[i])), DRAWABLES[i]);
		}
	}

	/**
	 * Puts an emoji picture over every key in the text, e.g. "hi[ee_1]" shows "hi" and picture
	 * ee_1.
	 */
	public static Spannable getSmiledText(Context context, CharSequence text) {
		// The factory makes a new Spannable from text, so the caller's text is left unchanged, and
		// spans already on a Spanned input come along.
		Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
		addSmiles(context, spannable);
		return spannable;
	}

	/**
	 * @return whether key is one emoji's key, such as "[ee_1]"
	 */
	public static boolean containsKey(String key) {
		for (Pattern pattern : emoticons.keySet()) {
			// matches needs the whole string to be the key: "[ee_1]" is true, while " [ee_1]" and
			// "[ee_1]x" are false.
			if (pattern.matcher(key).matches()) {
				return true;
			}
		}
		return false;
	}

	private static void addSmiles(Context context, Spannable spannable) {
		for (Map.Entry<Pattern, Integer> entry : emoticons.entrySet()) {
			Matcher matcher = entry.getKey().matcher(spannable);
			// A key cannot match inside a longer one, since "[ee_1]" needs "]" right after the 1
			// and "[ee_10]" has a 0 there.
			while (matcher.find()) {
				// A range already covered by a picture keeps it.
				if (spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class).length == 0) {
					// EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the picture's
					// span.
					spannable.setSpan(new ImageSpan(context, entry.getValue()),
							matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
	}
}
