/*
 * Creates threads named "AsyncTask #1", "AsyncTask #2" and so on. The atomic counter gives each
 * thread a distinct number even when threads are created concurrently.
 */
package com.aldelia.logic.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class NamedThreadFactory implements ThreadFactory {

    private final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "AsyncTask #" + threadCounter.getAndIncrement());

    }
}
