/*
 * Downloads the file attached to a chat message and then opens it. onCreate picks the target file
 * and starts the download on a new thread. The callback posts progress, success and failure back
 * to the UI thread, all working on the shared file field. Success hands the file to
 * FileUtils.openFile and closes this screen; failure deletes the target file, shows a toast and
 * closes.
 */
package com.kd.logic;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.NormalFileMessageBody;
import com.easemob.util.FileUtils;
import com.easemob.util.PathUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 下载文件: extra "msgbody", the file message's body. The file is downloaded to the body's
 * local path, showing progress, and then opened.
 */
public class ShowNormalFileActivity extends BaseActivity {
	private ProgressBar progressBar;
	/**
	 * Set in onCreate before the download thread starts, then read by every callback.
	 */
	private File file;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_file);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		TextView nameView = (TextView) findViewById(R.id.textView);

		final NormalFileMessageBody body = (NormalFileMessageBody) getIntent()
				.getSerializableExtra("msgbody");
		nameView.setText(body.getFileName());
		// Without a local path in the body, the file goes to the app's file folder under the
		// message's file name.
		file = body.getLocalUrl() != null ? new File(body.getLocalUrl())
				: new File(PathUtil.getInstance().getFilePath(), body.getFileName());
		final Map<String, String> headers = new HashMap<String, String>();
		if (body.getSecret() != null) {
			headers.put("share-secret", body.getSecret());
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				EMChatManager.getInstance().downloadFile(body.getRemoteUrl(),
						file.getAbsolutePath(), headers, new FileDownloadCallback());
			}
		}).start();
	}

	private class FileDownloadCallback implements EMCallBack {
		@Override
		public void onSuccess() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					FileUtils.openFile(file, ShowNormalFileActivity.this);
					finish();
				}
			});
		}

		@Override
		public void onError(int code, String message) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Removes whatever the failed attempt left at the target path.
					file.delete();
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
