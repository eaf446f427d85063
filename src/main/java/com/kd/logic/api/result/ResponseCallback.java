/*
 * Listener contract; the shown implementers open progress feedback in onPreExecute and close it in
 * onComplete or onException.
 */
package com.kd.logic.api.result;

import com.kd.logic.net.ApiError;

public interface ResponseCallback<T> {
	public void onComplete(int statsCode, T response);

	public void onPreExecute();

	public void onException(ApiError error);
}
