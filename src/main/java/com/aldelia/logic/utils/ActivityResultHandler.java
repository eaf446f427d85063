/*
 * Routes each result from a screen the chat started to the matching ChatFragment action: copy or
 * delete a message, or send a location, photo, gallery image, video or file. The caller passes its
 * onActivityResult arguments through, together with the current fragment and clipboard.
 * Context-menu and map results are handled first, because they answer with custom result codes.
 * Every other request is acted on only when it returns RESULT_OK. The photo path is static state:
 * setCameraFile must run before the camera starts, and handleResult clears it once the camera
 * result is handled.
 */
package com.aldelia.logic.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.ClipboardManager;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.kd.logic.R;
import com.kd.logic.fragment.ChatFragment;

import java.io.File;

/**
 * Hands the results of the screens the chat starts to the chat: the message menu (copy, delete),
 * camera, gallery, location, video and file pickers.
 */
public class ActivityResultHandler {
	/** ContextMenu result codes. */
	private static final int RESULT_CODE_COPY = 1;
	private static final int RESULT_CODE_DELETE = 2;
	/** ChatLocationActivity answers with this code, "flag" telling send from cancel. */
	private static final int RESULT_CODE_LOCATION = 4;

	// 拍照的输出文件; kept here so that it outlives a chat screen rebuilt while the camera was open
	private static File cameraFile;

	/**
	 * Forgets a photo file left from before.
	 */
	public static void init() {
		cameraFile = null;
	}

	/**
	 * Call this before starting the camera with REQUEST_CODE_CAMERA; the camera case reads this
	 * file, not the returned intent.
	 */
	public static void setCameraFile(File file) {
		cameraFile = file;
	}

	public static void handleResult(Activity activity, int requestCode, int resultCode,
			Intent data, ChatFragment chatFragment, ClipboardManager clipboardManager) {
		// Without a fragment there is nothing to send to, so the result is dropped.
		if (chatFragment == null) {
			return;
		}
		// This is checked before the RESULT_OK test below, because the menu answers with
		// RESULT_CODE_COPY or RESULT_CODE_DELETE, which differ from RESULT_OK (-1).
		if (requestCode == ChatFragment.REQUEST_CODE_CONTEXT_MENU) {
			if (data == null) {
				return;
			}
			// The adapter row the menu was opened on, or -1 when the intent lacks it.
			int position = data.getIntExtra("position", -1);
			if (resultCode == RESULT_CODE_COPY) {
				EMMessage message = chatFragment.chatAdapter.getItem(position);
				// The body is read as a TextMessageBody, so copy expects a text message.
				clipboardManager.setText(((TextMessageBody) message.getBody()).getMessage());
			} else if (resultCode == RESULT_CODE_DELETE) {
				chatFragment.deleteMessage(position);
			}
			return;
		}
		if (requestCode == ChatFragment.REQUEST_CODE_MAP) {
			// A missing intent, another result code or a false flag are all taken as no location
			// chosen, and nothing is sent.
			if (resultCode == RESULT_CODE_LOCATION && data != null
					&& data.getBooleanExtra("flag", false)) {
				String address = data.getStringExtra("addrStr");
				// An empty address counts as a failed fix: the user sees a toast and no location
				// message is sent.
				if (address == null || address.length() == 0) {
					ToastUtil.showToast(activity, activity.getString(R.string.location_fail),
							R.drawable.toast_face_cry);
					return;
				}
				// Coordinates missing from the intent read as 0.
				chatFragment.sendLocation(data.getDoubleExtra("latitude", 0),
						data.getDoubleExtra("longitude", 0), address);
			}
			return;
		}
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case ChatFragment.REQUEST_CODE_CAMERA:
			if (cameraFile != null && cameraFile.exists()) {
				chatFragment.sendPicture(cameraFile.getAbsolutePath());
			}
			// The field is cleared even when the file was missing, so a later camera result
			// without a new setCameraFile sends nothing.
			cameraFile = null;
			break;
		case ChatFragment.REQUEST_CODE_LOCAL:
			if (data != null) {
				chatFragment.sendPicByUri(data.getData());
			}
			break;
		case ChatFragment.REQUEST_CODE_SELECT_VIDEO:
			if (data != null) {
				// dur is divided by 1000 with integer division, so 15500 gives 15; a missing dur
				// gives 0.
				chatFragment.sendVideo(data.getStringExtra("path"), data.getIntExtra("dur", 0) / 1000);
			}
			break;
		case ChatFragment.REQUEST_CODE_SELECT_FILE:
			if (data != null) {
				chatFragment.sendFile(data.getData());
			}
			break;
		default:
			break;
		}
	}
}
