// Stand-in for the zxing barcode scanner screen (com.zxing.activity.CaptureActivity): there is no
// camera here, so it finishes at once without a result; not the real library.
package com.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
