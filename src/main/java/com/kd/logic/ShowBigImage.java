/*
 * Shows one image sized to the screen. It comes from a local file when the intent names one that
 * exists, or is otherwise downloaded from a remote path on a background thread. The download's
 * callback reports back on the UI thread, where the image saved at localPath is decoded and shown;
 * a failure leaves a placeholder and a toast. A tap on the image closes the screen.
 */
package com.kd.logic;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.util.ImageUtils;
import com.easemob.util.PathUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 查看大图: extra "uri" (a local file), or "secret" and "remotepath" of an image that is first
 * downloaded. A tap closes the screen.
 */
public class ShowBigImage extends BaseActivity implements View.OnClickListener {
	private ImageView image;
	private ProgressBar loadingBar;
	/**
	 * Set by download before its thread starts and read by the success callback, so it names the
	 * file that download was asked to write.
	 */
	private String localPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_big_image);
		image = (ImageView) findViewById(R.id.image);
		loadingBar = (ProgressBar) findViewById(R.id.pb_load_local);
		image.setOnClickListener(this);

		Uri uri = getIntent().getParcelableExtra("uri");
		String remotePath = getIntent().getStringExtra("remotepath");
		String secret = getIntent().getStringExtra("secret");
		// A uri whose file no longer exists falls through to the remote path; with neither source,
		// only the placeholder is shown.
		if (uri != null && new File(uri.getPath()).exists()) {
			showImage(uri.getPath());
		} else if (remotePath != null) {
			download(remotePath, secret);
		} else {
			image.setImageResource(R.drawable.default_image);
		}
	}

	private void showImage(String path) {
		loadingBar.setVisibility(View.GONE);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		Bitmap bitmap = ImageUtils.decodeScaleImage(path, metrics.widthPixels, metrics.heightPixels);
		if (bitmap != null) {
			image.setImageBitmap(bitmap);
		} else {
			image.setImageResource(R.drawable.default_image);
		}
	}

	private void download(final String remotePath, String secret) {
		loadingBar.setVisibility(View.VISIBLE);
		localPath = new File(PathUtil.getInstance().getImagePath(),
				remotePath.substring(remotePath.lastIndexOf('/') + 1)).getAbsolutePath();
		final Map<String, String> headers = new HashMap<String, String>();
		if (secret != null) {
			headers.put("share-secret", secret);
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				EMChatManager.getInstance().downloadFile(remotePath, localPath, headers,
						new ImageDownloadCallback());
			}
		}).start();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	private class ImageDownloadCallback implements EMCallBack {
		@Override
		public void onSuccess() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showImage(localPath);
				}
			});
		}

		@Override
		public void onError(int code, String message) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					loadingBar.setVisibility(View.GONE);
					image.setImageResource(R.drawable.default_image);
					showToast(getString(R.string.down_fail), R.drawable.toast_face_cry);
				}
			});
		}

		@Override
		public void onProgress(int progress, String status) {
		}
	}
}
