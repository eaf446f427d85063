// Stand-in for the zbar barcode scanner screen (com.zbar.lib.SaoMiaoActivity): there is no camera
// here, so it finishes at once without a result; not the real library.
package com.zbar.lib;

import android.app.Activity;
import android.os.Bundle;

public class SaoMiaoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
