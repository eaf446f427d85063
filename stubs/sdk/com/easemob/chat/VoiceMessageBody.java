// Stand-in for the Easemob IM SDK: local, in-memory replacement; not the real SDK.
package com.easemob.chat;

import java.io.File;

public class VoiceMessageBody extends FileMessageBody {

	private final int length;

	/**
	 * @param length the recording's length in seconds
	 */
	public VoiceMessageBody(File voiceFile, int length) {
		super(voiceFile);
		this.length = length;
	}

	public int getLength() {
		return length;
	}

	@Override
	public String toString() {
		return "voice:" + fileName + ",localurl:" + localUrl + ",length:" + length;
	}
}
