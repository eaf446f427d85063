package com.kd.logic.adapter;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

class ChatProgressTimerTask extends TimerTask {
    final ChatAdapter adapter;
    private final ChatAdapter.ChatProgressHolder holder;
    private final EMMessage message;
    private final Timer timer;

    ChatProgressTimerTask(ChatAdapter adapter2, ChatAdapter.ChatProgressHolder holder2,
            EMMessage message2, Timer timer2) {
        this.adapter = adapter2;
        this.holder = holder2;
        this.message = message2;
        this.timer = timer2;
    }

    @Override
    public void run() {
        // TimerTask.run is off the UI thread, so the view update is posted through runOnUiThread
        // on every tick.
        adapter.activity.runOnUiThread(new ChatProgressUiUpdater(this,
                this.holder, this.message, this.timer));
    }
}
