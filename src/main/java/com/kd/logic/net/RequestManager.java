/*
 * A process-wide singleton builds one Volley RequestQueue on top of a pooled Apache HttpClient
 * stack and submits ApiRequests through it. POST parameters are replaced by a single encrypted
 * "param" field that carries every parameter plus the device token. URLs containing
 * ApiService.SET_HEAD are the exception and are sent as given. GET parameters are appended to the
 * query string. Every getInstance call rereads the USS value from AppPrefs and sets it on the
 * shared stack. A header set by updateUssFromUser therefore lasts only until the next getInstance.
 */
package com.kd.logic.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.kd.logic.MainApplication;
import com.kd.logic.api.ApiResult;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.parser.AbstractParser;
import com.kd.logic.cache.ImageLoader;
import com.aldelia.logic.utils.DeviceIdUtil;
import com.aldelia.logic.utils.AppPrefs;
import com.aldelia.logic.utils.DesEncryptor;

import org.apache.http.HttpVersion;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

public class RequestManager {
	/**
	 * 本系统内的版本号
	 */
	public static final String VERSION = "1.0.2";

	/**
	 * The one stack shared by every request. setHeader on it affects all requests sent afterwards.
	 */
	private static HeaderHttpStack httpStack;
	private static final int MAX_TOTAL_CONNECTIONS = 10;
	/**
	 * This equals the total limit, so a single host may use the whole pool of 10 connections.
	 */
	private static int maxConnectionsPerRoute = MAX_TOTAL_CONNECTIONS;
	/**
	 * Ten seconds, used for the connection-manager wait, the connect timeout and the socket read
	 * timeout alike.
	 */
	private static final int DEFAULT_TIMEOUT = 10 * 1000;
	private static int timeout = DEFAULT_TIMEOUT;
	private static final int SOCKET_BUFFER_SIZE = 8192;
	private static RequestManager instance;
	private static RequestQueue requestQueue;
	
	private String userSessionId = null;
	private String cachedHeader=null;

	/**
	 * The client is built eagerly from the application context, so MainApplication must already
	 * exist when getInstance is first called.
	 */
	private RequestManager() {
		Context context = MainApplication.getInstance().getApplicationContext();
		initClient(context);
	}

	/**
	 * Each call builds a new stack and queue and overwrites the static fields. Headers set on the
	 * previous stack do not carry over.
	 */
	public void initClient(Context context) {

		BasicHttpParams p = new BasicHttpParams();
		ConnManagerParams.setTimeout(p, timeout);
		ConnPerRouteBean bean = new ConnPerRouteBean(maxConnectionsPerRoute);
		ConnManagerParams.setMaxConnectionsPerRoute(p, bean);
		ConnManagerParams.setMaxTotalConnections(p, MAX_TOTAL_CONNECTIONS);
		HttpConnectionParams.setSoTimeout(p, timeout);
		HttpConnectionParams.setConnectionTimeout(p, timeout);

		HttpConnectionParams.setTcpNoDelay(p, true);
		HttpConnectionParams.setSocketBufferSize(p, SOCKET_BUFFER_SIZE);

		HttpProtocolParams.setVersion(p, HttpVersion.HTTP_1_1);

		// The format string has no placeholders, so the extra argument is ignored and the agent is
		// simply "uandroid" + VERSION, for example "uandroid1.0.2".
		HttpProtocolParams.setUserAgent(p,
				String.format("uandroid" + RequestManager.VERSION, RequestManager.VERSION));

		// Plain http maps to port 80 and https to 443 with the default SSLSocketFactory.
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		registry.register(new Scheme("https", SSLSocketFactory
				.getSocketFactory(), 443));
		ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(p,
				registry);
		httpStack = new HeaderHttpStack(ccm, p);

		// HeaderHttpStack is handed to Volley's HttpClientStack, so every queued request goes
		// through its pooled connections and shared headers.
		requestQueue = newRequestQueue(context, new HttpClientStack(httpStack));
	}

	public RequestQueue newRequestQueue(Context context,
			HttpStack stack) {
		// initClient always passes a non-null stack, so this fallback agent and the branch below
		// matter only for other callers.
		String userAgent = "volley/0";
		try {
			String packageName = context.getPackageName();
			PackageInfo info = context.getPackageManager().getPackageInfo(
					packageName, 0);
			userAgent = packageName + "/" + info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		if (stack == null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				stack = new HurlStack();
			} else {
				stack = new HttpClientStack(
						AndroidHttpClient.newInstance(userAgent));
			}
		}

		Network network = new BasicNetwork(stack);

		// Response caching shares the cache directory of ImageLoader.
		RequestQueue queue = new RequestQueue(
				new DiskBasedCache(ImageLoader.getInstance()
						.getCacheDir()), network);

		// start launches the dispatcher threads. Requests added to a queue that was never started
		// would never run.
		queue.start();

		return queue;
	}

	
	public void updateUssHeader(){
		String USS = AppPrefs.getUss(MainApplication.getInstance().getApplicationContext());
		httpStack.setHeader("USS", USS);
	}
	
	public HeaderHttpStack getHttpStack(){
		return httpStack;
	}
	
	public RequestQueue getRequestQueue() {
		// The queue is normally set by the constructor. This rebuilds it only if it is still null.
		if (requestQueue == null) {
			Context context = MainApplication.getInstance()
					.getApplicationContext();
			initClient(context);
		}
		return requestQueue;
	}
	

	public void updateUssFromUser() {
		String USS = MainApplication.getInstance().getAppConfig().getUss();
		httpStack.setHeader("USS", USS);
	}
	
	public static RequestManager getInstance() {
		if (instance == null) {
			synchronized (RequestManager.class) {
				if (instance == null) {
					instance = new RequestManager();
				}
			}
		}
		// This runs on every call, not just the first, so each caller picks up the current stored
		// USS value.
		instance.updateUssHeader();
		return instance;
	}
	

    //POST方式请求    
	public <T extends ApiResult> void postRequest(String url,
                                             RequestParams requestParams,
                                             AbstractParser<T> parser,
                                             final ResponseCallback<T> listener) {
    	// SET_HEAD URLs skip both encryption and the device token. Their parameters are sent
    	// exactly as given.
    	if(!url.contains(ApiService.SET_HEAD)) {
    		requestParams = encryptParams(requestParams);
    		// A null result means encryption failed. The callback gets code 400, nothing is queued
    		// and onPreExecute is never called.
    		if (requestParams == null) {
    			if (listener != null) {
    				listener.onException(new ApiError(400,"与服务器通讯异常，请稍后再试！"));
    			}
    			return;
    		}
    	}
    	
    	// Building the request calls listener.onPreExecute immediately, before it is queued.
    	ApiRequest<T> apiRequest = new ApiRequest<T>(
                com.android.volley.Request.Method.POST,
                url,
                requestParams, 
                parser,
                listener);
         getRequestQueue().add(apiRequest);
	
   }
    
    
  //GET方式请求      
	public <T extends ApiResult> void getRequest(String url,
                                             RequestParams requestParams,
                                             AbstractParser<T> parser,
                                             final ResponseCallback<T> listener) {
    	// requestParams must not be null. Its toString output is appended without escaping, so
    	// {a=1} gives url?a=1, and empty params leave a bare trailing "?".
    	url = url +"?"+requestParams.toString();
    	ApiRequest<T> apiRequest = new ApiRequest<T>(
                com.android.volley.Request.Method.GET,
                url,
                null, 
                parser,
                listener);

         getRequestQueue().add(apiRequest);
	
   }
    
    
    // Adds the device token, then sends all params encrypted as a single "param" field;
    // returns null when the params cannot be encrypted
    private RequestParams encryptParams(RequestParams params) {
		RequestParams returnParams;
		if (params == null)
			params = new RequestParams();

		// The caller's own params object gains the devicetoken entry, because the map is changed
		// in place.
		params.put("devicetoken", DeviceIdUtil.getDeviceId(MainApplication.getInstance().getApplicationContext()));
		
		try {
			// toString renders key=value pairs joined by "&", for example "uid=7&devicetoken=…".
			// It is this string, not JSON, that gets encrypted.
			String json = params.toString();

			String encrypted = DesEncryptor.encrypt(json);
			returnParams = new RequestParams();
			returnParams.put("param", encrypted);
		} catch (Exception e) {
			e.printStackTrace();
			returnParams = null;
		}

		return returnParams;
	}

}
