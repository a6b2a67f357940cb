/*
 * Shows a goods introduction as HTML in a WebView that the holder builds itself and adds to the
 * row's frame, next to a status view used for the empty and network-error states. The constructor
 * configures the WebView once: wide viewport, overview mode, JavaScript, single-column layout, a
 * client that cancels on SSL errors and blocks link navigation, and a back-key handler. bind loads
 * a model's HTML only the first time that model is bound, tracked by the model's own load flag.
 * onDestroy releases the WebView, after which getWebView returns null and the holder is not meant
 * to be bound again.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsIntroduceModel;
import com.zaltenex.newclass.mall.goodsdetail.util.statTime.StatTimeUtil;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.yy.android.educommon.log.YLog;

public class GoodsIntroduceHolder extends BaseViewHolder<GoodsIntroduceModel> {
    FrameLayout rootView;
    HqWebView mWebView;
    protected LoadingDataStatusView mLoadingDataStatusView;
    private Context mContext;

    public GoodsIntroduceHolder(View itemView) {
        // Falls back to the item view's own context.
        this(itemView, itemView.getContext());
    }

    public GoodsIntroduceHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        rootView = (FrameLayout) itemView.findViewById(R.id.root_view);

        // Create WebView
        mWebView = new HqWebView(context.getApplicationContext());
        // The WebView matches the frame's width and wraps its content's height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWebView.setLayoutParams(layoutParams);
        rootView.addView(mWebView);

        mLoadingDataStatusView = (LoadingDataStatusView) itemView.findViewById(R.id.frg_tab_course_loading_status_view);

        // Settings and clients are applied once here, not on each bind.
        configWebView(mWebView);
    }

    @Override
    public void onBindViewHolder(Context context, GoodsIntroduceModel model, int position) {
        super.onBindViewHolder(context, model, position);
        bind(model);
    }

    /**
     * Accepts any object, and anything other than a GoodsIntroduceModel is ignored. Empty or null
     * HTML shows the empty notice in place of the WebView.
     */
    public void bind(@Nullable Object itemModel) {
        if (itemModel instanceof GoodsIntroduceModel) {
            GoodsIntroduceModel data = (GoodsIntroduceModel) itemModel;
            if (TextUtils.isEmpty(data.getDetailHtmlData())) {
                mLoadingDataStatusView.showEmptyView(mContext.getResources().getString(R.string.mall_tab_course_introduce_empty_notice));
                mLoadingDataStatusView.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
            } else {
                // Once the model's load flag is set, later binds of that model skip loading and
                // leave both views as they are, so the page is not reloaded each time the row is
                // rebound.
                if (!data.isLoad()) {
                    // Records a timing mark, labeled for this load, before the HTML is loaded.
                    StatTimeUtil.getInStance().endStartTime("GoodsIntroduceHolder loadDataWithBaseURL");
                    data.setLoad(true);
                    mLoadingDataStatusView.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    // Html.fromHtml(...).toString() turns escaped markup back into HTML text, e.g.
                    // "&lt;p&gt;" becomes "<p>". That text is then loaded as a page with no base
                    // URL.
                    mWebView.loadDataWithBaseURL(null, Html.fromHtml(data.getDetailHtmlData()).toString(), "text/html; charset=UTF-8", null, null);
                }
            }
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void configWebView(final WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        // 设置此属性，页面初始显示缩放到适合屏幕
        webSettings.setUseWideViewPort(true);
        // 设置页面运行缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        // 支持JS
        webSettings.setJavaScriptEnabled(true);
        // 适配
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBuiltInZoomControls(false);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        webView.setWebViewClient(getWebViewClient());
        // Back key presses go to the WebView's history first; returning false when it cannot go
        // back lets the press reach other handlers.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // 按了键盘的回退键，且当前是加载了新Html的Webview
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });

    }

    /**
     * Protected so a subclass can supply its own client; the constructor reaches it through
     * configWebView.
     */
    protected WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                YLog.error(this, "errorCode is " + errorCode);
                mLoadingDataStatusView.showNetErrorView();
                mLoadingDataStatusView.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                YLog.error(this, "errorCode is " + error.getDescription() + " " + error.getErrorCode());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Ends a timing mark when a page finishes, then lets HqWebView adjust the finished
                // page through fixPage.
                StatTimeUtil.getInStance().endStartTimeWebViewFinish(2);
                if (view instanceof HqWebView) {
                    ((HqWebView)view).fixPage();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        };
    }

    /**
     * Destroys the WebView and drops the reference; repeated calls do nothing.
     */
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    public HqWebView getWebView() {
        return mWebView;
    }

    public Context getContext() {
        return mContext;
    }
}
