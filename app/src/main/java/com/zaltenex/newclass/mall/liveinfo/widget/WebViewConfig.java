/*
 * Applies display and JavaScript settings to a WebView and installs clients that turn load
 * failures into two listener callbacks. The constructor only keeps the WebView, and nothing
 * changes until configWebView runs. The listener may be set before or after that call, since the
 * clients read it when each event fires. Certificate errors cancel the load and report
 * onLoadingSSLError, page errors report onLoadingError, and finished pages of an HqWebView get
 * fixPage called.
 */
package com.zaltenex.newclass.mall.liveinfo.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorlanex.android.platform.widgets.HqWebView;

/**
 * webview配置类
 */

public class WebViewConfig {
    private WebView mWebView;

    /**
     * This is read when each callback fires and may be null, in which case the callbacks only
     * cancel or log.
     */
    private OnWebViewLoadingResListener mOnWebViewLoadingResListener;

    public void setOnWebViewLoadingResListener(OnWebViewLoadingResListener onWebViewLoadingResListener) {
        mOnWebViewLoadingResListener = onWebViewLoadingResListener;
    }

    public WebViewConfig(WebView webView) {
        mWebView = webView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
        //自适应屏幕
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setSupportZoom(true);//设置可以支持缩放
        settings.setJavaScriptEnabled(true);//设置支持JS
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setBuiltInZoomControls(false);//不显示缩放工具
        // This chrome client adds no behaviour beyond the default progress handling.
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
                if (mOnWebViewLoadingResListener != null) {
                    mOnWebViewLoadingResListener.onLoadingSSLError();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the URL has been handled, so navigations routed
                // through this callback are not loaded in the view.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The platform calls this older overload below API 23; from API 23 on, the
                // overload further down receives the errors instead.
                Log.e("tagError", "errorCode is " + errorCode);
                if (mOnWebViewLoadingResListener != null) {
                    mOnWebViewLoadingResListener.onLoadingError();
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // fixPage runs only for HqWebView instances, and a plain WebView finishes with no
                // extra step.
                if (view instanceof HqWebView) {
                    ((HqWebView) view).fixPage();
                }
            }

            // On API 23+ this receives errors for sub-resources as well as the main page, and
            // reports only main-page errors through onLoadingError.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.e("tagerror", "errorCode is " + error.getDescription() + " " + error.getErrorCode());
                if (mOnWebViewLoadingResListener != null && request.isForMainFrame()) {
                    mOnWebViewLoadingResListener.onLoadingError();
                }

            }
        });

    }

    /**
     * onLoadingError comes from main-page load errors. onLoadingSSLError comes from
     * certificate failures.
     */
    public interface OnWebViewLoadingResListener {

        void onLoadingError();

        void onLoadingSSLError();
    }
}
