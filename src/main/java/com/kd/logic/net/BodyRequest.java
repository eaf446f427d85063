package com.kd.logic.net;

import com.android.volley.a_2;
import com.android.volley.e;
import com.android.volley.k;
import com.android.volley.n;
import com.android.volley.r;
import com.android.volley.x;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

public abstract class BodyRequest<T> extends n<T> {

	private static final String defaultCharset="utf-8";
	
	/**
	 * Form-urlencoded UTF-8 is used unless the params supply a non-null content type.
	 */
	private String contentType = String.format("application/x-www-form-urlencoded; charset=%s",defaultCharset);
	/**
	 * 解析完成监听
	 */
	private final r.b_2<T> listener;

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
	public BodyRequest(String url,  RequestParams params, r.b_2<T> listener, r.a_2 errorListener) {
		this(-1, url, params, listener, errorListener);
	}
	
	/**
	 * 
	 * @param method 请求方法:put,post,get...
	 * @param url 链接
	 * @param params 请求参数
	 * @param listener 解析完成监听
	 * @param errorListener 错误监听
	 */
	public BodyRequest(int method, String url, RequestParams params, r.b_2<T> listener, r.a_2 errorListener) {
		super(method, url, errorListener);
		this.listener = listener;
		
		//timeout加长至15s
		a(new e(
        		15 * 1000, 
        		1,
        		1.0F));
		
		// With null params the entity is null, so s() and o() return null.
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
	protected void b(T response) {
		listener.a(response);
	}
	
	
	@Override
	public String n() {
		// n() and o() just delegate to r() and s(), so both pairs always report the same content
		// type and body.
		return r();
	}
	
	@Override
	public byte[] o() throws a_2 {
	    return s();
	}
	
	@Override
	public String r() {
		return contentType;
	}
	
	
	@Override
	public byte[] s() {
		try {
			// Returns null when there is no entity or reading it throws.
			return entity!=null?EntityUtils.toByteArray(entity):null;
		} catch (UnsupportedEncodingException e) {
			x.d(
	                "Unsupported Encoding while trying to get the bytes of %s using %s",
	                entity, defaultCharset);
		} catch (IOException e) {
			
		}
		return null;
	}

	@Override
	protected abstract r<T> a(k response);

}
