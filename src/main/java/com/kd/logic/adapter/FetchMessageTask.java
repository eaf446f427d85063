/*
 * Background task that asks the chat manager to fetch a voice message again, then refreshes the
 * player's adapter on the UI thread. The raw AsyncTask overrides only forward to the typed helpers
 * fetchInBackground and refreshAdapter.
 */
package com.kd.logic.adapter;

import android.os.AsyncTask;

import com.easemob.chat.EMChatManager;

class FetchMessageTask extends AsyncTask {
    final VoicePlayer player;

    FetchMessageTask(VoicePlayer voicePlayer) {
        this.player = voicePlayer;
    }

    protected Void fetchInBackground(Void... params) {
        EMChatManager.getInstance().asyncFetchMessage(this.player.message);
        return null;
    }

    protected void refreshAdapter(Void result) {
        super.onPostExecute(result);
        this.player.adapter.notifyDataSetChanged();
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The cast holds because VoicePlayer starts this task with an empty Void array.
        return fetchInBackground((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        refreshAdapter((Void) result);
    }
}
