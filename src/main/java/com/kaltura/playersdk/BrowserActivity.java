/*
 * Shows a link, taken from the launching intent's extras, in a WebView and styles the action bar
 * from the same extras ("ShareLink", "VideoName", "BarColor"); selecting any menu item closes the
 * screen with a slide animation.
 */
package com.kaltura.playersdk;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BrowserActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R2.layout.activity_browser);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		String shareLink = bundle.getString("ShareLink");

		// Without a link the WebView stays empty, but the action bar is still configured.
		if (shareLink != null) {
			WebView webView = findViewById(R2.id.browserWebView);
			// A plain WebViewClient keeps followed links inside this WebView instead of handing
			// them to another app.
			webView.setWebViewClient(new WebViewClient());

			webView.loadUrl(shareLink);
		}

		ActionBar actionBar = getActionBar();
		if(actionBar != null){
            actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle(bundle.getString("VideoName"));
			String barColor = bundle.getString("BarColor");
			if(barColor != null && !barColor.isEmpty()){
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException on text it cannot parse.
                ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(barColor));
                actionBar.setBackgroundDrawable(colorDrawable);
            }
		}
		
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every item, including the home/up button enabled above, finishes the activity. Calling
		// overridePendingTransition right after finish sets the exit animation.
		finish();
		overridePendingTransition(R2.anim.trans_right_in, R2.anim.trans_right_out);
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating any items, so the up button is the only action.
		return true;
	}
}
