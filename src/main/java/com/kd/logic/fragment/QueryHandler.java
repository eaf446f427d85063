/*
 * Message handler for the query fragment: a message whose what is 1 reloads the first page, and
 * every other code is ignored.
 */
package com.kd.logic.fragment;

import android.os.Handler;
import android.os.Message;

class QueryHandler extends Handler {
    final QueryFragment fragment;

    QueryHandler(QueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            fragment.reloadFirstPage();
        }
    }

}
