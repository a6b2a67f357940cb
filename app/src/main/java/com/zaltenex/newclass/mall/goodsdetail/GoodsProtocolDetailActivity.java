/*
 * Shows one agreement page in an HqWebView: the caller passes an aid through showActivity,
 * onCreate reads it back and, when present, initViews builds a tokenized URL on the configured
 * domain and loads it with JavaScript enabled. A missing or empty aid only shows an error toast
 * and leaves the WebView field null, which is why onDestroy checks it before tearing it down.
 */
package com.zaltenex.newclass.mall.goodsdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.edu24.data.DataConstant;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.base.MallBaseActivity;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.UriUtils;
import com.lorlanex.android.platform.utils.Utils;
import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

public class GoodsProtocolDetailActivity extends MallBaseActivity {
    HqWebView webView;
    String aid;

    /**
     * Static entry point; the aid travels as the "aid" string extra that onCreate reads.
     */
    public static void showActivity(Context context, String aid) {
        Intent intent = new Intent(context, GoodsProtocolDetailActivity.class);
        intent.putExtra("aid", aid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_goods_detail_activity_protocol_detail);
        aid = getIntent().getStringExtra("aid");
        // A missing or empty aid stops here with a toast asking the user to contact support, and
        // no page is loaded.
        if (aid == null || TextUtils.isEmpty(aid)) {
            ToastUtil.showMessage(this, "数据错误，请联系客服");
        } else {
            initViews();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webView is only set up when a valid aid was passed
        if (webView == null) {
            return;
        }
        // Clearing form data, history and cache, then detaching the view from its parent before
        // destroy(), releases the WebView fully; destroy() is meant to run on a WebView already
        // removed from the view tree.
        webView.clearFormData();
        webView.clearHistory();
        webView.clearCache(true);
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.removeAllViews();
        webView.destroy();
        webView = null;
    }

    public String getDomainName() {
        String domainName = DataConstant.KJAPI_REALM_NAME;
        // Switches to the plain-http form of the realm only when the "app" config service exists
        // and asks for degradation; otherwise the default domain is kept.
        if (ServiceFactory.getConfigService("app") != null
                && ServiceFactory.getConfigService("app").isDegrade2Http(GoodsProtocolDetailActivity.this)) {
            domainName = UriUtils.changeToHttp(domainName);
        }
        return domainName;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        webView = findViewById(R.id.detail_ttx);
        // The query carries the account token, the aid, the current time in milliseconds, the app
        // version code and fixed app and org parameters; the timestamp makes each request URL
        // distinct.
        String url = getDomainName()+ "/mobile/v2/agreement/getDetailById?zaltenex_token=" + ServiceFactory.getAccountService().getHqToken() + "&aid=" + aid+"&_os=1&_t="+System.currentTimeMillis()+"&_v="+ Utils.getVersionCode(this) + "&_appid=200001&org_id=2";
        YLog.info("=======", "aid=" + aid);
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);
        webView.setCallBack(new HqWebView.OnWebViewEventCallBack() {

            @Override
            public void onWebReceivedTitle(WebView view, String title) {
            }

            @Override
            public void onWebProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onWebPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onWebReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            @Override
            public boolean onWebShouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load clicked links itself instead of handing
                // them to another app.
                return false;
            }

            @Override
            public void onWebPageFinished(WebView view, String url) {
                // fixPage runs after each finished load, only when the callback's view is an
                // HqWebView.
                if (view instanceof HqWebView) {
                    ((HqWebView) view).fixPage();
                }
            }

            @Override
            public WebResourceResponse onWebViewInterceptRequest(WebView view, String url) {
                // Null means no request is intercepted, so every resource loads normally.
                return null;
            }
        });
        webView.loadUrl(url);
    }
}
