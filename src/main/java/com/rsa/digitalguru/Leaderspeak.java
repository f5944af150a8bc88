/*
 * Shows the leadership speak web page for the user inside the drawer layout, appending the user_id
 * extra to a fixed base URL. onCreate restores or loads the page, configures the WebView and opens
 * a modal Loading dialog. The inner client shows that dialog again on each navigation inside the
 * view and dismisses it when a page finishes, so both share the progressDialog field. The
 * WebView's state is saved and restored through the instance-state callbacks, so a recreated
 * activity keeps its page.
 */
package com.rsa.digitalguru;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rsa.digitalguru.common.SharedPref;
import com.rsa.digitalguru.database.DBHandler;

public class Leaderspeak extends DrawerActivity {

	WebView webView;
	String title;
	private DBHandler dbhandler;
	SharedPreferences prefs;
	String userId;

	//URL
	String url = "https://training.example/lms/web/index.php?r=employee-speaknewof/leadershipnew&mobloginuserid=";

	// ProgressDialog to be displayed while the page loads
	ProgressDialog progressDialog;

	@Override
	public void menu_title() {
		getSupportActionBar().setTitle(title);
	}

	@Override
	public void onBackPressed()
	{
		// Always opens MainActivity and finishes; stepping back through pages is handled in
		// onKeyDown.
		Intent intent=new Intent(Leaderspeak.this,MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getLayoutInflater().inflate(R.layout.activity_web_view, contentFrame);

		// displayMode is inherited from DrawerActivity and is set here after super.onCreate has
		// run.
		displayMode = "Leader Speak";

		Intent intent = getIntent();
		// getExtras() must be non-null; a missing user_id gives an empty string at the end of the
		// URL.
		userId = intent.getExtras().getString("user_id", "");

		prefs = getSharedPreferences("ROBI",Context.MODE_PRIVATE);
		title = prefs.getString("submenu_title", "");

		// The same bundle is restored again in onRestoreInstanceState, after onCreate completes.
		if(savedInstanceState != null){
			WebView wv = (WebView)findViewById(R.id.webView1);
			wv.restoreState(savedInstanceState);
		}

		webView = (WebView)findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);

		//save current page name
        SharedPref.saveToPrefs(getApplicationContext(),"page_name","Leader speak");

		//load the default page only on a fresh start
		if(savedInstanceState == null)
		{
			String logMessage = "WebURL :-" + url + userId;
			webView.loadUrl(url + userId);
		}
		webView.setPadding(0, 0, 0, 0);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);

		// Indeterminate spinner with an empty title, shown after loading starts; onPageFinished in
		// the client installed below dismisses it.
		progressDialog = ProgressDialog.show(Leaderspeak.this, "", "Loading...", true);

		webView.setWebViewClient(new HelloWebViewClient());
	}

	//for back button press in webview
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){

	  // Intercepts back only while there is page history; otherwise it falls through to
	  // onBackPressed.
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

    private class HelloWebViewClient extends WebViewClient {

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
			// Dismisses only while the dialog is showing, so repeated finish callbacks for one
			// navigation do nothing.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
    }
}
