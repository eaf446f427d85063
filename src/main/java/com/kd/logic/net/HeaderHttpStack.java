/*
 * Puts one shared set of headers on every request this client sends. The constructor registers the
 * client itself as a request interceptor, and process copies the map's current entries onto each
 * request as it goes out. Because the map is a ConcurrentHashMap, setHeader may run while a
 * request thread iterates it; a request gets whatever entries its iteration sees.
 */
package com.kd.logic.net;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

/**
 * The HttpClient under Volley's HttpClientStack (RequestManager.initClient). Headers given to
 * setHeader, such as the session header USS, go on every request it sends, replacing a header of
 * the same name.
 */
public class HeaderHttpStack extends DefaultHttpClient implements HttpRequestInterceptor {

	private final Map<String, String> headers = new ConcurrentHashMap<String, String>();

	public HeaderHttpStack(ClientConnectionManager manager, HttpParams params) {
		super(manager, params);
		// Registered in the constructor, so every request from this client passes through process.
		addRequestInterceptor(this);
	}

	/**
	 * Sets a header for all later requests; a null value drops it.
	 */
	public void setHeader(String name, String value) {
		// ConcurrentHashMap rejects null values, so a null value means the header is removed.
		if (value == null) {
			headers.remove(name);
		} else {
			headers.put(name, value);
		}
	}

	@Override
	public void process(HttpRequest request, HttpContext context) throws HttpException, IOException {
		for (Map.Entry<String, String> entry : headers.entrySet()) {
			// setHeader replaces any header of the same name already on the request.
			request.setHeader(entry.getKey(), entry.getValue());
		}
	}
}
