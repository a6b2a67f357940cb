/*
 * Shows a full-screen dialog that renders detail content in a WebView. Empty data shows the
 * no-plan view. Data that ExerciseDataConverter recognises as JS is treated as a URL: it is
 * fetched on an io thread, converted to HTML and loaded through parseHtml. Any other data is
 * decoded through Html.fromHtml and loaded directly. configWebView injects a click handler on
 * every image once a page finishes loading; the handler calls back through the imagelistener
 * bridge to open an image viewer.
 */
package com.zaltenex.newclass.cspro.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.edu24.data.db.entity.DBJs;
import com.zaltenex.android.hqdns.OkHttpHelper;
import com.zaltenex.newclass.utils.ExerciseDataConverter;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CSProStudySettingDetailDialog extends Dialog{


    private WebView mWebView;
    private LoadingDataStatusView mLoadingDataStatusView;
    protected LinearLayout mNoPlanView;
    /**
     * Holds either HTML text or, when isContentJs accepts it, the address to fetch.
     */
    private String detailHtmlData;

    public CSProStudySettingDetailDialog(Context context) {
        super(context,R.style.common_dialog);
    }

    public CSProStudySettingDetailDialog(Context context, String detailHtmlData) {
        super(context, R.style.common_dialog);
        this.detailHtmlData = detailHtmlData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cspro_dialog_teacher_detail);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        // The back key can cancel the dialog, but a touch outside it cannot.
        setCanceledOnTouchOutside(false);
        mWebView = findViewById(R.id.web_view);
        mNoPlanView = findViewById(R.id.no_plan_view);
        mLoadingDataStatusView = findViewById(R.id.loading_status_view);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        if(TextUtils.isEmpty(detailHtmlData)){
            mNoPlanView.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
        }else if(ExerciseDataConverter.isContentJs(detailHtmlData)){
            mLoadingDataStatusView.showLoadingProgressBarView();
            requestJsNet();
        }else{
            // Html.fromHtml(...).toString() resolves entities and drops tags, so escaped markup
            // such as &lt;p&gt; turns into real markup before it is loaded.
            mWebView.loadDataWithBaseURL(null, Html.fromHtml(detailHtmlData).toString(),"text/html; charset=UTF-8", null, null);
        }
        // Runs after the load above has already been started; the network path loads later, in
        // parseHtml.
        configWebView(mWebView);
    }

    /**
     * detailHtmlData is used as the URL here. On a failed request, an error, or an empty
     * conversion, the data stays unset and onNext shows the net error view instead of parseHtml.
     */
    private void requestJsNet() {
        YLog.info(this, "request js from net js = " + detailHtmlData);
        // Carries the link and the fetched result through the chain; onNext reads only its data.
        DBJs js = new DBJs();
        js.setLink(detailHtmlData);

        Observable.just(js)
                .map(new Func1<DBJs, DBJs>() {
                    @Override
                    public DBJs call(DBJs js1) {
                        // The blocking execute runs on the io thread because the first
                        // subscribeOn, closest to the source, decides where subscription happens;
                        // the later mainThread subscribeOn only affects doOnSubscribe.
                        OkHttpClient client = OkHttpHelper.getHttpClient();
                        Request request = new Request.Builder().url(detailHtmlData).build();
                        try {
                            Response response = client.newCall(request).execute();
                            if (response.isSuccessful()) {
                                // Reading the body with string() also closes it; data is set only
                                // when the conversion gives non-empty HTML.
                                String html = ExerciseDataConverter.parseJsTorawHtml(response.body().string());
                                if (!TextUtils.isEmpty(html)) js1.setData(html);
                            } else {
                                response.close();
                            }
                        } catch (Exception e) {
                            YLog.info(this,"request js from net fail " + e.getMessage());
                            e.printStackTrace();
                        }
                        return js1;
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DBJs>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs and leaves the loading view showing; exceptions from the
                        // request are already caught inside map.
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(DBJs js) {
                        YLog.info(this, "request js from net success key = " + detailHtmlData +  "\n" + "result = " + js);

                        if(js.getData()!=null) {
                            String mHtml = js.getData();
                            parseHtml(mHtml);
                        } else {
                            mLoadingDataStatusView.showNetErrorView();
                        }
                    }
                });
    }

    /**
     * Returns true when a case-insensitive regex finds any img tag. For example, "<IMG
     * src='a.png'>" gives true, "<p>x</p>" gives false, and null or empty gives false.
     */
    public boolean getImgStr(String htmlStr) {
        if (TextUtils.isEmpty(htmlStr)){
            return false;
        }
        String regEx_img = "<img.*src\\s*=\\s*(.*?)[^>]*?>"; // 图片标签
        Pattern p_image = Pattern.compile(regEx_img, Pattern.CASE_INSENSITIVE);
        Matcher m_image = p_image.matcher(htmlStr);
        if (m_image.find()){
            return true;
        }
        return false;
    }

    private void parseHtml(String  mHtml){
        String urlStr;
        boolean containsImg = getImgStr(mHtml);
        // HTML with images is loaded raw so the img tags survive; without images it takes the same
        // fromHtml text path as onCreate.
        if(containsImg){
            urlStr=mHtml;
        }else {
            urlStr = Html.fromHtml(mHtml,null,null).toString();
        }
        mWebView.loadDataWithBaseURL(null, urlStr,"text/html; charset=UTF-8", null, null);
        mLoadingDataStatusView.hide();
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void configWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        // Wide viewport together with overview mode scales the page to fit the WebView width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);

        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Zoom stays supported, but no on-screen zoom buttons appear.
        settings.setBuiltInZoomControls(false);
        webView.setBackgroundColor(0xFFECF0F4);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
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

            // The image hook must run after the page has finished loading so the img elements
            // exist; HqWebView pages also get fixPage.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                addImageClickListener(view);
                if (view instanceof HqWebView) {
                    ((HqWebView) view).fixPage();
                }
            }

            // The script calls window.imagelistener.openImage, which must match the name
            // registered with addJavascriptInterface below; renaming either one breaks image
            // clicks.
            private void addImageClickListener(WebView webView) {
                //遍历所有的图片标签,并添加click事件(设置图片可以点击，并调用方法openImage(this.src)；)
                // openImage在下面定义
                webView.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\"); " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{    objs[i].onclick=function()      " +
                        "{          window.imagelistener.openImage(this.src);      }  " +
                        "}" +
                        "})()");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from navigating anywhere, so link taps leave
                // the current content in place.
                return true;
            }
        });
        webView.addJavascriptInterface(new WebViewJsInterface(getContext()), "imagelistener");
        webView.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // With history, the back key goes back and is consumed; otherwise false lets
                    // the dialog handle back and cancel.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webView.canGoBack()) {
                            webView.goBack(); //goBack()表示返回WebView的上一页面
                            return true;
                        }
                    }
                    return false;
                }
            });
    }

    /**
     * A non-static inner class, so each instance also holds the dialog; the context is used only
     * to open the viewer.
     */
    public class WebViewJsInterface {
        private Context context;

        public WebViewJsInterface(Context context) {
            this.context = context;
        }

        // 点击图片回调方法
        //必须添加注解,否则无法响应
        @JavascriptInterface
        public void openImage(String img) {
            // Receives the src of the clicked image from the injected script.
            StudyCenterRouter.startImageViewer(context, img);
        }
    }
}
