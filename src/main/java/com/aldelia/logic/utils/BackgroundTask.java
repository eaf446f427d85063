/*
 * Runs doInBackground off the main thread and delivers its result to onPostExecute on the main
 * looper, with every task queued behind the one before it. execute calls onPreExecute on the
 * calling thread, stores the params in the worker and queues the FutureTask that wraps the worker.
 * SerialExecutor hands that queue to the pool one entry at a time, and postResult posts results
 * back through the shared main-thread handler.
 */
package com.aldelia.logic.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Work in the background with its result delivered on the main thread. Tasks run one after the
 * other (SerialExecutor) on a small thread pool (BackgroundWorker runs one, CompletionRunnable
 * starts the next).
 */
public abstract class BackgroundTask<Params, Result> {

	/**
	 * With an unbounded queue, a ThreadPoolExecutor grows past its core size only when the queue
	 * is full, so this pool works on one thread.
	 */
	private static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(1, 5, 1,
			TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory());
	private static final Executor SERIAL_EXECUTOR = new SerialExecutor();
	/**
	 * Bound to the main looper, so posted runnables run on the main thread whichever thread posts
	 * them.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());

	final AtomicBoolean started = new AtomicBoolean();
	private final BackgroundWorker worker;
	private final FutureTask<Result> future;

	@SuppressWarnings("unchecked")
	public BackgroundTask() {
		worker = new BackgroundWorker(this);
		// The FutureTask wraps the worker, so the work runs when an executor runs the future.
		future = new FutureTask<Result>(worker);
	}

	protected abstract Result doInBackground(Params... params);

	/**
	 * Runs on the main thread before the work starts.
	 */
	protected void onPreExecute() {
	}

	/**
	 * Runs on the main thread with the result of doInBackground.
	 */
	protected void onPostExecute(Result result) {
	}

	/**
	 * Call this from the main thread, since onPreExecute runs on the caller. A FutureTask runs at
	 * most once, so executing the same task again does not repeat the work.
	 */
	public final BackgroundTask<Params, Result> execute(Params... params) {
		onPreExecute();
		// Set before queuing, because the worker reads params when the pool thread reaches it.
		worker.params = params;
		SERIAL_EXECUTOR.execute(future);
		return this;
	}

	/**
	 * Hands the result to onPostExecute on the main thread and returns it.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	static <Result> Result postResult(final BackgroundTask task, final Result result) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				task.onPostExecute(result);
			}
		});
		return result;
	}

	abstract static class WorkerCallable<Params, Result> implements Callable<Result> {
		Params[] params;
	}

	static class SerialExecutor implements Executor {
		private final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
		private Runnable active;

		@Override
		public synchronized void execute(Runnable r) {
			// Entries queue in arrival order; a new one starts at once only if nothing is running,
			// otherwise it waits for the running entry.
			tasks.offer(new CompletionRunnable(this, r));
			if (active == null) {
				scheduleNext();
			}
		}

		synchronized void scheduleNext() {
			// active stays null once the queue is empty, which lets the next execute start its
			// work directly.
			if ((active = tasks.poll()) != null) {
				THREAD_POOL_EXECUTOR.execute(active);
			}
		}
	}
}
