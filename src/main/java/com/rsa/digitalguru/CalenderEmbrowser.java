/*
 * Shows the training calendar web page in a WebView placed inside the drawer layout. The page
 * address is a fixed base URL with the user_id extra appended. WebView history and scroll state
 * are saved into and restored from the instance-state Bundle, and the first load happens only on a
 * fresh start. The back key steps back through the page history first. When back reaches
 * onBackPressed, MainActivity opens and this screen finishes.
 */
package com.rsa.digitalguru;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rsa.digitalguru.common.SharedPref;

public class CalenderEmbrowser extends DrawerActivity  {
	SharedPreferences appPrefs;
	String submenuTitle;
	String userId;

	WebView webView;

    /**
     * The base string ends with an open query parameter, so the user id is appended as is; for
     * example, id "42" ends the address with "=42".
     */
    String calendarUrl = "https://training-portal.example/portal/web/index.php?r=site/trainingcalander&mobloginuserid=";
	@Override
	public void menu_title() {
		// submenuTitle is read in onCreate from the "ROBI" preferences and is an empty string when
		// nothing is stored there.
		getSupportActionBar().setTitle(submenuTitle);

	}


    @Override
    public void onBackPressed() {
        Intent mainIntent = new Intent (CalenderEmbrowser.this, MainActivity.class);


        // finish() removes this screen, so it does not stay under MainActivity in the back stack.
        startActivity(mainIntent);
        finish();
    }

    @SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getLayoutInflater().inflate(R.layout.activity_web_view, contentFrame);

        drawerList.setItemChecked(selectedGroup, true);

    
		// This throws if the Intent has no extras. user_id must be sent as a String extra, or the
		// URL ends with no id.
		this.userId = getIntent().getExtras().getString("user_id", "");

		appPrefs = getSharedPreferences("ROBI", MODE_PRIVATE);
		submenuTitle = appPrefs.getString("submenu_title", "");

		// When state was saved, the WebView restores its own history, and the loadUrl call further
		// down is skipped.
		if (savedInstanceState != null){

			((WebView) findViewById(R.id.webView1)).restoreState(savedInstanceState);
		}

		webView = (WebView)findViewById(R.id.webView1);

		final WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);

        // Records "Calendar MBrowser" as the current page name in the shared preferences helper.
        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Calendar MBrowser");

		if (savedInstanceState == null){
			webView.loadUrl(calendarUrl+userId);
		}

		webView.setPadding(0, 0, 0, 0);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);

        // keep followed links inside this WebView
        webView.setWebViewClient(new HelloWebViewClient());
	}
	    
	  @Override
      public boolean onKeyDown(int keyCode, KeyEvent event) {
         // While the WebView has page history, the back key moves one page back and is consumed.
         // With no history left it goes to the default handling.
         if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
        	 webView.goBack();
             return true;
          }
         return super.onKeyDown(keyCode, event);
     }
	   
	  public class HelloWebViewClient extends WebViewClient {
	        @Override
	        public boolean shouldOverrideUrlLoading(WebView view, String url) {
	            // Loading each link in this view and returning true keeps navigation inside the
	            // WebView instead of handing the URL to another app.
	            view.loadUrl(url);
	            return true;
	        }

	        
	    }

	  @Override
	  protected void onRestoreInstanceState(Bundle savedInstanceState) {
	    
	    super.onRestoreInstanceState(savedInstanceState);
	    
	    webView.restoreState(savedInstanceState);
	    
	  }
	 
	  @Override
	  protected void onSaveInstanceState(Bundle outState) {
	    
	    super.onSaveInstanceState(outState);
	    
	    // The WebView history is written into the same Bundle that onCreate and
	    // onRestoreInstanceState read back.
	    webView.saveState(outState);
	  }
 	

}
