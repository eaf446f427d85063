/*
 * Runs when a voice clip finishes. It releases the player's MediaPlayer and nulls the field before
 * calling stopPlaying, so stopPlaying's null check does not stop or release it again.
 */
package com.kd.logic.adapter;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoicePlayer player;

    PlaybackCompletionListener(VoicePlayer voicePlayer) {
        this.player = voicePlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.player.mediaPlayer.release();
        this.player.mediaPlayer = null;
        this.player.stopPlaying();
    }
}
