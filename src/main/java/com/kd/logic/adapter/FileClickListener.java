/*
 * On tap, opens a file attachment. If the local path does not exist, it starts
 * ShowNormalFileActivity with the message body under "msgbody"; otherwise it hands the file to
 * FileUtils.openFile. Then, for a received message not yet acked, it sends a read receipt.
 */
package com.kd.logic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.NormalFileMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.FileUtils;
import com.kd.logic.ShowNormalFileActivity;

import java.io.File;

class FileClickListener implements View.OnClickListener {

	private final String filePath;
	private final NormalFileMessageBody body;
	private final EMMessage message;
	final ChatAdapter adapter;

	FileClickListener(ChatAdapter adapter, String filePath,
			NormalFileMessageBody body, EMMessage message) {
		this.adapter = adapter;
		this.filePath = filePath;
		this.body = body;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		File file = new File(this.filePath);
		if (file == null || !file.exists()) {
			this.adapter.context.startActivity(
					new Intent(this.adapter.context, ShowNormalFileActivity.class)
							.putExtra("msgbody", this.body));
		} else {
			// The adapter's context must be an Activity, or this cast throws ClassCastException.
			FileUtils.openFile(file, (Activity) this.adapter.context);
		}
		// Runs whichever branch opened the file; isAcked is set only after ackMessageRead returns
		// without throwing, so a failed ack leaves the message eligible for another attempt on the
		// next tap.
		if (this.message.direct == EMMessage.Direct.RECEIVE && !this.message.isAcked) {
			try {
				EMChatManager.getInstance().ackMessageRead(this.message.getFrom(),
						this.message.getMsgId());
				this.message.isAcked = true;
			} catch (EaseMobException e) {
				e.printStackTrace();
			}
		}
	}
}
