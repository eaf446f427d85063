/*
 * Opens the full-size image screen for a chat image. If the local file exists, its Uri goes into
 * the intent under "uri"; otherwise the body's secret and the remote path are passed instead.
 * Before the activity starts, a received message that is not yet acked and is not in a group chat
 * is acknowledged as read.
 */
package com.kd.logic.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.kd.logic.ShowBigImage;

import java.io.File;

class ImageClickListener implements View.OnClickListener {

	final ChatAdapter adapter;

	private final String remotePath;

	private final String filePath;

	private final EMMessage message;

	ImageClickListener(ChatAdapter adapter, String filePath, EMMessage message,
			String remotePath) {
		this.adapter = adapter;
		this.filePath = filePath;
		this.message = message;
		this.remotePath = remotePath;
	}

	@Override
	public void onClick(View v) {
		System.err.println("image view on click");
		Intent intent = new Intent(this.adapter.activity, ShowBigImage.class);
		File file = new File(this.filePath);
		if (file.exists()) {
			Uri uri = Uri.fromFile(file);
			intent.putExtra("uri", uri);
			System.err.println("here need to check why download everytime");
		} else {
			// Assumes the message body is an ImageMessageBody; any other body type makes this cast
			// throw.
			ImageMessageBody body = (ImageMessageBody) this.message.getBody();
			intent.putExtra("secret", body.getSecret());
			intent.putExtra("remotepath", this.remotePath);
		}
		// Group chats are excluded from read acks; isAcked flips only when the ack call returns
		// without an exception.
		if (this.message != null && this.message.direct == EMMessage.Direct.RECEIVE
				&& !this.message.isAcked && this.message.getChatType() != EMMessage.ChatType.GroupChat) {
			try {
				EMChatManager.getInstance().ackMessageRead(this.message.getFrom(),
						this.message.getMsgId());
				this.message.isAcked = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The viewer starts whether or not the ack succeeded.
		this.adapter.activity.startActivity(intent);
	}
}
