// Stand-in for the Easemob IM SDK: local, in-memory replacement; not the real SDK.
package com.easemob.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

public class FileUtils {

	/**
	 * Opens the file in whatever app handles its type, judged by the file name's extension.
	 */
	public static void openFile(File file, Activity activity) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), getMimeType(file.getName()));
		activity.startActivity(intent);
	}

	/**
	 * @return the MIME type for the name's extension, or the any-type wildcard when it is unknown
	 */
	public static String getMimeType(String fileName) {
		int dot = fileName.lastIndexOf('.');
		String type = null;
		if (dot >= 0) {
			type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
					fileName.substring(dot + 1).toLowerCase(Locale.US));
		}
		return type != null ? type : "*/*";
	}
}
