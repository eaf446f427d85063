package com.aldelia.logic.utils;

class CompletionRunnable implements Runnable {

    final BackgroundTask.SerialExecutor owner;
    private final Runnable task;

    CompletionRunnable(BackgroundTask.SerialExecutor executor, Runnable r) {
        this.owner = executor;
        this.task = r;
    }

    @Override
    public void run() {
        // Even when the task throws, the finally block advances the queue, and the exception still
        // propagates.
        try {
            this.task.run();
        } finally {
            // start the next queued task once this one has finished
            owner.scheduleNext();
        }
    }
}
