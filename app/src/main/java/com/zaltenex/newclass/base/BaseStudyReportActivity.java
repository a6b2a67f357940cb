/*
 * Study report screen base: onCreate inflates a shared frame, nests the subclass's data layout in
 * the scroll view, binds the top bar and status view, attaches the subclass's presenter and calls
 * getStudyReport. Results switch the screen between data, empty and error states, while scroll
 * position switches the top bar between a transparent and a white look. Sharing draws a bitmap
 * from a subclass-supplied content view, opens a share pop window and, after a share succeeds,
 * asks a credit presenter to award points. A category dialog lets subclasses refetch the report
 * for another category, which first drops the cached share window and bitmap.
 */
package com.zaltenex.newclass.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.edu24.data.server.integration.share.NotifyShareCreditContract;
import com.edu24.data.server.integration.share.NotifyShareCreditPresenter;
import com.edu24.data.server.integration.share.ShareCrediteRes;
import com.zaltenex.newclass.studycenter.homework.widget.CustomScrollView;
import com.zaltenex.newclass.studycenter.studyreport.presenter.StudyReportContract;
import com.zaltenex.newclass.widget.ShareImageContentView;
import com.lorlanex.android.platform.image.OnLoadImageListener;
import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.model.ShareTypeModel;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils;
import com.lorlanex.android.platform.widgets.CommonBottomListDialog;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.SharePopWindowV2;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 描述：学习报告基类Activity;
 * 1. 根据需要使用或扩展切换班级和周报或月报功能
 * 2. 封装云私塾网络获取数据的逻辑，包括返回数据为空，网络异常的通用View处理
 */
public abstract class BaseStudyReportActivity<T , P extends BaseMvpPresenter> extends AppBaseActivity
        implements StudyReportContract.View<T>, NotifyShareCreditContract.INotifyShareCreditMvpView {
    /**
     * Built by createPresenter in onCreate and detached in onDestroy; subclasses use it inside
     * getStudyReport.
     */
    protected P mPresenter;
    CustomScrollView mNestedScrollView;
    private LoadingDataStatusView mLoadingStatusView;
    private ImageView mIvBack;
    private ImageView mIvShare;
    private ConstraintLayout mTopBar;
    private TextView mTvTile;

    /**
     * Read only when the bar turns transparent: true shows the title in white, false hides it; in
     * the white theme the title always shows in black.
     */
    protected boolean isShowTopBarWhiteTitle; // 标题是否展示在头部状态栏中
    /**
     * Starts false, so the first showTopBarTransparentTheme call does nothing; the two theme
     * methods flip it and skip work when it already matches.
     */
    private boolean isTopBarWhiteTheme; // 顶部标题栏是否是白色背景

    protected long mProductId;
    protected long mGoodsId;
    protected int mCategoryId;
    protected String mGoodsName;

    protected List<CSProCategoryRes.CSProCategory> mCategoryList = new ArrayList<>(); // 类目列表，需要自己添加
    protected boolean isGetCategoryListSuccess; // 是否获取类目成功
    /**
     * Compared with the picked item in the category dialog so that picking the current category
     * does not refetch.
     */
    protected int mCurrentCategoryId; // 当前选中的类目id
    private CommonBottomListDialog<CSProCategoryRes.CSProCategory> mChooseCategoryDialog; // 选择类目弹窗
    protected boolean mIsCurrentChooseWeek = true; // 当前是否选择周报
    private SharePopWindowV2 mSharePopWindow;	// 分享
    private Bitmap mShareBitmap; // 分享bitmap
    /**
     * Created lazily by onShareReportData; subclasses hand it to the content view so an image load
     * can deliver the bitmap to share.
     */
    protected OnLoadImageListener mOnLoadImageListener; // 加载图片监听器
    /**
     * Cached share view; while it is non-null, later shares take its bitmap directly instead of
     * waiting for a load.
     */
    protected ShareImageContentView mShareImageContentView; // 分享图片内容view

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data layout below is inflated into the scroll view from this frame, so this must
        // come first.
        setContentView(R.layout.activity_base_study_report);
        // 填充数据
        mNestedScrollView = (CustomScrollView) findViewById(R.id.nested_scroll_view);
        // 设置蓝色主题背景
        setBlueTheme();
        // 添加填充数据布局
        LayoutInflater.from(this).inflate(getDataLayoutRes(), mNestedScrollView, true);
        // 绑定view
        bindView();
        // 点击重试
        mLoadingStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重新请求数据
                mLoadingStatusView.hide();
                // Hiding the status view first means a new failure or empty result can show it
                // again.
                getStudyReport();
            }
        });
        // 滚动事件变化
        mNestedScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Past 75 dp of scroll (converted to pixels) the bar turns white so the black
                // icons stay readable; scrolling back above that restores the transparent look.
                if (y > DisplayUtils.dip2px(75)) {
                    setTopBarWhiteTheme(true);
                } else {
                    setTopBarWhiteTheme(false);
                }
            }
        });
        // 创建presenter
        mPresenter = createPresenter();
        // The presenter is attached before initData and getStudyReport, so the request can report
        // back to this view.
        mPresenter.onAttach(this);
        // 初始化数据
        initData();
        // 获取数据
        getStudyReport();
    }

    protected abstract P createPresenter();

    protected abstract int getDataLayoutRes();

    protected void initData() {
        // 获取
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras leave ids at 0 and the name at null, and subclasses then request with
            // those values.
            mCategoryId = intent.getIntExtra("intent_category_id", 0);
            mProductId = intent.getLongExtra("intent_product_id", 0);
            mGoodsId = intent.getLongExtra("intent_goods_id", 0);
            mGoodsName = intent.getStringExtra("intent_goods_name");
        }
        // The goods name doubles as the title sent to the share statistics.
        shareTile = mGoodsName;
    }

    /**
     * 请求数据
     */
    protected abstract void getStudyReport();

    @Override
    public void onGetStudyReportSuccess(T t) {

    }

    @Override
    public void onGetStudyReportFailed(Throwable throwable) {
        // Any request failure replaces the content with the error view, and tapping it retries
        // through the listener set in onCreate.
        showErrorView();
    }

    /**
     * When the flag is true the returned view is expected to load an image and report through
     * mOnLoadImageListener; when false its bitmap is read at once.
     */
    protected abstract ShareImageContentView getShareImageContentView(boolean isLoadImageListener);

    // 滚动设置顶部标题栏主题样式
    private void setTopBarWhiteTheme(boolean showTopBarWhiteTheme) {
        if (showTopBarWhiteTheme) {
            showTopBarWhiteTheme();
        } else {
            showTopBarTransparentTheme();
        }
    }

    /**
     * 首次进来设置蓝色背景
     */
    public void setBlueTheme() {
        // A transparent status bar with light-mode off gives white status icons over the screen's
        // own blue header.
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        StatusBarUtils.setStatusBarLightMode(this, false);
    }

    /**
     * 请求加载错误
     */
    public void showErrorView() {
        // Error and empty states switch to the white bar and hide the share icon, since there is
        // no report to share.
        showTopBarWhiteTheme();
        mIvShare.setVisibility(View.GONE);
        mNestedScrollView.setVisibility(View.GONE);
        mLoadingStatusView.showErrorView();
    }

    /**
     * 请求成功
     */
    public void showDataView() {
        // Because isTopBarWhiteTheme starts false, this call only changes the bar after a white
        // theme has been shown, e.g. after an error then a retry.
        showTopBarTransparentTheme();
        mIvShare.setVisibility(View.VISIBLE);
        mNestedScrollView.setVisibility(View.VISIBLE);
        mLoadingStatusView.hide();
    }

    /**
     * 空数据
     */
    public void showEmptyView() {
        showTopBarWhiteTheme();
        mIvShare.setVisibility(View.GONE);
        mNestedScrollView.setVisibility(View.GONE);
        mLoadingStatusView.showEmptyView("暂无内容~");
    }

    // 显示顶部标题栏相关透明主题
    private void showTopBarTransparentTheme() {
        if (isTopBarWhiteTheme) {
            isTopBarWhiteTheme = false;
            mIvBack.setImageResource(R.mipmap.common_back_white);
            mIvShare.setImageResource(R.mipmap.share_ic_white);
            showTopBarWhiteTitle();
            mTopBar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            // Light mode off gives white status icons, matching the white back and share icons set
            // above.
            StatusBarUtils.setStatusBarLightMode(this, false);
        }
    }

    // 展示顶部标题栏
    protected void showTopBarWhiteTitle() {
        if (isShowTopBarWhiteTitle) {
            mTvTile.setVisibility(View.VISIBLE);
            mTvTile.setTextColor(getResources().getColor(android.R.color.white));
        } else {
            mTvTile.setVisibility(View.INVISIBLE);
        }
    }

    // 显示顶部标题栏白色主题
    private void showTopBarWhiteTheme() {
        if (!isTopBarWhiteTheme) {
            isTopBarWhiteTheme = true;
            mIvBack.setImageResource(R.mipmap.platform_ic_title_bar_back);
            mIvShare.setImageResource(R.mipmap.share_ic_black);
            mTvTile.setVisibility(View.VISIBLE);
            mTvTile.setTextColor(getResources().getColor(android.R.color.black));
            mTopBar.setBackgroundColor(getResources().getColor(android.R.color.white));
            // Light mode on gives dark status icons that stay visible on the white bar.
            StatusBarUtils.setStatusBarLightMode(this, true);
        }
    }

    protected void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 分享本地图片或者网络图片
     */
    protected void onShareReportData(boolean isLoadImageListener) {
        try {
            // First share when an image must load: a loading indicator shows until the listener's
            // callback opens the share window or shows a failure toast.
            if (isLoadImageListener && mShareImageContentView == null) {// 有网络图片的时候，等图片加载完成后再调用分享
                showLoading();
                // The listener is created only once and kept, so later content views can reuse it.
                if (mOnLoadImageListener == null) {
                    mOnLoadImageListener = new OnLoadImageListener() {
                        @Override
                        public void onLoadSuccess(Bitmap bitmap) {
                            hideLoading();
                            mShareBitmap = bitmap;  // 生成bitmap
                            // 弹窗展示分享
                            showSharePopWindow(mShareBitmap);
                        }

                        @Override
                        public void onLoadFailed() {
                            hideLoading();
                            ToastUtil.showMessage(BaseStudyReportActivity.this, getResources().getString(R.string.share_failed_tips));
                        }
                    };
                }
                mShareImageContentView = getShareImageContentView(isLoadImageListener);
            } else {
                // 没有网络图片，直接返回bitmap
                if (mShareImageContentView == null) {
                    mShareImageContentView = getShareImageContentView(isLoadImageListener);
                }
                // The subclass may return null, and then no share window opens.
                if (mShareImageContentView != null) {
                    mShareBitmap = mShareImageContentView.getShareBitmap(); // 生成bitmap
                    // 弹窗展示分享
                    showSharePopWindow(mShareBitmap);
                }
            }
        } catch (Exception e) {
            // A failure while building the view or bitmap only prints the trace, so the user sees
            // no share window.
            e.printStackTrace();
        }

    }

    // 显示分享弹窗
    private void showSharePopWindow(Bitmap bitmap) {
        // The window is built once and keeps the bitmap from its first call; later shares reuse it
        // until resetSharePopWindow clears it.
        if (mSharePopWindow == null) {
            mSharePopWindow = new SharePopWindowV2(this) {
                @Override
                public ArrayList<ShareTypeModel> getDefaultDatas() {
                    return getPictureTypeDatas();
                }
            };

            mSharePopWindow.setShareBitmap(bitmap);
            mSharePopWindow.setCommonSharePopListener(new SharePopWindowV2.CommonSharePopListener() {
                @Override
                public void onShareSuccess(@Nullable SHARE_MEDIA share_media) {
                    // 请求积分
                    handleShareSuccess();
                }

                @Override
                public void onShareClick(ShareTypeModel model) {
                    // 分享
                    mSharePopWindow.shareWeChatImg(BaseStudyReportActivity.this, bitmap, model.getShareMedia());
                    StatAgent.onAppShare(BaseStudyReportActivity.this.getApplicationContext(),
                            "云私塾学习报告页",
                            model.getShareChannel(),
                            mGoodsId,
                            shareTile,
                            "图片");
                }

                @Override
                public void onPublishToCommunityClick(String filePath) {
                    AppRouter.startPublishDynamicActivity(BaseStudyReportActivity.this, filePath);
                }
            });
            mSharePopWindow.setFullScreen();
        }
        // Shown over the decor view at 0,0; setFullScreen above lets it cover the whole screen.
        mSharePopWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 显示选择类目弹窗
     */
    protected void showChooseCategoryDialog() {
        if (mChooseCategoryDialog == null) {
            mChooseCategoryDialog = new CommonBottomListDialog<>(this);
            // The dialog is given mCategoryList only when first built, so subclasses should fill
            // the list before the first call.
            mChooseCategoryDialog.setData(mCategoryList);
            mChooseCategoryDialog.setOnItemClickListener(new CommonBottomListDialog.OnItemClickListener() {
                @Override
                public void onItemClick(ListItemBean listItemBean, int position) {
                    if (listItemBean instanceof CSProCategoryRes.CSProCategory) {
                        CSProCategoryRes.CSProCategory csProCategory = (CSProCategoryRes.CSProCategory) listItemBean;
                        // 选择类目
                        onChooseCategory(csProCategory.getName());
                        if (csProCategory.getCategoryId() != mCurrentCategoryId) {
                            mCurrentCategoryId = csProCategory.getCategoryId();
                            // 重置分享
                            resetSharePopWindow();
                            // 重新请求数据
                            getStudyReport();
                        }
                    }
                    mChooseCategoryDialog.dismiss();
                }
            });
        }
        mChooseCategoryDialog.showAtBottom();
    }

    /**
     * 重置分享数据，当类目变化的时候重新生成bitmap，弹窗
     */
    protected void resetSharePopWindow() {
        // Nulling the window makes showSharePopWindow build a new one bound to the new bitmap.
        mSharePopWindow = null;
        mShareImageContentView = null;
        // The isRecycled check stops a second recycle when the bitmap was already released.
        if (mShareBitmap != null && !mShareBitmap.isRecycled()) {
            mShareBitmap.recycle();
            mShareBitmap = null;
        }
    }

    protected void onChooseCategory(String categoryName) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share SDK so that share callbacks such as onShareSuccess
        // reach the pop window listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    // 分享成功后获取积分
    private void handleShareSuccess() {
        if (mShareCreditMvpPresenter == null) {
            // Created and attached on the first successful share, and detached in onDestroy.
            mShareCreditMvpPresenter = new NotifyShareCreditPresenter();
            mShareCreditMvpPresenter.onAttach(this);
        }
        // Asks for share credit for this goods id, using the account token.
        mShareCreditMvpPresenter.notifyShareCredit(ServiceFactory.getAccountService().getHqToken(), ShareCrediteRes.TYPE_SHARE, ShareCrediteRes.CONTENT_TYPE_OTHER, ShareCrediteRes.TASK_OTHER_SAHRE, mGoodsId);

    }

    /**
     * Null until the first successful share.
     */
    NotifyShareCreditContract.INotifyShareCreditMvpPresenter mShareCreditMvpPresenter;

    @Override
    public void onNotifyShareCreditSuccess(int credit, long contentId) {
        // Success shows the credit gained; failure below still tells the user the share worked,
        // just without a credit amount.
        ToastUtil.showCreiditMessage(this, "分享成功", credit);
    }

    @Override
    public void onNotifyShareCreditFailed(Throwable throwable, long contentId) {
        ToastUtil.showCreiditMessage(this, "分享成功");
    }

    /**
     * Filled by initData from the goods name and passed as the title to the share statistics.
     */
    String shareTile = null;

    @Override
    protected void onDestroy() {
        // Detaching here stops presenter callbacks from reaching views of a destroyed activity.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        if (mShareCreditMvpPresenter != null) {
            mShareCreditMvpPresenter.onDetach();
        }
        super.onDestroy();
    }

    protected void bindView() {
        mLoadingStatusView = findViewById(R.id.loading_status_view);
        mIvBack = findViewById(R.id.iv_back);
        mIvShare = findViewById(R.id.iv_share);
        mTopBar = findViewById(R.id.top_bar);
        mTvTile = findViewById(R.id.tv_title);
        // Clicks go through onViewClicked so subclasses can override it and handle more ids,
        // calling super to keep back navigation.
        mIvBack.setOnClickListener(v -> {
            onViewClicked(v);
        });
    }
}
