/*
 * Keeps every navigation inside the same WebView. After each page load it runs a script that
 * passes the page's whole HTML as one string to the TaobaoImport object's callBack.
 */
package com.kd.logic.taobao;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hands each finished page's HTML to the "TaobaoImport" JavaScript interface, which reads the
 * login state and orders from it.
 */
class TaobaoWebViewClient extends WebViewClient {

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		view.loadUrl("javascript:window.TaobaoImport.callBack('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
	}
}
