/*
 * Shows recent chat contacts. When the view is created, the list is rebuilt from the
 * recentContacts preference, with each stored entry parsed into a CourierInfo, and tapping a row
 * opens ChatActivity for that contact. A receiver for the addContact action is registered in
 * onCreate and unregistered in onDestroy, and the back button opens the activity's menu.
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
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.kd.logic.ChatActivity;
import com.kd.logic.LogicActivity;
import com.kd.logic.R;
import com.kd.logic.adapter.ContactListAdapter;
import com.kd.logic.api.parser.DriverInfoParser;
import com.kd.logic.api.model.CourierInfo;
import com.aldelia.logic.utils.SharePrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 聊天记录
 */
public class TalkFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	private ListView contactList;
	private LinearLayout noInfoLayout;
	private LinearLayout backLayout;
	/**
	 * This list is replaced on every showContacts call. onItemClick indexes it by row position, so
	 * it must stay the same list the adapter was given.
	 */
	private List<CourierInfo> contacts;
	private ContactListAdapter contactAdapter;
	private SharePrefsHelper prefs;
	/**
	 * The receiver is created with the fragment, so it exists when onCreate registers it and is
	 * the same instance onDestroy unregisters.
	 */
	private BroadcastReceiver contactReceiver = new RecentContactsReceiver(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		prefs = new SharePrefsHelper();
		registerContactReceiver();
		super.onCreate(savedInstanceState);
	}

	private void registerContactReceiver() {
		// 监听新增的联系人
		getActivity().registerReceiver(contactReceiver, new IntentFilter("addContact"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_talk, container, false);
		noInfoLayout = (LinearLayout) rootView.findViewById(R.id.talk_no_info);
		backLayout = (LinearLayout) rootView.findViewById(R.id.talk_back);
		contactList = (ListView) rootView.findViewById(R.id.homepage_contact_list);
		contactList.setOnItemClickListener(this);
		backLayout.setOnClickListener(this);
		loadRecentContacts();

		return rootView;
	}

	private void loadRecentContacts() {
		// A missing preference reads as an empty string, which showContacts turns into an empty
		// list.
		String value = (String) SharePrefsHelper.getPref(getActivity(), "recentContacts", "");
		showContacts(value);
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
		getActivity().unregisterReceiver(contactReceiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.talk_back:
			((LogicActivity) getActivity()).openMenu();
			break;
		default:
			break;
		}
	}

	/**
	 * Stored entries are joined by "##&", and the order is reversed so the last stored entry
	 * appears first.
	 */
	final void showContacts(String value) {
		DriverInfoParser infoParser = new DriverInfoParser();
		String[] entries = value.split("##&");
		String[] reversed = new String[entries.length];
		contacts = new ArrayList<CourierInfo>();
		// For a stored value of A##&B##&C, this loop gives reversed = [C, B, A].
		for (int i = entries.length - 1; i >= 0; i--) {
			reversed[entries.length - i - 1] = entries[i];
		}
		for (int i = 0; i < reversed.length; i++) {
			// An entry that is not valid JSON or fails to parse is skipped silently. An empty
			// stored value splits into one empty string, which fails here and leaves no contacts.
			try {
				JSONObject contactJson = new JSONObject(reversed[i]);
				CourierInfo info = infoParser.parseDriverInfo(contactJson).getInfo();
				// Null infos are dropped too, so list positions match the entries in contacts.
				if (info != null) {
					contacts.add(info);
				}
			} catch (Exception e) {
			}
		}
		contactAdapter = new ContactListAdapter(getActivity(), contacts);
		// With no contacts the no-info layout shows, and the adapter is still set so the list is
		// cleared.
		if (contacts.size() != 0) {
			noInfoLayout.setVisibility(View.GONE);
		} else {
			noInfoLayout.setVisibility(View.VISIBLE);
		}
		contactList.setAdapter(contactAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent talkIntent = new Intent(getActivity(), ChatActivity.class);
		// The chat id is the contact's mobile with the fixed prefix "kd", and position must index
		// contacts because that list backs the adapter.
		talkIntent.putExtra("userId", "kd" + contacts.get(position).getMobile());
		talkIntent.putExtra("info", contacts.get(position));
		startActivity(talkIntent);
	}
}
