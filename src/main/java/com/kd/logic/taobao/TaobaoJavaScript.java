/*
 * Bridge object the WebView exposes to page scripts as TaobaoImport. Its callBack receives page
 * HTML, inspects it with Jsoup, and turns what it finds into flag Intents. deliver sends each
 * Intent to TaobaoActivity's receiver on the UI thread, or broadcasts it within the app's package
 * when the context is something else.
 */
package com.kd.logic.taobao;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TaobaoJavaScript {
	private Context context;
	private Intent intent;

	public TaobaoJavaScript(Context context) {
		this.context = context;
	}

	/**
	 * JavaScript interface calls arrive off the UI thread, so for TaobaoActivity the receiver is
	 * run through runOnUiThread before it touches views.
	 */
	private void deliver(final Intent message) {
		if (context instanceof TaobaoActivity) {
			final TaobaoActivity activity = (TaobaoActivity) context;
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.receiver.onReceive(activity, message);
				}
			});
		} else {
			message.setPackage(context.getPackageName());
			context.sendBroadcast(message);
		}
	}

	/**
	 * 淘宝页面回调方法供JavaScript调用
	 * 
	 * @param html
	 */
	@JavascriptInterface
	public void callBack(String html) {
		// Three independent checks run on the same HTML, so one call can deliver several flags.
		Document doc = Jsoup.parse(html);
		try {
			// Takes the second section of the c-inav element and its first span's text. A missing
			// element throws, and the exception is swallowed, so no flag 3 or 5 is sent.
			Elements elements = doc.select("[class=c-inav]").first()
					.select("section");
			String account = elements.get(1).select("span").first().text();
			Elements username = doc.select("[class=user-info c-user-info]")
					.first().select("span");
			String User_name = username.first().select("a").first().text();
			// Flag 3 needs the account text "会员登录" and a user name other than "登录"; every other
			// readable combination gives flag 5.
			if (account != null && User_name != null
					&& account.equals("会员登录") && !User_name.equals("登录")) {
				intent = new Intent();
				intent.setAction("orderinfo");
				intent.putExtra("flag", 3);
				intent.putExtra("username", User_name);
				deliver(intent);
			} else {
				intent = new Intent();
				intent.setAction("orderinfo");
				intent.putExtra("flag", 5);
				deliver(intent);
			}
		} catch (Exception e) {
		}

		try {
			Elements elements = doc.select("[class=c-inav]").first()
					.select("section");
			Element element = elements.get(1).select("span").first();
			// That same span reading "登录成功" means login succeeded; flag 4 makes the activity run
			// the continue script.
			if (element != null && element.text().equals("登录成功")) {
				intent = new Intent();
				intent.setAction("orderinfo");
				intent.putExtra("flag", 4);
				deliver(intent);
			}
		} catch (Exception e) {
		}

		// Any HTML containing "msg" is passed on whole as flag 2, where TaobaoActivity parses it
		// as order JSON.
		if (html.contains("msg")) {
			intent = new Intent();
			intent.setAction("orderinfo");
			intent.putExtra("flag", 2);
			intent.putExtra("result", html);
			deliver(intent);
		}
	}

}
