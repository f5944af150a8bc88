/*
 * Hosts a SCORM package in a WebView inside the drawer layout. onCreate either restores the saved
 * page or loads the URL, then configures the WebView. The back key first walks the WebView
 * history, and onBackPressed finishes the screen only after that.
 */
package com.rsa.digitalguru;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rsa.digitalguru.common.SharedPref;

/**
 * Shows one SCORM ("zip") course content in a WebView, loaded from the remote URL the content
 * list passes as "webURL". The list screen that opened it stays on the back stack, so leaving
 * (once the page history is used up) simply finishes and returns there with its course context.
 */
public class Scorm_content extends DrawerActivity {
	WebView webView;
	String webUrl, title;

	@Override
	public void menu_title() {
		getSupportActionBar().setTitle(title);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getLayoutInflater().inflate(R.layout.activity_web_view, contentFrame);
		drawerList.setItemChecked(selectedGroup, true);

		Bundle extras = getIntent().getExtras();
		webUrl = extras.getString("webURL");
		title = extras.getString("schedule_course_title");
		// A subject name, when present, replaces the course title in the action bar.
		if (extras.getString("subject_name") != null) {
			title = extras.getString("subject_name");
		}

		webView = (WebView) findViewById(R.id.webView1);
		if (savedInstanceState != null) {
			// Restores the page history saved by onSaveInstanceState, so the back key can still
			// step through it after a rotation.
			webView.restoreState(savedInstanceState);
		}

		//save current page name
		SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Scorm Content");

		webView.setPadding(0, 0, 0, 0);
		webView.setWebChromeClient(new WebChromeClient());
		WebSettings webSettings = webView.getSettings();
		// JavaScript and DOM storage are switched on for the package's own scripts.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAllowFileAccess(true);
		// Overview mode with a wide viewport fits desktop-width pages to the screen, and pinch
		// zoom stays available with the on-screen zoom buttons hidden.
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		// Lets audio or video in the package start without a tap from the user.
		webSettings.setMediaPlaybackRequiresUserGesture(false);
		webView.setWebViewClient(new HelloWebViewClient());

		// A saved state was restored above; only a fresh start loads the package.
		if (savedInstanceState == null) {
			webView.loadUrl(webUrl);
		}
	}

	//for back button press in webview
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key, so onBackPressed runs only once the WebView has no page
		// to go back to.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		// Writes the WebView's history into the same bundle that onCreate reads back.
		webView.saveState(bundle);
	}

	// keep the SCORM player's own navigation inside this WebView
	public class HelloWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true after loading the URL here keeps the system from handing it to
			// another app.
			view.loadUrl(url);
			return true;
		}
	}
}
