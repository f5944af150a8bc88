/*
 * Shows a training page in a WebView inside the drawer layout, loading a fixed address with the
 * user id from the launching intent appended. WebView state is saved and restored across
 * recreation, so the page is not reloaded. The back key first walks back through web history, and
 * only then does the back-press handler return to MainActivity.
 */
package com.rsa.digitalguru;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rsa.digitalguru.common.SharedPref;

public class ActionLearning extends DrawerActivity {

    String learningUrl = "https://portal.example/app/web/index.php?r=training-diary/step1&mode_id=10&mobloginuserid=";

    WebView webView;

    String user_id;

    /**
     * Reached only when the WebView has no history to go back to, because onKeyDown consumes the
     * back key otherwise. It opens MainActivity and finishes this screen.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(ActionLearning.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated into the drawer activity's contentFrame rather than set as the whole content
        // view.
        getLayoutInflater().inflate(R.layout.activity_action_learning, contentFrame); // inflate your layout

        drawerList.setItemChecked(DrawerActivity.selectedGroup, true);

        webView = findViewById(R.id.webViewActionLearning);


        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, since getExtras returns null when there are none
        // and this line would then throw.
        user_id = extras.getString("user_id");

        if (savedInstanceState != null) {
            webView = findViewById(R.id.webViewActionLearning);
            webView.restoreState(savedInstanceState);
        }
        webView = findViewById(R.id.webViewActionLearning);
        webView.getSettings().setJavaScriptEnabled(true);


        // Loads the page only on a fresh start, because on recreation the restored WebView state
        // already holds the page.
        if (savedInstanceState == null) {
            String WebURL = learningUrl + user_id;
            webView.loadUrl(WebURL);
        }

        SharedPref.saveToPrefs(getApplicationContext(), "page_name", "Action Learning"
        );


        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setPadding(0, 0, 0, 0);
        webView.setWebViewClient(new ActionLearning.HelloWebViewClient());

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads every link inside this same WebView and returns true, so navigation does not leave for
     * an external browser.
     */
    public class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the history and page saved by onSaveInstanceState into the WebView.
        webView.restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

}
