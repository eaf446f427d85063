/*
 * Binds recent contacts into swipeable list rows: avatar loaded by mobile number, display name,
 * company in parentheses, an unread dot and a preview of the newest chat message. The swipe base
 * adapter calls generateView to inflate a row and fillValues to bind it. fillValues also puts a
 * ContactMenuClickListener on the row's menu, handing it this adapter and the row's SwipeLayout,
 * so a menu tap can close the row and drop the contact.
 */
package com.kd.logic.adapter;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.DateUtils;
import com.kd.logic.R;
import com.kd.logic.cache.ImageLoader;
import com.kd.logic.api.model.CourierInfo;
import com.aldelia.logic.utils.SmileUtils;

import java.util.Date;
import java.util.List;

import lyb.sln.swipe.SwipeLayout;
import lyb.sln.swipe.BaseSwipeAdapter;

public class ContactListAdapter extends BaseSwipeAdapter {
	private List<CourierInfo> contacts;
	Context context;
	/**
	 * Rebuilt on every fillValues call and overwritten by each bound row, so it only refers to the
	 * row bound last.
	 */
	private ViewHolder holder;
	/**
	 * Has the same lifetime as holder: it is the contact of the row bound last, not of any
	 * particular row.
	 */
	private CourierInfo currentContact;

	private class ViewHolder {
		public ImageView avatar;
		public TextView name;
		public TextView time;
		public TextView message;
		public ImageView redDot;
		public LinearLayout menuLayout;
		public TextView company;
	}

	public ContactListAdapter(Context context, List<CourierInfo> contacts) {

		this.contacts = contacts;
		this.context = context;
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		// Every row uses the same swipe view id, whatever its position.
		return R.id.swipe;
	}

	@Override
	public View generateView(int position, ViewGroup parent) {
		return LayoutInflater.from(context).inflate(R.layout.contact_list_item,
				parent, false);
	}

	@Override
	public void fillValues(final int position, View convertView) {
		holder = new ViewHolder();
		convertView.setTag(contacts.get(position));

		holder.avatar = (ImageView) convertView
				.findViewById(R.id.contact_list_item_head);
		holder.name = (TextView) convertView
				.findViewById(R.id.contact_list_item_name);
		holder.redDot = (ImageView) convertView
				.findViewById(R.id.contact_list_item_red);
		convertView.setTag(holder);
		holder.time = (TextView) convertView
				.findViewById(R.id.contact_list_item_time);
		holder.message = (TextView) convertView
				.findViewById(R.id.contact_list_item_message);
		holder.company = (TextView) convertView
				.findViewById(R.id.contact_list_item_company);
		holder.menuLayout = (LinearLayout) convertView
				.findViewById(R.id.ll_menu);
		currentContact = contacts.get(position);
		// The menu carries its contact as its tag, and ContactMenuClickListener reads it back from
		// the clicked view to know which contact to remove.
		holder.menuLayout.setTag(currentContact);

		ImageLoader.getInstance().loadImage(currentContact.getMobile(), holder.avatar,
				R.drawable.default_avatar, false);
		holder.name.setText(currentContact.getMinfo().getName());
		holder.company.setText("(" + currentContact.getMinfo().getCompany() + ")");
		// A count of zero hides the unread dot; any other value, negative included, shows it.
		if (currentContact.getNumber() == 0) {
			holder.redDot.setVisibility(View.GONE);
		} else {
			holder.redDot.setVisibility(View.VISIBLE);
		}
		// Conversations are looked up by mobile number with a "kd" prefix, so mobile "123" gives
		// conversation id "kd123".
		EMConversation conversation = EMChatManager.getInstance()
				.getConversation("kd" + currentContact.getMobile());
		EMMessage lastMessage = conversation.getLastMessage();
		// Without any message, the row shows a fixed label in place of a preview.
		if (lastMessage != null) {
			holder.time.setText(DateUtils.getTimestampString(new Date(
					lastMessage.getMsgTime())));

			// Only text bodies show their content, passed through SmileUtils.getSmiledText and set
			// as a spannable. Each other listed body type gets a fixed label, and unlisted types
			// get a generic one.
			if (lastMessage.getBody() instanceof TextMessageBody) {
				TextMessageBody textBody = (TextMessageBody) lastMessage.getBody();
				Spannable span = SmileUtils.getSmiledText(context,
						textBody.getMessage());
				holder.message.setText(span, TextView.BufferType.SPANNABLE);
			} else if (lastMessage.getBody() instanceof VideoMessageBody) {
				holder.message.setText("视频消息");
			} else if (lastMessage.getBody() instanceof LocationMessageBody) {
				holder.message.setText("位置信息消息");
			} else if (lastMessage.getBody() instanceof ImageMessageBody) {
				holder.message.setText("图片消息");
			} else if (lastMessage.getBody() instanceof VoiceMessageBody) {
				holder.message.setText("语音消息");
			} else if (lastMessage.getBody() instanceof FileMessageBody) {
				holder.message.setText("文件消息");
			} else {
				holder.message.setText("好友发来了一条消息");
			}
		} else {
			holder.message.setText("电话、支付联系人");
		}
		// The SwipeLayout is found with the same id getSwipeLayoutResourceId returns, so the
		// listener closes this very row.
		SwipeLayout s = (SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));
		holder.menuLayout.setOnClickListener(new ContactMenuClickListener(this,s));
	}

}
