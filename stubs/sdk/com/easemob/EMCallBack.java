// Stand-in for the Easemob IM SDK: local, in-memory replacement; not the real SDK.
// Result of a send, upload or download: progress while it runs, then success or error.
package com.easemob;

public interface EMCallBack {

	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
