/*
 * Shows a makeup study report web page inside a WebView. startActivity puts category, goods and
 * product ids into the Intent, and onCreate reads them back. onCreate then adds those ids, the
 * passport, and app and school identifiers as query parameters to the base report address. It logs
 * that address with the passport masked and loads it. The page calls back through links with
 * scheme "app": these close the screen or open a share window whose link has the passport removed.
 */
package com.zaltenex.newclass.cspro.activity.makeup

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.edu24.data.DataApiConfig
import com.zaltenex.newclass.consts.StudyCenterConst
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.lorlanex.android.platform.BaseActivity
import com.lorlanex.android.platform.model.ShareTypeModel
import com.lorlanex.android.platform.widgets.HqWebView
import com.lorlanex.android.platform.widgets.SharePopWindowV2
import com.lorlanex.android.studycenter.databinding.CsproActivityMakeUpReportBinding
import com.umeng.socialize.bean.SHARE_MEDIA
import com.yy.android.educommon.log.YLog

/**
 *  补学报告
 */
class CSProMakeUpReportActivity : BaseActivity() {

    companion object {
        fun startActivity(
            context: Context,
            categoryId: Int,
            goodsId: Int,
            productId: Int
        ) {
            // The ids travel as Int extras under private keys, and initIntentParam reads each one
            // with a default of 0.
            Intent(context, CSProMakeUpReportActivity::class.java).apply {
                putExtra(EXTRA_CATEGORY_ID, categoryId)
                putExtra(EXTRA_GOODS_ID, goodsId)
                putExtra(EXTRA_PRODUCT_ID, productId)
                context.startActivity(this)
            }
        }

        private const val EXTRA_CATEGORY_ID = "extra_category_id"
        private const val EXTRA_GOODS_ID = "extra_goods_id"
        private const val EXTRA_PRODUCT_ID = "extra_product_id"
    }

    private lateinit var mBinding: CsproActivityMakeUpReportBinding
    /**
     * The base address already ends with "?", so UrlBuilder can append "key=value&" pairs straight
     * after it.
     */
    private var reportUrl = "https://mapp.example/statics/m/js/AppLivePush/#/pages/alStudyReport/index?"
    private var mCategoryId = 0

    private var mGoodsIdId = 0

    private var mProductIdId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        mBinding = CsproActivityMakeUpReportBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        // Gives the layout's status view to the inherited mLoadingDataStatusView field.
        mLoadingDataStatusView = mBinding.statusView
        // Must run before the URL is built, or every id parameter is sent as 0.
        initIntentParam()
        //初始化webveiw
        configWebView(mBinding.wbContent)
        // Example: starting from "…index?", appendParam("_os", "1") gives "…index?_os=1&". The
        // final string keeps a trailing "&" after the last pair, "schId".
        val urlBuilder = UrlBuilder(reportUrl)
        val passport = StudyCenterUserHelper.getAuthorization()
        urlBuilder
            .appendParam("_os", "1")
            .appendParam("passport", passport) .appendParam("categoryId", mCategoryId.toString())
            .appendParam("goodsId", mGoodsIdId.toString())
            .appendParam("productId", mProductIdId.toString())
            .appendParam("org_id", StudyCenterConst.ORG_ID.toString())
            .appendParam("_appid", StudyCenterConst.B_APP_ID)
            .appendParam("_v", versionName)
            .appendParam("platform", "android")
            .appendParam("pschId", DataApiConfig.getConfig().pschId.toString())
            .appendParam("schId", DataApiConfig.getConfig().schId.toString())

        val url = urlBuilder.getUrlStr()
        // The replace only runs when the passport is non-empty, and it masks every occurrence of
        // the passport text in the logged copy. The loaded URL keeps the real value.
        YLog.info(this, "report url = " + if (TextUtils.isEmpty(passport)) url else url.replace(passport, "***"))
        mBinding.wbContent.loadUrl(url)
    }

     /**
      * Builds the query by plain concatenation. Keys and values are appended exactly as given,
      * with no encoding step.
      */
     class UrlBuilder {
        var url = ""
        var build = StringBuilder()

        constructor(url: String) {
            this.url = url
            build.append(url)
        }

        fun appendParam(key: String, value: String): UrlBuilder {
            // Each call adds "key=value&" and returns the same builder, so calls chain.
            build.append(key).append("=").append(value).append("&")
            return this
        }

        fun getUrlStr(): String {
            return build.toString()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView only after the base class has run its own teardown.
        mBinding.wbContent.destroy()
    }

    /**
     * 获取平台版本号
     */
    private val versionName: String
        get() {
            var versioinName = "1.0"
            // When the name ends in "-SNAPSHOT", it is cut at the first occurrence, so
            // "2.3-SNAPSHOT" becomes "2.3". The current value "1.0" is returned unchanged.
            if (versioinName.endsWith("-SNAPSHOT")) {
                versioinName = versioinName.substring(0, versioinName.indexOf("-SNAPSHOT"))
            }
            return versioinName
        }

    private fun initIntentParam() {
        mCategoryId = intent.getIntExtra(EXTRA_CATEGORY_ID, 0)
        mGoodsIdId = intent.getIntExtra(EXTRA_GOODS_ID, 0)
        mProductIdId = intent.getIntExtra(EXTRA_PRODUCT_ID, 0)
    }


    private fun configWebView(webView: WebView) {
        val webSettings = webView.settings
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.useWideViewPort = true // 设置此属性，可任意比例缩放。
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.javaScriptEnabled = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN //适应手机屏幕
        webSettings.builtInZoomControls = false
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }
        }
        webView.webViewClient = object : WebViewClient() {

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Stops the load on any SSL error, so the page is never shown over a connection
                // that reported a certificate problem.
                handler.cancel()
            }


            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                YLog.error(this, "errorCode is $errorCode")
                // This older callback hides the WebView and leaves the activity's status view
                // behind it. The newer overload below only logs and keeps the view visible.
                view.visibility = View.GONE
            }

            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                YLog.error(this, "errorCode is " + error.description + " " + error.errorCode)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (view is HqWebView) {
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val uri = Uri.parse(url)
                if (uri != null
                    && !TextUtils.isEmpty(uri.scheme)
                    && uri.scheme == "app"
                    && uri.authority == "mapp.example"
                ) {
                    val path = uri.lastPathSegment
                    if (path == "back") {
                        finish()
                    }

                    if (path == "share") {
                        shareMakeUpReport()
                    }
                }
                return true
            }
        }
        // A Back key press first steps back through the WebView history and consumes the event.
        // When there is no history, returning false lets the activity handle Back and close.
        webView.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (webView.canGoBack()) {
                        webView.goBack() //后退
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }
    }

    /**
     *  分享补学报告
     */
    private fun shareMakeUpReport() {
        // The shared link is the page's current URL without the passport, so the auth value never
        // appears in the shared link. For example, "…?_os=1&passport=abc&goodsId=5&" becomes
        // "…?_os=1&goodsId=5&".
        val shareUrl = stripPassport(mBinding.wbContent.url)
        val sharePopWindowV2 = SharePopWindowV2(this, shareUrl)
        sharePopWindowV2.setCommonSharePopListener(object : SharePopWindowV2.CommonSharePopListener {
            override fun onShareClick(model: ShareTypeModel) {
                // Every share target gets the same title and the stripped link. The chosen medium
                // comes from the tapped model.
                sharePopWindowV2.shareWeChatWebType(this@CSProMakeUpReportActivity, model.shareMedia, "补学结业报告",shareUrl)
            }

            // The community and success callbacks are required by the listener but do nothing
            // here.
            override fun onPublishToCommunityClick(sharePicPath: String?) {}
            override fun onShareSuccess(media: SHARE_MEDIA?) {}
        })
        // The pop window fills the screen height and is anchored at the bottom of the activity's
        // decor view.
        sharePopWindowV2.setFullScreen()
        sharePopWindowV2.height = ViewGroup.LayoutParams.MATCH_PARENT
        sharePopWindowV2.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
    }

    private fun stripPassport(url: String): String {
        // The lookbehind only matches "passport=" right after "?" or "&", so a key such as
        // "xpassport" is kept. The value runs up to the next "&" or "#", and one trailing "&" is
        // removed with it.
        return url.replace(Regex("(?<=[?&])passport=[^&#]*&?"), "")
    }
}
