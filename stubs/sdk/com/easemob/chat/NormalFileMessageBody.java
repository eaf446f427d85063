// Stand-in for the Easemob IM SDK: local, in-memory replacement; not the real SDK.
package com.easemob.chat;

import java.io.File;

public class NormalFileMessageBody extends FileMessageBody {

	private final long fileSize;

	public NormalFileMessageBody(File file) {
		super(file);
		fileSize = file.length();
	}

	public long getFileSize() {
		return fileSize;
	}

	@Override
	public String toString() {
		return "normal file:" + fileName + ",localurl:" + localUrl + ",size:" + fileSize;
	}
}
