/*
 * Click handler that plays one voice message, while static fields track the single clip currently
 * playing across all instances. onClick first stops whatever is playing; a second tap on the same
 * message only stops it, and any other message then plays from its local file. playFile routes
 * audio to the speaker or the earpiece according to the chat options, starts the MediaPlayer and
 * the icon animation, and marks a received message as read. Playback ends through either
 * PlaybackCompletionListener or stopPlaying, which restores the still icon and clears the playing
 * flag.
 */
package com.kd.logic.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.easemob.chat.EMChatDB;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.kd.logic.R;
import com.aldelia.logic.utils.ToastUtil;

import java.io.File;

public class VoicePlayer implements View.OnClickListener {
    /**
     * Shared by every instance together with currentPlayer and currentMessage. playFile sets all
     * three just before the clip starts.
     */
    public static boolean playing = false;
    static EMMessage currentMessage = null;
    private VoiceMessageBody body;
    private Activity activity;
    private ImageView voiceIcon;
    EMMessage message;
    private AnimationDrawable animation = null;
    /**
     * Created by playFile. PlaybackCompletionListener releases it and sets it back to null.
     */
    MediaPlayer mediaPlayer = null;
    private String chatTarget;
    private EMMessage.ChatType chatType;
    private ImageView unreadIndicator;
    public static VoicePlayer currentPlayer = null;
    /**
     * Refreshed by FetchMessageTask after a voice message is fetched again.
     */
    BaseAdapter adapter;

    public VoicePlayer(EMMessage message, ImageView voiceIcon, ImageView unreadIndicator, BaseAdapter adapter,
            Activity activity, String chatTarget) {
        this.message = message;
        this.body = (VoiceMessageBody) this.message.getBody();
        this.unreadIndicator = unreadIndicator;
        this.adapter = adapter;
        this.voiceIcon = voiceIcon;
        this.activity = activity;
        this.chatTarget = chatTarget;
        this.chatType = message.getChatType();
    }

    /**
     * Requires a prior startAnimation, because animation stays null until a clip has started. The
     * icon is reset to the still image that matches the message direction.
     */
    public void stopPlaying() {
        this.animation.stop();
        if (this.message.direct == EMMessage.Direct.RECEIVE) {
            this.voiceIcon.setImageResource(R.drawable.chatfrom_voice_playing);
        } else {
            this.voiceIcon.setImageResource(R.drawable.chatto_voice_playing);
        }
        // After a natural completion this field is already null, so the player is not stopped or
        // released a second time.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
        }
        playing = false;
    }

    public void playFile(String filePath) {
        // A missing file does nothing here: no toast is shown and no flags change.
        if (new File(filePath).exists()) {
            AudioManager audioManager = (AudioManager) this.activity.getSystemService(Context.AUDIO_SERVICE);
            this.mediaPlayer = new MediaPlayer();
            // Speaker playback uses normal mode with the ring stream, while earpiece playback uses
            // in-call mode with the voice-call stream. The stream type is set before setDataSource
            // and prepare.
            if (EMChatManager.getInstance().getChatOptions().getUseSpeaker()) {
                audioManager.setMode(AudioManager.MODE_NORMAL);
                audioManager.setSpeakerphoneOn(true);
                this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            } else {
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            }
            try {
                this.mediaPlayer.setDataSource(filePath);
                this.mediaPlayer.prepare();
                this.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
                // The shared flags are set before start, so a tap arriving during playback finds
                // this clip as the current one.
                playing = true;
                currentPlayer = this;
                currentMessage = this.message;
                this.mediaPlayer.start();
                startAnimation();
                try {
                    // A received message is acknowledged only once. isAcked is set first and reset
                    // if any later step throws, so the next play tries again.
                    if (!this.message.isAcked && this.message.direct == EMMessage.Direct.RECEIVE) {
                        this.message.isAcked = true;
                        // The database ack is written only when the unread marker exists and is
                        // visible, which also hides the marker. Group chats skip sending the read
                        // receipt to the sender.
                        if (!(this.unreadIndicator == null || this.unreadIndicator.getVisibility() != View.VISIBLE)) {
                            this.unreadIndicator.setVisibility(View.INVISIBLE);
                            EMChatDB.getInstance().updateMessageAck(this.message.getMsgId(), true);
                        }
                        if (this.chatType != EMMessage.ChatType.GroupChat) {
                            EMChatManager.getInstance().ackMessageRead(this.message.getFrom(), this.message.getMsgId());
                        }
                    }
                } catch (Exception e) {
                    this.message.isAcked = false;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                // A clip whose data source or prepare fails never plays; its player is released.
                if (!playing) {
                    this.mediaPlayer.release();
                    this.mediaPlayer = null;
                }
            }
        }
    }

    private void startAnimation() {
        if (this.message.direct == EMMessage.Direct.RECEIVE) {
            this.voiceIcon.setImageResource(R.anim.voice_from_icon);
        } else {
            this.voiceIcon.setImageResource(R.anim.voice_to_icon);
        }
        // The cast relies on the animation resource producing an AnimationDrawable.
        this.animation = (AnimationDrawable) this.voiceIcon.getDrawable();
        this.animation.start();
    }

    @Override
    public void onClick(View v) {
        if (playing) {
            currentPlayer.stopPlaying();
            // Equal hash codes mean the tap was on the clip just stopped, so the tap toggles it
            // off. Otherwise this message starts playing below.
            if (currentMessage != null && currentMessage.hashCode() == this.message.hashCode()) {
                currentMessage = null;
                return;
            }
        }
        // Sent messages play straight from their local path. Received messages play only with
        // status SUCCESS and an existing local file.
        if (this.message.direct == EMMessage.Direct.SEND) {
            playFile(this.body.getLocalUrl());
        } else if (this.message.status == EMMessage.Status.SUCCESS) {
            File file = new File(this.body.getLocalUrl());
            if (file.exists() && file.isFile()) {
                playFile(this.body.getLocalUrl());
            } else {
                System.err.println("file not exist");
            }
        } else if (this.message.status == EMMessage.Status.INPROGRESS) {
            ToastUtil.showToast(this.activity, 
                    this.activity.getResources().getString(R.string.download_sount), 
                    R.drawable.toast_face_normal);
        } else if (this.message.status == EMMessage.Status.FAIL) {
            // FAIL shows the same toast as INPROGRESS and also starts a re-fetch, whose completion
            // refreshes the adapter.
            ToastUtil.showToast(this.activity, 
                    this.activity.getResources().getString(R.string.download_sount), 
                    R.drawable.toast_face_normal);
            new FetchMessageTask(this).execute(new Void[0]);
        }
    }

    interface VoicePlaybackListener {
        void onPlaybackStarted();

        void onPlaybackStopped();
    }
}
