// Stand-in for the Easemob IM SDK: local, in-memory replacement; not the real SDK.
// Folders for chat media (images, voice, video, files) under the app's external files folder,
// or its internal one where there is no external storage.
package com.easemob.util;

import android.content.Context;

import java.io.File;

public class PathUtil {

	private static final PathUtil instance = new PathUtil();

	private File root;

	public static PathUtil getInstance() {
		return instance;
	}

	public void initDirs(Context context) {
		File base = context.getExternalFilesDir(null);
		root = new File(base != null ? base : context.getFilesDir(), "chat");
	}

	public File getImagePath() {
		return dir("image");
	}

	public File getVoicePath() {
		return dir("voice");
	}

	public File getVideoPath() {
		return dir("video");
	}

	public File getFilePath() {
		return dir("file");
	}

	private File dir(String name) {
		File dir = new File(root, name);
		dir.mkdirs();
		return dir;
	}
}
