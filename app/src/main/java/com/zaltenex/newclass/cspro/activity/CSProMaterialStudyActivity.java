/*
 * Shows one study material as a PDF for a knowledge point, taken from a file already on the device
 * or from a URL the server supplies, with a bottom bar for Q&A, homework and the next task.
 * onCreate reads the intent extras, checks the local greenDAO table and DownloadManager for a
 * finished download, and then always asks the presenter for the resource details. The success
 * callback picks a URL and either loads it in the WebView through a bundled asset page or starts a
 * background download, whose result comes back as an EventBus LogicMessage and is shown in a
 * CSProPdfFragment. Adding that fragment sets mStartTime, which stat events and the study-log
 * upload in onDestroy depend on. Each user action sets mCurrentActionType before calling the
 * study-path delegate, which reads it back through the anonymous value getter at the end of the
 * class.
 */
package com.zaltenex.newclass.cspro.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBCSProMaterial;
import com.edu24.data.db.entity.DBCSProMaterialDao;
import com.edu24.data.db.entity.DBUploadStudyPathLog;
import com.edu24.data.server.cspro.entity.CSProMaterialDPLog;
import com.edu24.data.server.cspro.entity.CSProResource;
import com.edu24.data.server.cspro.entity.CSProResourceDetailBean;
import com.edu24.data.server.cspro.response.CSProStudyPathRes;
import com.edu24.data.server.faq.entity.HomeWorkListDialogItemBean;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.cspro.activity.question.CSProHomeworkAnswerActivity;
import com.zaltenex.newclass.cspro.controller.TaskListController;
import com.zaltenex.newclass.cspro.fragment.CSProPdfFragment;
import com.zaltenex.newclass.cspro.presenter.CSProGetResourceInfoContract;
import com.zaltenex.newclass.cspro.presenter.CSProKnowledgeResourcePresenter;
import com.zaltenex.newclass.cspro.presenter.CSProVideoPlayConstract;
import com.zaltenex.newclass.cspro.widget.CSproListDialog;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.service.MyIntentService;
import com.zaltenex.newclass.service.UploadService;
import com.zaltenex.newclass.stat.CSProStat;
import com.zaltenex.newclass.studycenter.studylog.StudyRecordLog;
import com.zaltenex.newclass.studypathupload.IStudyPathDelegate;
import com.zaltenex.newclass.studypathupload.StudyPathUpLoadDelegate;
import com.zaltenex.newclass.ui.pdfview.PdfViewActivity;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.video.CSProPlayListItem;
import com.github.barteksc.pdfviewer.PDFView;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.widgets.CommonListDialog;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Both view contracts are implemented, but loading is driven only by the resource-info callbacks;
 * the play-info callbacks just store or ignore their data.
 */
public class CSProMaterialStudyActivity extends AppBaseActivity implements CSProGetResourceInfoContract.View, CSProVideoPlayConstract.ICSProVideoPlayMvpView {

    // 任务来自
    public enum TaskFrom {
        /**
         * Only FROM_TODAY_STUDY can show the next-task button and can ask for confirmation before
         * closing while homework is pending; FROM_OTHER also hides Q&A and turns off stat events.
         */
        FROM_TODAY_STUDY, // 今日任务
        FROM_KNOWLEDGE_REVIEW, // 复习
        FROM_OTHER // 其他
    }

    private TitleBar mTitleBar;
    private TextView mTvDayi;// 答疑
    private RelativeLayout mRlDayi;// 答疑布局
    private TextView mTvHomework;// 课后作业
    private RelativeLayout mRlHomework; // 课后作业布局
    private TextView mTvNextTask;// 下一个任务
    private RelativeLayout mRlNextTask;// 下一个任务整体布局
    private LinearLayout mBottomBar; // 底部栏布局
    private FrameLayout mFlContainer; // pdf布局
    private WebView mWebView;
    private LoadingDataStatusView mLoadingStatusView;

    private String mResourceName; // 资料名称
    private int mResourceType;// 资源类型
    private TaskFrom mTaskFrom; // 任务来源
    private int mCateoryId;
    private int mSecondCategoryId;
    private int mResourceId;
    private int mGoodsId;
    private int mKnowledgeId;// 知识点ID
    private int mTeacherId;// 老师ID,回调获取
    private String mKnowledgeName;// 知识点名称
    /**
     * Read back by the value getter during each saveDBUploadStudyPathLog call, so it must be set
     * right before every such call.
     */
    protected String mCurrentActionType;// 需要上报数据的操作类型
    /**
     * Chosen in onGetKnowledgeResourceSuccess; while it is empty, the retry click fetches from the
     * server again instead of reloading.
     */
    private String mUrl;// 当前资源的url
    /**
     * -1 means no material has been shown yet; both onCSProStatEvent and uploadStudyLogByService
     * return early while it still has that value.
     */
    private long mStartTime = -1;
    private long mProductId;
    private long mPathId;
    protected String mPlanDate; // 任务列表的日期
    protected int mPathSource = 0; // 学习目标来源
    protected IStudyPathDelegate mStudyPathDelegate;
    /**
     * Counts load failures from the WebView and from downloads together, and goes back to zero
     * each time the load mode flips.
     */
    private int mIsLoadFailedCount; // 加载失败次数
    /**
     * Null until the server answers; null blocks jumpToHomework, and null or empty lets next-task
     * and close skip the homework dialog.
     */
    private ArrayList<Long> mQuestionList;// 课后作业id
    private CSProGetResourceInfoContract.Presenter mPresenter;// 获取资源Presenter
    /**
     * Flipped by setLoadFailedCount after two failures, so a retry uses the other way of loading.
     */
    private boolean mIsWebViewLoadFirst = false;// 加载采用webView还是下载，默认false为下载
    /**
     * Once non-empty, the server callbacks neither load the URL nor show the empty or error views,
     * and the share button becomes available.
     */
    private String mPdfDownloadFilePath;// 已经下载好的pdf文件路径

    /**
     * 设置当前上报的操作类型
     */
    protected void setCurrentActionType(String current) {
        mCurrentActionType = current;
    }

    /**
     * 获取当前操作类型
     */
    protected String getCurrentActionType() {
        return mCurrentActionType;
    }

    /**
     * @param context
     * @param categoryId        项目ID
     * @param resourceId        资源id
     * @param resourceType      资源类型
     * @param knowledgeId       知识点id
     * @param knowledgeName     知识点名称
     * @param taskFrom          任务来源
     * @param goodsId           课程Id
     * @param productId         云课ID
     * @param pathSource        进入任务的类型
     * @param planDate          任务的日期
     */
    public static void start(Context context, int categoryId, int secondCategoryId, int resourceId,
                             int resourceType, int knowledgeId, String knowledgeName, TaskFrom taskFrom,
                             int goodsId, long productId, int pathSource, String planDate, long pathId) {
        // Passes a null download path, so loadData searches local storage for an earlier download.
        start(context, categoryId, secondCategoryId, resourceId, resourceType, knowledgeId, knowledgeName,
                taskFrom, goodsId, productId, pathSource, planDate, null, pathId);
    }

    /**
     * @param context
     * @param categoryId        项目ID
     * @param resourceId        资源id
     * @param resourceType      资源类型
     * @param knowledgeId       知识点id
     * @param knowledgeName     知识点名称
     * @param taskFrom          任务来源
     * @param goodsId           课程Id
     * @param productId         云课ID
     * @param pathSource        进入任务的类型
     * @param planDate          任务的日期
     * @param downloadFilePath  已经下好的pdf文件的路径
     */
    public static void start(Context context, int categoryId, int secondCategoryId, int resourceId,
                             int resourceType, int knowledgeId, String knowledgeName, TaskFrom taskFrom,
                             int goodsId, long productId, int pathSource, String planDate, String downloadFilePath, long pathId) {
        // These extra keys must match the ones onCreate reads, or the fields fall back to their
        // defaults.
        Intent intent = new Intent(context, CSProMaterialStudyActivity.class);
        intent.putExtra("intent_category_id", categoryId);
        intent.putExtra("intent_second_category_id", secondCategoryId);
        intent.putExtra("intent_resource_id", resourceId);
        intent.putExtra("intent_knowledge_id", knowledgeId);
        intent.putExtra("intent_from_tasklist", taskFrom);
        intent.putExtra("intent_resource_type", resourceType);
        intent.putExtra("intent_goods_id", goodsId);
        intent.putExtra("intent_knowledge_name", knowledgeName);
        intent.putExtra("intent_product_id", productId);
        intent.putExtra("path_source", pathSource);
        intent.putExtra("intent_path_id", pathId);
        // Plan date and download path are added only when non-empty, so onCreate reads null for
        // them otherwise.
        if (!TextUtils.isEmpty(planDate)) {
            intent.putExtra("plan_date", planDate);
        }
        if (!TextUtils.isEmpty(downloadFilePath)) {
            intent.putExtra("download_path", downloadFilePath);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cspro_material_study);
        Intent intent = getIntent();
        if (intent != null) {
            mCateoryId = intent.getIntExtra("intent_category_id", 0);
            mSecondCategoryId = intent.getIntExtra("intent_second_category_id", 0);
            mResourceId = intent.getIntExtra("intent_resource_id", 0);
            // Falls back to resource type 2 when the extra is missing; onDestroy tests this value
            // before uploading the study log.
            mResourceType = intent.getIntExtra("intent_resource_type", 2);
            mKnowledgeId = intent.getIntExtra("intent_knowledge_id", 0);
            mKnowledgeName = intent.getStringExtra("intent_knowledge_name");
            mGoodsId = intent.getIntExtra("intent_goods_id", 0);
            // Null when the extra is missing; then initView matches no branch, onCloseActivity
            // finishes at once, and stat events use the review scene.
            mTaskFrom = (TaskFrom) intent.getSerializableExtra("intent_from_tasklist");
            mProductId = intent.getLongExtra("intent_product_id", 0);
            mPathSource = getIntent().getIntExtra("path_source", 0);
            mPlanDate = getIntent().getStringExtra("plan_date");
            mPdfDownloadFilePath = getIntent().getStringExtra("download_path");
            mPathId = getIntent().getLongExtra("intent_path_id", 0);
        }

        // Views are bound before initView and initEvent use them, and EventBus is registered
        // before any download can start, so no download message is missed.
        bindView();
        EventBus.getDefault().register(this);
        initView();
        initEvent();

        // Mvp
        mPresenter = new CSProKnowledgeResourcePresenter(DataApiFactory.getInstance().getCSProApi());
        mPresenter.onAttach(this);

        loadData();

        // Created after loadData; the delegate is used only from user actions such as closing,
        // zooming or going to the next task, and these happen after onCreate returns.
        mStudyPathDelegate = new StudyPathUpLoadDelegate(this, mStudyPathLogParamValueGetter, getCompositeSubscription());
    }

    private void loadData() {
        // With a path from the caller, the PDF shows at once, but the server is still asked so the
        // title and homework list fill in.
        if (!TextUtils.isEmpty(mPdfDownloadFilePath)) {// 已有下载好的pdf，直接展示
            showPdfContent(mPdfDownloadFilePath);
            getDataFromServer();
        } else {
            mLoadingStatusView.showLoadingProgressBarView();
            // 查找本地已下载的资料
            Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    List<DBCSProMaterial> dbcsProMaterialList = DaoFactory.getInstance()
                            .getDBCSProMaterialDao().queryBuilder()
                            .where(DBCSProMaterialDao.Properties.ResourceId.eq(mResourceId))
                            .list();

                    // Only the first row for this resource id is checked, and it counts only when
                    // DownloadManager reports its download as successful.
                    if (dbcsProMaterialList != null && dbcsProMaterialList.size() > 0) {
                        DBCSProMaterial dbcsProMaterial = dbcsProMaterialList.get(0);
                        MyDownloadInfo info = DownloadManager.getInstance(CSProMaterialStudyActivity.this).getSuccessDownloadInfoById(dbcsProMaterial.getDownloadId());
                        if (info != null) {
                            subscriber.onNext(info.mFileName);
                            subscriber.onCompleted();
                            return;
                        }
                    }
                    // An empty string means no usable local file, so onNext shows nothing and only
                    // queries the server.
                    subscriber.onNext("");
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed local lookup still falls back to the server.
                            getDataFromServer();
                        }

                        @Override
                        public void onNext(String filePath) {
                            // The server call follows in both cases, so the title and homework
                            // button appear whether or not a local file was found.
                            if (!TextUtils.isEmpty(filePath)) {
                                mPdfDownloadFilePath = filePath;
                                showPdfContent(mPdfDownloadFilePath);
                            }
                            getDataFromServer();
                        }
                    });
        }
    }

    private void getDataFromServer() {
        // The answer arrives in onGetKnowledgeResourceSuccess or onGetKnowledgeResourceFailure.
        mPresenter.getKnowledgeResourceByIdAndType(StudyCenterUserHelper.getAuthorization(),
                mCateoryId,
                mResourceId,
                mResourceType,
                mProductId, null);
    }

    private void bindView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTvDayi = (TextView) findViewById(R.id.tv_dayi);
        mRlDayi = (RelativeLayout) findViewById(R.id.rl_dayi);
        mTvHomework = (TextView) findViewById(R.id.tv_homework);
        mRlHomework = (RelativeLayout) findViewById(R.id.rl_homework);
        mTvNextTask = (TextView) findViewById(R.id.tv_next_task);
        mRlNextTask = (RelativeLayout) findViewById(R.id.rl_next_task);
        mBottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mWebView = (WebView) findViewById(R.id.web_view);
        mLoadingStatusView = (LoadingDataStatusView) findViewById(R.id.loading_status_view);

        // All three bottom-bar labels go to onViewClicked, which dispatches on the view id.
        mTvDayi.setOnClickListener(v -> {
            onViewClicked(v);
        });

        mTvHomework.setOnClickListener(v -> {
            onViewClicked(v);
        });

        mTvNextTask.setOnClickListener(v -> {
            onViewClicked(v);
        });
    }

    private void initView() {
        // For today's study, the next-task button is visible only if the controller already has a
        // next task; every other source hides it.
        if (mTaskFrom == TaskFrom.FROM_TODAY_STUDY) {
            CSProStudyPathRes.StudyPathBean nextTask = TaskListController.getInstance().getNextTask();

            if (nextTask == null) {
                mRlNextTask.setVisibility(View.INVISIBLE);
            } else {
                mRlNextTask.setVisibility(View.VISIBLE);
            }
        } else if (mTaskFrom == TaskFrom.FROM_KNOWLEDGE_REVIEW) {
            mRlNextTask.setVisibility(View.INVISIBLE);
        } else if (mTaskFrom == TaskFrom.FROM_OTHER) {
            mRlNextTask.setVisibility(View.INVISIBLE);
            mRlDayi.setVisibility(View.INVISIBLE);
        }
        // Homework stays hidden until setHomeWorkViewStatus sees a non-empty question list from
        // the server.
        mRlHomework.setVisibility(View.INVISIBLE);
        configWebView(mWebView);

        // With no local file there is nothing to share yet; showShareBt reveals the button once a
        // path is set.
        if (TextUtils.isEmpty(mPdfDownloadFilePath)) {
            mTitleBar.setRightVisibility(View.GONE);
        }
    }

    private void configWebView(final WebView webView) {
        WebSettings settings = webView.getSettings();
        //设置默认的编码格式
        settings.setDefaultTextEncodingName("UTF-8");
        // 设置在初始化 WebView 时，WebView 将被扩展，以便概述模式内容适合屏幕宽度
        settings.setUseWideViewPort(true);
        // 设置 WebView 加载页面时的 overview 模式
        settings.setLoadWithOverviewMode(true);
        // 设置是否支持变焦
        settings.setSupportZoom(true);
        // 设置是否支持js脚本语言
        settings.setJavaScriptEnabled(true);
        // NORMAL layout, so the page is not reflowed when the user zooms.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // 设置是否使用内置缩放
        settings.setBuiltInZoomControls(true);
        // Built-in zoom is on but its on-screen controls are hidden, so zooming is by pinch only.
        settings.setDisplayZoomControls(false);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The WebView is revealed only at full progress, so the loading view stays over
                // partial pages.
                if (newProgress == 100) {
                    showWebView();
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
                // Counts toward switching the load mode but, unlike the error callbacks, leaves
                // the current view as it is.
                setLoadFailedCount();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Older error callback: shows the error view and counts a failure.
                showErrorView();
                setLoadFailedCount();
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of subresources such as images or scripts are ignored; only a failed
                // main page counts and shows the error view.
                if (!request.isForMainFrame()) {
                    return;
                }
                setLoadFailedCount();
                showErrorView();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation stays inside this WebView; returning true tells the WebView the
                // URL was handled here.
                view.loadUrl(url);
                return true;
            }
        });

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back first steps back through WebView history; returning false lets the key
                // reach onKeyDown, which closes the activity.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    // 连续失败两次后切换加载方式
    private void setLoadFailedCount() {
        // Example: starting in download mode, the first failure sets the count to 1 with no
        // change; the second flips to WebView mode and resets the count to 0. Only later load
        // attempts see the new mode.
        mIsLoadFailedCount++;
        if (mIsLoadFailedCount >= 2) {
            mIsWebViewLoadFirst = !mIsWebViewLoadFirst;
            mIsLoadFailedCount = 0;
        }
    }

    private void initEvent() {
        mTitleBar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v, TitleBar titleBar) {
                onCloseActivity();
            }
        });

        mLoadingStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the status view retries: it reloads the known URL in the current mode,
                // or asks the server again if no URL has arrived yet.
                mLoadingStatusView.showLoadingProgressBarView();
                if (!TextUtils.isEmpty(mUrl)) {
                    if (mIsWebViewLoadFirst) { // webView加载
                        // In WebView mode the study start time is taken when the load begins; in
                        // download mode it is set when the PDF fragment is added.
                        mStartTime = System.currentTimeMillis();
                        // The resource URL is appended as the query string of the bundled asset
                        // page, which does the actual PDF rendering.
                        mWebView.loadUrl("file:///android_asset/pdf_index.html?" + mUrl);
                    } else {// 下载后展示
                        MyIntentService.startDownloadMaterial(CSProMaterialStudyActivity.this, mUrl);
                    }
                } else {
                    getDataFromServer();
                }

            }
        });

        mTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view, TitleBar titleBar) {
                // Sharing needs a local file, so the click does nothing until a PDF path is known.
                if (!TextUtils.isEmpty(mPdfDownloadFilePath)) {
                    PdfViewActivity.sharePDF(CSProMaterialStudyActivity.this, mPdfDownloadFilePath);
                }
            }
        });
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_dayi) {
            // The stat duration is the time from mStartTime until now; onCSProStatEvent drops it
            // when nothing has been shown yet.
            onCSProStatEvent("答疑点击", mStartTime, System.currentTimeMillis());
            // The literal 0 and "ucenter" are passed through unchanged.
            CSProFaqListActivity.showActivity(this, mKnowledgeId, mSecondCategoryId, mCateoryId, mGoodsId,
                    mProductId, mPathId, 0, "ucenter");
        } else if (id == R.id.tv_homework) {
            jumpToHomework();
        } else if (id == R.id.tv_next_task) {
            nextTaskClick();
        }
    }

    private void nextTaskClick() {
        // With no homework it jumps straight to the next task; otherwise a three-item dialog asks
        // first, and the third item (cancel) only closes the dialog.
        if (mQuestionList == null || mQuestionList.size() == 0) {
            jumpToNextTask();
        } else {
            final CommonListDialog commonListDialog = new CSproListDialog<>(CSProMaterialStudyActivity.this);
            commonListDialog.setTitle("小过老师提醒");
            commonListDialog.setMessage("当前知识点还有课后作业未完成，\n要前往下一个任务吗");

            HomeWorkListDialogItemBean[] data = {
                    new HomeWorkListDialogItemBean(0,
                            "确认前往"),
                    new HomeWorkListDialogItemBean(1,
                            "前往课后作业"),
                    new HomeWorkListDialogItemBean(2, "取消")};
            commonListDialog.setData(data);
            commonListDialog.setOnItemClickListener(new CommonListDialog.OnItemClickListener() {
                @Override
                public void onItemClick(ListItemBean item, int position) {
                    // Positions follow the data array: 0 continues to the next task, 1 opens
                    // homework, and any other position falls through to dismiss.
                    switch (position) {
                        case 0: // 下一个任务
                            jumpToNextTask();
                            break;
                        case 1: // 课后作业
                            jumpToHomework();
                            break;
                    }
                    commonListDialog.dismiss();
                }
            });
            commonListDialog.showAtCenter();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back press of a key repeat, so holding the key cannot open the
        // dialog or finish more than once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onCloseActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onCloseActivity() {
        // Any source other than today's study logs the exit and finishes at once, with no homework
        // check.
        if (mTaskFrom != TaskFrom.FROM_TODAY_STUDY) {
            onFinishActivity();
            finish();
            return;
        }

        // For today's study with pending homework, the user chooses between leaving, opening
        // homework or cancelling.
        if (mQuestionList == null || mQuestionList.size() == 0) {
            onFinishActivity();
            finish();
        } else {
            final CommonListDialog commonListDialog = new CSproListDialog<>(CSProMaterialStudyActivity.this);
            commonListDialog.setTitle("小过老师提醒");
            commonListDialog.setMessage("当前作业尚未提交，\n确定要返回任务列表吗");

            HomeWorkListDialogItemBean[] data = {
                    new HomeWorkListDialogItemBean(0, "直接返回"),
                    new HomeWorkListDialogItemBean(1, "前往课后作业"),
                    new HomeWorkListDialogItemBean(2, "取消")};
            commonListDialog.setData(data);
            commonListDialog.setOnItemClickListener(new CommonListDialog.OnItemClickListener() {
                @Override
                public void onItemClick(ListItemBean item, int position) {
                    // Position 0 logs the exit and finishes, 1 opens homework, and cancel only
                    // closes the dialog.
                    switch (position) {
                        case 0: // 直接返回
                            onFinishActivity();
                            finish();
                            break;
                        case 1: // 课后作业
                            jumpToHomework();
                            break;
                    }
                    commonListDialog.dismiss();
                }
            });
            commonListDialog.showAtCenter();
        }
    }

    private void jumpToHomework() {
        // Null means the server has not answered yet, so there is nothing to open.
        if (mQuestionList == null) {
            return;
        }

        CSProResource parentResource = new CSProResource();
        parentResource.setResourceId(mResourceId);
        // The parent resource always uses resource type 2 and object type 1, whatever
        // mResourceType holds.
        parentResource.setResourceType(2);
        parentResource.setObjId(mKnowledgeId);
        parentResource.setObjName(mKnowledgeName);
        parentResource.setObjType(1);
        parentResource.setPathId(mPathId);
        CSProHomeworkAnswerActivity.startActivity(CSProMaterialStudyActivity.this, mQuestionList, parentResource,
                mCateoryId, mSecondCategoryId, mProductId, mKnowledgeId, mKnowledgeName, mGoodsId,
                mPathSource, mPlanDate, mPathId);
        // This screen finishes after the homework screen starts, so going back from homework does
        // not return here.
        finish();
    }

    /**
     * 下一个任务
     */
    private void jumpToNextTask() {
        // 获取下一个学习目标
        CSProStudyPathRes.StudyPathBean nextTask = TaskListController.getInstance().nextTask();
        // When the controller returns no next task, nothing happens: no stat event is sent and the
        // activity stays open.
        if (nextTask != null) {
            onCSProStatEvent("下一个任务", mStartTime, System.currentTimeMillis());
            TaskListController.toStudyPlanPathTargetActivity(CSProMaterialStudyActivity.this,
                    nextTask, mCateoryId, mSecondCategoryId, mGoodsId, mProductId, mPathSource, mPlanDate);

            finish();
        }
    }

    /**
     * 获取知识点资源成功
     *
     * @param knowledgeResourceBean
     */
    @Override
    public void onGetKnowledgeResourceSuccess(CSProResourceDetailBean knowledgeResourceBean) {
        // A server resource type of 2 reads the question list and prefers url over pakurl; any
        // other type uses the file-resource fields and leaves mQuestionList as it was.
        if (knowledgeResourceBean != null) {
            if (knowledgeResourceBean.getResourceType() == 2) {
                mQuestionList = knowledgeResourceBean.getQuestionList();
                mResourceName = knowledgeResourceBean.getResourceName();

                if (!TextUtils.isEmpty(knowledgeResourceBean.getUrl())) {
                    mUrl = knowledgeResourceBean.getUrl();
                } else {
                    mUrl = knowledgeResourceBean.getPakurl();
                }

            } else {
                mResourceName = knowledgeResourceBean.getFileResourceName();
                mUrl = knowledgeResourceBean.getFileResourceUrl();
            }

            // Homework visibility and the title are updated even when a local PDF is already
            // showing.
            setHomeWorkViewStatus();
            mTitleBar.setTitle(mResourceName);
            // A PDF that is already showing is kept; otherwise the URL loads in the current mode,
            // and an empty URL shows the empty view.
            if (TextUtils.isEmpty(mPdfDownloadFilePath)) {
                if (!TextUtils.isEmpty(mUrl)) {
                    if (mIsWebViewLoadFirst) {
                        mWebView.loadUrl("file:///android_asset/pdf_index.html?" + mUrl);
                    } else {
                        // The download result comes back as a LogicMessage in onEventMainThread.
                        MyIntentService.startDownloadMaterial(this, mUrl);
                    }
                } else {
                    if (TextUtils.isEmpty(mPdfDownloadFilePath)) {
                        showEmptyView();
                    }
                }
            }
        } else {
            if (TextUtils.isEmpty(mPdfDownloadFilePath)) {
                showEmptyView();
            }
        }

        // Also runs when the response is null, so a local file can still be shared.
        showShareBt();
    }

    private void setHomeWorkViewStatus() {
        // Visible only when at least one homework question id came back.
        if (mQuestionList != null && mQuestionList.size() > 0) { // 课后作业
            mRlHomework.setVisibility(View.VISIBLE);
        } else {
            mRlHomework.setVisibility(View.INVISIBLE);
        }
    }

    private void showShareBt() {
        if (!TextUtils.isEmpty(mPdfDownloadFilePath)) {
            mTitleBar.setRightVisibility(View.VISIBLE);
        }
    }

    private void addFragmentToConatiner(String filePath, String fileName) {
        // The fragment is added to the container, with no replace; its zoom callback sends a stat
        // event and then a study-path log.
        CSProPdfFragment csProPdfFragment = CSProPdfFragment.newInstance(filePath, fileName);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_container, csProPdfFragment);
        fragmentTransaction.commit();

        csProPdfFragment.setOnFingerZoomListener(new com.zaltenex.newclass.widget.pdf.FingerZoomPDFView.OnFingerZoomListener() {
            @Override
            public void onFingerZoom(boolean isEnlarge) {
                onCSProStatEvent("资料缩放", mStartTime, System.currentTimeMillis());
                upLoadCSProMaterialEvent(isEnlarge);
            }
        });

        // The start time is taken after the fragment is committed; every later duration and study
        // length is measured from here.
        mStartTime = System.currentTimeMillis();
    }

    /**
     * 获取知识点资源失败
     *
     * @param throwable
     */
    @Override
    public void onGetKnowledgeResourceFailure(Throwable throwable) {
        // With a local PDF already shown, a failed request leaves the screen as it is.
        if (TextUtils.isEmpty(mPdfDownloadFilePath)) {
            showErrorView();
        }
    }

    /**
     * Presenter loading hooks are empty; mLoadingStatusView is driven directly by the load paths
     * instead.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    private void showErrorView() {
        mWebView.setVisibility(View.GONE);
        mLoadingStatusView.setVisibility(View.VISIBLE);
        mLoadingStatusView.showErrorView();
    }

    private void showEmptyView() {
        mWebView.setVisibility(View.GONE);
        mLoadingStatusView.setVisibility(View.VISIBLE);
        mLoadingStatusView.showEmptyView("当前没有资料学习");
    }

    private void showWebView() {
        mWebView.setVisibility(View.VISIBLE);
        mLoadingStatusView.setVisibility(View.GONE);
    }

    @Override
    public boolean isActive() {
        // Reports active until finish() has been called on this activity.
        return !isFinishing();
    }

    /**
     * EventBus 2 calls this on the main thread by its method name. Every LogicMessage reaches it,
     * and the share button is rechecked after any message type.
     */
    public void onEventMainThread(LogicMessage message) {
        switch (message.type) {
            case ON_DOWNLOAD_MATERIAL_SUCCESS:
                // The downloaded file path is read under the key "intent_file_path" and shown in
                // the PDF fragment.
                String filePath = (String) message.get("intent_file_path");
                showPdfContent(filePath);
                break;
            case ON_DOWNLOAD_MATERIAL_FAILED:
                // A failed download counts toward switching to WebView loading on the next retry.
                setLoadFailedCount();
                YLog.error(this, "ON_DOWNLOAD_MATERIAL_FAILED");
                showErrorView();
                break;
            default:
                break;
        }
        showShareBt();
    }

    private void showPdfContent(String pdfFilePath) {
        // Storing the path first lets later server callbacks and the share button see it before
        // the fragment is added.
        mPdfDownloadFilePath = pdfFilePath;
        mWebView.setVisibility(View.GONE);
        mLoadingStatusView.setVisibility(View.GONE);
        addFragmentToConatiner(mPdfDownloadFilePath, mResourceName);
    }

    @Override
    protected void onDestroy() {
        // Only resource types 2 and 5 upload the study log, and the upload starts before
        // super.onDestroy.
        if (mResourceType == 2 ||
                mResourceType == 5) {
            uploadStudyLogByService();
        }
        super.onDestroy();

        // Uses mStartTime, so nothing is recorded if no material was ever shown or the source is
        // FROM_OTHER.
        onCSProStatEvent("退出任务", mStartTime, System.currentTimeMillis());

        // The WebView is destroyed and the field set to null here.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }

        mPresenter.onDetach();

        // Unregistered last, so download messages can still arrive until teardown ends.
        EventBus.getDefault().unregister(this);
    }

    private void uploadStudyLogByService() {
        try {
            // 开始时间为-1说明还未开始学习，无需上报
            if (mStartTime == -1) {
                return;
            }

            CSProMaterialDPLog csProUploadMaterialLog = new CSProMaterialDPLog();
            csProUploadMaterialLog.setCateoryId(mCateoryId);
            csProUploadMaterialLog.setResourceId(mResourceId);
            csProUploadMaterialLog.setResourceType(mResourceType);
            // Example: mStartTime 10,000 ms and destroy at 70,000 ms give a study length of 60,000
            // ms.
            csProUploadMaterialLog.setStudyLength(System.currentTimeMillis() - mStartTime);
            csProUploadMaterialLog.setStartTime(mStartTime);
            csProUploadMaterialLog.setProductId(mProductId);
            csProUploadMaterialLog.setPathSource(mPathSource);
            csProUploadMaterialLog.setPlanDate(mPlanDate);
            csProUploadMaterialLog.setGoodsId(mGoodsId);
            csProUploadMaterialLog.setPathId(mPathId);

            // The log is handed to UploadService as an intent extra; any exception is caught and
            // logged so onDestroy carries on.
            Intent updateServiceIntent = new Intent(this, UploadService.class);
            updateServiceIntent.setAction("command_upload_cspro_material_log");
            updateServiceIntent.putExtra("extra_cspro_material_log_upload_bean", csProUploadMaterialLog);
            startService(updateServiceIntent);
        } catch (Exception e) {
            e.printStackTrace();
            StudyRecordLog.e("CSProMaterialStudyActivity-uploadStudyLogByService", "上报日志服务service启动异常", e);
        }

    }

    /**
     * cspro 埋点
     *
     * @param actionName
     * @param startPosition
     * @param endPosition
     */
    protected void onCSProStatEvent(String actionName, long startPosition, long endPosition) {
        // Despite their names, startPosition and endPosition are wall-clock times: every caller
        // passes mStartTime and the current time.
        if (mStartTime == -1 || mTaskFrom == TaskFrom.FROM_OTHER) {
            return;
        }

        String learningScene;
        if (mTaskFrom == TaskFrom.FROM_TODAY_STUDY) {
            learningScene = "今日任务";
        } else {
            learningScene = "复习";
        }

        String resourceType = "资料";

        // Example: start 5,000 and end 35,000 give 30,000 ms, passed twice to onLearningAction.
        long duration = endPosition - startPosition;
        CSProStat.onLearningAction(this,
                mKnowledgeName, mKnowledgeId,
                resourceType, mResourceName, mResourceId,
                learningScene, actionName,
                duration, duration);

        //接口上报, 排除掉放大缩小和退出任务！
        if (!actionName.equals("资料缩放") && !actionName.equals("退出任务")) {
            // Of the names callers pass, only "答疑点击" and "下一个任务" reach here; zoom and exit are
            // logged through upLoadCSProMaterialEvent and onFinishActivity.
            upLoadCSProStatEvent(actionName, startPosition, endPosition);
        }
    }

    /**
     * 获取资源信息接口成功
     *
     * @param data
     */
    @Override
    public void onGetPlayInfoSuccess(CSProPlayListItem data) {
        mTeacherId = data.getTeacherId();
    }

    @Override
    public void onGetInfoFailure(Throwable e) {

    }

    private void onFinishActivity() {
        // Sets the exit action first so the getter reports it while the log is saved.
        setCurrentActionType("退出任务");
        mStudyPathDelegate.saveDBUploadStudyPathLog(0, true);
    }

    private void upLoadCSProMaterialEvent(boolean isEnlarge) {
        // The zoom action is overwritten by the enlarge action when isEnlarge is true;
        // getWatchType returns 2 for both.
        setCurrentActionType("资料缩放");
        if (isEnlarge) {
            setCurrentActionType("资料放大");
        }
        mStudyPathDelegate.saveDBUploadStudyPathLog(0, true);
    }

    private void upLoadCSProStatEvent(String actionName, long startPosition, long endPosition) {
        // Maps a stat name to an action type; any other name leaves the action type blank before
        // the log is saved.
        switch (actionName) {
            case "答疑点击":
                setCurrentActionType("前往答疑");
                break;
            case "下一个任务":
                setCurrentActionType("下一个任务");
                break;
            default:
                setCurrentActionType("");
                break;
        }
        mStudyPathDelegate.saveDBUploadStudyPathLog(0, true);
    }

    /**
     * Answers the delegate's questions about this screen: speeds and the stored log are null, the
     * video position and teacher id are 0, and the action type, resource and product ids come from
     * the fields above.
     */
    private IStudyPathDelegate.StudyPathLogParamValueGetter mStudyPathLogParamValueGetter = new IStudyPathDelegate.StudyPathLogParamValueGetter() {
        @Nullable
        @Override
        public String getOldSpeed() {
            return null;
        }

        @Nullable
        @Override
        public String getNewSpeed() {
            return null;
        }

        @Nullable
        @Override
        public DBUploadStudyPathLog getDBUploadStudyPathLog() {
            return null;
        }

        @NotNull
        @Override
        public String getActionType() {
            return getCurrentActionType();
        }

        @Override
        public long getResourceId() {
            return mResourceId;
        }

        @Override
        public int getResourceType() {
            return mResourceType;
        }

        @Override
        public int getWatchType() {
            // Watch type 2 marks the two zoom actions; every other action reports 0.
            if (getCurrentActionType().equals("资料放大")
                    || getCurrentActionType().equals("资料缩放")) {
                return 2;
            }
            return 0;
        }

        @Override
        public int getVideoPosition() {
            return 0;
        }

        @Override
        public int getTeacherId() {
            return 0;
        }

        @Override
        public long getProductId() {
            return mProductId;
        }

        @Override
        public int getGoodsId() {
            return mGoodsId;
        }
    };

}
