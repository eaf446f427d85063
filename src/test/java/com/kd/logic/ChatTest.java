/*
 * Robolectric tests of chat: the recent chats list on the home screen, the chat screen's text,
 * emoji, picture, file, video and location sends, the display and handling of received messages,
 * the unread counts kept in shared preferences, and the notification handlers. Courier details
 * come from real ApiService calls to the CourierServer, recent contacts are written through
 * RecentContactStore, and incoming messages are pushed through EMChatManager.deliverMessage
 * followed by settle. Checks read what a row shows through row, or the stored preferences through
 * pref.
 */
package com.kd.logic;

import static com.easemob.chat.EMMessage.Type.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import com.aldelia.logic.utils.*;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.easemob.chat.*;
import com.kd.logic.adapter.ContactAdapter;
import com.kd.logic.adapter.ConversationAdapter;
import com.kd.logic.api.model.*;
import com.kd.logic.api.model.ReceiverInfo;
import com.kd.logic.api.result.*;
import com.kd.logic.fragment.*;
import com.kd.logic.net.ApiService;

/** Chat with a courier, recent chats and incoming messages. */
public class ChatTest extends AppTest {
	/**
	 * COURIER and OTHER are courier mobiles; KD is COURIER's chat user id, the mobile prefixed
	 * with kd.
	 */
	static final String COURIER = "13900000001", OTHER = "13900000002", KD = "kd" + COURIER;

	@Before
	public void forgetChats() {
		// The chat stand-in lives for the whole run: no conversations, no held broadcasts.
		EMChatManager.getInstance().logout();
		EMChat.getInstance().setAppInited();
	}

	<T> T answer(java.util.function.Consumer<Done<T>> call) {
		// Done's completion is replaced to store the response; an error leaves it null, so waitFor
		// times out after 15 s.
		final Object[] out = new Object[1];
		call.accept(new Done<T>(new String[1], "") {
			@Override
			public void onComplete(int id, T r) {
				out[0] = r;
			}
		});
		waitFor(() -> out[0] != null);
		return (T) out[0];
	}

	CourierInfo courier(String mobile) {
		// The type argument is given because it cannot be inferred from the lambda.
		return this.<InfoResponse>answer(cb -> ApiService.refreshDeliveryInfo(mobile, cb)).getInfo();
	}

	CourierInfo recent(String mobile, int unread) {
		CourierInfo c = courier(mobile);
		c.setNumber(unread);
		// With 0 as the last argument the entry keeps the unread count set just above.
		RecentContactStore.recordRecentContact(context(), c, 0);
		return c;
	}

	ChatActivity openChat() {
		// The chat opens on COURIER, with its details fetched from the server as the info extra.
		return start(ChatActivity.class, new Intent().putExtra("userId", KD).putExtra("info", courier(COURIER)));
	}

	static EMMessage deliver(String from, EMMessage.Type type, MessageBody body) {
		EMMessage m = EMMessage.createReceiveMessage(type);
		m.setFrom(from);
		m.addBody(body);
		EMChatManager.getInstance().deliverMessage(m);
		settle();
		return m;
	}

	static EMConversation conversation() {
		return EMChatManager.getInstance().getConversation(KD);
	}

	static View row(Activity a, int position, int id) {
		ListView list = (ListView) a.findViewById(R.id.list);
		// Scrolling to the position first makes sure the row has a view; getChildAt counts from
		// the first visible row.
		list.setSelection(position);
		settle();
		return list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(id);
	}

	static String pref(String key) {
		return (String) SharePrefsHelper.getPref(org.robolectric.RuntimeEnvironment.getApplication(), key, "");
	}

	File file(String name) throws IOException {
		// A file in the app's files folder whose content is its own name.
		return Files.write(new File(context().getFilesDir(), name).toPath(), name.getBytes()).toFile();
	}

	@Test
	public void recentChatsListOpenAndSwipeDelete() throws IOException {
		login("13800000011");
		recent(COURIER, 0);
		recent(OTHER, 2);
		deliver(KD, VOICE, new VoiceMessageBody(file("v.amr"), 2));
		LogicActivity home = start(LogicActivity.class, new Intent());
		home.findViewById(R.id.mine_talk).performClick();
		settle();
		ListView list = (ListView) home.findViewById(R.id.homepage_contact_list);
		// Rows are newest first: OTHER, recorded last, is row 0, and COURIER's row shows a text
		// for the voice message delivered above.
		assertTrue(text(list.getChildAt(0)).contains("李海\n(申通快递)\n电话、支付联系人"));
		assertTrue(text(list.getChildAt(1)).contains("王立新\n(顺丰快递)\n语音消息"));
		// The red dot shows for OTHER's two unread and stays hidden for COURIER's none.
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.contact_list_item_red).getVisibility());
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.contact_list_item_red).getVisibility());
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent chat = nextStarted(home);
		assertEquals("kd" + OTHER, chat.getStringExtra("userId"));
		assertEquals(OTHER, ((CourierInfo) chat.getSerializableExtra("info")).getMobile());

		// ll_menu deletes the row and also removes COURIER from the stored recent contacts.
		list.getChildAt(1).findViewById(R.id.ll_menu).performClick();
		settle();
		assertEquals(1, list.getCount());
		assertFalse(pref("recentContacts").contains(COURIER));

		// a double tap on the last row's delete: the second finds the list already empty
		View delete = list.getChildAt(0).findViewById(R.id.ll_menu);
		delete.performClick();
		delete.performClick();
		settle();
		assertEquals(0, list.getCount());
		// With the last contact gone, the stored value is the empty string.
		assertEquals("", pref("recentContacts"));
	}

	@Test
	public void openChatShowsCourierMarksReadDialsAndPays() {
		recent(COURIER, 2);
		recent(OTHER, 1);
		// Total unread is 3, two of them COURIER's.
		SharePrefsHelper.putPref(context(), "messageNumber", "3");
		ChatActivity chat = openChat();
		assertEquals("王立新", text(chat.findViewById(R.id.chat_name)).trim());
		assertEquals("顺丰快递", text(chat.findViewById(R.id.chat_info)).trim());
		assertTrue(chat.getSupportFragmentManager().findFragmentById(R.id.chat_content) instanceof ChatFragment);
		// Opening COURIER's chat takes its 2 off the total: 3 - 2 = 1.
		assertEquals("1", pref("messageNumber"));
		// Stored entries are joined by "##&"; opening the chat moves COURIER behind OTHER, though
		// it was recorded first.
		String[] entries = pref("recentContacts").split("##&");
		assertEquals(2, entries.length);
		assertTrue(entries[0].contains(OTHER) && entries[1].contains(COURIER));

		chat.findViewById(R.id.chat_phone).performClick();
		assertEquals("tel:" + COURIER, nextStarted(chat).getDataString());
		chat.findViewById(R.id.chat_pay).performClick();
		assertEquals(COURIER, ((CourierInfo) nextStarted(chat).getSerializableExtra("courier")).getMobile());
	}

	@Test
	public void sendTextAndEmoji() {
		ChatActivity chat = openChat();
		EditText edit = (EditText) chat.findViewById(R.id.et_sendmessage);
		View send = chat.findViewById(R.id.btn_send);
		assertEquals(View.GONE, send.getVisibility());
		edit.setText("hi");
		// The cursor goes to the end so the emoji lands after "hi".
		edit.setSelection(2);
		assertEquals(View.VISIBLE, send.getVisibility());
		chat.findViewById(R.id.iv_emoticons_normal).performClick();
		settle();
		GridView page = (GridView) ((ViewPager) chat.findViewById(R.id.vPager)).getChildAt(0).findViewById(R.id.gridview);
		// The first page's second cell inserts the [ee_2] token, drawn as one ImageSpan.
		page.performItemClick(null, 1, 1);
		assertEquals("hi[ee_2]", edit.getText().toString());
		assertEquals(1, edit.getText().getSpans(0, edit.length(), ImageSpan.class).length);
		// The last cell deletes the whole token, not one character.
		page.performItemClick(null, page.getCount() - 1, 0);
		assertEquals("hi", edit.getText().toString());
		page.performItemClick(null, 1, 1);
		send.performClick();
		settle();
		assertEquals("hi[ee_2]", ((TextMessageBody) conversation().getLastMessage().getBody()).getMessage());
		assertEquals("hi[ee_2]", text(row(chat, 0, R.id.tv_chatcontent)).trim());
		// A hidden status marker means the send did not fail.
		assertEquals(View.GONE, row(chat, 0, R.id.msg_status).getVisibility());
		assertEquals("", edit.getText().toString());
		assertEquals(View.GONE, send.getVisibility());
		// Sending also records COURIER as a recent contact.
		assertTrue(pref("recentContacts").contains(COURIER));
	}

	IntentForResult pick(Activity chat, int button) {
		// Returns the intent started for a result, so the test can answer it with receiveResult.
		chat.findViewById(button).performClick();
		return shadowOf(chat).getNextStartedActivityForResult();
	}

	@Test
	public void sendPictureFileAndFailedVideo() throws IOException {
		ChatActivity chat = openChat();
		IntentForResult camera = pick(chat, R.id.btn_take_picture);
		// A one-byte file is written where the camera intent asked for output, so the picture
		// exists when the result comes.
		Files.write(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), new byte[1]);
		shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null);
		shadowOf(chat).receiveResult(pick(chat, R.id.btn_file).intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(file("notes.txt"))));
		IntentForResult video = pick(chat, R.id.btn_video);
		// The clip path does not exist, so this send fails.
		shadowOf(chat).receiveResult(video.intent, Activity.RESULT_OK, new Intent().putExtra("path", "/no/clip.mp4"));
		settle();
		// Rows follow the send order: picture, file, then the failed video with its status marker
		// shown.
		assertEquals(View.GONE, row(chat, 0, R.id.pb_sending).getVisibility());
		assertEquals(View.GONE, row(chat, 0, R.id.msg_status).getVisibility());
		assertEquals("notes.txt", text(row(chat, 1, R.id.tv_file_name)).trim());
		assertEquals(View.INVISIBLE, row(chat, 1, R.id.msg_status).getVisibility());
		assertEquals(View.VISIBLE, row(chat, 2, R.id.msg_status).getVisibility());
	}

	@Test
	public void chooseAndSendLocation() {
		ChatActivity chat = openChat();
		IntentForResult asked = pick(chat, R.id.btn_location);
		ChatLocationActivity map = start(ChatLocationActivity.class, asked.intent);
		ListView rows = (ListView) map.findViewById(R.id.position_list);
		assertTrue(rows.getCount() > 3);
		rows.performItemClick(rows.getChildAt(2), 2, 2);
		String chosen = text(rows.getChildAt(2)).trim();
		map.findViewById(R.id.btn_location_send).performClick();
		// 4 is the result code the location screen answers with, and the chat receives it
		// unchanged.
		assertEquals(4, shadowOf(map).getResultCode());
		assertEquals(chosen, shadowOf(map).getResultIntent().getStringExtra("addrStr"));
		shadowOf(chat).receiveResult(asked.intent, 4, shadowOf(map).getResultIntent());
		settle();
		assertEquals(chosen, ((LocationMessageBody) conversation().getLastMessage().getBody()).getAddress());
		assertEquals(chosen, text(row(chat, 0, R.id.tv_location)).trim());
	}

	/** A fix that comes once the screen is shown, with no places around, is listed too. */
	@Test
	public void laterLocationFixIsListed() {
		// The property holds the fix that the LocationClient started below delivers.
		System.setProperty(LocationClient.LOCATION_PROPERTY, "31.2304,121.4737,上海市黄浦区人民大道");
		try {
			ChatLocationActivity map = start(ChatLocationActivity.class, pick(openChat(), R.id.btn_location).intent);
			ListView rows = (ListView) map.findViewById(R.id.position_list);
			// Before the fix only one row is listed.
			assertEquals(1, rows.getCount());
			LocationClient device = new LocationClient(map);
			LocationClientOption all = new LocationClientOption();
			all.setAddrType("all");
			device.setLocOption(all);
			// Feeding the screen's own listener makes the fix arrive after the screen is shown.
			device.registerLocationListener(map.locationListener);
			device.start();
			settle();
			assertEquals(2, rows.getCount());
			assertEquals("上海市黄浦区人民大道", text(rows.getChildAt(1)).trim());
		} finally {
			// Cleared in finally so later tests get no fix.
			System.clearProperty(LocationClient.LOCATION_PROPERTY);
		}
	}

	@Test
	public void receivedMessagesShowAckAndOpen() throws IOException {
		ChatActivity chat = openChat();
		EMMessage txt = deliver(KD, TXT, new TextMessageBody("on my way"));
		File dir = context().getCacheDir();
		FileMessageBody[] bodies = { new ImageMessageBody(new File(dir, "in.jpg")),
				new VideoMessageBody(new File(dir, "in.mp4"), null, 5, 3), new NormalFileMessageBody(new File(dir, "in.pdf")) };
		EMMessage.Type[] types = { IMAGE, VIDEO, FILE };
		for (int i = 0; i < 3; i++) {
			// Each remote URL points at a local file the test has just written.
			bodies[i].setRemoteUrl(file("remote" + i).getPath());
			deliver(KD, types[i], bodies[i]);
		}
		assertEquals("on my way", text(row(chat, 0, R.id.tv_chatcontent)).trim());
		// A text shown in the open chat is acknowledged.
		assertTrue(txt.isAcked);

		row(chat, 1, R.id.iv_sendPicture).performClick();
		Intent image = nextStarted(chat);
		// The image viewer gets the body's local path as a uri extra.
		assertEquals(bodies[0].getLocalUrl(), ((Uri) image.getParcelableExtra("uri")).getPath());
		assertEquals(View.GONE, start(ShowBigImage.class, image).findViewById(R.id.pb_load_local).getVisibility());

		row(chat, 2, R.id.chatting_content_iv).performClick();
		Intent video = nextStarted(chat);
		assertEquals(bodies[1].getLocalUrl(), video.getStringExtra("localpath"));
		// The video screen hands the file on with the video/mp4 type.
		assertEquals("video/mp4", nextStarted(start(ShowVideoActivity.class, video)).getType());

		// With the local copy deleted, the file viewer must finish on its own and start a view of
		// that local path.
		new File(bodies[2].getLocalUrl()).delete();
		row(chat, 3, R.id.ll_file_container).performClick();
		ShowNormalFileActivity viewer = start(ShowNormalFileActivity.class, nextStarted(chat));
		waitFor(viewer::isFinishing);
		assertEquals(Uri.fromFile(new File(bodies[2].getLocalUrl())), nextStarted(viewer).getData());
	}

	@Test
	public void longPressCopiesAndDeletes() {
		ChatActivity chat = openChat();
		deliver(KD, TXT, new TextMessageBody("copy me"));
		for (int action = 1; action <= 2; action++) {
			row(chat, 0, R.id.tv_chatcontent).performLongClick();
			IntentForResult asked = shadowOf(chat).getNextStartedActivityForResult();
			// Each long press asks for request code 3 with the message type's ordinal.
			assertEquals(3, asked.requestCode);
			assertEquals(TXT.ordinal(), asked.intent.getIntExtra("type", -1));
			ContextMenu menu = start(ContextMenu.class, asked.intent);
			// Round 1 copies and round 2 deletes the same message.
			if (action == 1) menu.copy(null); else menu.delete(null);
			// The menu's result goes back to the chat as if the menu had closed.
			shadowOf(chat).receiveResult(asked.intent, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
			settle();
		}
		assertEquals("copy me", ((ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		assertEquals(0, conversation().getMsgCount());
		// Both the stored conversation and the list end up empty after the delete.
		assertEquals(0, ((ListView) chat.findViewById(R.id.list)).getCount());
	}

	@Test
	public void incomingMessagesCountMarkAndRecord() {
		login("13800000012");
		// A saved express gives the home page a courier list before messages arrive.
		answer((Done<SummaryResponse> cb) -> ApiService.addExpress("SF1001", "家", 61, "", cb));
		LogicActivity home = start(LogicActivity.class, new Intent());
		waitFor(() -> !HomePageFragment.courierList.isEmpty());
		deliver(KD, TXT, new TextMessageBody("a"));
		deliver(KD, TXT, new TextMessageBody("b"));
		// Two messages from COURIER count as 2.
		assertEquals("2", pref("messageNumber"));
		assertEquals(View.VISIBLE, home.findViewById(R.id.homepage_contact_red).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.mine_contact_red).getVisibility());
		assertTrue(pref("recentContacts").contains("\"number\":2,\"id\":1001, \"mobile\":\"" + COURIER));
		// A courier missing from that list is still counted and recorded as unread.
		deliver("kd13900000009", TXT, new TextMessageBody("far away courier"));
		waitFor(() -> "3".equals(pref("messageNumber")));
		assertTrue(RecentContactStore.hasUnread(context(), "13900000009"));

		// An unknown sender's message opens a dialog; with an eid the positive button opens that
		// express, without one it opens the chat.
		for (String eid : new String[] { "SF1001", null }) {
			EMMessage m = EMMessage.createReceiveMessage(TXT);
			m.setFrom("kd13700000000");
			m.addBody(new TextMessageBody("your parcel"));
			m.setAttribute("eid", eid);
			EMChatManager.getInstance().deliverMessage(m);
			waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
			settle();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(text(dialog.getWindow().getDecorView()).contains("是否查看快件详情"));
			dialog.findViewById(R.id.positiveButton).performClick();
			Intent next = nextStarted(home);
			if (eid != null) {
				assertEquals("SF1001", ((ReceiverInfo) next.getSerializableExtra("info")).getEid());
			} else {
				assertEquals("kd13700000000", next.getStringExtra("userId"));
			}
		}
	}

	@Test
	public void notificationHandlers() {
		MainApplication app = (MainApplication) context();
		EMMessage m = EMMessage.createReceiveMessage(TXT);
		m.setFrom(KD);
		MessageNotifyHandler notify = new MessageNotifyHandler(app);
		assertEquals("快递", notify.onSetNotificationTitle(m));
		assertEquals("快递员给您发来了新消息", notify.onLatestMessageNotify(m, 1, 1));
		// Waited on, since the record need not be written by the time notify returns.
		waitFor(() -> pref("recentContacts").contains(COURIER));
		assertTrue(RecentContactStore.hasUnread(app, COURIER));
		Intent open = new NotificationClickHandler(app).onNotificationClick(m);
		assertEquals(LogicActivity.class.getName(), open.getComponent().getClassName());
		// After notify and click, the stored total unread is 1.
		assertEquals("1", pref("messageNumber"));
	}

	@Test
	public void conversationAndContactRowsReused() {
		deliver(KD, TXT, new TextMessageBody("on my way"));
		EMConversation groups = EMChatManager.getInstance().getConversation("item_groups");
		// One adapter row is reused for the second conversation, so text from the first must be
		// cleared.
		ConversationAdapter chats = new ConversationAdapter(context(), 0, java.util.List.of(conversation(), groups));
		View row = chats.getView(0, null, null);
		assertTrue(text(row).contains("on my way"));
		assertSame(row, chats.getView(1, row, null));
		assertEquals("群聊", text(row.findViewById(R.id.name)).trim());
		assertFalse(text(row).contains("on my way"));

		// Same reuse check for contact rows.
		ContactAdapter contacts = new ContactAdapter(context(), 0, java.util.List.of(new EMContact(KD), new EMContact("kd" + OTHER)));
		row = contacts.getView(0, null, null);
		assertTrue(text(row).contains("on my way"));
		contacts.getView(1, row, null);
		assertFalse(text(row).contains("on my way"));
	}

	@Test
	public void recentContactStoreRoundTrip() {
		CourierInfo a = recent(COURIER, 1);
		recent(OTHER, 0);
		RecentContactStore.recordRecentContact(context(), a, 1);
		RecentContactStore.recordRecentContact(context(), courier(OTHER), 1);
		// bumped to the end with one more unread each: newest last, joined by "##&"
		String[] entries = pref("recentContacts").split("##&");
		assertEquals(2, entries.length);
		// COURIER: 1 set, plus 1 recorded, gives 2.
		assertTrue(entries[0].startsWith("{data:{\"number\":2,\"id\":1001, \"mobile\":\"" + COURIER));
		assertTrue(entries[1].startsWith("{data:{\"number\":1,\"id\":1002, \"mobile\":\"" + OTHER));
		// Removing COURIER leaves only OTHER's entry, with no separator left over.
		RecentContactStore.removeContact(context(), a);
		assertEquals(entries[1], pref("recentContacts"));
	}
}
