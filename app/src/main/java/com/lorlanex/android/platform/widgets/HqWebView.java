/*
 * A WebView that passes its chrome and page events to one OnWebViewEventCallBack. setCallBack
 * wraps that callback in a WebChromeClient and a WebViewClient, and every override only forwards
 * its arguments and, where one is expected, returns the callback's answer. fixPage runs script in
 * the current page to fit it to the view's width.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView whose page events go to one OnWebViewEventCallBack (setCallBack). fixPage fits a
 * loaded page to the view's width (images included).
 */
public class HqWebView extends WebView {

    /**
     * An implementer must handle all seven events; none has a default here.
     */
    public interface OnWebViewEventCallBack {
        void onWebReceivedTitle(WebView view, String title);

        void onWebProgressChanged(WebView view, int newProgress);

        void onWebPageStarted(WebView view, String url, Bitmap favicon);

        void onWebReceivedError(WebView view, int errorCode, String description, String failingUrl);

        boolean onWebShouldOverrideUrlLoading(WebView view, String url);

        void onWebPageFinished(WebView view, String url);

        WebResourceResponse onWebViewInterceptRequest(WebView view, String url);
    }

    public HqWebView(Context context) {
        this(context, null);
    }

    public HqWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call replaces both clients, so only the latest callback hears events. callBack must not
     * be null, because every override calls it without a check.
     */
    public void setCallBack(OnWebViewEventCallBack callBack) {
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                callBack.onWebReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                callBack.onWebProgressChanged(view, newProgress);
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                callBack.onWebPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                callBack.onWebPageFinished(view, url);
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                callBack.onWebReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself; false lets it
                // load.
                return callBack.onWebShouldOverrideUrlLoading(view, url);
            }

            @Override
            @SuppressWarnings("deprecation")
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // WebView calls this off the main thread; returning null lets it fetch the
                // resource normally, and a response replaces the network load.
                return callBack.onWebViewInterceptRequest(view, url);
            }
        });
    }

    /** Fits the loaded page to the view's width: images scale down, nothing scrolls sideways. */
    public void fixPage() {
        // The script reuses or adds a viewport meta tag, sets it to the device width at scale 1,
        // and caps every image at full width with automatic height so proportions stay. It acts on
        // the page loaded now, so it belongs after loading finishes; the null callback ignores the
        // script's result.
        evaluateJavascript("(function(){var m=document.querySelector('meta[name=viewport]');"
                + "if(!m){m=document.createElement('meta');m.name='viewport';document.head.appendChild(m);}"
                + "m.content='width=device-width,initial-scale=1';"
                + "var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){imgs[i].style.maxWidth='100%';imgs[i].style.height='auto';}})()", null);
    }
}
