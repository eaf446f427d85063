/*
 * Timer job that, on each tick, posts a ChatProgressUiUpdater to the adapter's activity, so one
 * message's progress views change only on the UI thread. It passes along the same Timer so the
 * updater can cancel further ticks.
 */
package com.kd.logic.adapter;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

class ChatProgressTimerTask extends TimerTask {
    final ChatAdapter adapter;
    private final ChatAdapter.ChatProgressHolder holder;
    private final EMMessage message;
    private final Timer timer;

    ChatProgressTimerTask(ChatAdapter adapter, ChatAdapter.ChatProgressHolder holder,
            EMMessage message, Timer timer) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
        this.timer = timer;
    }

    @Override
    public void run() {
        adapter.activity.runOnUiThread(new ChatProgressUiUpdater(this,
                this.holder, this.message, this.timer));
    }
}
