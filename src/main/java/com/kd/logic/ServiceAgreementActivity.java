/*
 * Shows a web page as a screen of its own: onCreate takes the title and the address from the
 * launching intent, sets the title view and loads the address into the WebView, and the back
 * control closes the screen.
 */
package com.kd.logic;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * An agreement page: loads the "url" extra in a WebView under the "name" title.
 */
public class ServiceAgreementActivity extends BaseActivity implements View.OnClickListener {
	private static final String EXTRA_URL = "url";
	private static final String EXTRA_NAME = "name";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_agreement);
		((TextView) findViewById(R.id.agreement_title)).setText(getIntent().getStringExtra(EXTRA_NAME));
		findViewById(R.id.service_back).setOnClickListener(this);
		((WebView) findViewById(R.id.webView)).loadUrl(getIntent().getStringExtra(EXTRA_URL));
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
