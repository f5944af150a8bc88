/*
 * Loads a portal page for the signed-in user inside the drawer layout. The address is pageUrl
 * followed by the user id, and pageName is what gets saved as the current page; both are protected
 * so a subclass can supply its own. The back key steps through the WebView history first and then
 * returns to MainActivity.
 */
package com.rsa.digitalguru;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rsa.digitalguru.common.SharedPref;

/**
 * Archive screen (sub menu "ARCH"): the portal's archive page in a WebView, with the signed-in
 * user id (String extra "user_id") appended to the URL. The title is the sub menu title that
 * NextActivity saved. Other portal pages extend it with their own address and page name.
 */
public class WebActivity extends DrawerActivity {
	WebView webView;

	SharedPreferences prefs;
	String title;

	/**
	 * The user id is appended after the final '=', so the address must end with that query
	 * parameter.
	 */
	protected String pageUrl = "https://training.example/lms/web/index.php?r=archive/index&mobloginuserid=";
	protected String pageName = "Archive";
	String userId;

	@Override
	public void menu_title() {
		getSupportActionBar().setTitle(title);
	}

	@Override
	public void onBackPressed()
	{
		// Back always opens MainActivity and closes this screen, whichever screen launched it.
		Intent intent=new Intent(this,MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getLayoutInflater().inflate(R.layout.activity_web_view, contentFrame);
		drawerList.setItemChecked(selectedGroup, true);

		prefs = getSharedPreferences("ROBI",Context.MODE_PRIVATE);
		// An empty title is used when "submenu_title" was never saved.
		title = prefs.getString("submenu_title", "");

		// Defaults to an empty string, which still loads the page, with an empty parameter.
		userId = getIntent().getExtras().getString("user_id", "");

		if(savedInstanceState != null){
			WebView wv = (WebView)findViewById(R.id.webView1);
			wv.restoreState(savedInstanceState);
		}

		webView = (WebView)findViewById(R.id.webView1);

		//save current page name
		SharedPref.saveToPrefs(getApplicationContext(),"page_name",pageName);

		// A saved state was restored above; only a fresh start loads the default page.
		if(savedInstanceState == null)
		{
			webView.loadUrl(pageUrl + userId);
		}
		webView.setPadding(0, 0, 0, 0);
		webView.setWebChromeClient(new WebChromeClient());
		WebSettings webSettings = webView.getSettings();
		// JavaScript and DOM storage are enabled for the portal's pages, and overview mode with a
		// wide viewport fits desktop-width pages to the screen.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDomStorageEnabled(true);
		webView.setWebViewClient(new HelloWebViewClient());
	}

	//for back button press in webview
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// The key is consumed while history remains; at the first page it falls through to
		// onBackPressed and MainActivity.
		if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()){
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestoreInstanceState(Bundle bundle) {
		super.onRestoreInstanceState(bundle);
		webView.restoreState(bundle);
	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		// Stores the history in the bundle that both onCreate and onRestoreInstanceState read.
		webView.saveState(bundle);
	}

	// keep followed links inside this WebView
	public class HelloWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true after loading the URL keeps every followed link in this WebView
			// instead of another app.
			view.loadUrl(url);
			return true;
		}
	}
}
