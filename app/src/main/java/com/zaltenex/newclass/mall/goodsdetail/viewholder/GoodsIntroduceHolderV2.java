/*
 * Supplies a caching WebViewClient for the goods-introduction web view it inherits. When the
 * framework calls the older error callback (error code, description and URL), the holder logs the
 * code and swaps the web view for the inherited status view's network-error screen. The newer
 * request-based error callback only logs. When a page finishes, the holder ends a timing stat and
 * calls fixPage if the view is an HqWebView.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaltenex.newclass.mall.goodsdetail.util.statTime.StatTimeUtil;
import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.webView.cache.client.CacheWebViewClient;
import com.yy.android.educommon.log.YLog;

public class GoodsIntroduceHolderV2 extends GoodsIntroduceHolder {
    public GoodsIntroduceHolderV2(View itemView) {
        super(itemView);
    }

    public GoodsIntroduceHolderV2(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    protected WebViewClient getWebViewClient() {
        // An anonymous subclass, so the callbacks can reach the inherited mLoadingDataStatusView
        // and mWebView fields.
        return new CacheWebViewClient(getContext()) {
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                YLog.error(this, "errorCode is " + errorCode);
                mLoadingDataStatusView.showNetErrorView();
                mLoadingDataStatusView.setVisibility(View.VISIBLE);
                // The web view is hidden, not removed, so a later reload can show it again.
                mWebView.setVisibility(View.GONE);
            }

            // Overrides the request-based overload without calling super, and only logs the
            // description and code. It never touches the status view.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                YLog.error(this, "errorCode is " + error.getDescription() + " "+error.getErrorCode());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The caching client's own onPageFinished runs before the stat end and the page
                // fix.
                super.onPageFinished(view, url);
                StatTimeUtil.getInStance().endStartTimeWebViewFinish(3);
                if (view instanceof HqWebView) {
                    ((HqWebView) view).fixPage();
                }
            }
        };
    }
}
