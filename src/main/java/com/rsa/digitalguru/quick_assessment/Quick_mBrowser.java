/*
 * Shows the signed-in user's web profile in a WebView, built by appending the user_id extra to a
 * fixed profile URL. HelloWebViewClient keeps every navigation inside the view and shows a loading
 * dialog for each page, which onPageFinished dismisses. The WebView's history is saved with the
 * activity state and restored on recreation, so the page is loaded fresh only on first creation.
 * The back key steps through web history before falling back to onBackPressed, which returns to
 * MainActivity.
 */
package com.rsa.digitalguru.quick_assessment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rsa.digitalguru.DrawerActivity;
import com.rsa.digitalguru.MainActivity;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.common.SharedPref;

public class Quick_mBrowser extends DrawerActivity {
    /**
     * The base URL ends with the query parameter name, so the user id is concatenated directly as
     * its value.
     */
    String userId, profileUrl="https://training-portal.example/web/index.php?r=site/profile&mobloginuserid=";
    WebView webView;
    ProgressDialog progressDialog = null;

    @Override
    public void menu_title() {
        getSupportActionBar().setTitle("Profile");
    }

    @Override
    public void onBackPressed() {
        Intent intent =new Intent(Quick_mBrowser.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getLayoutInflater().inflate(R.layout.activity_web_view, contentFrame);
        drawerList.setItemChecked(selectedGroup, true);

        Intent intent23 = getIntent();
        userId = intent23.getExtras().getString("user_id");
        // The saved WebView state is restored before the view is configured, and the URL is loaded
        // only when there is no saved state, so recreation keeps the current page.
        if (savedInstanceState != null) {
            ((WebView)findViewById(R.id.webView1)).restoreState(savedInstanceState);
        }
        webView = (WebView)findViewById(R.id.webView1);
        webView.getSettings().setJavaScriptEnabled(true);
        if (savedInstanceState == null) {
            String switchUrl = profileUrl + userId;
            String msg = "WebURL :-"+switchUrl;
            webView.loadUrl(switchUrl);
        }
        SharedPref.saveToPrefs(getApplicationContext(), "page_name","Quick MBrowser page");
        // This resolves to the static ProgressDialog.show, which creates and shows the dialog; the
        // returned dialog is stored so the WebViewClient can show it again and dismiss it.
        progressDialog = progressDialog.show(Quick_mBrowser.this, "", "Loading...", true);
        webView.setPadding(0, 0, 0, 0);
        webView.setScrollBarStyle(webView.SCROLLBARS_INSIDE_OVERLAY);

        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setUseWideViewPort(true);
        // A wide viewport with overview mode off lays pages out at their declared width instead of
        // zooming out to fit the screen.
        webSettings.setLoadWithOverviewMode(false);
        //can load image
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        // enables zoom
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        webSettings.setDisplayZoomControls(false);
        // disables caching
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);


        webSettings.setDomStorageEnabled(true);


        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);

        // getDir creates the app-private "database" directory if it does not exist, and the
        // WebView is given its path for web database storage.
        String databasePath = getApplicationContext().getDir("database",
                Context.MODE_APPEND).getPath();
        webSettings.setDatabasePath(databasePath);
        String msgDatabasePath = "databasePath:- "+databasePath;

        // This client replaces the plain WebChromeClient set earlier; its quota callback never
        // calls quotaUpdater, so the quota is not raised.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            }
        });
        webView.setWebViewClient(new HelloWebViewClient());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only while there is web history; otherwise the default handling runs
        // and reaches onBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    /**
     * Handles every link by loading it in the same view and returning true, so no external browser
     * opens. Each navigation shows the shared dialog again, and it is dismissed when the page
     * finishes.
     */
    public class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            progressDialog.show();
            return true;
        }
        /**
         * Android calls this overload on API 24 and later, and the String overload on older
         * versions. Both behave the same way.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            view.loadUrl(request.getUrl().toString());
            progressDialog.show();
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // The null check and isShowing guard avoid dismissing a dialog that is missing or
            // already hidden when several pages finish in a row.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
