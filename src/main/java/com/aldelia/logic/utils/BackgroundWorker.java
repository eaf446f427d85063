/*
 * Runs a BackgroundTask's work on a pool thread. It flags the task as started, lowers the thread
 * to background priority, calls doInBackground with the inherited params and hands the result to
 * postResult.
 */
package com.aldelia.logic.utils;

import android.os.Process;

class BackgroundWorker extends BackgroundTask.WorkerCallable {

    final BackgroundTask owner;

    BackgroundWorker(BackgroundTask task) {
        super();

        this.owner = task;
    }

    @Override
    public Object call() throws Exception {
        owner.started.set(true);

        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        return BackgroundTask.postResult(owner, owner.doInBackground(params));
    }
}
