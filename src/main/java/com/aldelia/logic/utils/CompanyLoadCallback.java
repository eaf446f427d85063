/*
 * Receives the result of a company-list request, parses the returned JSON into CompanyInfo objects
 * and replaces the stored companies through CompanyRepository; a null or empty payload, a
 * pre-execute call or an ApiError leaves the stored list as it was.
 */
package com.aldelia.logic.utils;

import android.content.Context;
import android.util.Log;

import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.model.CompanyInfo;
import com.kd.logic.net.ApiError;

import java.util.ArrayList;

class CompanyLoadCallback implements ResponseCallback {

	private final Context context;

	CompanyLoadCallback(Context context) {
		this.context = context;
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public void onException(ApiError apiError) {
	}

	@Override
	public void onComplete(int method, Object result) {
		// The cast assumes every result delivered here is a BaseResponse.
		handleResponse(method, (BaseResponse) result);
	}

	public void handleResponse(int method, final BaseResponse result) {
		String resultString = result.getData();
		if (resultString != null && !resultString.equals("")) {
			Log.i(".............", resultString);
			ArrayList<CompanyInfo> companies = CompanyRepository.parseCompanies(resultString);
			
			CompanyRepository.saveCompanies(companies, context);
		}
	}
}
