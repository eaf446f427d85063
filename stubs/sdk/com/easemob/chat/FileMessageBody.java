// Stand-in for the Easemob IM SDK: local, in-memory replacement; not the real SDK.
// Base of every body that carries a file (image, voice, video, plain file): its name, the local
// copy, the "remote" copy (in this stand-in a path or URL that EMChatManager.downloadFile can read)
// and the secret that goes with it. So `body instanceof FileMessageBody` is true for all four.
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.io.File;

public abstract class FileMessageBody extends MessageBody {

	String fileName;
	String localUrl;
	String remoteUrl;
	String secret;
	transient EMCallBack downloadCallback;

	FileMessageBody(File file) {
		if (file != null) {
			fileName = file.getName();
			localUrl = file.getAbsolutePath();
		}
	}

	public String getFileName() {
		return fileName;
	}

	public String getLocalUrl() {
		return localUrl;
	}

	public void setLocalUrl(String localUrl) {
		this.localUrl = localUrl;
	}

	public String getRemoteUrl() {
		return remoteUrl;
	}

	public void setRemoteUrl(String remoteUrl) {
		this.remoteUrl = remoteUrl;
	}

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	/**
	 * Told about the download that EMChatManager.asyncFetchMessage makes for this body.
	 */
	public void setDownloadCallback(EMCallBack callback) {
		downloadCallback = callback;
	}
}
