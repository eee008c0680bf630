/*
 * Opens the URL passed in the launching intent inside a plain WebView. The default WebViewClient
 * keeps link navigation inside the activity rather than handing it to another app.
 */
package com.zalbetia.mxo.internal.legacy;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page of the "TARGET_URL" extra (set by NotificationWebViewHelper) in a full-screen
 * WebView; links open in the same view.
 */
public class WebViewActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WebView webView = new WebView(this);
    webView.setWebViewClient(new WebViewClient());
    setContentView(webView);
    String targetUrl = getIntent().getStringExtra("TARGET_URL");
    // Without the extra, the WebView stays blank.
    if (targetUrl != null) {
      webView.loadUrl(targetUrl);
    }
  }
}
