/*
 * Reads the conversation, found once by username through the chat manager, afresh on every count
 * and item call. getView inflates a layout by message type and direction, caches its views in a
 * ChatProgressHolder, sets the time line, avatar and read state, and hands the row to the binder
 * for its type. Each binder fills the content views and then the status views: a pending send gets
 * a callback holding this adapter and the holder, and an in-progress one gets a Timer task.
 * onSendFinished moves a finished send's view update onto the UI thread.
 */
package com.kd.logic.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.NormalFileMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.DateUtils;
import com.easemob.util.ImageUtils;
import com.kd.logic.R;
import com.kd.logic.cache.ImageLoader;
import com.aldelia.logic.utils.SmileUtils;

import java.io.File;
import java.util.Date;
import java.util.Timer;

/**
 * 聊天消息列表: one row per message of the conversation, laid out by type and direction. A sent
 * message that has not gone out yet (status CREATE) is sent when its row is first shown, and the
 * row follows the send through the callbacks and timer tasks beside this class.
 */
public class ChatAdapter extends BaseAdapter {

	/** Row types: type ordinal * 2, plus 1 for a received message. */
	private static final int VIEW_TYPE_COUNT = EMMessage.Type.values().length * 2;
	/** Timer period of the progress polls, in milliseconds. */
	private static final long POLL_PERIOD = 500;
	/**
	 * Requested width and height when decoding thumbnails in showThumbnail.
	 */
	private static final int THUMB_SIZE = 160;

	/**
	 * Used to run send results on the UI thread; context refers to the same object and serves
	 * calls that need only a Context.
	 */
	Activity activity;
	Context context;
	private final LayoutInflater inflater;
	private final String username;
	/**
	 * The username without its first two characters, so "kd123" gives "123"; it keys the avatar
	 * image of received messages.
	 */
	private final String mobile;
	/**
	 * Fetched once; getCount and getItem read it on each call, so new messages show after refresh
	 * without rebuilding the adapter.
	 */
	private final EMConversation conversation;

	/**
	 * @param username the other party, "kd" + mobile
	 */
	public ChatAdapter(Activity activity, String username) {
		this.activity = activity;
		this.context = activity;
		this.inflater = LayoutInflater.from(activity);
		this.username = username;
		// A username shorter than two characters throws here.
		this.mobile = username.substring(2);
		this.conversation = EMChatManager.getInstance().getConversation(username);
	}

	/**
	 * Only asks the list to rebind its rows; the data itself is read from the conversation each
	 * time.
	 */
	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return conversation.getMsgCount();
	}

	@Override
	public EMMessage getItem(int position) {
		return conversation.getAllMessages().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		EMMessage message = getItem(position);
		// A type with ordinal 3 is row type 6 when sent and 7 when received, so every pair of type
		// and direction falls below VIEW_TYPE_COUNT.
		return message.getType().ordinal() * 2
				+ (message.direct == EMMessage.Direct.RECEIVE ? 1 : 0);
	}

	private View createView(EMMessage message, ViewGroup parent) {
		boolean received = message.direct == EMMessage.Direct.RECEIVE;
		int layout;
		// Any type not listed, TXT included, gets the text row layouts.
		switch (message.getType()) {
		case IMAGE:
			layout = received ? R.layout.row_received_picture : R.layout.row_sent_picture;
			break;
		case VOICE:
			layout = received ? R.layout.row_received_voice : R.layout.row_sent_voice;
			break;
		case VIDEO:
			layout = received ? R.layout.row_received_video : R.layout.row_sent_video;
			break;
		case FILE:
			layout = received ? R.layout.row_received_file : R.layout.row_sent_file;
			break;
		case LOCATION:
			layout = received ? R.layout.row_received_location : R.layout.row_sent_location;
			break;
		default:
			layout = received ? R.layout.row_received_message : R.layout.row_sent_message;
			break;
		}
		// Not attached to the parent, because the ListView adds the rows it is given itself.
		return inflater.inflate(layout, parent, false);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EMMessage message = getItem(position);
		ChatProgressHolder holder;
		// Views are looked up only when a row is inflated, and a recycled row keeps its holder.
		// This holds because getItemViewType makes the list hand back only rows of the same
		// layout.
		if (convertView == null) {
			convertView = createView(message, parent);
			holder = new ChatProgressHolder();
			holder.timestamp = (TextView) convertView.findViewById(R.id.timestamp);
			holder.avatar = (ImageView) convertView.findViewById(R.id.iv_userhead);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);
			holder.progressText = (TextView) convertView.findViewById(R.id.percentage);
			holder.errorIcon = (ImageView) convertView.findViewById(R.id.msg_status);
			holder.ack = (TextView) convertView.findViewById(R.id.tv_ack);
			holder.text = (TextView) convertView.findViewById(R.id.tv_chatcontent);
			holder.location = (TextView) convertView.findViewById(R.id.tv_location);
			holder.voiceIcon = (ImageView) convertView.findViewById(R.id.iv_voice);
			holder.voiceLength = (TextView) convertView.findViewById(R.id.tv_length);
			holder.unreadVoice = (ImageView) convertView.findViewById(R.id.iv_unread_voice);
			// Video rows keep their thumbnail under another id, so holder.image names whichever
			// view the layout has.
			if (message.getType() == EMMessage.Type.VIDEO) {
				holder.image = (ImageView) convertView.findViewById(R.id.chatting_content_iv);
			} else {
				holder.image = (ImageView) convertView.findViewById(R.id.iv_sendPicture);
			}
			holder.videoSize = (TextView) convertView.findViewById(R.id.chatting_size_iv);
			holder.videoLength = (TextView) convertView.findViewById(R.id.chatting_length_iv);
			holder.playIcon = (ImageView) convertView.findViewById(R.id.chatting_status_btn);
			holder.fileContainer = convertView.findViewById(R.id.ll_file_container);
			holder.fileName = (TextView) convertView.findViewById(R.id.tv_file_name);
			holder.fileSize = (TextView) convertView.findViewById(R.id.tv_file_size);
			holder.fileState = (TextView) convertView.findViewById(R.id.tv_file_state);
			convertView.setTag(holder);
		} else {
			holder = (ChatProgressHolder) convertView.getTag();
		}

		// A time line is shown above the first message and above any message more than a short
		// while after the one before it.
		if (position == 0 || !DateUtils.isCloseEnough(message.getMsgTime(),
				getItem(position - 1).getMsgTime())) {
			holder.timestamp.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
			holder.timestamp.setVisibility(View.VISIBLE);
		} else {
			holder.timestamp.setVisibility(View.GONE);
		}
		if (message.direct == EMMessage.Direct.RECEIVE) {
			// Received messages show the other party's picture looked up by mobile, with
			// default_avatar as the fallback; sent ones always show the default.
			ImageLoader.getInstance().displayImage(mobile, holder.avatar,
					R.drawable.default_avatar, false);
		} else {
			holder.avatar.setImageResource(R.drawable.default_avatar);
		}
		// A new listener is set on every bind, replacing the one from the row's earlier message.
		holder.avatar.setOnClickListener(new NoOpAvatarClickListener(this));

		switch (message.getType()) {
		case IMAGE:
			bindImage(message, holder, position);
			break;
		case VOICE:
			bindVoice(message, holder, position);
			break;
		case VIDEO:
			bindVideo(message, holder, position);
			break;
		case FILE:
			bindFile(message, holder);
			break;
		case LOCATION:
			bindLocation(message, holder, position);
			break;
		default:
			bindText(message, holder, position);
			break;
		}
		// The read mark shows on sent messages the other party has read.
		if (message.direct == EMMessage.Direct.SEND) {
			holder.ack.setVisibility(message.isAcked ? View.VISIBLE : View.GONE);
		} else if (!message.isAcked && message.getChatType() != EMMessage.ChatType.GroupChat
				&& (message.getType() == EMMessage.Type.TXT || message.getType() == EMMessage.Type.LOCATION)) {
			// A received text or location is read once shown; pictures, videos and files are acked
			// when opened, voice when played.
			try {
				// The flag is set only after the ack call returns, so if it throws, isAcked stays
				// false and the next bind tries again.
				EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
				message.isAcked = true;
			} catch (EaseMobException e) {
				// The error is only printed; the row is still returned as usual.
				e.printStackTrace();
			}
		}
		return convertView;
	}

	private void bindText(EMMessage message, ChatProgressHolder holder, int position) {
		TextMessageBody body = (TextMessageBody) message.getBody();
		// SPANNABLE keeps the smiley spans from getSmiledText.
		holder.text.setText(SmileUtils.getSmiledText(context, body.getMessage()),
				TextView.BufferType.SPANNABLE);
		// Each bind gives the listener the row's current position, so a recycled row does not act
		// on the message it showed before.
		holder.text.setOnLongClickListener(new TxtLongClickListener(this, position));
		if (message.direct == EMMessage.Direct.SEND) {
			bindSendStatus(message, holder);
		}
	}

	private void bindLocation(EMMessage message, ChatProgressHolder holder, int position) {
		LocationMessageBody body = (LocationMessageBody) message.getBody();
		holder.location.setText(body.getAddress());
		holder.location.setOnClickListener(new NoOpLocationClickListener(this));
		holder.location.setOnLongClickListener(new LocationLongClickListener(this, position));
		if (message.direct == EMMessage.Direct.SEND) {
			bindSendStatus(message, holder);
		}
	}

	private void bindVoice(EMMessage message, ChatProgressHolder holder, int position) {
		VoiceMessageBody body = (VoiceMessageBody) message.getBody();
		boolean received = message.direct == EMMessage.Direct.RECEIVE;
		// The length is followed by a double quote, so 12 shows as 12".
		holder.voiceLength.setText(body.getLength() + "\"");
		// A new VoicePlayer on each bind ties the click to this row's message and views.
		holder.voiceIcon.setOnClickListener(new VoicePlayer(message, holder.voiceIcon,
				holder.unreadVoice, this, activity, username));
		holder.voiceIcon.setOnLongClickListener(new VoiceLongClickListener(this, position));
		// A recycled row may still show another message's animation.
		if (VoicePlayer.playing && VoicePlayer.currentMessage == message) {
			holder.voiceIcon.setImageResource(received ? R.anim.voice_from_icon : R.anim.voice_to_icon);
			((AnimationDrawable) holder.voiceIcon.getDrawable()).start();
		} else {
			holder.voiceIcon.setImageResource(received ? R.drawable.chatfrom_voice_playing
					: R.drawable.chatto_voice_playing);
		}
		if (received) {
			// The unread dot stays until the voice message is acked.
			holder.unreadVoice.setVisibility(message.isAcked ? View.INVISIBLE : View.VISIBLE);
			// For a received voice the bar follows only the INPROGRESS status; the error icon is
			// left as it is for this direction.
			holder.progressBar.setVisibility(message.status == EMMessage.Status.INPROGRESS
					? View.VISIBLE : View.INVISIBLE);
			return;
		}
		bindSendStatus(message, holder);
	}

	private void bindImage(EMMessage message, ChatProgressHolder holder, int position) {
		ImageMessageBody body = (ImageMessageBody) message.getBody();
		String localPath = body.getLocalUrl();
		// The local original is preferred; otherwise the thumbnail path is tried, and
		// showThumbnail falls back to default_image if that file is missing too.
		showThumbnail(holder.image, new File(localPath).exists() ? localPath : body.getThumbnailUrl());
		// The click listener gets the local path as read at bind time, along with the remote URL.
		holder.image.setOnClickListener(new ImageClickListener(this, localPath, message,
				body.getRemoteUrl()));
		holder.image.setOnLongClickListener(new ImageLongClickListener(this, position));
		if (message.direct == EMMessage.Direct.RECEIVE) {
			bindDownloadStatus(message, holder, body);
			return;
		}
		// Any status other than the three listed, as for a message not sent yet, starts the send
		// here.
		switch (message.status) {
		case SUCCESS:
			hideProgress(holder, View.GONE);
			holder.errorIcon.setVisibility(View.GONE);
			break;
		case FAIL:
			hideProgress(holder, View.GONE);
			holder.errorIcon.setVisibility(View.VISIBLE);
			break;
		case INPROGRESS:
			holder.errorIcon.setVisibility(View.GONE);
			// Each bind of an in-progress row starts a fresh Timer, run at once and then every
			// POLL_PERIOD, and the task is handed that timer.
			Timer timer = new Timer();
			timer.schedule(new ChatProgressTimerTask(this, holder, message, timer), 0, POLL_PERIOD);
			break;
		default:
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.progressText.setVisibility(View.VISIBLE);
			// Shows 0% before the send starts; the callback is given this holder and message.
			holder.progressText.setText("0%");
			holder.errorIcon.setVisibility(View.GONE);
			EMChatManager.getInstance().sendMessage(message,
					new SendProgressCallback(this, message, holder));
			break;
		}
	}

	private void bindVideo(EMMessage message, ChatProgressHolder holder, int position) {
		VideoMessageBody body = (VideoMessageBody) message.getBody();
		boolean received = message.direct == EMMessage.Direct.RECEIVE;
		// Video thumbnails come only from the local thumbnail file; without one, default_image
		// shows.
		showThumbnail(holder.image, body.getLocalThumb());
		holder.videoLength.setText(DateUtils.toTimeBySecond(body.getLength()));
		// Formatter.formatFileSize renders the byte count with a unit such as kB or MB.
		holder.videoSize.setText(Formatter.formatFileSize(context, body.getVideoFileLength()));
		// A received video not yet on this device shows the download mark instead of play.
		if (received && (body.getLocalUrl() == null || !new File(body.getLocalUrl()).exists())) {
			holder.playIcon.setImageResource(R.drawable.video_download_btn_nor);
		} else {
			holder.playIcon.setImageResource(R.drawable.video_play_btn_small_nor);
		}
		holder.image.setOnClickListener(new VideoClickListener(this, message));
		holder.image.setOnLongClickListener(new VideoLongClickListener(this, position));
		if (received) {
			bindDownloadStatus(message, holder, body);
			return;
		}
		switch (message.status) {
		case SUCCESS:
			hideProgress(holder, View.GONE);
			holder.errorIcon.setVisibility(View.GONE);
			break;
		case FAIL:
			hideProgress(holder, View.GONE);
			holder.errorIcon.setVisibility(View.VISIBLE);
			break;
		case INPROGRESS:
			holder.errorIcon.setVisibility(View.GONE);
			Timer timer = new Timer();
			// Video rows poll with MessageProgressTimerTask, not the task that image rows use.
			timer.schedule(new MessageProgressTimerTask(this, holder, message, timer), 0, POLL_PERIOD);
			break;
		default:
			holder.progressBar.setVisibility(View.VISIBLE);
			// Video sends show the spinner but no percentage, and use the same SendResultCallback
			// as text sends.
			holder.progressText.setVisibility(View.GONE);
			holder.errorIcon.setVisibility(View.GONE);
			EMChatManager.getInstance().sendMessage(message,
					new SendResultCallback(this, message, holder));
			break;
		}
	}

	/**
	 * File rows take no position, so they get no long-click listener.
	 */
	private void bindFile(EMMessage message, ChatProgressHolder holder) {
		NormalFileMessageBody body = (NormalFileMessageBody) message.getBody();
		String localPath = body.getLocalUrl();
		holder.fileName.setText(body.getFileName());
		holder.fileSize.setText(Formatter.formatFileSize(context, body.getFileSize()));
		// FileClickListener gets both the body and the local path read at this bind.
		holder.fileContainer.setOnClickListener(new FileClickListener(this, localPath, body, message));
		if (message.direct == EMMessage.Direct.RECEIVE) {
			// "Downloaded" shows once the file is on this device.
			if (localPath != null && new File(localPath).exists()) {
				holder.fileState.setText(R.string.down_sucess);
				holder.fileState.setVisibility(View.VISIBLE);
			} else {
				holder.fileState.setVisibility(View.INVISIBLE);
			}
			return;
		}
		// File rows hide with INVISIBLE, as MessageStatusTask does for them.
		switch (message.status) {
		case SUCCESS:
			holder.progressBar.setVisibility(View.INVISIBLE);
			holder.errorIcon.setVisibility(View.INVISIBLE);
			break;
		case FAIL:
			holder.progressBar.setVisibility(View.INVISIBLE);
			holder.errorIcon.setVisibility(View.VISIBLE);
			break;
		case INPROGRESS:
			holder.errorIcon.setVisibility(View.INVISIBLE);
			Timer timer = new Timer();
			// File rows poll with ProgressTimerTask, a third task class, on the same POLL_PERIOD.
			timer.schedule(new ProgressTimerTask(this, holder, message, timer), 0, POLL_PERIOD);
			break;
		default:
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.errorIcon.setVisibility(View.INVISIBLE);
			// UploadCallback is given only the holder, not the message.
			EMChatManager.getInstance().sendMessage(message, new UploadCallback(this, holder));
			break;
		}
	}

	/**
	 * Status views of a sent text, location or voice message. One still waiting to go out is
	 * sent now, and onSendFinished shows the outcome.
	 */
	private void bindSendStatus(EMMessage message, ChatProgressHolder holder) {
		switch (message.status) {
		case SUCCESS:
			holder.progressBar.setVisibility(View.GONE);
			holder.errorIcon.setVisibility(View.GONE);
			break;
		case FAIL:
			holder.progressBar.setVisibility(View.GONE);
			holder.errorIcon.setVisibility(View.VISIBLE);
			break;
		// An in-progress text, location or voice send only shows the spinner here; no timer polls
		// it.
		case INPROGRESS:
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.errorIcon.setVisibility(View.GONE);
			break;
		default:
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.errorIcon.setVisibility(View.GONE);
			EMChatManager.getInstance().sendMessage(message,
					new SendResultCallback(this, message, holder));
			break;
		}
	}

	/**
	 * Status views of a received image or video: while its file is still coming, the row follows
	 * the download.
	 */
	private void bindDownloadStatus(EMMessage message, ChatProgressHolder holder, FileMessageBody body) {
		if (message.status == EMMessage.Status.INPROGRESS) {
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.progressText.setVisibility(View.VISIBLE);
			// A progress of 42 shows as "42%".
			holder.progressText.setText(message.progress + "%");
			holder.errorIcon.setVisibility(View.GONE);
			// The download callback is set anew on each bind, so progress goes to the holder now
			// showing this message.
			body.setDownloadCallback(new DownloadCallback(this, holder));
		} else {
			hideProgress(holder, View.GONE);
			// Only FAIL shows the error icon; SUCCESS and any other status leave both progress and
			// icon hidden.
			holder.errorIcon.setVisibility(message.status == EMMessage.Status.FAIL
					? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Hides the bar and the percentage together; every caller here passes GONE.
	 */
	private void hideProgress(ChatProgressHolder holder, int visibility) {
		holder.progressBar.setVisibility(visibility);
		holder.progressText.setVisibility(visibility);
	}

	private void showThumbnail(ImageView imageView, String path) {
		Bitmap bitmap = null;
		// A null or missing path skips decoding, and a decode that returns null also falls back to
		// default_image.
		if (path != null && new File(path).exists()) {
			bitmap = ImageUtils.decodeScaleImage(path, THUMB_SIZE, THUMB_SIZE);
		}
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			imageView.setImageResource(R.drawable.default_image);
		}
	}

	/**
	 * Called from SendResultCallback, possibly off the UI thread, when a send ends either way;
	 * the row's views follow the message's final status.
	 */
	void onSendFinished(EMMessage message, ChatProgressHolder holder) {
		// runOnUiThread runs the task at once when already on the UI thread and posts it
		// otherwise, so the views are touched only there.
		activity.runOnUiThread(new MessageStatusTask(this, message, holder));
	}

	/**
	 * The views of one row. Only those of the row's own layout are set; the others stay null.
	 */
	static class ChatProgressHolder {
		/**
		 * Spinner used for both sending and downloading progress.
		 */
		ProgressBar progressBar;
		TextView progressText;
		/**
		 * Error mark shown when a send or download has FAIL status.
		 */
		ImageView errorIcon;
		TextView timestamp;
		ImageView avatar;
		TextView ack;
		TextView text;
		TextView location;
		ImageView voiceIcon;
		TextView voiceLength;
		ImageView unreadVoice;
		ImageView image;
		TextView videoSize;
		TextView videoLength;
		ImageView playIcon;
		View fileContainer;
		TextView fileName;
		TextView fileSize;
		TextView fileState;
	}
}
