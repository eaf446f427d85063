/*
 * Callback that receives a raw byte array from a request.
 */
package com.kd.logic.api.result;

public interface BytesCallback {
	public void onBytesReceived(byte[] bytes);
}
