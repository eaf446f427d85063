/*
 * Runs on the UI thread to show one message's progress percentage in a ChatProgressHolder, and
 * cancels the polling Timer once the message status settles.
 */
package com.kd.logic.adapter;

import android.view.View;

import com.easemob.chat.EMMessage;

import java.util.Timer;

class MessageProgressUiUpdater implements Runnable {
    final MessageProgressTimerTask task;
    private final ChatAdapter.ChatProgressHolder holder;
    private final EMMessage message;
    private final Timer timer;

    MessageProgressUiUpdater(MessageProgressTimerTask task,
            ChatAdapter.ChatProgressHolder holder, EMMessage message,
            Timer timer) {
        this.task = task;
        this.holder = holder;
        this.message = message;
        this.timer = timer;
    }

    @Override
    public void run() {
        // Visibility is restored first on each tick, so a SUCCESS or FAIL status hides the views
        // again in the same run. For example, progress 75 with another status shows "75%".
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.progressText.setVisibility(View.VISIBLE);
        holder.progressText.setText(this.message.progress + "%");
        if (this.message.status == EMMessage.Status.SUCCESS) {
            holder.progressBar.setVisibility(View.GONE);
            holder.progressText.setVisibility(View.GONE);
            this.timer.cancel();
        } else if (this.message.status == EMMessage.Status.FAIL) {
            holder.progressBar.setVisibility(View.GONE);
            holder.progressText.setVisibility(View.GONE);
            holder.errorIcon.setVisibility(View.VISIBLE);
            // FAIL also reveals the error icon before stopping. Any status other than SUCCESS or
            // FAIL leaves the Timer running.
            this.timer.cancel();
        }
    }
}
