// Stand-in for the Umeng update SDK (com.umeng.update.UmengUpdateListener): not the real SDK.
package com.umeng.update;

public interface UmengUpdateListener {

	/** Status 0: an update exists; 1: no update; 3: time out. */
	void onUpdateReturned(int status, UpdateResponse info);
}
