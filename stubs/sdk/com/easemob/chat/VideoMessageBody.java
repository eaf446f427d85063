// Stand-in for the Easemob IM SDK: local, in-memory replacement; not the real SDK.
package com.easemob.chat;

import java.io.File;

public class VideoMessageBody extends FileMessageBody {

	private final String localThumb;
	private String thumbnailUrl;
	private final int length;
	private final long fileLength;

	/**
	 * @param thumbPath local path of a still from the video
	 * @param length    the video's length in seconds
	 * @param fileLength the video file's size in bytes
	 */
	public VideoMessageBody(File videoFile, String thumbPath, int length, long fileLength) {
		super(videoFile);
		this.localThumb = thumbPath;
		this.length = length;
		this.fileLength = fileLength;
	}

	public String getLocalThumb() {
		return localThumb;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public int getLength() {
		return length;
	}

	public long getVideoFileLength() {
		return fileLength;
	}

	@Override
	public String toString() {
		return "video:" + fileName + ",localurl:" + localUrl + ",length:" + length;
	}
}
