/*
 * Fills the screen with a WebView and loads the address from the starting intent's url extra; the
 * plain WebViewClient keeps followed links loading in this view instead of handing them to a
 * browser.
 */
package com.normelor.netease;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页界面：loads the address it is given and keeps link taps inside its WebView.
 */
public class WebViewActivity extends Activity {

	public static final String EXTRA_URL = "url";
	WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mWebView = new WebView(this);
		mWebView.setWebViewClient(new WebViewClient());
		setContentView(mWebView);
		mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
	}
}
