// Stand-in for the Easemob IM SDK: local, in-memory replacement; not the real SDK.
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends FileMessageBody {

	private String thumbnailUrl;

	public ImageMessageBody(File imageFile) {
		super(imageFile);
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	@Override
	public String toString() {
		return "image:" + fileName + ",localurl:" + localUrl + ",remoteurl:" + remoteUrl;
	}
}
