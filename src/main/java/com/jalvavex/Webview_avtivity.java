package com.jalvavex;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the link passed under the extra "src" in a WebView.
 */
public class Webview_avtivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webview = new WebView(this);
		webview.getSettings().setJavaScriptEnabled(true);
		setContentView(webview);
		webview.loadUrl(getIntent().getStringExtra("src"));
	}
}
