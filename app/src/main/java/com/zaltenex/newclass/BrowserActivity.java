/*
 * Opens the URL given in EXTRA_URL in a JavaScript-enabled WebView and keeps the header text in
 * step with loading: the URL while a page starts, then the page title once it finishes.
 */
package com.zaltenex.newclass;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The link viewer: shows the page of EXTRA_URL, follows its links inside, and shows the page's title. */
public class BrowserActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "extra_url";

    private WebView mWebView;
    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        mTitle = findViewById(R.id.browser_title);
        mWebView = findViewById(R.id.browser_web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mTitle.setText(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A page without a title keeps showing its URL.
                String title = view.getTitle();
                mTitle.setText(TextUtils.isEmpty(title) ? url : title);
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        mTitle.setText(url);
        // A missing or empty extra loads nothing and leaves the header empty.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }


    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and leaves the activity only when there
        // is no earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
