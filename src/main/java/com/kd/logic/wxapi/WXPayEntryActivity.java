/*
 * Receives the WeChat payment response, shows a toast for success, failure or cancel, and then
 * closes. On success, the stored preference "wx_pay_type" picks what follows: for "postage" it
 * broadcasts the pay result and a close notice, then either opens the completed-order screen when
 * "rapid" is set or broadcasts a friend notification. The SDK handle made in onCreate is reused by
 * onNewIntent.
 */
package com.kd.logic.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.kd.logic.CompleteOrderActivity;
import com.kd.logic.R;
import com.aldelia.logic.utils.SharePrefsHelper;
import com.aldelia.logic.utils.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
    /**
     * Set in onCreate and reused when a later result arrives at this same instance through
     * onNewIntent.
     */
    private IWXAPI api;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the intent keeps getIntent returning the newest result rather than the one
		// that first launched the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	/**
	 * Requests coming from WeChat are ignored; only payment responses are handled.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
		case 0:
			String type = (String) SharePrefsHelper.getPref(WXPayEntryActivity.this, "wx_pay_type", "");
			// An empty type, meaning nothing was stored, is handled the same as "normal".
			if(type.equals("") || type.equals("normal")) {
				ToastUtil.showToast(WXPayEntryActivity.this,
						"微信支付成功", R.drawable.toast_face_happy);
			}else if(type.equals("postage")) {
				MobclickAgent.onEvent(WXPayEntryActivity.this, "pay");
					//发出广播，改变pay状态
					Intent intent = new Intent();
					intent.setAction("addCompletion");
					// Receivers of addCompletion get pay 0 plus the rapid flag copied from
					// preferences.
					intent.putExtra("pay", 0);
					if((Boolean)SharePrefsHelper.getPref(WXPayEntryActivity.this,"rapid",false)){
						intent.putExtra("rapid", true);
					}else{intent.putExtra("rapid", false);}
					sendBroadcast(intent);
					
					ToastUtil.showToast(this,
							"微信支付成功", R.drawable.toast_face_happy);
					
					//发出finishPostage广播，通知关闭窗口
					Intent finishPostageIntent = new Intent();
					finishPostageIntent.setAction("finishPostage");
					sendBroadcast(finishPostageIntent);
					
					// In rapid mode, the order screen gets the stored orderid parsed to a long,
					// along with expno. Otherwise a smsNotifyFriend broadcast carries only expno.
					if((Boolean)SharePrefsHelper.getPref(WXPayEntryActivity.this,"rapid",false)){
						Intent completeOrder = new Intent(WXPayEntryActivity.this,CompleteOrderActivity.class);
						String orderid = (String)SharePrefsHelper.getPref(WXPayEntryActivity.this,"orderid","");
						String expno = (String)SharePrefsHelper.getPref(WXPayEntryActivity.this,"expno","");
						completeOrder.putExtra("orderid",Long.parseLong(orderid));
						completeOrder.putExtra("expno",expno);
						completeOrder.putExtra("title","恭喜您，支付成功");
						completeOrder.putExtra("isXxpay",false);
						startActivity(completeOrder);
					}else{
						//通知好友
						Intent notifyFriend = new Intent();
						notifyFriend.setAction("smsNotifyFriend");
						notifyFriend.putExtra("expno", (String)SharePrefsHelper.getPref(WXPayEntryActivity.this, "expno", ""));
						sendBroadcast(notifyFriend);
					}
			}else {
				ToastUtil.showToast(WXPayEntryActivity.this,
							"微信支付成功", R.drawable.toast_face_happy);
			}
			// Each handled code closes the activity after its toast.
			finish();
			break;
		case -1:
			ToastUtil.showToast(WXPayEntryActivity.this,
					"微信支付失败", R.drawable.toast_face_normal);
			finish();
			break;
		case -2:
			ToastUtil.showToast(WXPayEntryActivity.this,
					"您取消了微信支付操作", R.drawable.toast_face_normal);
			finish();
			break;
		}
	}
	
}
