/*
 * Shows a study report screen for one goods item, as a home report or a weekly report. It reads
 * the launch extras, fills a header with the user's avatar and nickname, and builds one ViewPager
 * page per category. Categories come either from the extras or, in cs-pro mode when none were
 * passed, from a presenter request whose callback builds the pager. The weekly report also
 * requests weekly statistics and shows them in the header, or switches to a "generating" or empty
 * state. Sharing renders the current page into a share content view, waits for its image callback,
 * shows a full-screen share popup, and reports a successful share to a credit presenter.
 */
package com.zaltenex.newclass.cspro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.edu24.data.server.cspro.entity.CSProStudyReportWeekBean;
import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.edu24.data.server.integration.share.NotifyShareCreditContract;
import com.edu24.data.server.integration.share.NotifyShareCreditPresenter;
import com.edu24.data.server.integration.share.ShareCrediteRes;
import com.zaltenex.newclass.base.AppBasePermissionActivity;
import com.zaltenex.newclass.cspro.fragment.CSProNewStudyReportFragment;
import com.zaltenex.newclass.cspro.presenter.CSProStudyReportPresenter;
import com.zaltenex.newclass.cspro.widget.CSProNewShareStudyReportContentView;
import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage;
import com.zaltenex.newclass.studycenter.studyreport.adapter.CSProNewStudyReportPageAdapter;
import com.zaltenex.newclass.studycenter.studyreport.presenter.StudyReportContract;
import com.zaltenex.newclass.utils.CollectionUtils;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.platform.image.OnLoadImageListener;
import com.lorlanex.android.platform.model.ShareTypeModel;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.SharePopWindowV2;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.difference.DifferenceConfig;
import com.lorlanex.android.studycenter.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

/**
 * Acts as the view for both the study report presenter, which delivers weekly statistics and
 * categories, and the share credit presenter.
 */
public class CSProNewStudyReportActivity extends AppBasePermissionActivity implements StudyReportContract.View<CSProStudyReportWeekBean>,
        NotifyShareCreditContract.INotifyShareCreditMvpView {

    /**
     * Values for the "intent_type" extra. HOME is the default; WEEK turns on the weekly title, the
     * header statistics and the weekly statistics request.
     */
    public final static int CSPRO_STUDY_REPORT_HOME = 0;
    public final static int CSPRO_STUDY_REPORT_WEEK = 1;

    /**
     * Packs every argument into the extras that getIntentData reads back. The category list is
     * cast to ArrayList for the parcelable extra, so callers must pass an ArrayList or null.
     * endTime is boxed, so a null value reads back as the default 0, which means no expiry.
     */
    public static void start(Context context, int type, long goodsId, String goodsName, List<CSProCategoryRes.CSProCategory> categoryList,
                             int secondCategoryId, String secondCategoryName, boolean isCSPro, Long endTime) {
        Intent starter = new Intent(context, CSProNewStudyReportActivity.class);
        starter.putExtra("intent_goods_id", goodsId);
        starter.putExtra("intent_goods_name", goodsName);
        starter.putParcelableArrayListExtra("intent_categorys", (ArrayList) categoryList);
        starter.putExtra("intent_second_category_id", secondCategoryId);
        starter.putExtra("intent_second_category_name", secondCategoryName);
        starter.putExtra("intent_type", type);
        starter.putExtra("intent_cspro", isCSPro);
        starter.putExtra("intent_end_time", endTime);
        // NEW_TASK lets this be started from a context that is not an Activity.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    private View mKnowledgeEmptyLayout;
    private AppBarLayout mAppBarLayout;
    private View mHeadBg;
    private CardView mCardViewHead;
    private LoadingDataStatusView mLoadingStatusView;
    private ImageView mIvBack;
    protected ImageView mIvShare;
    protected TextView mTvTile;
    protected TextView mTvGoodsName;
    protected TextView mTvUserName;
    protected TextView mTvStduyBtn;
    protected CircleImageView mIvUser;
    protected View mCategoryMgrView;
    protected TabLayout mTabLayout;
    protected ViewPager mViewPager;
    protected View mUserInfoLayout;
    protected View mLineView;
    protected TextView mTvUserStudyLength;
    protected TextView mTvUserStudyLength1;
    protected TextView mTvUserStudyCount;
    protected TextView mTvUserStudyCount1;
    protected TextView mTvUserWeekDay;
    private ImageView mEmptyImage;
    private TextView mEmptyMsg;
    private TextView mEmptyDesc;
    protected ImageView mIvTitleBg;
    private TextView mTvBottomShare;

    /**
     * Created through createPresenter in onCreate and detached in onDestroy.
     */
    private CSProStudyReportPresenter mPresenter;
    protected int mSecondCategoryId;
    protected String mSecondCategoryName;
    protected long mGoodsId;
    protected int mType;
    protected boolean mIsCSPro = true;
    protected String mGoodsName;
    protected CSProNewStudyReportPageAdapter mAdapter;
    /**
     * Replaced in getIntentData by the extra, which is null when no list was passed. Replaced
     * again when the presenter delivers categories.
     */
    protected ArrayList<CSProCategoryRes.CSProCategory> mCategoryList = new ArrayList<>();
    // 周报数据
    private CSProStudyReportWeekBean mWeekBean;

    /**
     * Holds the last share image, from either the load callback or the existing share content
     * view.
     */
    private Bitmap mShareBitmap;
    /**
     * 分享图片加载回调
     */
    protected OnLoadImageListener mOnLoadImageListener;
    // 分享图片内容View
    protected CSProNewShareStudyReportContentView mShareImageContentView;
    //分享弹窗
    protected SharePopWindowV2 mSharePopWindow;

    /**
     * 分享获取云币
     */
    NotifyShareCreditContract.INotifyShareCreditMvpPresenter mShareCreditMvpPresenter;

    /**
     * A value above 0 makes onCreate hide the top share button.
     */
    protected long mGoodsEndTime;  // 过期时间
    private View mTvStudy;

    /**
     * The order matters: views are bound before the listener and presenter use them. The presenter
     * is attached before getStudyReport sends requests. The expiry check runs last, because
     * initViewPager inside initData may already have shown the share button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cspro_include_new_study_report_data_layout);
        bindView();
        // Tapping the error state hides it and sends the requests again.
        mLoadingStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingStatusView.hide();
                getStudyReport();
            }
        });
        // Both share entries start hidden. They appear only after the pager has categories.
        hideBottomShare();
        mPresenter = createPresenter();
        mPresenter.onAttach(this);

        initData();
        getStudyReport();
        StatusBarUtils.setStatusBarColor(this, 0);
        StatusBarUtils.setStatusBarLightMode(this, false);
        // 有过期时间时不显示分享
        if (mGoodsEndTime > 0) {
            // Overrides the showShare done by initViewPager when the goods has an expiry time.
            handleShareVisibility(false);
        }
    }

    /**
     * Subclasses may override this to supply another presenter.
     */
    protected CSProStudyReportPresenter createPresenter() {
        return new CSProStudyReportPresenter();
    }

    /**
     * Runs getIntentData first, because the header text, the pager and the weekly branch all read
     * the fields it sets.
     */
    protected void initData() {
        getIntentData();
        Glide.with(this).load(StudyCenterUserHelper.getAvatar()).placeholder(R.mipmap.default_ic_avatar).into(mIvUser);
        mTvUserName.setText(StudyCenterUserHelper.getNickname());
        mTvGoodsName.setText(mGoodsName);

        initViewPager();

        if (mType == CSPRO_STUDY_REPORT_WEEK) {
            // The title gets the previous week's range, for example "学习周报(...)", built by
            // TimeUtils.
            mTvTile.setText("学习周报" + "(" + TimeUtils.getPreWeekFormat() + ")");
            mUserInfoLayout.setVisibility(View.VISIBLE);
            mTvUserWeekDay.setVisibility(View.VISIBLE);
            int top120 = DisplayUtils.dip2px(this, 120);
            int top40  = DisplayUtils.dip2px(this, 40);
            // The same params object is captured by the offset listener and changed in place on
            // each update.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHeadBg.getLayoutParams();
            params.topMargin = top120;
            mHeadBg.setLayoutParams(params);
            // 根据AppBar滚动偏移调整头部背景位置
            mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
                // showWeekEmptyView pins the margin at 40dp. While the empty layout is visible,
                // the listener leaves it alone.
                if (mKnowledgeEmptyLayout.getVisibility() == View.VISIBLE) {
                    return;
                }

                // Fully expanded uses a 120dp margin, fully collapsed uses 40dp, and partial
                // scroll also uses 40dp. The last branch sets params only when the margin changes.
                // For example, an offset of -30 with a range of 200 goes to the third branch, sets
                // 40dp once, and later partial offsets do nothing.
                if (verticalOffset == 0) {
                    params.topMargin = top120;
                    mHeadBg.setLayoutParams(params);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    params.topMargin = top40;
                    mHeadBg.setLayoutParams(params);
                } else if (params.topMargin != top40) {
                    params.topMargin = top40;
                    mHeadBg.setLayoutParams(params);
                }
            });
        }
    }

    /**
     * Called from initData and again from onGetUserCategorySuccess. With no categories it leaves
     * the adapter null and the share entries hidden.
     */
    protected void initViewPager() {
        if (!CollectionUtils.isEmpty(mCategoryList)) {
            mAdapter = new CSProNewStudyReportPageAdapter(getSupportFragmentManager(), getContentFragment(), mCategoryList);
            mViewPager.setAdapter(mAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
            // A limit equal to the page count keeps every category fragment alive, so
            // mAdapter.getFragment can return the fragment for whichever tab is current.
            mViewPager.setOffscreenPageLimit(mCategoryList.size());
            showShare();
        }
    }

    /**
     * Defaults when an extra is absent: HOME type, ids 0, cs-pro true, end time 0 (no expiry). The
     * category list may come back null.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        mType = intent.getIntExtra("intent_type", CSPRO_STUDY_REPORT_HOME);
        mGoodsId = intent.getLongExtra("intent_goods_id", 0);
        mGoodsName = intent.getStringExtra("intent_goods_name");
        mSecondCategoryId = getIntent().getIntExtra("intent_second_category_id", 0);
        mSecondCategoryName = getIntent().getStringExtra("intent_second_category_name");
        mIsCSPro = getIntent().getBooleanExtra("intent_cspro", true);
        mCategoryList = getIntent().getParcelableArrayListExtra("intent_categorys");
        mGoodsEndTime = getIntent().getLongExtra("intent_end_time", 0L);
    }

    /**
     * The two requests are independent. Categories are fetched only in cs-pro mode when none were
     * passed, and the goods id is narrowed to int for that call. Weekly statistics are fetched
     * only for a cs-pro weekly report. A home report with categories sends nothing here.
     */
    protected void getStudyReport() {
        if (mIsCSPro && CollectionUtils.isEmpty(mCategoryList)) {
            // 未传入目录时需要获取目录
            mPresenter.getUserCategory((int)mGoodsId, mSecondCategoryId);
        }

        // 周报
        if (mType == CSPRO_STUDY_REPORT_WEEK && mIsCSPro) {
            mPresenter.getGoodsStatistics(mGoodsId);
        }
    }

    /**
     * 生成ShareImageContentView
     */
    protected CSProNewShareStudyReportContentView getShareImageContentView() {
        // Needs mAdapter, so it works only after the pager was built. It returns null when no
        // fragment exists yet at the current position.
        CSProNewStudyReportFragment fragment = (CSProNewStudyReportFragment)mAdapter.getFragment(mViewPager.getCurrentItem());
        if (fragment == null) return null;

        // 分享内容view
        CSProNewShareStudyReportContentView shareStudyReportConentView = new CSProNewShareStudyReportContentView(this);
        // Pager position and list index match, because getContentFragment adds one page per
        // category in list order.
        int categoryId = mCategoryList.get(mViewPager.getCurrentItem()).getCategoryId();
        String categoryName = mCategoryList.get(mViewPager.getCurrentItem()).getCategoryName();
        shareStudyReportConentView.setParams(mType, mGoodsId, mGoodsName, categoryId, categoryName, mSecondCategoryId, mSecondCategoryName);
        // The view reports its finished bitmap, or a failure, through this listener. That is how
        // onShareReportData receives the image.
        shareStudyReportConentView.setOnLoadImageListener(mOnLoadImageListener);
        // mWeekBean is null for home reports or before weekly data arrives.
        shareStudyReportConentView.setStudyReportShareData(mCategoryList.get(mViewPager.getCurrentItem()).getIsExcludedCategory(),
                mWeekBean, fragment.getCurPageHistoryBeans(), fragment.getDailyBean(), fragment.getStatTips()
        );

        return shareStudyReportConentView;
    }

    /**
     * 更新学习周报数据
     */
    protected void updateWeekData(CSProStudyReportWeekBean weekBean) {
        // flag 1 means the report is still being generated, and 2 means there is no report. Any
        // other value shows the statistics. The bean is kept for sharing and for
        // getWeekCreateTime.
        this.mWeekBean = weekBean;
        if (weekBean.getFlag() == 1) { // 正在生成周报
            showWeekLoadingView();
            mTvStduyBtn.setVisibility(View.GONE);
        } else if (weekBean.getFlag() == 2) { // 无周报
            showWeekEmptyView();
            mTvStduyBtn.setVisibility(View.VISIBLE);
        } else {
            // Seconds become minutes, rounded up. For example, 61 seconds gives 1.0167, then ceil
            // gives 2, so the text is "2分钟 (超N%学员)".
            float minute = weekBean.getStudyLength() / 60f;
            String minuteStr = (int) Math.ceil(minute) + "";
            SpannableString spannableString = new SpannableString(minuteStr + "分钟" + " (超" +
                    weekBean.getStudyLengthRank() + "%学员)"
            );
            // Only the number's characters, from 0 to the length of minuteStr, get the 24dp size
            // (true means dip units) and bold. For "2" that is index 0 to 1.
            spannableString.setSpan(new AbsoluteSizeSpan(24, true), 0, minuteStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, minuteStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvUserStudyLength.setText(spannableString);

            String countStr = weekBean.getQuestionNum() + "";
            SpannableString spannableString1 = new SpannableString(countStr + "道" + " (超" +
                    weekBean.getQuestionNumRank() + "%学员)"
            );
            // Same styling as the study time, applied to the question count's digits.
            spannableString1.setSpan(new AbsoluteSizeSpan(24, true), 0, countStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString1.setSpan(new StyleSpan(Typeface.BOLD), 0, countStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvUserStudyCount.setText(spannableString1);

            // A label is set only when its date string is non-empty. Otherwise the TextView keeps
            // whatever text it had.
            if (!TextUtils.isEmpty(weekBean.getMaxStudyLengthDateStr())) {
                mTvUserStudyLength1.setText("本" +
                        weekBean.getMaxStudyLengthDateStr() +
                        "你学的最久");
            }
            if (!TextUtils.isEmpty(weekBean.getMaxquestionNumDateStr())) {
                mTvUserStudyCount1.setText("本" +
                        weekBean.getMaxquestionNumDateStr() + "你刷题最多");
            }
            mTvUserWeekDay.setText("本周共学习" + weekBean.getStudyDayNum() + "天");
        }
    }

    @Override
    public void onGetStudyReportFailed(Throwable e) {
        // Shows the throwable's message as a toast and leaves the current layout unchanged.
        ToastUtil.showMessage(this, e.getMessage());
    }

    @Override
    public void onGetStudyReportSuccess(CSProStudyReportWeekBean data) {
        updateWeekData(data);
    }

    @Override
    public void onGetUserCategorySuccess(List<CSProCategoryRes.CSProCategory> data) {
        // The presenter's list must be an ArrayList for this cast. Building the pager then also
        // shows the share button.
        mCategoryList = (ArrayList<CSProCategoryRes.CSProCategory>) data;
        initViewPager();
    }

    /**
     * 获取当前归属
     */
    public String getBelongSeat() {
        // Returns null when the current tab's fragment has not been created.
        CSProNewStudyReportFragment fragment = (CSProNewStudyReportFragment)mAdapter.getFragment(mViewPager.getCurrentItem());
        if (fragment != null) {
            return fragment.getBelongSeat();
        }
        return null;
    }

    /**
     * 获取周报创建时间
     */
    public String getWeekCreateTime() {
        // Returns an empty string before weekly data arrives.
        return mWeekBean != null ? mWeekBean.getCreateTime() : "";
    }

    /**
     * 获取选中科目
     */
    protected CSProCategoryRes.CSProCategory getCurrentCategory() {
        // Returns null for an empty list. Otherwise returns the category under the current tab.
        return mCategoryList.size() > 0 ? mCategoryList.get(mViewPager.getCurrentItem()) : null;
    }

    /**
     * 分享科目数据
     */
    protected void onShareReportData(boolean isRightButton) {
        // The first call creates the listener once and builds the share content view. The popup
        // then opens later, from onLoadSuccess. Later calls reuse that view: they refresh its data
        // from the current tab and read its bitmap directly. The listener is created only once, so
        // the isRightButton it passes on is the value from the first call.
        try {
            showLoading();
            if (mShareImageContentView == null) {
                // 分享图片加载完成，生成bitmp
                if (mOnLoadImageListener == null) {
                    mOnLoadImageListener = new OnLoadImageListener() {
                        @Override
                        public void onLoadSuccess(Bitmap shareBitmap) {
                            // Both outcomes end the loading indicator started above.
                            hideLoading();
                            mShareBitmap = shareBitmap;
                            showSharePopWindow(mShareBitmap, isRightButton);
                        }

                        @Override
                        public void onLoadFailed() {
                            hideLoading();
                            ToastUtil.showMessage(CSProNewStudyReportActivity.this, getResources().getString(R.string.share_failed_tips));
                        }
                    };
                }
                mShareImageContentView = getShareImageContentView();
            } else {
                // Keeps the reused view in line with the tab now selected, because the user may
                // have switched tabs since the last share.
                upDateShareBean();
                if (mShareImageContentView != null) {
                    mShareBitmap = mShareImageContentView.getShareBitmap();
                }
            }
        } catch (Exception e) {
            // Any exception while building or refreshing is printed and not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * 更新view bean 信息
     */
    protected void upDateShareBean() {
        // Sends the same data set as getShareImageContentView. Nothing changes when the current
        // tab has no fragment yet.
        CSProNewStudyReportFragment fragment = (CSProNewStudyReportFragment)mAdapter.getFragment(mViewPager.getCurrentItem());
        if (fragment != null) {
            mShareImageContentView.setStudyReportShareData(mCategoryList.get(mViewPager.getCurrentItem()).getIsExcludedCategory(), mWeekBean,
                    fragment.getCurPageHistoryBeans(), fragment.getDailyBean(),
                    fragment.getStatTips()
            );
        }
    }

    /**
     * 弹出分享弹窗
     */
    private void showSharePopWindow(Bitmap shareBitmap, final boolean isRightButton) {
        // The popup is built once and reused. It offers picture share types and fills the screen.
        // Only the bitmap is replaced on each call.
        if (mSharePopWindow == null) {
            mSharePopWindow = new SharePopWindowV2(CSProNewStudyReportActivity.this) {
                @Override
                public ArrayList<ShareTypeModel> getDefaultDatas() {
                    return getPictureTypeDatas();
                }
            };
            mSharePopWindow.setCommonSharePopListener(new SharePopWindowV2.CommonSharePopListener() {
                @Override
                public void onShareSuccess(@Nullable SHARE_MEDIA shareMedia) {
                    // Only a reported success leads to the credit request.
                    handleShareSuccess();
                }

                @Override
                public void onShareClick(ShareTypeModel shareTypeModel) {
                    // Shares the bitmap stored in the popup, then records the share channel for
                    // statistics.
                    mSharePopWindow.shareWeChatImg(CSProNewStudyReportActivity.this, mSharePopWindow.getShareBitmap(), shareTypeModel.getShareMedia());
                    onShareClickBuriedPoint(shareTypeModel, isRightButton);
                }

                @Override
                public void onPublishToCommunityClick(String localPath) {
                    // Passes the popup's local image path to the publish screen.
                    AppRouter.startPublishDynamicActivity(CSProNewStudyReportActivity.this, localPath);
                }
            });

            mSharePopWindow.setFullScreen();
            mSharePopWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        }
        mSharePopWindow.setShareBitmap(shareBitmap);
        mSharePopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 点击弹窗统计
     */
    protected void onShareClickBuriedPoint(ShareTypeModel shareTypeModel, boolean isRightButton) {
        // Each click gets a fresh random id, so every share event is counted on its own. The last
        // argument tells the top button apart from the bottom one.
        String shareId = UUID.randomUUID().toString();
        // 统计App分享
        StatAgent.onAppShare(
                getApplicationContext(),
                getBelongPage(),
                shareTypeModel.getShareChannel(),
                mGoodsId,
                mGoodsName,
                "图片",
                shareId,
                isRightButton ? "右上角分享" : "底部分享"
        );
    }

    /**
     * Page name used in share statistics. Subclasses may override it.
     */
    protected String getBelongPage() {
        return "云私塾学习报告页";
    }

    private void onViewClicked(View view) {
        int viewId = view.getId();
        // Opens the course home with the first category's id, or 0 when there are no categories.
        if (viewId == R.id.tv_study) { // 开始学习
            CSProNewHomeActivity.Companion.start(CSProNewStudyReportActivity.this, false,
                    CollectionUtils.isEmpty(mCategoryList)? 0: mCategoryList.get(0).getCategoryId());
        } else if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.iv_share) {
            shareReport(true);
        }
    }

    protected void shareReport(boolean isRightButton) {
        // Starts the share flow first, then records the click. The category id and name fall back
        // to 0 and null when no category is selected.
        onShareReportData(isRightButton);

        // 统计
        CSProCategoryRes.CSProCategory csProCategory = getCurrentCategory();
        int mCategoryId = csProCategory != null ? csProCategory.getCategoryId() : 0;
        String mCategoryName = csProCategory != null ? csProCategory.getCategoryName() : null;
        StatAgent.onClickStudyReport(this, mIsCSPro, mGoodsId, mGoodsName, mSecondCategoryId, mSecondCategoryName,
                mCategoryId, mCategoryName, getBelongSeat(), "分享", false);
    }

    @Override
    public void onNotifyShareCreditSuccess(int credit, long courseId) {
        // Success shows the credit earned. The failure callback below shows the same share message
        // without a credit.
        ToastUtil.showCreiditMessage(this, "分享成功",credit);
    }

    @Override
    public void onNotifyShareCreditFailed(Throwable e, long id) {
        ToastUtil.showCreiditMessage(this, "分享成功");
    }

    /**
     * 分享成功
     */
    private void handleShareSuccess() {
        // The credit presenter is created and attached on the first successful share, and detached
        // in onDestroy.
        if (mShareCreditMvpPresenter == null) {
            mShareCreditMvpPresenter = new NotifyShareCreditPresenter();
            mShareCreditMvpPresenter.onAttach(this);
        }
        mShareCreditMvpPresenter.notifyShareCredit(ServiceFactory.getAccountService().getHqToken(),
                ShareCrediteRes.TYPE_SHARE, ShareCrediteRes.CONTENT_TYPE_OTHER, ShareCrediteRes.TASK_OTHER_SAHRE, mGoodsId);
    }

    /**
     * 接口请求错误
     */
    public void showErrorView() {
        // On a request error, both share entries are hidden before the error state is shown.
        hideShare();
        mLoadingStatusView.showErrorView();
    }

    /***
     * 显示分享
     */
    protected void showShare() {
        handleShareVisibility(true);
    }

    /**
     * 隐藏分享
     */
    protected void hideShare() {
        handleShareVisibility(false);
        hideBottomShare();
    }

    private void handleShareVisibility(boolean show) {
        // The top button shows only when asked to and when the config allows report sharing. The
        // config check wins over a request to show.
        if (!show || DifferenceConfig.studentCenterDifferentService.isNotSupportStudyReportShare()) {
            mIvShare.setVisibility(View.GONE);
        } else {
            mIvShare.setVisibility(View.VISIBLE);
        }
    }

    private void handleBottomShareVisibility(boolean show) {
        // Same rule as handleShareVisibility, applied to the bottom button.
        if (!show || DifferenceConfig.studentCenterDifferentService.isNotSupportStudyReportShare()) {
            mTvBottomShare.setVisibility(View.GONE);
        } else {
            mTvBottomShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏底部分享
     */
    protected void hideBottomShare() {
        // Sets the pager's bottom margin to 0 dp, undoing the 52dp that showBottomShare sets. The
        // null check covers calls made before the views are bound.
        handleBottomShareVisibility(false);
        if (mViewPager != null && mViewPager.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams()).bottomMargin = DisplayUtils.dip2px(0);
        }
    }

    /**
     * 显示底部bottom
     */
    protected void showBottomShare() {
        // Sets the bottom button's click as a non-top share, and leaves 52dp under the pager so
        // the button does not cover the pages.
        handleBottomShareVisibility(true);
        mTvBottomShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareReport(false);
            }
        });
        if (mViewPager != null && mViewPager.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams()).bottomMargin = DisplayUtils.dip2px(52);
        }
    }

    /**
     * 无周报
     */
    protected void showWeekEmptyView() {
        // INVISIBLE keeps the tabs, pager and divider in the layout while hiding them. The head
        // background is pinned at 40dp, which the offset listener then leaves alone. App bar
        // scrolling is switched off.
        mLoadingStatusView.hide();
        hideShare();
        mKnowledgeEmptyLayout.setVisibility(View.VISIBLE);
        mUserInfoLayout.setVisibility(View.GONE);
        mTvUserWeekDay.setVisibility(View.GONE);
        // 隐藏目录TabLayout
        mTabLayout.setVisibility(View.INVISIBLE);
        // 隐藏ViewPager
        mViewPager.setVisibility(View.INVISIBLE);
        // 隐藏分割线
        mLineView.setVisibility(View.INVISIBLE);
        // 调整头部背景位置
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHeadBg.getLayoutParams();
        params.topMargin = DisplayUtils.dip2px(this, 40);
        mHeadBg.setLayoutParams(params);

        // Passing false clears the scroll flags.
        banAppBarScroll(false);
    }

    /**
     * 设置AppBarLayout是否可滚动
     */
    private void banAppBarScroll(boolean isScroll) {
        // Expects the app bar's first child to use AppBarLayout.LayoutParams. Passing true makes
        // it scroll away until collapsed.
        View mAppBarChildAt = mAppBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams mAppBarParams = (AppBarLayout.LayoutParams) mAppBarChildAt.getLayoutParams();
        if (isScroll) {
            mAppBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            mAppBarChildAt.setLayoutParams(mAppBarParams);
        } else {
            mAppBarParams.setScrollFlags(0);
        }
    }

    /**
     * 生成周报中
     */
    protected void showWeekLoadingView() {
        // Reuses the full empty state, then swaps in the generating image and message and hides
        // the description.
        showWeekEmptyView();
        mEmptyImage.setImageResource(R.mipmap.cspro_study_report_chart_empty);
        mEmptyMsg.setText("报告生成中");
        mEmptyDesc.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Both presenters are detached before the activity is torn down. The credit presenter
        // exists only if a share succeeded.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }

        if (mShareCreditMvpPresenter != null) {
            mShareCreditMvpPresenter.onDetach();
        }

        super.onDestroy();
    }

    /**
     * 添加ViewPager的Fragment
     */
    protected List<SCFragmentPage> getContentFragment() {
        // Adds one page per category in list order, titled with the alias or name. Each page
        // carries the report type, goods, category, cs-pro flag and end time. A null list gives no
        // pages.
        List<SCFragmentPage> list = new ArrayList<>();
        if (mCategoryList != null) {
            for (int i = 0; i < mCategoryList.size(); i++) {
                CSProCategoryRes.CSProCategory item = mCategoryList.get(i);
                int categoryId = mCategoryList.get(i).getCategoryId();
                String categoryName = mCategoryList.get(i).getCategoryName();
                int isExcluded = mCategoryList.get(i).getIsExcludedCategory();
                long productId = mCategoryList.get(i).getProductId();
                list.add(new SCFragmentPage(CSProNewStudyReportFragment.newInstance(mType, mGoodsId, mGoodsName, categoryId, categoryName,
                        mSecondCategoryId, mSecondCategoryName, isExcluded, productId, mIsCSPro, mCategoryList, mGoodsEndTime),
                        item.getCategoryAliasOrName(), categoryId));
            }
        }
        return list;
    }

    public boolean isReportTypeWeek() {
        return mType == CSPRO_STUDY_REPORT_WEEK;
    }

    /**
     * Must run after setContentView. Both mTvStduyBtn and mTvStudy point to the same tv_study
     * view.
     */
    private void bindView() {
        mKnowledgeEmptyLayout = findViewById(R.id.cl_knowledge_empty);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        mHeadBg = findViewById(R.id.head_bg);
        mCardViewHead = (CardView) findViewById(R.id.card_view_head);
        mLoadingStatusView = (LoadingDataStatusView) findViewById(R.id.loading_status_view);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvShare = (ImageView) findViewById(R.id.iv_share);
        mTvTile = (TextView) findViewById(R.id.tv_title);
        mTvGoodsName = (TextView) findViewById(R.id.tv_goods_name);
        mTvUserName = (TextView) findViewById(R.id.tv_user_name);
        mTvStduyBtn = (TextView) findViewById(R.id.tv_study);
        mIvUser = (CircleImageView) findViewById(R.id.user_header_icon);
        mCategoryMgrView = findViewById(R.id.view_category_mgr);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mUserInfoLayout = findViewById(R.id.user_info_layout);
        mLineView = findViewById(R.id.line_view);
        mTvUserStudyLength = (TextView) findViewById(R.id.tv_user_study_length);
        mTvUserStudyLength1 = (TextView) findViewById(R.id.tv_user_study_length1);
        mTvUserStudyCount = (TextView) findViewById(R.id.tv_user_study_count);
        mTvUserStudyCount1 = (TextView) findViewById(R.id.tv_user_study_count1);
        mTvUserWeekDay = (TextView) findViewById(R.id.tv_user_week_day);
        mEmptyImage = (ImageView) findViewById(R.id.iv_knowledge_empty_image);
        mEmptyMsg = (TextView) findViewById(R.id.iv_knowledge_empty_msg);
        mEmptyDesc = (TextView) findViewById(R.id.iv_knowledge_empty_desc);
        mIvTitleBg = (ImageView) findViewById(R.id.iv_sc_title_image);
        mTvBottomShare = (TextView) findViewById(R.id.tv_share);
        mTvStudy = findViewById(R.id.tv_study);

        // When report sharing is not supported, both share entries are hidden before any other
        // code can show them.
        if (DifferenceConfig.studentCenterDifferentService.isNotSupportStudyReportShare()) {
            handleBottomShareVisibility(false);
            handleShareVisibility(false);
        }

        mIvShare.setOnClickListener(v -> onViewClicked(v));
        mIvBack.setOnClickListener(v -> onViewClicked(v));
        mTvStudy.setOnClickListener(v -> onViewClicked(v));
    }
}
