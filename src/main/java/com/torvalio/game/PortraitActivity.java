/*
 * Builds a full-screen WebView with JavaScript turned on and loads the page named by the intent's
 * "url" extra; LandscapActivity reuses all of this unchanged.
 */
package com.torvalio.game;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Plays the game at the intent's "url"; the manifest holds this screen in portrait.
 */
public class PortraitActivity extends Activity
{
	WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mWebView = new WebView(this);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps followed links inside this view instead of handing them to a
		// browser.
		mWebView.setWebViewClient(new WebViewClient());
		setContentView(mWebView);
		mWebView.loadUrl(getIntent().getStringExtra("url"));
	}
}
