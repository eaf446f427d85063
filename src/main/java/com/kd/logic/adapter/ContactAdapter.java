/*
 * Shows one chat-history row per EMContact. For each contact it fetches that user's conversation
 * from EMChatManager and shows the nickname, the unread count, a digest of the last message with
 * emoticons rendered, and that message's time. It also shows a marker when the last sent message
 * failed. Row views are cached in a ContactViewHolder kept as the view's tag. describeMessage
 * turns the last message into text by its type, reading labels from string resources through
 * getResString.
 */
package com.kd.logic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContact;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.DateUtils;
import com.kd.logic.R;
import com.aldelia.logic.utils.SmileUtils;

import java.util.Date;
import java.util.List;

public class ContactAdapter extends ArrayAdapter<EMContact> {

	private LayoutInflater inflater;

	public ContactAdapter(Context context, int resource,
			List<EMContact> objects) {
		super(context, resource, objects);
		inflater = LayoutInflater.from(context);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 获取item布局文件
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_chat_history, parent, false);
		}
		// 获取布局中的各个控件
		ContactViewHolder holder = (ContactViewHolder) convertView.getTag();
		// A freshly inflated row has no tag, so the holder is built once per row view and reused
		// on later binds.
		if (holder == null) {
			holder = new ContactViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.unreadCount = (TextView) convertView.findViewById(R.id.unread_msg_number);
			holder.message = (TextView) convertView.findViewById(R.id.message);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
			holder.stateView = convertView.findViewById(R.id.msg_state);
			holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.list_item_layout);
			convertView.setTag(holder);
		}
		// Even positions get mm_listitem and odd ones mm_listitem_grey. The background is set on
		// every bind because a recycled row keeps its old one.
		if (position % 2 == 0) {
			holder.itemLayout.setBackgroundResource(R.drawable.mm_listitem);
		} else {
			holder.itemLayout.setBackgroundResource(R.drawable.mm_listitem_grey);
		}
		// 获取此联系人
		EMContact item = getItem(position);
		// Reset to the default avatar on every bind; nothing else here changes it.
		holder.avatar.setImageResource(R.drawable.default_avatar);
		// 获取与此用户/群组的会话
		String username = item.getUsername();
		EMConversation conversation = EMChatManager.getInstance().getConversation(username);

		// Falls back to the username when the contact has no nickname.
		String nick = item.getNick() != null ? item.getNick() : username;
		holder.name.setText(nick);

		if (conversation.getUnreadMsgCount() > 0) {
			// 显示与此用户的消息未读数
			holder.unreadCount.setText(String.valueOf(conversation.getUnreadMsgCount()));
			holder.unreadCount.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE, so the badge keeps its space in the layout.
			holder.unreadCount.setVisibility(View.INVISIBLE);
		}

		// A contact with no message clears the message, time and state views.
		if (conversation.getMsgCount() != 0) {
			// 把最后一条消息的内容作为item的message内容
			EMMessage lastMessage = conversation.getLastMessage();
			// The digest goes through SmileUtils and is set as SPANNABLE so the emoticon spans are
			// kept.
			holder.message.setText(SmileUtils.getSmiledText(getContext(), describeMessage(lastMessage, getContext())),
					TextView.BufferType.SPANNABLE);

			holder.time.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
			// The marker shows only for an outgoing message whose status is FAIL; a received
			// message never shows it.
			if (lastMessage.direct == EMMessage.Direct.SEND && lastMessage.status == EMMessage.Status.FAIL) {
				holder.stateView.setVisibility(View.VISIBLE);
			} else {
				holder.stateView.setVisibility(View.GONE);
			}
		} else {
			holder.message.setText("");
			holder.time.setText("");
			holder.stateView.setVisibility(View.GONE);
		}

		return convertView;
	}
	/**
	 * Builds one line of text for a message by its type: location, image, voice, video, text and
	 * file each map to a label or to the text body. Any other type logs to stderr and returns "".
	 */
	private String describeMessage(EMMessage message, Context ctx) {
		String digest;
		switch (message.getType()) {
		case LOCATION:
			// A received location fills the location_recv format with the sender id from getFrom;
			// a sent one uses the fixed location_prefix text.
			if (message.direct == EMMessage.Direct.RECEIVE)
				digest = String.format(getResString(ctx, R.string.location_recv), message.getFrom());
			else
				digest = getResString(ctx, R.string.location_prefix);
			break;
		case IMAGE:
			ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
			// The picture label is followed directly by the file name, with no separator added.
			digest = getResString(ctx, R.string.picture) + imageBody.getFileName();
			break;
		case VOICE:
			digest = getResString(ctx, R.string.voice);
			break;
		case VIDEO:
			digest = getResString(ctx, R.string.video);
			break;
		case TXT:
			TextMessageBody txtBody = (TextMessageBody) message.getBody();
			digest = txtBody.getMessage();
			break;
		case FILE:
			digest = getResString(ctx, R.string.file);
			break;
		default:
			System.err.println("error, unknow type");
			return "";
		}

		return  digest;
	}
	
	String getResString(Context context,int resId){
		return context.getString(resId);
	}

	private static class ContactViewHolder {
		TextView name;
		TextView unreadCount;
		TextView message;
		TextView time;
		ImageView avatar;
		View stateView;
		RelativeLayout itemLayout;
	}
}
