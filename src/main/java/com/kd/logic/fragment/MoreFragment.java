/*
 * Builds a settings-style screen. It shows whether an update is available, shows a badge when a
 * stored message count is non-zero, and sends taps to the side menu, an update check, the service
 * agreement page, the company picker, the about page or a logout dialog. A receiver for the
 * "addContact" broadcast is registered in onCreate and unregistered in onDestroy, so it lives
 * exactly as long as the fragment instance. Its handling sits in MoreBadgeReceiver, which gets
 * this fragment. onCreateView binds the views, wires this fragment as their click listener, and
 * then calls refreshBadges once.
 */
package com.kd.logic.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kd.logic.AboutMeActivity;
import com.kd.logic.LogicActivity;
import com.kd.logic.PickCompanyActivity;
import com.kd.logic.R;
import com.kd.logic.ServiceAgreementActivity;
import com.kd.logic.net.ApiService;
import com.aldelia.logic.utils.SharePrefsHelper;
import com.aldelia.logic.utils.ToastUtil;
import com.kd.logic.view.MessageDialog;
import com.umeng.update.UmengUpdateAgent;

public class MoreFragment extends Fragment implements View.OnClickListener{

	private LinearLayout updateLayout;
	private LinearLayout aboutLayout;
	private LinearLayout xieyiLayout;
	private LinearLayout companyLayout;
	private RelativeLayout backLayout;
	private RelativeLayout exitLayout;
	private TextView updateText;
	ImageView contactRed; // 红点
	
	private SharePrefsHelper prefs;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		prefs = new SharePrefsHelper();
		// Uses getActivity(), so the fragment must already be attached. It is paired with
		// unregisterReceiver in onDestroy: removing either half leaks the receiver, or makes
		// unregisterReceiver throw IllegalArgumentException for a receiver that was never
		// registered.
		registerContactReceiver();
		super.onCreate(savedInstanceState);
	}
	
	private void registerContactReceiver() {
		getActivity().registerReceiver(contactReceiver, new IntentFilter("addContact"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_more, container, false);
		updateLayout = (LinearLayout) view.findViewById(R.id.mine_update);
		aboutLayout = (LinearLayout) view.findViewById(R.id.mine_about);
		xieyiLayout = (LinearLayout) view.findViewById(R.id.mine_xieyi);
		companyLayout = (LinearLayout) view.findViewById(R.id.mine_company);
		backLayout = (RelativeLayout) view.findViewById(R.id.more_back);
		exitLayout = (RelativeLayout) view.findViewById(R.id.more_exit);
		updateText = (TextView) view.findViewById(R.id.mine_is_updata);
		contactRed = (ImageView) view.findViewById(R.id.homepage_contact_red);
		
		updateLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		xieyiLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		exitLayout.setOnClickListener(this);
		companyLayout.setOnClickListener(this);
		
		// This is the only call to refreshBadges in this class. The labels therefore show the flag
		// and preference as they were when the view was created.
		refreshBadges();
		return view;
	}
	
	private void refreshBadges() {
		// Reads a static flag on LogicActivity rather than asking anything here, so the label is
		// only as current as that flag.
		if (!LogicActivity.isUpdateAvailable) {
			updateText.setText("已是最新版本") ;
		} else {
			updateText.setText("检测到新版本") ;
		}
		
		// The cast assumes "messageNumber" was stored as a String. The default "" (never stored)
		// and "0" both hide the badge; any other value, such as "3", shows it.
		String messageNumber = (String) SharePrefsHelper.getPref(getActivity(), "messageNumber", "");
		if (messageNumber.equals("0") || messageNumber.equals("")) {
			contactRed.setVisibility(View.GONE);
		} else {
			contactRed.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		// Must unregister the same contactReceiver instance that onCreate registered.
		getActivity().unregisterReceiver(contactReceiver);
		super.onDestroy();
	}
	
	/**
	 * As a field initializer this runs before the constructor body and any lifecycle call, so the
	 * receiver already exists when onCreate registers it.
	 */
	private BroadcastReceiver contactReceiver = new MoreBadgeReceiver(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.more_back:
			// The cast assumes the host activity is a LogicActivity; any other host makes this tap
			// throw ClassCastException.
			LogicActivity activity = (LogicActivity)getActivity();
			activity.openMenu();
			break;
		case R.id.mine_update:
			checkUpdate();
			break;
		case R.id.mine_xieyi:
			Intent agreementIntent = new Intent(getActivity(),ServiceAgreementActivity.class);
			agreementIntent.putExtra("url", ApiService.SERVICE_AGREEMENT_URL);
			agreementIntent.putExtra("name", "服务协议");
			startActivity(agreementIntent);
			break;
		case R.id.mine_company:
			 try{
				 Intent intent = new Intent(getActivity(),PickCompanyActivity.class);
				 // The picker is opened with the number extra set to "0", while QueryFragment
				 // passes the typed tracking number in the same extra.
				 intent.putExtra("number", "0");
				 getActivity().startActivity(intent);
			 }catch(Exception e){
				 
			 }
			 break;
		case R.id.mine_about:
			 Intent aboutIntent = new Intent(getActivity(),AboutMeActivity.class);
			 getActivity().startActivity(aboutIntent);
			 break;
		case R.id.more_exit:
			// The dialog is shown before its texts and listener are set; LogoutDialogListener gets
			// this fragment so it can act on the confirm or cancel choice.
			MessageDialog d = new MessageDialog(getActivity(), R.style.Transparent);
			d.show();
			d.setTitleText("注销登录");
			d.setMessageText("确定注销次用户？");
			d.setConfirmText("注销");
			d.setCancelText("取消");
			d.setDialogListener(new LogoutDialogListener(this));
			break;
		default:
			break;
		}
	}

	/**
	 * 检查更新版本
	 */
	private void checkUpdate() {
		ToastUtil.showToast(getActivity(), getString(R.string.check_new_ban),
				R.drawable.toast_face_normal);
		// The toast appears immediately, before any result. The update request starts first, and
		// then UpdateResponseListener, built with this fragment, is installed to receive the
		// answer.
		UmengUpdateAgent.update(getActivity());
		UmengUpdateAgent.setUpdateListener(new UpdateResponseListener(this));
	}
}
