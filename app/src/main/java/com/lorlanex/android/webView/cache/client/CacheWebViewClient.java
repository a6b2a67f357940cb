package com.lorlanex.android.webView.cache.client;

import android.content.Context;
import android.webkit.WebViewClient;

/**
 * The web client of pages whose resources may come from a cache: pages load through the WebView's
 * own cache here, so it adds nothing to the platform client but the context its pages are shown in.
 */
public class CacheWebViewClient extends WebViewClient {

    private final Context mContext;

    public CacheWebViewClient(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
