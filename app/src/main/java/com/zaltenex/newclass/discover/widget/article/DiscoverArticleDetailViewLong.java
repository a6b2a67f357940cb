/*
 * Shows a long article as a vertical layout with a header, a title, and an HTML body rendered in a
 * WebView that the code creates at runtime and adds to a FrameLayout host. refreshArticleInfo
 * loads the HTML and fills the title through a pluggable DiscoverUISetterArticleDetailLong, which
 * defaults to NormalSetter. configWebView wires the page's behaviour. Article-detail links open
 * ArticleDetailActivity with stat fields set first, and other links go to DiscoverRedirector.
 * After each page finishes, a script makes every image call back into WebViewJsInterface to open
 * an image viewer. onDestroy must be called when the owning Activity is destroyed to release the
 * WebView.
 */
package com.zaltenex.newclass.discover.widget.article;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu24.data.server.discover.entity.ArticleInfo;
import com.zaltenex.newclass.discover.ArticleDetailActivity;
import com.zaltenex.newclass.discover.redirect.DiscoverRedirector;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.stat.Referrer;
import com.lorlanex.android.platform.stat.StatParamStorage;
import com.lorlanex.android.platform.utils.HtmlParserUtils;
import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.service.AppRouter;
import com.yy.android.educommon.log.YLog;

/**
 * 长文章详情view
 *
 */

public class DiscoverArticleDetailViewLong extends LinearLayout implements
        IArticleView<DiscoverArticleDetailViewLong> {

    /**
     * 头部标题栏
     */
    protected DiscoverArticleHeaderView mDiscoverArticleHeaderView;
    /**
     * 标题textView
     */
    protected TextView mTitleView;

    /**
     * Host for the runtime-created WebView, found in the inflated layout by its id. Its
     * visibility, not the WebView's, hides the body when there is no HTML.
     */
    protected FrameLayout mWebViewParentView;
    /**
     * html展示的webView
     */
    protected HqWebView mWebView;

    /**
     * Fills the title. It stays null until setUISetter is called or the first refreshArticleInfo
     * creates a NormalSetter.
     */
    private DiscoverUISetterArticleDetailLong mUISetterLongArticle;

    public DiscoverArticleDetailViewLong(@NonNull Context context) {
        super(context);
        initViews();
    }

    public DiscoverArticleDetailViewLong(@NonNull Context context,
                                         @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DiscoverArticleDetailViewLong(@NonNull Context context,
                                         @Nullable AttributeSet attrs,
                                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setUISetter(DiscoverUISetterArticleDetailLong UISetterLongArticle) {
        mUISetterLongArticle = UISetterLongArticle;
    }

    /**
     * Subclasses change the inflated layout through getContentLayoutId. That layout must still
     * contain discover_header_view, title_view and web_view_article_detail, or the casts and
     * addView below fail.
     */
    protected void initViews() {
        setOrientation(LinearLayout.VERTICAL);

        View itemView = LayoutInflater.from(getContext()).inflate(getContentLayoutId(), this,
                true);
        mDiscoverArticleHeaderView =
                (DiscoverArticleHeaderView) itemView.findViewById(R.id.discover_header_view);
        mTitleView = (TextView) itemView.findViewById(R.id.title_view);

        // The WebView is built with the application context, not the view's context. Link handling
        // and the image bridge still use getContext() for navigation.
        mWebView = new HqWebView(getContext().getApplicationContext());
        mWebView.setVerticalScrollBarEnabled(false);
        // The WebView matches the host's width and wraps its height, so the host grows with the
        // rendered page.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mWebView.setLayoutParams(layoutParams);
        mWebViewParentView = (FrameLayout) itemView.findViewById(R.id.web_view_article_detail);
        mWebViewParentView.addView(mWebView);
        // Configuration runs after the WebView is attached, and before any refresh loads content
        // into it.
        configWebView(mWebView);

        setViewParams();
    }

    protected void setViewParams() {
        int margin = getContext().getResources().getDimensionPixelSize(R.dimen.platform_common_margin_size);
        setPadding(margin, 0, margin, 0);
    }

    protected int getContentLayoutId() {
        return R.layout.discover_item_article_detail_view_long;
    }

    /**
     * The body is shown only when contentHtml is non-empty; otherwise the host is GONE and nothing
     * is loaded. Html.fromHtml decodes contentHtml to text, HtmlParserUtils.getHtmlData turns that
     * into the page, and the page is loaded as text/html in utf-8 with no base URL.
     */
    protected void refreshArticleContent(ArticleInfo articleInfo) {
        if (!TextUtils.isEmpty(articleInfo.contentHtml)) {
            mWebViewParentView.setVisibility(View.VISIBLE);
            mWebView.loadUrl(articleInfo.content);
            mWebView.loadDataWithBaseURL(null,
                    HtmlParserUtils.getHtmlData(Html.fromHtml(articleInfo.contentHtml).toString()),
                    "text/html", "utf-8", null);
        } else {
            mWebViewParentView.setVisibility(View.GONE);
        }
    }

    public void setArticleEventListener(IArticleEventListener eventListener) {

    }

    /**
     * position and isShowTag play no part here. The content is refreshed before the title.
     */
    @Override
    public void refreshArticleInfo(ArticleInfo articleInfo, int position, boolean isShowTag) {
        if (mUISetterLongArticle == null) {
            mUISetterLongArticle = new DiscoverUISetterArticleDetailLong.NormalSetter();
        }

        refreshArticleContent(articleInfo);
        mUISetterLongArticle.refreshTitle(mTitleView, articleInfo);
    }

    @Override
    public void setViewVisible(boolean show) {
        setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setForwardUISetter() {

    }

    @Override
    public DiscoverArticleDetailViewLong getRoot() {
        return this;
    }

    /**
     * 对应的Activity销毁时调用
     */
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * JavaScript must be on for two things: the image-click script injected in onPageFinished and
     * the imagelistener bridge registered at the end of this method.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configWebView(final WebView webView) {
        webView.setClickable(false);
        WebSettings set = webView.getSettings();
        set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        set.setLoadsImagesAutomatically(true); // 自动加载图片
        set.setDefaultTextEncodingName("utf-8");// 设置编码格式, 支持utf-8
        set.setSupportZoom(false); // 不支持缩放
        set.setBuiltInZoomControls(false); // 隐藏原生的缩放控件

        set.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // Every URL is handled in app code, and returning true stops the WebView from
            // navigating itself. For example, ".../mobile/article/detail?article_id=123&from=x"
            // leaves "123&from=x" after the key, is cut at "&" to "123", and opens article 123. A
            // URL without both markers goes to DiscoverRedirector.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url) && url.contains("/mobile/article/detail") && url.contains("article_id=")) {
                    try {
                        String id = url.substring(url.indexOf("article_id=") + "article_id=".length(), url.length());
                        if (id.contains("&")) {
                            id = id.substring(0, id.indexOf("&"));
                        }
                        // A non-numeric id makes Long.valueOf throw NumberFormatException. The
                        // catch below only logs it, so nothing opens.
                        long articleId = Long.valueOf(id);
                        // The referring seat goes on the hosting BaseActivity when there is one,
                        // and on the global Referrer otherwise.
                        if (getContext() instanceof BaseActivity) {
                            ((BaseActivity) getContext()).setBelongSeat("文章推荐");
                        }else {
                            Referrer.getInstance().setBelongSeat("文章推荐");
                        }
                        // Stat parameters for slot 0 are filled in before the detail activity
                        // launches, so the launch sees them.
                        StatParamStorage.StatParams statParams = StatParamStorage.getInstance().getStatParams(0);
                        statParams.setBelongSeat("长图文内容推荐");
                        statParams.setBelongSeat("文章推荐");
                        statParams.setSeatNum("");
                        ArticleDetailActivity.showActivity(getContext(), articleId);
                    } catch (Exception e) {
                        YLog.error("", e);
                    }
                } else {
                    DiscoverRedirector.redirect(getContext(), url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The image script is injected only after the page has finished, so the img nodes
                // it walks already exist.
                super.onPageFinished(view, url);
                //在WebView加载html完成后调用
                addImageClickListener(view);
                if (view instanceof HqWebView) {
                    ((HqWebView) view).fixPage();
                }
            }

            // The script calls window.imagelistener, which is the name given to WebViewJsInterface
            // at the end of configWebView. Both names must be kept in step.
            private void addImageClickListener(WebView webView) {//这段js函数的功能就是：遍历所有的img节点，并添加onclick函数，在执行的时候调用本地接口传递url过去
                webView.loadUrl("javascript:(function(){"
                        + "var objs = document.getElementsByTagName(\"img\"); "
                        + "for(var i=0;i<objs.length;i++)  "
                        + "{"
                        + "    objs[i].onclick=function()"
                        + "      {"
                        + "          window.imagelistener.openImage(this.src);"
                        + "      }" + "  }" + "})()");
            }
        });
        // "imagelistener" must match the object name used inside the injected script.
        webView.addJavascriptInterface(new WebViewJsInterface(getContext()), "imagelistener");
    }

    /**
     * Bridge object exposed to page JavaScript. It holds the view's context so the image viewer
     * can be started from it.
     */
    public class WebViewJsInterface {
        private Context context;

        public WebViewJsInterface(Context context) {
            this.context = context;
        }

        /**
         * Only methods with this annotation can be reached from JavaScript. The WebView calls them
         * on its own background thread, not on the UI thread.
         */
        @JavascriptInterface
        public void openImage(String img) {
            AppRouter.startImageViewer(context, img);
        }
    }

    public DiscoverArticleHeaderView getDiscoverArticleHeaderView() {
        return mDiscoverArticleHeaderView;
    }

    /**
     * A long article has no plain-text content view, so callers of this method get null.
     */
    public TextView getContentView() {
        return null;
    }
}
