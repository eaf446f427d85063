// Stand-in for the Easemob IM SDK: local, in-memory replacement; not the real SDK.
// Conversations live in memory, one per other user. Sending stores the message in the
// conversation with its receiver and reports INPROGRESS, progress 100 and SUCCESS to the callback
// at once; a file body is "uploaded" by pointing its remote URL at the local file. There is no
// server: the inbound side is deliverMessage / deliverAck, which a test or another part of the
// program calls to make a message (or a read ack) arrive; both are sent as ordered broadcasts
// with extras "msgid" and "from", held back until EMChat.setAppInited.
package com.easemob.chat;

import android.content.Context;
import android.content.Intent;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.PathUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

	/** Error code passed to EMCallBack.onError when a file cannot be read or written. */
	public static final int ERROR_FILE = -1;

	private static final EMChatManager instance = new EMChatManager();

	private final EMChatOptions chatOptions = new EMChatOptions();
	private final Map<String, EMConversation> conversations = new LinkedHashMap<String, EMConversation>();
	private final List<Intent> pendingBroadcasts = new ArrayList<Intent>();
	private String currentUser;

	private EMChatManager() {
	}

	public static EMChatManager getInstance() {
		return instance;
	}

	/**
	 * The password is ignored and success is reported at once, on the calling thread, so any user
	 * name logs in; the Easemob SDK checks the name and password with its server, and reports a
	 * wrong pair through onError.
	 */
	public void login(String username, String password, EMCallBack callback) {
		currentUser = username;
		if (callback != null) {
			callback.onSuccess();
		}
	}

	/**
	 * Ends the session: the user and the conversations are forgotten.
	 */
	public synchronized void logout() {
		currentUser = null;
		conversations.clear();
	}

	public String getCurrentUser() {
		return currentUser;
	}

	public EMChatOptions getChatOptions() {
		return chatOptions;
	}

	/**
	 * @return the conversation with this user, made empty the first time it is asked for
	 */
	public synchronized EMConversation getConversation(String username) {
		EMConversation conversation = conversations.get(username);
		if (conversation == null) {
			conversation = new EMConversation(username);
			conversations.put(username, conversation);
		}
		return conversation;
	}

	/**
	 * @return the stored message with this id from any conversation, or null
	 */
	public synchronized EMMessage getMessage(String msgId) {
		for (EMConversation conversation : conversations.values()) {
			EMMessage message = conversation.getMessage(msgId);
			if (message != null) {
				return message;
			}
		}
		return null;
	}

	public synchronized int getUnreadMsgsCount() {
		int count = 0;
		for (EMConversation conversation : conversations.values()) {
			count += conversation.getUnreadMsgCount();
		}
		return count;
	}

	public String getNewMessageBroadcastAction() {
		return "easemob.newmsg." + EMChat.getInstance().appContext.getPackageName();
	}

	public String getAckMessageBroadcastAction() {
		return "easemob.ackmsg." + EMChat.getInstance().appContext.getPackageName();
	}

	public void sendMessage(EMMessage message, EMCallBack callback) {
		if (message.getFrom() == null) {
			message.setFrom(currentUser);
		}
		EMConversation conversation = getConversation(message.getTo());
		if (conversation.getMessage(message.getMsgId()) == null) {
			conversation.addMessage(message);
		}
		message.status = EMMessage.Status.INPROGRESS;
		message.progress = 0;
		if (message.getBody() instanceof FileMessageBody) {
			FileMessageBody body = (FileMessageBody) message.getBody();
			if (body.localUrl == null || !new File(body.localUrl).exists()) {
				message.status = EMMessage.Status.FAIL;
				if (callback != null) {
					callback.onError(ERROR_FILE, "file not found: " + body.localUrl);
				}
				return;
			}
			body.remoteUrl = body.localUrl;
		}
		message.progress = 100;
		if (callback != null) {
			callback.onProgress(100, null);
		}
		message.status = EMMessage.Status.SUCCESS;
		if (callback != null) {
			callback.onSuccess();
		}
	}

	/**
	 * Fetches what a received message still lacks: a file body's local copy is downloaded from
	 * its remote URL unless it exists already. Status and the body's download callback tell the
	 * outcome.
	 */
	public void asyncFetchMessage(EMMessage message) {
		if (!(message.getBody() instanceof FileMessageBody)) {
			message.status = EMMessage.Status.SUCCESS;
			return;
		}
		final FileMessageBody body = (FileMessageBody) message.getBody();
		final EMCallBack callback = body.downloadCallback;
		if (body.localUrl != null && new File(body.localUrl).exists()) {
			message.status = EMMessage.Status.SUCCESS;
			if (callback != null) {
				callback.onSuccess();
			}
			return;
		}
		if (body.localUrl == null) {
			body.localUrl = new File(PathUtil.getInstance().getFilePath(), body.fileName).getAbsolutePath();
		}
		message.status = EMMessage.Status.INPROGRESS;
		final EMMessage fetched = message;
		downloadFile(body.remoteUrl, body.localUrl, null, new EMCallBack() {
			@Override
			public void onSuccess() {
				fetched.status = EMMessage.Status.SUCCESS;
				if (callback != null) {
					callback.onSuccess();
				}
			}

			@Override
			public void onError(int code, String error) {
				fetched.status = EMMessage.Status.FAIL;
				if (callback != null) {
					callback.onError(code, error);
				}
			}

			@Override
			public void onProgress(int progress, String status) {
				fetched.progress = progress;
				if (callback != null) {
					callback.onProgress(progress, status);
				}
			}
		});
	}

	/**
	 * Copies remoteUrl (a URL, a file: URI or a plain path) to localFilePath, reporting progress.
	 * Runs on the calling thread.
	 */
	public void downloadFile(String remoteUrl, String localFilePath, Map<String, String> headers,
			EMCallBack callback) {
		InputStream in = null;
		OutputStream out = null;
		try {
			long total;
			if (remoteUrl.startsWith("http:") || remoteUrl.startsWith("https:")) {
				URLConnection connection = new URL(remoteUrl).openConnection();
				if (headers != null) {
					for (Map.Entry<String, String> header : headers.entrySet()) {
						connection.setRequestProperty(header.getKey(), header.getValue());
					}
				}
				total = connection.getContentLength();
				in = connection.getInputStream();
			} else {
				File source = new File(remoteUrl.startsWith("file:") ? new URL(remoteUrl).getPath() : remoteUrl);
				total = source.length();
				in = new FileInputStream(source);
			}
			File target = new File(localFilePath);
			if (target.getParentFile() != null) {
				target.getParentFile().mkdirs();
			}
			out = new FileOutputStream(target);
			byte[] buffer = new byte[8192];
			long done = 0;
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
				done += read;
				if (total > 0) {
					callback.onProgress((int) (done * 100 / total), null);
				}
			}
			out.close();
			out = null;
			callback.onSuccess();
		} catch (Exception e) {
			if (localFilePath != null) {
				new File(localFilePath).delete();
			}
			callback.onError(ERROR_FILE, String.valueOf(e.getMessage()));
		} finally {
			closeQuietly(in);
			closeQuietly(out);
		}
	}

	/**
	 * Tells the sender that this user has read the message. There is no sender to reach here, so
	 * the stored message is marked acked.
	 */
	public void ackMessageRead(String to, String msgId) throws EaseMobException {
		if (to == null || msgId == null) {
			throw new EaseMobException("no receiver or message id for the read ack");
		}
		EMMessage message = getConversation(to).getMessage(msgId);
		if (message != null) {
			message.isAcked = true;
		}
	}

	/**
	 * Inbound side: message arrives from message.getFrom(). It is stored, unread, in the
	 * conversation with its sender, its attachment is fetched, and the new-message broadcast goes
	 * out (ordered, extras "msgid" and "from").
	 */
	public void deliverMessage(EMMessage message) {
		message.direct = EMMessage.Direct.RECEIVE;
		if (message.getTo() == null) {
			message.setReceipt(currentUser);
		}
		getConversation(message.getFrom()).addMessage(message);
		asyncFetchMessage(message);
		broadcast(new Intent(getNewMessageBroadcastAction())
				.putExtra("msgid", message.getMsgId())
				.putExtra("from", message.getFrom()));
	}

	/**
	 * Inbound side: user "from" has read our message msgId. The message is marked acked and the
	 * ack broadcast goes out (ordered, extras "msgid" and "from").
	 */
	public void deliverAck(String from, String msgId) {
		EMMessage message = getConversation(from).getMessage(msgId);
		if (message != null) {
			message.isAcked = true;
		}
		broadcast(new Intent(getAckMessageBroadcastAction())
				.putExtra("msgid", msgId)
				.putExtra("from", from));
	}

	private void broadcast(Intent intent) {
		Context context = EMChat.getInstance().appContext;
		intent.setPackage(context.getPackageName());
		synchronized (pendingBroadcasts) {
			if (!EMChat.getInstance().appInited) {
				pendingBroadcasts.add(intent);
				return;
			}
		}
		context.sendOrderedBroadcast(intent, null);
	}

	void sendPendingBroadcasts() {
		List<Intent> pending;
		synchronized (pendingBroadcasts) {
			pending = new ArrayList<Intent>(pendingBroadcasts);
			pendingBroadcasts.clear();
		}
		for (Intent intent : pending) {
			EMChat.getInstance().appContext.sendOrderedBroadcast(intent, null);
		}
	}

	private static void closeQuietly(java.io.Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				// nothing left to do
			}
		}
	}
}
