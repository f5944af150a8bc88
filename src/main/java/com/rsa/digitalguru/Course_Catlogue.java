/*
 * Shows the course catalogue web page for the user inside the drawer layout, building its address
 * by appending the user_id intent extra to a fixed base URL. onCreate inflates the shared web view
 * layout into the drawer's content frame, restores or loads the page, then configures the WebView.
 * The WebView's state is written and read back through the instance-state callbacks, so a
 * recreated activity keeps its current page instead of reloading the default. Links open inside
 * the same WebView through the inner client, and the back key first walks the WebView history
 * before the activity returns to MainActivity.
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

public class Course_Catlogue extends DrawerActivity{
	WebView webView;

	SharedPreferences prefs;
	String title;

	/**
	 * Base address; the user id is concatenated straight onto the end, so it must stay the last
	 * query parameter.
	 */
	String catalogueUrl = "https://training.example/lms/web/index.php?r=course-catalogue/index&mobloginuserid=";
	String userId;

	@Override
	public void menu_title() {
		// Uses the submenu_title preference read in onCreate; an unset preference gives an empty
		// title.
		getSupportActionBar().setTitle(title);
	}

	@Override
	public void onBackPressed()
	{
		// Always opens MainActivity and finishes this screen; stepping back through pages is
		// handled separately in onKeyDown.
		Intent intent=new Intent(Course_Catlogue.this,MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come after super.onCreate and before the findViewById calls below, which look up
		// webView1 in this inflated layout.
		getLayoutInflater().inflate(R.layout.activity_web_view, contentFrame);
		drawerList.setItemChecked(selectedGroup, true);

		prefs = getSharedPreferences("ROBI",Context.MODE_PRIVATE);
		title = prefs.getString("submenu_title", "");

		//fetching data
		Intent intent = getIntent();	
		// getExtras() must be non-null or this throws; a missing user_id gives an empty string, so
		// the URL ends right after the equals sign.
		userId = intent.getExtras().getString("user_id", "");
		String displayMode = intent.getStringExtra("dmode");

		// The same bundle is restored again in onRestoreInstanceState, which runs after onCreate
		// finishes.
		if(savedInstanceState != null){
			WebView wv = (WebView)findViewById(R.id.webView1);
			wv.restoreState(savedInstanceState);
		}

		webView = (WebView)findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);

		//save current page name
        SharedPref.saveToPrefs(getApplicationContext(),"page_name","Course catalogue");

		// A saved state was restored above; only a fresh start loads the default page.
		if(savedInstanceState == null)
		{
			String logMessage = "WebURL :-" + catalogueUrl + userId;
			webView.loadUrl(catalogueUrl + userId);
		}
		webView.setPadding(0, 0, 0, 0);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.setWebChromeClient(new WebChromeClient());
		WebSettings webSettings = webView.getSettings();
        // These repeat and override the settings above: setSupportZoom(false) is applied last, so
        // zoom support ends disabled, and LOAD_NO_CACHE makes every load go to the network.
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setDomStorageEnabled(true);
		webSettings.setSupportMultipleWindows(false);
		// Installed after the first loadUrl call; the page load is asynchronous, so the client is
		// in place for later navigations.
		webView.setWebViewClient(new HelloWebViewClient());
	}

	//for back button press in webview
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){

	  // Intercepts back only while there is page history; otherwise it falls through to the
	  // activity's normal back handling.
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
		webView.saveState(bundle);
	}

	public class HelloWebViewClient extends WebViewClient {   	   
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loads the link in this same view and returns true to mark it handled, so no external
			// browser is opened.
			view.loadUrl(url);
			return true;
		}
	}
}
