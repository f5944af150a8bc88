/*
 * Shows a report web page whose base URL and toolbar title both come from the launching intent,
 * with the user_id extra appended to that URL. onCreate restores or loads the page and configures
 * the WebView, including database storage and a WebChromeClient that grants extra storage quota.
 * It then shows a Loading dialog, which the inner client re-shows on each navigation and dismisses
 * when a page finishes. Unlike the other web screens here, back returns to Mob_Reports_Activity
 * with the user id and does not finish this activity.
 */
package com.rsa.digitalguru;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rsa.digitalguru.Mobile_Reports.Mob_Reports_Activity;
import com.rsa.digitalguru.common.SharedPref;

public class MobReports extends DrawerActivity {
	
	WebView webView;
	
	String webUrl,title;
	
	String userId;
	
	ProgressDialog progressDialog;

	@Override
	public void menu_title() {
		getSupportActionBar().setTitle(title);
	}

	@Override
	public void onBackPressed()
	{
		// The user id is passed on so Mob_Reports_Activity receives the same user_id extra this
		// screen was given.
		Intent intent=new Intent(MobReports.this, Mob_Reports_Activity.class);
		intent.putExtra("user_id", userId);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getLayoutInflater().inflate(R.layout.activity_web_view, contentFrame);
		drawerList.setItemChecked(selectedGroup, true);
		Intent intent=getIntent();
		userId=intent.getExtras().getString("user_id", "");
		// webURL has no default, so a missing extra leaves webUrl null and the load below becomes
		// the text "null" followed by the user id.
		webUrl=intent.getExtras().getString("webURL");
		// Feeds menu_title(); a missing extra leaves the title null.
		title=intent.getExtras().getString("title");
		
		// The same bundle is restored again in onRestoreInstanceState, after onCreate completes.
		if(savedInstanceState != null){
			WebView wv = (WebView)findViewById(R.id.webView1);
			wv.restoreState(savedInstanceState);
		}
		
		webView = (WebView)findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		
		// A saved state was restored above; only a fresh start loads the default page.
		if(savedInstanceState == null)
		{
			String logMessage = "WebURL :-" + webUrl + userId;
			webView.loadUrl(webUrl + userId);
		}
		webView.setPadding(0, 0, 0, 0);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

        // This client is replaced by the quota-handling WebChromeClient set further down; only the
        // last setWebChromeClient call stays in effect.
        webView.setWebChromeClient(new WebChromeClient());
		WebSettings webSettings = webView.getSettings();
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
		webSettings.setJavaScriptEnabled(true);
		// Applied after setSupportZoom(true) above, so zoom support ends disabled; LOAD_NO_CACHE
		// makes every load go to the network.
		webSettings.setSupportZoom(false);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setDomStorageEnabled(true);
		webSettings.setSupportMultipleWindows(false);

		// Enable Database
		webView.getSettings().setDatabaseEnabled(true);
		// Set Database Path
		String databasePath = getApplicationContext()
				.getDir("database", Context.MODE_PRIVATE).getPath();
		// The path is a private app directory named database, which getDir creates if it does not
		// exist.
		webView.getSettings().setDatabasePath(databasePath);
        SharedPref.saveToPrefs(getApplicationContext(),"page_name","Mobile Reports");
		String logMessage="databasePath:- "+databasePath;
		// Extend WebChromeClient to handle WebStorage
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onExceededDatabaseQuota(String url,
												String databaseIdentifier, long currentQuota,
												long estimatedSize, long totalUsedQuota,
												WebStorage.QuotaUpdater quotaUpdater) {
				// Answers every quota request with 5 * 1024 * 1024 = 5,242,880 bytes, whatever
				// estimatedSize asks for.
				quotaUpdater
						.updateQuota(5 * 1024 * 1024);
			}
		});

        // Shown after loading starts; the client installed on the next line dismisses it in
        // onPageFinished.
        progressDialog = ProgressDialog.show(MobReports.this, "", "Loading...", true);
		webView.setWebViewClient(new HelloWebViewClient());
	}

	//for back button press in webview
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){

	  // Intercepts back only while there is page history; otherwise onBackPressed opens
	  // Mob_Reports_Activity.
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
            view.loadUrl(url);
            // Re-shows the shared dialog for each link followed inside the view; onPageFinished
            // hides it again.
            progressDialog.show();
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url)  {
            // Dismisses only while the dialog is showing, so extra finish callbacks do nothing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
