/*
 * Shows the proxy sign-up progress of one order, given the goods id, the buy order id and a layout
 * flag passed in by start(). onCreate binds the views, reads the extras and asks
 * ProxySignPresenter for the sign detail. The presenter answers through onGetProxySignSuccess or
 * onGetProxySignFailed. The mIsFormType flag then decides whether the three-step table or the
 * notice WebView is filled. Three visibility helpers switch between the table, the WebView and the
 * error status view, and a tap on the error view resends the same request.
 */
package com.zaltenex.newclass.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.zaltenex.newclass.order.presenter.ProxySignContract;
import com.zaltenex.newclass.order.presenter.ProxySignPresenter;
import com.lorlanex.android.order.data.order.ProxySignDetailRes;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.util.List;

/**
 * Shows proxy sign-up progress for one order. It is either a three-step table (submit, audit,
 * complete) driven by signState, or notice HTML in a WebView.
 */
public class ProxySignProgressActivity extends OrderBaseActivity implements ProxySignContract.View {

    /**
     * 兼职报名的课程goodsId
     */
    private static final String INTENT_GOODS_ID = "intent_goods_id";
    /**
     * Extra keys shared by start() and onCreate; the sheet_type key carries the table-or-web flag.
     */
    private final static String INTENT_BUY_ORDER_ID="intent_buy_order_id";
    private final static String INTENT_SHEET_TYPE="sheet_type";
    /**
     * Views are bound by id in onCreate and used only after setContentView has run.
     */
    TitleBar mTitleBar;
    TextView mTvTime1;
    ImageView mIvSubmit;
    TextView mTvSubmit;
    TextView mTvSubmitTips;
    TextView mTvTime2;
    ImageView mIvAudit;
    TextView mTvAudit;
    TextView mTvAuditTips;
    TextView mTvTime3;
    ImageView mIvComplete;
    TextView mTvComplete;
    TextView mTvCompleteTips;
    ConstraintLayout mFormTypeLayout;
    WebView mWebView;
    RelativeLayout mRlWebviewContainer;
    LoadingDataStatusView mStatusView;

    //商品goodsId
    private int mGoodsId;
    //订单Id
    private long mBuyOrderId;
    //展示的是表格类型的布局
    private boolean mIsFormType;

    /**
     * Created in onCreate with this activity as its view, so results come back through the
     * contract callbacks below.
     */
    ProxySignPresenter mProxySignPresenter;

    /**
     * @param context
     * @param goodsId     goodsId
     * @param buyOrderId  订单buyOrderId
     * @param isFormType  是否是表格类型
     */
    public static void start(Context context, int goodsId, long buyOrderId, boolean isFormType) {
        // All three values travel as extras and are read back with defaults in onCreate.
        Intent intent = new Intent(context, ProxySignProgressActivity.class);
        intent.putExtra(INTENT_GOODS_ID, goodsId);
        intent.putExtra(INTENT_BUY_ORDER_ID, buyOrderId);
        intent.putExtra(INTENT_SHEET_TYPE, isFormType);
        // NEW_TASK lets start() be called with a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every view would be null.
        setContentView(R.layout.order_activity_proxy_sign);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTvTime1 = (TextView) findViewById(R.id.tv_time1);
        mIvSubmit = (ImageView) findViewById(R.id.iv_submit);
        mTvSubmit = (TextView) findViewById(R.id.tv_submit);
        mTvSubmitTips = (TextView) findViewById(R.id.tv_submit_tips);
        mTvTime2 = (TextView) findViewById(R.id.tv_time2);
        mIvAudit = (ImageView) findViewById(R.id.iv_audit);
        mTvAudit = (TextView) findViewById(R.id.tv_audit);
        mTvAuditTips = (TextView) findViewById(R.id.tv_audit_tips);
        mTvTime3 = (TextView) findViewById(R.id.tv_time3);
        mIvComplete = (ImageView) findViewById(R.id.iv_complete);
        mTvComplete = (TextView) findViewById(R.id.tv_complete);
        mTvCompleteTips = (TextView) findViewById(R.id.tv_complete_tips);
        mFormTypeLayout = (ConstraintLayout) findViewById(R.id.form_type_layout);
        mWebView = (WebView) findViewById(R.id.web_view);
        mRlWebviewContainer = (RelativeLayout) findViewById(R.id.rl_webview_container);
        mStatusView = (LoadingDataStatusView) findViewById(R.id.status_view);

        Intent intent = getIntent();
        // Missing extras fall back to 0 for both ids and to the table layout.
        mGoodsId = intent.getIntExtra(INTENT_GOODS_ID, 0);
        mBuyOrderId = intent.getLongExtra(INTENT_BUY_ORDER_ID, 0L);
        mIsFormType = intent.getBooleanExtra(INTENT_SHEET_TYPE, true);

        // The presenter must exist before the request line and before initEvent, because the retry
        // listener calls it too.
        mProxySignPresenter = new ProxySignPresenter(this);
        //获取兼职报名详情
        mProxySignPresenter.getProxySignDetail(ServiceFactory.getAccountService().getHqToken(), mBuyOrderId, mGoodsId);
        // The detail request goes out before a container is chosen; the chosen container shows its
        // default state until the result arrives.
        initEvent();

        // Picks the container from the extra alone; the response never switches between table and
        // web.
        if (mIsFormType) {
            showFormTypeContainer();
        } else {
            showWebViewContainer();
        }
    }

    /**
     * Only the status view gets a listener, and it is clickable only while the error view is
     * shown.
     */
    private void initEvent() {
        mStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries resend the same request with the ids read in onCreate.
                mStatusView.showLoadingProgressBarView();
                //重新发起请求
                mProxySignPresenter.getProxySignDetail(ServiceFactory.getAccountService().getHqToken(), mBuyOrderId, mGoodsId);
            }
        });
    }

    /**
     * Left empty: this page shows no progress dialog.
     */
    @Override
    public void onShowProgressDialog() {

    }

    /**
     * Left empty like onShowProgressDialog, since no dialog is ever shown.
     */
    @Override
    public void onDismissProgressDialog() {

    }

    /**
     * Fills whichever container mIsFormType picked, and uses data only for the matching branch:
     * signState, tips and times for the table, notice content for the web.
     */
    @Override
    public void onGetProxySignSuccess(ProxySignDetailRes.ProxySignDetailBean data) {
        // A null body is treated like a failed request.
        if (data == null) {
            showErrorView();
            return;
        }
        // Showing the container again also hides the status view, which matters after a retry from
        // the error state.
        if (mIsFormType) {
            showFormTypeContainer();
            // The tips text goes under exactly one step, and the signState switch below picks
            // which one.
            String signStateTips = data.getSignStateTips();
            List<String> stateMapList = data.getStateMapList();
            //填充时间
            if (stateMapList != null && stateMapList.size() > 0) {
                // Up to three times fill the three steps in order. Entries after the third are
                // ignored, and empty ones keep the layout's text.
                for (int i = 0; i < stateMapList.size(); i++) {
                    // Index 0, 1 and 2 map to submit, audit and complete. For example, a list of
                    // two times fills mTvTime1 and mTvTime2, and mTvTime3 keeps its layout text.
                    if (i == 0) {
                        String time1 = stateMapList.get(i);
                        if (!TextUtils.isEmpty(time1)) {
                            mTvTime1.setText(time1);
                        }
                    } else if (i == 1) {
                        String time2 = stateMapList.get(i);
                        if (!TextUtils.isEmpty(time2)) {
                            mTvTime2.setText(time2);
                        }
                    } else if (i == 2) {
                        String time3 = stateMapList.get(i);
                        if (!TextUtils.isEmpty(time3)) {
                            mTvTime3.setText(time3);
                        }
                    }
                }
            }

            // Views are only ever set, never reset, so each case writes just what it changes. A
            // state of 30, for example, relabels submit and audit, puts the tips under complete
            // and colours audit and complete.
            int signState = data.getSignState();
            //表格类型
            switch (signState) {
                // Only the submit tips change here; labels, colours and icons stay as the layout
                // draws them.
                case 0:
                case 20:
                    mTvSubmitTips.setText(signStateTips);
                    break;
                // These two states mark the audit step as current: audit label coloured,
                // in-progress icon, tips under audit.
                case 25:
                case 60:
                    mTvSubmit.setText("资料提交成功");
                    mTvAuditTips.setText(signStateTips);
                    mTvAudit.setTextColor(getResources().getColor(R.color.common_btn_color));
                    mIvAudit.setImageResource(R.mipmap.order_ic_proxy_sign_material_audit_ing);
                    break;
                // Audit and complete are both coloured and the completion icon is the success one.
                case 30:
                    mTvSubmit.setText("资料提交成功");
                    mTvAudit.setText("资料审核通过");
                    mTvCompleteTips.setText(signStateTips);
                    mTvComplete.setTextColor(getResources().getColor(R.color.common_btn_color));
                    mTvAudit.setTextColor(getResources().getColor(R.color.common_btn_color));
                    mIvAudit.setImageResource(R.mipmap.order_ic_proxy_sign_material_audit_ing);
                    mIvComplete.setImageResource(R.mipmap.order_ic_proxy_sign_complete_success);
                    break;
                // Same as 30 for submit and audit, but the complete step gets the failed colour
                // and icon, while its label text is left unchanged.
                case 40:
                    mTvSubmit.setText("资料提交成功");
                    mTvAudit.setText("资料审核通过");
                    mTvCompleteTips.setText(signStateTips);
                    mIvAudit.setImageResource(R.mipmap.order_ic_proxy_sign_material_audit_ing);
                    mTvAudit.setTextColor(getResources().getColor(R.color.common_btn_color));
                    mTvComplete.setTextColor(getResources().getColor(R.color.order_proxy_sign_progress_failed_color));
                    mIvComplete.setImageResource(R.mipmap.order_ic_proxy_sign_complete_failed);
                    break;
                // The audit step itself shows the failure: its label, colour and failed icon, with
                // the tips placed under it.
                case 70:
                    mTvSubmit.setText("资料提交成功");
                    mTvAuditTips.setText(signStateTips);
                    mTvAudit.setText("资料审核失败");
                    mTvAudit.setTextColor(getResources().getColor(R.color.order_proxy_sign_progress_failed_color));
                    mIvAudit.setImageResource(R.mipmap.order_ic_proxy_sign_material_audit_failed);
                    break;
                // An unlisted state leaves the table in its layout defaults, apart from the times
                // already filled.
                default:
                    break;
            }
        } else {
            showWebViewContainer();
            // JavaScript is enabled and zoom is off for the notice page.
            WebSettings webSettings = mWebView.getSettings();
            // The settings are applied on each success in web mode, just before the content is
            // loaded.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setJavaScriptEnabled(true);

            // Any exception from reading or loading the notice lands in the catch and is not
            // passed on to the presenter.
            try {
                String html = data.getNoticeContent();
                // fromHtml(...).toString() keeps only the text, so escaped entities in the notice
                // are decoded before the WebView parses it as HTML.
                mWebView.loadDataWithBaseURL(null, Html.fromHtml(html).toString(), "text/html", "utf-8", null);
            } catch (Exception e) {
                // Failures are logged and the error view is shown so the user can retry.
                YLog.error(this, "onGetProxySignSuccess: ", e);
                showErrorView();
            }
        }
    }

    /**
     * Each of the three show methods sets all three visibilities, so afterwards exactly one of
     * table, web or status view is visible.
     */
    private void showWebViewContainer() {
        mFormTypeLayout.setVisibility(View.GONE);
        mRlWebviewContainer.setVisibility(View.VISIBLE);
        mStatusView.setVisibility(View.GONE);
    }

    private void showFormTypeContainer() {
        mFormTypeLayout.setVisibility(View.VISIBLE);
        mRlWebviewContainer.setVisibility(View.GONE);
        mStatusView.setVisibility(View.GONE);
    }

    /**
     * The error view replaces both content containers, so a retry tap is the only way forward.
     */
    private void showErrorView() {
        // The status view is made visible before its error state is drawn.
        mStatusView.setVisibility(View.VISIBLE);
        mStatusView.showErrorView();
        mFormTypeLayout.setVisibility(View.GONE);
        mRlWebviewContainer.setVisibility(View.GONE);
    }

    /**
     * The error is not inspected; every failure leads to the same retry view.
     */
    @Override
    public void onGetProxySignFailed(Throwable error) {
        //显示错误视图
        showErrorView();
    }

    /**
     * The presenter is built directly in onCreate, so the one passed in here is not kept.
     */
    @Override
    public void setPresenter(ProxySignContract.Presenter presenter) {

    }

    @Override
    public boolean isActive() {
        // Stays true until the activity begins finishing, so the presenter can check it before
        // calling back into views.
        return !isFinishing();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed after the base class teardown, and clearing the field makes
        // this block run at most once.
        super.onDestroy();
        // The WebView is destroyed together with the page, and the field is cleared afterwards.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }
}
