package com.kd.logic.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.LruCache;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads thumbnails of local files (pictures, or videos by their frame) for a grid, off the main
 * thread. Loading stops while paused (scrolling) and, on resume, goes on only for positions in the
 * visible range; the others are reset to the default image and dropped.
 */
public class ImageLoader {

	/**
	 * Called on the main thread.
	 */
	public interface ImageLoadCallback {
		void onImageLoaded(Integer position, Bitmap bitmap);

		void onImageReset(Integer position);
	}

	private static final int THUMB_SIZE = 200;

	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 1024 / 16)) {
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			return bitmap.getByteCount() / 1024;
		}
	};
	/**
	 * Positions asked for and not loaded yet, with their paths and callbacks.
	 */
	private final Map<Integer, String> pendingPaths = new HashMap<Integer, String>();
	private final Map<Integer, ImageLoadCallback> pendingCallbacks = new HashMap<Integer, ImageLoadCallback>();
	private boolean paused = false;
	private int firstVisible = 0;
	private int lastVisible = Integer.MAX_VALUE;

	public void loadImage(int position, String path, ImageLoadCallback callback) {
		Bitmap bitmap = cache.get(path);
		if (bitmap != null) {
			callback.onImageLoaded(position, bitmap);
			return;
		}
		pendingPaths.put(position, path);
		pendingCallbacks.put(position, callback);
		if (!paused && position >= firstVisible && position <= lastVisible) {
			submit(position, path);
		}
	}

	public void setVisibleRange(int first, int last) {
		firstVisible = first;
		lastVisible = last;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
		Iterator<Map.Entry<Integer, String>> it = pendingPaths.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<Integer, String> entry = it.next();
			int position = entry.getKey();
			if (position >= firstVisible && position <= lastVisible) {
				submit(position, entry.getValue());
			} else {
				it.remove();
				pendingCallbacks.remove(position).onImageReset(position);
			}
		}
	}

	private void submit(final int position, final String path) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = decode(path);
				handler.post(new Runnable() {
					@Override
					public void run() {
						deliver(position, path, bitmap);
					}
				});
			}
		});
	}

	private void deliver(int position, String path, Bitmap bitmap) {
		if (bitmap != null) {
			cache.put(path, bitmap);
		}
		// Only the latest request for the position is answered.
		if (!path.equals(pendingPaths.get(position))) {
			return;
		}
		pendingPaths.remove(position);
		ImageLoadCallback callback = pendingCallbacks.remove(position);
		if (bitmap != null) {
			callback.onImageLoaded(position, bitmap);
		} else {
			callback.onImageReset(position);
		}
	}

	private static Bitmap decode(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decodeFile(path, options);
		if (options.outWidth <= 0) {
			return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
		}
		int sample = 1;
		while (options.outWidth / (sample * 2) >= THUMB_SIZE && options.outHeight / (sample * 2) >= THUMB_SIZE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return decodeFile(path, options);
	}

	private static Bitmap decodeFile(String path, BitmapFactory.Options options) {
		try {
			InputStream in = new FileInputStream(path);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return bitmap;
		} catch (IOException e) {
			return null;
		}
	}
}
