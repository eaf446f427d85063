/*
 * Plays a chat video through an ACTION_VIEW intent, downloading it first when it is not yet on the
 * device. onCreate chooses: an existing local file plays at once, a missing remote path ends with
 * a failure toast, and otherwise the download runs on a new thread into localPath. The callback
 * posts to the UI thread, moving the progress bar, playing on success or closing with a toast on
 * failure. play starts the viewer and then finishes this screen.
 */
package com.kd.logic;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.util.PathUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 播放视频: extras "localpath", "secret" and "remotepath". A video not yet on the device is
 * downloaded to localpath first (showing progress), then handed to the video player.
 */
public class ShowVideoActivity extends BaseActivity {
	private View loadingLayout;
	private ProgressBar progressBar;
	/**
	 * Comes from the intent or, when the intent has none, from the remote path; play reads it, so
	 * it is set before any play call.
	 */
	private String localPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showvideo_activity);
		loadingLayout = findViewById(R.id.loading_layout);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		localPath = getIntent().getStringExtra("localpath");
		final String remotePath = getIntent().getStringExtra("remotepath");
		String secret = getIntent().getStringExtra("secret");
		if (localPath != null && new File(localPath).exists()) {
			play();
			// Without this return the download branch would still run after play has finished the
			// activity.
			return;
		}
		if (remotePath == null) {
			showToast(getString(R.string.file_download_fail), R.drawable.toast_face_cry);
			finish();
			return;
		}
		if (localPath == null) {
			// Named by the remote path's last segment: "a/b/clip7" is saved as "clip7" in the
			// video folder.
			localPath = new File(PathUtil.getInstance().getVideoPath(),
					remotePath.substring(remotePath.lastIndexOf('/') + 1)).getAbsolutePath();
		}
		loadingLayout.setVisibility(View.VISIBLE);
		final Map<String, String> headers = new HashMap<String, String>();
		if (secret != null) {
			headers.put("share-secret", secret);
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				EMChatManager.getInstance().downloadFile(remotePath, localPath, headers,
						new VideoDownloadCallback());
			}
		}).start();
	}

	private void play() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(localPath)), "video/mp4");
		startActivity(intent);
		finish();
	}

	private class VideoDownloadCallback implements EMCallBack {
		@Override
		public void onSuccess() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					loadingLayout.setVisibility(View.GONE);
					play();
				}
			});
		}

		@Override
		public void onError(int code, String message) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showToast(getString(R.string.file_download_fail), R.drawable.toast_face_cry);
					finish();
				}
			});
		}

		@Override
		public void onProgress(final int progress, String status) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					progressBar.setProgress(progress);
				}
			});
		}
	}
}
