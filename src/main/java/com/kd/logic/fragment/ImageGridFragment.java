/*
 * Shows the device's videos as a grid and returns the one the user taps. In onCreate, loadVideos
 * copies the path, duration and size of every MediaStore video into the videos list, which
 * VideoGridAdapter reads for each cell. ThumbnailLoader makes the stills on one worker thread; its
 * paused flag, shared under pauseLock, holds waiting tasks back until setPaused(false), and
 * onDestroy ends the worker.
 */
package com.kd.logic.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.format.Formatter;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.util.DateUtils;
import com.kd.logic.R;
import com.aldelia.logic.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 选择视频: a grid of the videos on the device. A tap returns the video to the chat as result
 * extras "path" and "dur" (milliseconds).
 */
public class ImageGridFragment extends Fragment implements AdapterView.OnItemClickListener {
	/** Videos above 10 MB are not offered for sending. */
	private static final long MAX_VIDEO_SIZE = 10 * 1024 * 1024;

	int columnWidth;
	int spacing;
	VideoGridAdapter gridAdapter;
	ThumbnailLoader imageLoader;
	private final List<VideoEntry> videos = new ArrayList<VideoEntry>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both values are read in pixels from the dimension resources.
		columnWidth = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
		spacing = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing);
		imageLoader = new ThumbnailLoader();
		// The list is filled before the adapter exists, so the grid never sees it half empty. The
		// query runs on the UI thread.
		loadVideos();
		gridAdapter = new VideoGridAdapter();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.image_grid_fragment, container, false);
		GridView gridView = (GridView) rootView.findViewById(R.id.gridView);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(this);
		gridView.setOnScrollListener(new GridScrollListener(this));
		gridView.getViewTreeObserver().addOnGlobalLayoutListener(new GridLayoutListener(this, gridView));
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// shutdownNow interrupts the worker, so a task waiting in the pause gate returns.
		imageLoader.shutdown();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VideoEntry video = videos.get(position);
		// Example: a 10485760-byte video is accepted; one byte more is refused.
		if (video.size > MAX_VIDEO_SIZE) {
			ToastUtil.showToast(getActivity(), getString(R.string.file_large), R.drawable.toast_face_cry);
			return;
		}
		// "dur" holds MediaStore's duration, in milliseconds.
		getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("path", video.path)
				.putExtra("dur", video.duration));
		getActivity().finish();
	}

	private void loadVideos() {
		Cursor cursor = getActivity().getContentResolver().query(
				MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION,
						MediaStore.Video.Media.SIZE }, null, null,
				MediaStore.Video.Media.DEFAULT_SORT_ORDER);
		if (cursor == null) {
			return;
		}
		try {
			while (cursor.moveToNext()) {
				VideoEntry video = new VideoEntry();
				// The column indexes follow the projection: 0 path, 1 duration, 2 size.
				video.path = cursor.getString(0);
				video.duration = cursor.getInt(1);
				video.size = cursor.getLong(2);
				videos.add(video);
			}
		} finally {
			cursor.close();
		}
	}

	private static class VideoEntry {
		String path;
		int duration;
		long size;
	}

	/**
	 * Square cells, sized by GridLayoutListener to fill the grid's width.
	 */
	class VideoGridAdapter extends BaseAdapter {
		private int itemSize;

		void setItemSize(int size) {
			// An unchanged size returns early, so repeated layout passes do not refresh the grid
			// each time.
			if (size == itemSize) {
				return;
			}
			itemSize = size;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return videos.size();
		}

		@Override
		public Object getItem(int position) {
			return videos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.choose_griditem,
						parent, false);
			}
			// Until a size is set, cells keep the size from the layout.
			if (itemSize > 0) {
				convertView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
			}
			VideoEntry video = videos.get(position);
			((TextView) convertView.findViewById(R.id.chatting_length_iv))
					.setText(DateUtils.toTimeBySecond(video.duration / 1000));
			((TextView) convertView.findViewById(R.id.chatting_size_iv))
					.setText(Formatter.formatFileSize(getActivity(), video.size));
			imageLoader.loadThumbnail(video.path, (ImageView) convertView.findViewById(R.id.imageView));
			return convertView;
		}
	}

	/**
	 * Makes video stills one at a time off the UI thread, keeping the recent ones in memory.
	 * While paused, waiting stills are not made.
	 */
	static class ThumbnailLoader {
		/**
		 * The limit is a sixteenth of the maximum heap, in bytes, matching sizeOf. Example: a 64
		 * MB heap gives a 4 MB cache.
		 */
		private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
				(int) (Runtime.getRuntime().maxMemory() / 16)) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return bitmap.getByteCount();
			}
		};
		/**
		 * A single thread makes the stills one at a time, in the order they were asked for.
		 */
		private final ExecutorService executor = Executors.newSingleThreadExecutor();
		private final Object pauseLock = new Object();
		/**
		 * Read and written only while holding pauseLock.
		 */
		private boolean paused;

		void setPaused(boolean paused) {
			synchronized (pauseLock) {
				this.paused = paused;
				if (!paused) {
					// Wakes the worker if it is waiting in the pause gate.
					pauseLock.notifyAll();
				}
			}
		}

		void loadThumbnail(final String path, final ImageView imageView) {
			// The tag ties the view to its video, so a recycled cell ignores a late still.
			imageView.setTag(path);
			Bitmap cached = cache.get(path);
			if (cached != null) {
				imageView.setImageBitmap(cached);
				return;
			}
			// The placeholder replaces a recycled cell's old still until the new one is ready.
			imageView.setImageResource(R.drawable.default_image);
			executor.execute(new Runnable() {
				@Override
				public void run() {
					synchronized (pauseLock) {
						// The flag is checked again after every wake, so a task goes on only while
						// not paused.
						while (paused) {
							try {
								pauseLock.wait();
							} catch (InterruptedException e) {
								return;
							}
						}
					}
					// Skips the work when the cell was reused for another video while this task
					// waited.
					if (!path.equals(imageView.getTag())) {
						return;
					}
					final Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path,
							MediaStore.Images.Thumbnails.MINI_KIND);
					if (bitmap == null) {
						return;
					}
					// The still is cached even if the cell moves on later, so it is ready when the
					// video scrolls back into view.
					cache.put(path, bitmap);
					// The view is set on the UI thread. The tag is checked again because the cell
					// may have been reused while the still was being made.
					imageView.post(new Runnable() {
						@Override
						public void run() {
							if (path.equals(imageView.getTag())) {
								imageView.setImageBitmap(bitmap);
							}
						}
					});
				}
			});
		}

		void shutdown() {
			executor.shutdownNow();
		}
	}
}
