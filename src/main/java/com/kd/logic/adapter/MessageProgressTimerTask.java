/*
 * Timer job whose every tick posts a MessageProgressUiUpdater to the adapter's activity, so one
 * message's progress views are updated only on the UI thread. The same Timer is passed along so
 * the updater can stop the ticks.
 */
package com.kd.logic.adapter;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

class MessageProgressTimerTask extends TimerTask {
    final ChatAdapter adapter;
    private final ChatAdapter.ChatProgressHolder holder;
    private final EMMessage message;
    private final Timer timer;

    MessageProgressTimerTask(ChatAdapter adapter,
            ChatAdapter.ChatProgressHolder holder, EMMessage message, Timer timer) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
        this.timer = timer;
    }

    @Override
    public void run() {
        adapter.activity.runOnUiThread(new MessageProgressUiUpdater(this,
                this.holder, this.message, this.timer));
    }
}
