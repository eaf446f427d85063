package com.kd.logic.net;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

public abstract class BodyRequest<T> extends Request<T> {

	private static final String defaultCharset="utf-8";
	
	/**
	 * Form-urlencoded UTF-8 is used unless the params supply a non-null content type.
	 */
	private String contentType = String.format("application/x-www-form-urlencoded; charset=%s",defaultCharset);
	/**
	 * 解析完成监听
	 */
	private final Response.Listener<T> listener;

	/**
	 * 请求传递参数
	 */
	private final HttpEntity entity ;
	
	/**
	 * 
	 * @param url 链接
	 * @param params 请求参数
	 * @param listener 解析完成监听
	 * @param errorListener 错误监听
	 */
	public BodyRequest(String url,  RequestParams params, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		this(Method.DEPRECATED_GET_OR_POST, url, params, listener, errorListener);
	}
	
	/**
	 * 
	 * @param method 请求方法:put,post,get...
	 * @param url 链接
	 * @param params 请求参数
	 * @param listener 解析完成监听
	 * @param errorListener 错误监听
	 */
	public BodyRequest(int method, String url, RequestParams params, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.listener = listener;
		
		//timeout加长至15s
		setRetryPolicy(new DefaultRetryPolicy(
        		15 * 1000, 
        		1,
        		1.0F));
		
		// With null params the entity is null, so getBody() and getPostBody() return null.
		if (params != null) {
			entity = params.toEntity();
			if (params.getContentType() != null) {
				contentType = params.getContentType();
			}
		}else{
			entity=null;
		}
			
	}

	@Override
	protected void deliverResponse(T response) {
		listener.onResponse(response);
	}
	
	
	@Override
	public String getPostBodyContentType() {
		// getPostBodyContentType() and getPostBody() just delegate to getBodyContentType() and getBody(), so both pairs always report the same content
		// type and body.
		return getBodyContentType();
	}
	
	@Override
	public byte[] getPostBody() throws AuthFailureError {
	    return getBody();
	}
	
	@Override
	public String getBodyContentType() {
		return contentType;
	}
	
	
	@Override
	public byte[] getBody() {
		try {
			// Returns null when there is no entity or reading it throws.
			return entity!=null?EntityUtils.toByteArray(entity):null;
		} catch (UnsupportedEncodingException e) {
			VolleyLog.d(
	                "Unsupported Encoding while trying to get the bytes of %s using %s",
	                entity, defaultCharset);
		} catch (IOException e) {
			
		}
		return null;
	}

	@Override
	protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

}
