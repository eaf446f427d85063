/*
 * show records which url each view now wants, puts the default image on the view and passes the
 * url to Volley's ImageLoader with a ViewListener. Volley first asks BitmapCache, which tries the
 * LruCache and then a file named by the key's hash, copying a disk hit into memory. On a miss
 * Volley fetches the image and calls putBitmap, which fills both tiers. The listener applies a
 * result only while the view still maps to that url. init should run before the first load, since
 * it sets the disk folder and the sizes that the lazily built caches use.
 */
package com.kd.logic.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.aldelia.logic.utils.AppPrefs;
import com.kd.logic.net.ApiService;
import com.kd.logic.net.RequestManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Images of the picture server (ApiService.PIC_BASE_URL), fetched through Volley's ImageLoader
 * on the request queue of RequestManager and kept in a memory cache and, as compressed files, on
 * disk. Avatars are keyed by mobile (PIC_BASE_URL + "head/" + mobile + ".png"), company logos
 * and map markers by company id (PIC_BASE_URL + "logo/" + id + ".png").
 * Must be called on the main thread, as Volley's ImageLoader is.
 */
public class ImageLoader {

	/**
	 * Where loaded bitmaps are kept besides memory.
	 */
	public enum StorageType {
		DISK
	}

	/**
	 * Shared instance; LogicActivity drops it on destroy, and the next getInstance makes a new one
	 * with the settings given to init.
	 */
	public static ImageLoader instance;

	private static File diskDir;
	/**
	 * Counted in KB by sizeOf, so the default 4 * 1024 allows about 4 MB of bitmaps.
	 */
	private static int memoryCacheSize = 4 * 1024;
	private static Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
	private static int compressQuality = 100;
	/**
	 * Static like the other settings, so they outlive a dropped instance. Only init changes them.
	 */
	private static StorageType storageType = StorageType.DISK;

	private LruCache<String, Bitmap> memoryCache;
	/**
	 * Built on first use and not rebuilt by init. Its BitmapCache calls getMemoryCache on every
	 * lookup, so it still sees a cache that was rebuilt after init.
	 */
	private com.android.volley.toolbox.ImageLoader loader;
	/**
	 * The last url asked for each view, so a late answer for a recycled row is dropped.
	 */
	private final Map<ImageView, String> viewUrls = new WeakHashMap<ImageView, String>();

	public static ImageLoader getInstance() {
		if (instance == null) {
			synchronized (ImageLoader.class) {
				if (instance == null) {
					instance = new ImageLoader();
				}
			}
		}
		return instance;
	}

	/**
	 * @param dir folder under the app's cache folder
	 * @param size memory cache size in KB
	 * @param format and quality are used to write bitmaps to disk
	 */
	public void init(Context context, String dir, int size, Bitmap.CompressFormat format,
			int quality, StorageType type) {
		diskDir = new File(context.getApplicationContext().getCacheDir(), dir);
		// diskDir must be set before any disk read or write, because diskFile builds its paths on
		// it.
		diskDir.mkdirs();
		memoryCacheSize = size;
		compressFormat = format;
		compressQuality = quality;
		storageType = type;
		// Dropping the cache makes getMemoryCache build a new one with the new size on next use,
		// and the bitmaps held so far are discarded.
		memoryCache = null;
	}

	/**
	 * The folder of Volley's response cache (RequestManager), beside the bitmap files.
	 */
	public File getCacheDir() {
		// Bitmap files are named with hex digits only, so they never clash with this folder name.
		return new File(diskDir, "volley");
	}

	/**
	 * Shows the avatar of a mobile, the default image until it arrives or when it fails.
	 * @param refresh true drops the cached copy and fetches the image again
	 */
	public void displayImage(String mobile, ImageView view, int defaultImage, boolean refresh) {
		show(avatarUrl(mobile), view, defaultImage, refresh);
	}

	/**
	 * Shows the signed-in user's own avatar (by the phone saved at sign-up).
	 */
	public void displayImage(Context context, ImageView view, int defaultImage, boolean refresh) {
		displayImage(AppPrefs.getLoginInfo(context).getPhone(), view, defaultImage, refresh);
	}

	public void loadAvatar(String mobile, ImageView view, int defaultImage, boolean refresh) {
		displayImage(mobile, view, defaultImage, refresh);
	}

	public void loadImage(String mobile, ImageView view, int defaultImage, boolean refresh) {
		displayImage(mobile, view, defaultImage, refresh);
	}

	/**
	 * Shows the logo of a company (1-based id as in ExpressCompanyNames).
	 */
	public void loadCompanyLogo(int companyId, ImageView view, int defaultImage) {
		show(logoUrl(companyId), view, defaultImage, false);
	}

	public void loadImage(int companyId, ImageView view, int defaultImage) {
		loadCompanyLogo(companyId, view, defaultImage);
	}

	/**
	 * Loads the logo of a company for the listener (map markers); the listener gets a null bitmap
	 * first when the image is not cached yet.
	 */
	public void loadImage(int companyId, com.android.volley.toolbox.ImageLoader.ImageListener listener) {
		getLoader().get(logoUrl(companyId), listener);
	}

	private static String avatarUrl(String mobile) {
		return ApiService.PIC_BASE_URL + "head/" + mobile + ".png";
	}

	private static String logoUrl(int companyId) {
		return ApiService.PIC_BASE_URL + "logo/" + companyId + ".png";
	}

	private void show(String url, ImageView view, int defaultImage, boolean refresh) {
		if (refresh) {
			// The key Volley's ImageLoader gives get(url, listener): no size limit, CENTER_INSIDE.
			String key = "#W0#H0#S" + ImageView.ScaleType.CENTER_INSIDE.ordinal() + url;
			// Clearing both tiers makes the next BitmapCache lookup miss, so Volley goes on to
			// request the url.
			getMemoryCache().remove(key);
			diskFile(key).delete();
		}
		// Recorded before get because Volley may answer from cache inside get itself, and the
		// listener must already see this url as current. The map's weak keys let views that are
		// gone be collected.
		viewUrls.put(view, url);
		// Set before get, so an immediate cached bitmap replaces the default rather than being
		// covered by it.
		view.setImageResource(defaultImage);
		getLoader().get(url, new ViewListener(view, url, defaultImage));
	}

	private com.android.volley.toolbox.ImageLoader getLoader() {
		if (loader == null) {
			loader = new com.android.volley.toolbox.ImageLoader(
					RequestManager.getInstance().getRequestQueue(), new BitmapCache());
		}
		return loader;
	}

	private LruCache<String, Bitmap> getMemoryCache() {
		if (memoryCache == null) {
			memoryCache = new LruCache<String, Bitmap>(memoryCacheSize) {
				@Override
				protected int sizeOf(String key, Bitmap bitmap) {
					// Entries are weighed in KB by integer division: a 100 x 100 ARGB_8888 bitmap
					// is 40000 bytes and counts as 39.
					return bitmap.getByteCount() / 1024;
				}
			};
		}
		return memoryCache;
	}

	private static File diskFile(String key) {
		// A key is stored under its hashCode in hex, so a hash of 255 gives the file name ff.
		return new File(diskDir, Integer.toHexString(key.hashCode()));
	}

	/**
	 * Memory first, then the bitmap files.
	 */
	private class BitmapCache implements com.android.volley.toolbox.ImageLoader.ImageCache {

		@Override
		public Bitmap getBitmap(String key) {
			Bitmap bitmap = getMemoryCache().get(key);
			if (bitmap == null && storageType == StorageType.DISK) {
				File file = diskFile(key);
				if (file.exists()) {
					try {
						InputStream in = new FileInputStream(file);
						// A file that does not decode leaves bitmap null, so Volley treats it as a
						// miss and fetches the image again.
						bitmap = BitmapFactory.decodeStream(in);
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (bitmap != null) {
						// A disk hit is copied into memory so the next lookup skips the file.
						getMemoryCache().put(key, bitmap);
					}
				}
			}
			return bitmap;
		}

		@Override
		public void putBitmap(String key, Bitmap bitmap) {
			getMemoryCache().put(key, bitmap);
			if (storageType == StorageType.DISK) {
				try {
					OutputStream out = new FileOutputStream(diskFile(key));
					// Written on the calling thread with the format and quality set by init. A
					// failed write only loses the disk copy.
					bitmap.compress(compressFormat, compressQuality, out);
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Puts the bitmap into its view unless the view has since been asked for another url.
	 */
	private class ViewListener implements com.android.volley.toolbox.ImageLoader.ImageListener {
		private final ImageView view;
		private final String url;
		private final int defaultImage;

		ViewListener(ImageView view, String url, int defaultImage) {
			this.view = view;
			this.url = url;
			this.defaultImage = defaultImage;
		}

		@Override
		public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer response,
				boolean isImmediate) {
			// Volley reports an immediate miss as a null bitmap. Ignoring it keeps the default
			// showing until the real answer arrives.
			if (response.getBitmap() != null && url.equals(viewUrls.get(view))) {
				view.setImageBitmap(response.getBitmap());
			}
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			// Restores the default only for the url the view still wants, so a failure for an old
			// request cannot blank a reused row.
			if (url.equals(viewUrls.get(view))) {
				view.setImageResource(defaultImage);
			}
		}
	}
}
