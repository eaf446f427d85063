/*
 * On a tap of a video message, starts ShowVideoActivity with the body's local path, secret and
 * remote path as extras; these are left out when the message is null. A received, unacked,
 * non-group message is first acknowledged as read.
 */
package com.kd.logic.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VideoMessageBody;
import com.kd.logic.ShowVideoActivity;

class VideoClickListener implements View.OnClickListener
{
  final ChatAdapter adapter;
  private final EMMessage message;

  VideoClickListener(ChatAdapter adapter, EMMessage message)
  {
    this.adapter = adapter;
    this.message = message;
  }

  @Override
  public void onClick(View v)
  {
    VideoMessageBody body = null;
    if (this.message != null)
      body = (VideoMessageBody)this.message.getBody();
    System.err.println("video view is on click");
    Intent intent = new Intent(this.adapter.activity, ShowVideoActivity.class);
    if (body != null)
    {
      intent.putExtra("localpath", body.getLocalUrl());
      intent.putExtra("secret", body.getSecret());
      intent.putExtra("remotepath", body.getRemoteUrl());
    }

    if ((this.message != null) && (this.message.direct == EMMessage.Direct.RECEIVE) && (!this.message.isAcked) && (this.message.getChatType() != EMMessage.ChatType.GroupChat))
    {
      // isAcked is set before the ack call, so a message whose ack throws is still marked and is
      // not acked again on a later tap, unlike the image and file listeners.
      this.message.isAcked = true;
      try
      {
        EMChatManager.getInstance().ackMessageRead(this.message.getFrom(), this.message.getMsgId());
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
    this.adapter.activity.startActivity(intent);
  }
}
