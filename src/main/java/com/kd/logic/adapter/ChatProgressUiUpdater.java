/*
 * Runs on the UI thread to show one message's progress percentage in a ChatProgressHolder, and
 * stops the polling Timer once the message reaches SUCCESS or FAIL.
 */
package com.kd.logic.adapter;

import android.view.View;

import com.easemob.chat.EMMessage;

import java.util.Timer;

class ChatProgressUiUpdater implements Runnable {
    final ChatProgressTimerTask task;
    private final ChatAdapter.ChatProgressHolder holder;
    private final EMMessage message;
    private final Timer timer;

    ChatProgressUiUpdater(ChatProgressTimerTask task,
            ChatAdapter.ChatProgressHolder holder, EMMessage message,
            Timer timer) {
        this.task = task;
        this.holder = holder;
        this.message = message;
        this.timer = timer;
    }

    @Override
    public void run() {
        // The views are made visible first on every tick, so a SUCCESS or FAIL status hides them
        // again within the same run. For example, progress 40 with any other status leaves "40%"
        // showing.
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.progressText.setVisibility(View.VISIBLE);
        holder.progressText.setText(this.message.progress + "%");
        if (this.message.status == EMMessage.Status.SUCCESS) {
            holder.progressBar.setVisibility(View.GONE);
            holder.progressText.setVisibility(View.GONE);
            // Cancelling the Timer ends all further ticks for this message. Any other status keeps
            // it ticking.
            this.timer.cancel();
        } else if (this.message.status == EMMessage.Status.FAIL) {
            holder.progressBar.setVisibility(View.GONE);
            holder.progressText.setVisibility(View.GONE);
            holder.errorIcon.setVisibility(View.VISIBLE);
            this.timer.cancel();
        }
    }
}
