/*
 * Shows one user's team report in a JavaScript-enabled WebView inside the drawer layout, using the
 * report URL with the user id appended. onCreate reads the id from the launching intent and the
 * title from the ROBI preferences. The inner client keeps links inside the view and shows a
 * loading dialog while each page loads. WebView state is saved and restored across recreation, so
 * the page is not fetched again.
 */
package com.rsa.digitalguru;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rsa.digitalguru.common.SharedPref;

public class MyTeamPerformence extends DrawerActivity {
    /**
     * The user id is appended unencoded as the last query value; id 42, for example, yields
     * ...&mobloginuserid=42.
     */
    String reportUrl = "https://training.example/portal/web/index.php?r=development-achievement-report%2Fteam_report&mobloginuserid=";
    ProgressDialog progressDialog = null;
    WebView webView;
    String userId, subMenuTitle;
    SharedPreferences robiPrefs;

    @Override
    public void menu_title() {
        getSupportActionBar().setTitle(subMenuTitle);
    }

    @Override
    public void onBackPressed() {
        // Leaving always starts MainActivity and finishes this screen, instead of returning to
        // whichever screen launched it.
        startActivity(new Intent(MyTeamPerformence.this, MainActivity.class));
        finish();
    }

    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        getLayoutInflater().inflate(R.layout.activity_web_view, contentFrame);
        drawerList.setItemChecked(selectedGroup, true);

        // getExtras() must not be null here; NextActivity's MTP branch supplies user_id, and a
        // missing key gives an empty id.
        userId = getIntent().getExtras().getString("user_id", "");
        //Load Sub Menu Title
        robiPrefs = getSharedPreferences("ROBI", MODE_PRIVATE);
        subMenuTitle = robiPrefs.getString("submenu_title", "");

        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "My Team Performance");

        if (paramBundle != null) {
            ((WebView) findViewById(R.id.webView1)).restoreState(paramBundle);
        }
        this.webView = ((WebView) findViewById(R.id.webView1));
        this.webView.getSettings().setJavaScriptEnabled(true);
        // Only a fresh start issues loadUrl; on recreation the saved WebView state is restored
        // instead.
        if (paramBundle == null) {
            String str = "WebURL :-" + this.reportUrl + this.userId;
            this.webView.loadUrl(this.reportUrl + this.userId);
        }
        this.webView.setPadding(0, 0, 0, 0);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        // The dialog is shown right after the load starts and is dismissed by onPageFinished in
        // the client set on the next line.
        this.progressDialog = ProgressDialog.show(this, "", "Loading...", true);
        this.webView.setWebViewClient(new HelloWebViewClient());
    }

    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK, so WebView history is used up before back leaves
        // the screen.
        if ((paramInt == 4) && (this.webView.canGoBack())) {
            this.webView.goBack();
            return true;
        }
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    protected void onRestoreInstanceState(Bundle paramBundle) {
        super.onRestoreInstanceState(paramBundle);
        this.webView.restoreState(paramBundle);
    }

    protected void onSaveInstanceState(Bundle paramBundle) {
        super.onSaveInstanceState(paramBundle);
        this.webView.saveState(paramBundle);
    }

    public class HelloWebViewClient
            extends WebViewClient {
        public HelloWebViewClient() {
        }

        public void onPageFinished(WebView paramWebView, String paramString) {
            if ((MyTeamPerformence.this.progressDialog != null) && (MyTeamPerformence.this.progressDialog.isShowing())) {
                MyTeamPerformence.this.progressDialog.dismiss();
            }
        }

        public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
            paramWebView.loadUrl(paramString);
            // Returning true keeps every link in this WebView, and the dialog stays up until that
            // page finishes.
            MyTeamPerformence.this.progressDialog.show();
            return true;
        }
    }
}
