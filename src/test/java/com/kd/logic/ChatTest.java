package com.kd.logic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import com.aldelia.logic.utils.RecentContactStore;
import com.aldelia.logic.utils.SharePrefsHelper;
import com.aldelia.logic.utils.SmileUtils;
import com.easemob.chat.*;
import com.kd.logic.api.model.UserInfo2;
import com.kd.logic.api.result.InfoResponse;
import com.kd.logic.api.result.SummaryResponse;
import com.kd.logic.fragment.ChatFragment;
import com.kd.logic.fragment.HomePageFragment;
import com.kd.logic.net.ApiService;

/** Chat with a courier, recent chats and incoming messages (jobs J25-J30, J33). */
public class ChatTest extends AppTest {
	static final String COURIER = "13900000001", OTHER = "13900000002";

	@Before
	public void forgetChats() {
		// The chat stand-in lives for the whole run: no conversations, no held broadcasts.
		EMChatManager.getInstance().logout();
		EMChat.getInstance().setAppInited();
	}

	UserInfo2 courier(String mobile) {
		final InfoResponse[] out = new InfoResponse[1];
		ApiService.refreshDeliveryInfo(mobile, new Done<InfoResponse>(new String[1], "") {
			@Override
			public void onComplete(int id, InfoResponse r) {
				out[0] = r;
			}
		});
		waitFor(() -> out[0] != null);
		return out[0].getInfo();
	}

	UserInfo2 recent(String mobile, int unread) {
		UserInfo2 c = courier(mobile);
		c.setNumber(unread);
		RecentContactStore.recordRecentContact(context(), c, 0);
		return c;
	}

	ChatActivity openChat(UserInfo2 c) {
		return start(ChatActivity.class, new Intent().putExtra("userId", "kd" + c.getMobile()).putExtra("info", c));
	}

	static EMMessage deliver(EMMessage.Type type, MessageBody body) {
		EMMessage m = EMMessage.createReceiveMessage(type);
		m.setFrom("kd" + COURIER);
		m.addBody(body);
		EMChatManager.getInstance().deliverMessage(m);
		settle();
		return m;
	}

	static View row(Activity a, int position) {
		ListView list = (ListView) a.findViewById(R.id.list);
		list.setSelection(position);
		settle();
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static String pref(String key) {
		return (String) SharePrefsHelper.getPref(org.robolectric.RuntimeEnvironment.getApplication(), key, "");
	}

	File file(String name, String content) throws IOException {
		File f = new File(context().getFilesDir(), name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(content.getBytes());
		}
		return f;
	}

	@Test
	public void recentChatsListOpenAndSwipeDelete() throws IOException {
		login("13800000011");
		recent(COURIER, 0);
		recent(OTHER, 2);
		deliver(EMMessage.Type.VOICE, new VoiceMessageBody(file("v.amr", "amr"), 2));
		LogicActivity home = start(LogicActivity.class, new Intent());
		home.findViewById(R.id.mine_talk).performClick();
		settle();
		ListView list = (ListView) home.findViewById(R.id.homepage_contact_list);
		assertEquals(2, list.getCount());
		assertTrue(text(list.getChildAt(0)).contains("李海\n(申通快递)\n电话、支付联系人"));
		assertTrue(text(list.getChildAt(1)).contains("王立新\n(顺丰快递)\n语音消息"));
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.contact_list_item_red).getVisibility());
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.contact_list_item_red).getVisibility());
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent chat = nextStarted(home);
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("kd" + OTHER, chat.getStringExtra("userId"));
		assertEquals(OTHER, ((UserInfo2) chat.getSerializableExtra("info")).getMobile());

		list.getChildAt(1).findViewById(R.id.ll_menu).performClick();
		settle();
		assertEquals(1, list.getCount());
		assertFalse(pref("recentContacts").contains(COURIER));
	}

	@Test
	public void openChatShowsCourierMarksReadDialsAndPays() {
		recent(COURIER, 2);
		UserInfo2 other = recent(OTHER, 1);
		SharePrefsHelper.putPref(context(), "messageNumber", "3");
		ChatActivity chat = openChat(courier(COURIER));
		assertEquals("王立新", text(chat.findViewById(R.id.chat_name)).trim());
		assertEquals("顺丰快递", text(chat.findViewById(R.id.chat_info)).trim());
		assertTrue(chat.getSupportFragmentManager().findFragmentById(R.id.chat_content) instanceof ChatFragment);
		assertEquals("1", pref("messageNumber"));
		assertFalse(RecentContactStore.hasUnread(context(), COURIER));
		String[] entries = pref("recentContacts").split("##&");
		assertEquals(2, entries.length);
		assertTrue(entries[0].contains(OTHER) && entries[1].contains(COURIER));

		chat.findViewById(R.id.chat_phone).performClick();
		Intent dial = nextStarted(chat);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + COURIER, dial.getDataString());
		chat.findViewById(R.id.chat_pay).performClick();
		Intent pay = nextStarted(chat);
		assertEquals(PostageActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(COURIER, ((UserInfo2) pay.getSerializableExtra("courier")).getMobile());
		assertFalse(pay.getBooleanExtra("rapid", true));
	}

	@Test
	public void sendTextAndEmoji() {
		ChatActivity chat = openChat(courier(COURIER));
		EditText edit = (EditText) chat.findViewById(R.id.et_sendmessage);
		View send = chat.findViewById(R.id.btn_send);
		assertEquals(View.GONE, send.getVisibility());
		edit.setText("hi");
		edit.setSelection(2);
		assertEquals(View.VISIBLE, send.getVisibility());
		chat.findViewById(R.id.iv_emoticons_normal).performClick();
		settle();
		GridView page = (GridView) ((ViewPager) chat.findViewById(R.id.vPager)).getChildAt(0).findViewById(R.id.gridview);
		page.performItemClick(null, 1, 1);
		assertEquals("hi[ee_2]", edit.getText().toString());
		assertEquals(1, edit.getText().getSpans(0, edit.length(), ImageSpan.class).length);
		page.performItemClick(null, page.getCount() - 1, 0);
		assertEquals("hi", edit.getText().toString());
		page.performItemClick(null, 1, 1);
		send.performClick();
		settle();
		EMMessage sent = EMChatManager.getInstance().getConversation("kd" + COURIER).getLastMessage();
		assertEquals("hi[ee_2]", ((TextMessageBody) sent.getBody()).getMessage());
		assertEquals(EMMessage.Status.SUCCESS, sent.status);
		assertEquals("hi[ee_2]", text(row(chat, 0).findViewById(R.id.tv_chatcontent)).trim());
		assertEquals(View.GONE, row(chat, 0).findViewById(R.id.msg_status).getVisibility());
		assertEquals("", edit.getText().toString());
		assertEquals(View.GONE, send.getVisibility());
		assertTrue(pref("recentContacts").contains(COURIER));
	}

	@Test
	public void sendPictureFileAndFailedVideo() throws IOException {
		ChatActivity chat = openChat(courier(COURIER));
		chat.findViewById(R.id.btn_take_picture).performClick();
		IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
		Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
			out.write(1);
		}
		shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null);
		chat.findViewById(R.id.btn_file).performClick();
		IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
		shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(file("notes.txt", "abc"))));
		chat.findViewById(R.id.btn_video).performClick();
		IntentForResult video = shadowOf(chat).getNextStartedActivityForResult();
		assertEquals(ImageGridActivity.class.getName(), video.intent.getComponent().getClassName());
		shadowOf(chat).receiveResult(video.intent, Activity.RESULT_OK,
				new Intent().putExtra("path", "/nowhere/clip.mp4").putExtra("dur", 3000));
		settle();
		assertEquals(3, EMChatManager.getInstance().getConversation("kd" + COURIER).getMsgCount());
		assertEquals(View.GONE, row(chat, 0).findViewById(R.id.pb_sending).getVisibility());
		assertEquals(View.GONE, row(chat, 0).findViewById(R.id.msg_status).getVisibility());
		assertEquals("notes.txt", text(row(chat, 1).findViewById(R.id.tv_file_name)).trim());
		assertEquals(View.INVISIBLE, row(chat, 1).findViewById(R.id.msg_status).getVisibility());
		assertEquals(View.VISIBLE, row(chat, 2).findViewById(R.id.msg_status).getVisibility());
	}

	@Test
	public void chooseAndSendLocation() {
		ChatActivity chat = openChat(courier(COURIER));
		chat.findViewById(R.id.btn_more).performClick();
		chat.findViewById(R.id.btn_location).performClick();
		IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
		ChatLocationActivity map = start(ChatLocationActivity.class, pick.intent);
		ListView rows = (ListView) map.findViewById(R.id.position_list);
		assertTrue(rows.getCount() > 3);
		rows.performItemClick(rows.getChildAt(2), 2, 2);
		String chosen = text(rows.getChildAt(2)).trim();
		assertTrue(chosen.contains("北京市东城区"));
		map.findViewById(R.id.btn_location_send).performClick();
		assertEquals(4, shadowOf(map).getResultCode());
		Intent result = shadowOf(map).getResultIntent();
		assertEquals(chosen, result.getStringExtra("addrStr"));
		shadowOf(chat).receiveResult(pick.intent, 4, result);
		settle();
		LocationMessageBody sent = (LocationMessageBody) EMChatManager.getInstance().getConversation("kd" + COURIER)
				.getLastMessage().getBody();
		assertEquals(chosen, sent.getAddress());
		assertEquals(chosen, text(row(chat, 0).findViewById(R.id.tv_location)).trim());
	}

	@Test
	public void receivedMessagesShowAckAndOpen() throws IOException {
		ChatActivity chat = openChat(courier(COURIER));
		File dir = context().getCacheDir();
		EMMessage txt = deliver(EMMessage.Type.TXT, new TextMessageBody("on my way"));
		ImageMessageBody ib = new ImageMessageBody(new File(dir, "in.jpg"));
		ib.setRemoteUrl(file("remote.jpg", "jpg").getPath());
		deliver(EMMessage.Type.IMAGE, ib);
		VideoMessageBody vb = new VideoMessageBody(new File(dir, "in.mp4"), null, 5, 3);
		vb.setRemoteUrl(file("remote.mp4", "mp4").getPath());
		deliver(EMMessage.Type.VIDEO, vb);
		NormalFileMessageBody fb = new NormalFileMessageBody(new File(dir, "in.pdf"));
		fb.setRemoteUrl(file("remote.pdf", "pdf").getPath());
		deliver(EMMessage.Type.FILE, fb);
		assertEquals("on my way", text(row(chat, 0).findViewById(R.id.tv_chatcontent)).trim());
		assertTrue(txt.isAcked);

		row(chat, 1).findViewById(R.id.iv_sendPicture).performClick();
		Intent image = nextStarted(chat);
		assertEquals(ib.getLocalUrl(), ((Uri) image.getParcelableExtra("uri")).getPath());
		ShowBigImage big = start(ShowBigImage.class, image);
		assertEquals(View.GONE, big.findViewById(R.id.pb_load_local).getVisibility());

		row(chat, 2).findViewById(R.id.chatting_content_iv).performClick();
		Intent video = nextStarted(chat);
		assertEquals(vb.getLocalUrl(), video.getStringExtra("localpath"));
		ShowVideoActivity player = start(ShowVideoActivity.class, video);
		assertEquals("video/mp4", nextStarted(player).getType());

		new File(fb.getLocalUrl()).delete();
		row(chat, 3).findViewById(R.id.ll_file_container).performClick();
		Intent open = nextStarted(chat);
		assertEquals(ShowNormalFileActivity.class.getName(), open.getComponent().getClassName());
		ShowNormalFileActivity viewer = start(ShowNormalFileActivity.class, open);
		waitFor(viewer::isFinishing);
		assertEquals(Uri.fromFile(new File(fb.getLocalUrl())), nextStarted(viewer).getData());
	}

	@Test
	public void longPressCopiesAndDeletes() {
		ChatActivity chat = openChat(courier(COURIER));
		deliver(EMMessage.Type.TXT, new TextMessageBody("copy me"));
		for (String action : new String[] { "copy", "delete" }) {
			row(chat, 0).findViewById(R.id.tv_chatcontent).performLongClick();
			IntentForResult asked = shadowOf(chat).getNextStartedActivityForResult();
			assertEquals(3, asked.requestCode);
			assertEquals(EMMessage.Type.TXT.ordinal(), asked.intent.getIntExtra("type", -1));
			ContextMenu menu = start(ContextMenu.class, asked.intent);
			if (action.equals("copy")) {
				menu.copy(null);
			} else {
				menu.delete(null);
			}
			shadowOf(chat).receiveResult(asked.intent, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
			settle();
		}
		ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("copy me", clipboard.getText().toString());
		assertEquals(0, EMChatManager.getInstance().getConversation("kd" + COURIER).getMsgCount());
		assertEquals(0, ((ListView) chat.findViewById(R.id.list)).getCount());
	}

	@Test
	public void incomingMessagesCountMarkAndRecord() {
		login("13800000012");
		final SummaryResponse[] added = new SummaryResponse[1];
		ApiService.addExpress("SF1001", "家", 61, "", new Done<SummaryResponse>(new String[1], "") {
			@Override
			public void onComplete(int id, SummaryResponse r) {
				added[0] = r;
			}
		});
		LogicActivity home = start(LogicActivity.class, new Intent());
		waitFor(() -> added[0] != null && !HomePageFragment.courierList.isEmpty());
		deliver(EMMessage.Type.TXT, new TextMessageBody("a"));
		deliver(EMMessage.Type.TXT, new TextMessageBody("b"));
		assertEquals("2", pref("messageNumber"));
		assertEquals(View.VISIBLE, home.findViewById(R.id.homepage_contact_red).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.mine_contact_red).getVisibility());
		assertTrue(pref("recentContacts").contains("\"number\":2,\"id\":1001, \"mobile\":\"" + COURIER));

		for (String eid : new String[] { "SF1001", null }) {
			EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
			m.setFrom("kd13700000000");
			m.addBody(new TextMessageBody("your parcel"));
			if (eid != null) {
				m.setAttribute("eid", eid);
			}
			EMChatManager.getInstance().deliverMessage(m);
			waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
			settle();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(text(dialog.getWindow().getDecorView()).contains("是否查看快件详情"));
			dialog.findViewById(R.id.positiveButton).performClick();
			Intent next = nextStarted(home);
			if (eid != null) {
				assertEquals(ReceiveInfoDetailActivity.class.getName(), next.getComponent().getClassName());
				assertEquals("SF1001", ((com.kd.logic.api.model.ReceiverInfo) next.getSerializableExtra("info")).getEid());
			} else {
				assertEquals("kd13700000000", next.getStringExtra("userId"));
			}
		}
		assertFalse(pref("recentContacts").contains("13700000000"));
	}

	@Test
	public void notificationHandlers() {
		MainApplication app = (MainApplication) context();
		EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		m.setFrom("kd" + COURIER);
		MessageNotifyHandler notify = new MessageNotifyHandler(app);
		assertEquals("快递", notify.onSetNotificationTitle(m));
		assertEquals("快递员给您发来了新消息", notify.onLatestMessageNotify(m, 1, 1));
		waitFor(() -> pref("recentContacts").contains(COURIER));
		assertTrue(RecentContactStore.hasUnread(app, COURIER));
		Intent open = new NotificationClickHandler(app).onNotificationClick(m);
		assertEquals(LogicActivity.class.getName(), open.getComponent().getClassName());
		assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertEquals("1", pref("messageNumber"));
	}

	@Test
	public void recentContactStoreRoundTripAndUnreadCount() {
		UserInfo2 a = recent(COURIER, 1);
		recent(OTHER, 0);
		RecentContactStore.recordRecentContact(context(), a, 1);
		RecentContactStore.recordRecentContact(context(), courier(OTHER), 1);
		String[] entries = pref("recentContacts").split("##&");
		assertEquals(2, entries.length);
		assertTrue(entries[0].contains(COURIER) && entries[1].contains(OTHER));
		assertTrue(RecentContactStore.hasUnread(context(), OTHER));
		RecentContactStore.markRead(context(), a);
		assertEquals("1", pref("messageNumber"));
		assertFalse(RecentContactStore.hasUnread(context(), COURIER));
		RecentContactStore.removeContact(context(), a);
		assertFalse(pref("recentContacts").contains(COURIER));
		assertTrue(pref("recentContacts").contains("\"id\":1002"));
	}

	@Test
	public void emojiKeysBecomePictures() {
		Spannable text = SmileUtils.getSmiledText(context(), "a[ee_1]b[ee_35][ee_36]");
		ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
		assertEquals(2, spans.length);
		assertEquals(1, text.getSpanStart(spans[0]));
		assertEquals(8, text.getSpanStart(spans[1]));
		assertTrue(SmileUtils.containsKey("[ee_35]"));
		assertFalse(SmileUtils.containsKey("[ee_36]"));
	}
}
