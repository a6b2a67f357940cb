/*
 * Shows the study page for one purchased goods: a header with its name and remaining days, a
 * sideways grid of shortcut entries, a bulletin bar, study progress labels, a collapsible list of
 * schedule updates, and a tabbed pager with one CourseScheduleFragment per course schedule.
 * onCreate resolves the goods in initIntentData, and getDBUserGoodsSuccess copies its ids into
 * fields. setTopData then builds the grid and starts the requests in loadDataFromServer. Each
 * presenter or lifecycle observer answers through one of the view callbacks, which fill the views.
 * The grid is rebuilt from the e-book, answer-permission and question-bank flags as each result
 * arrives, and pager positions match mCourseScheduleList indexes.
 */
package com.zaltenex.newclass.studycenter.courseschedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.edu24.data.DataApiFactory;
import com.edu24.data.courseschedule.entity.CourseScheduleInfo;
import com.edu24.data.courseschedule.entity.IntentCourseSchedule;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.db.entity.DBUserGoodsDao;
import com.edu24.data.server.entity.GoodsDetailBean;
import com.edu24.data.server.faq.entity.FAQCategory;
import com.edu24.data.server.msgcenter.HQMessage;
import com.edu24.data.server.response.CountDownRes;
import com.edu24.data.server.response.GoodsDetailInfoRes;
import com.edu24.data.server.response.UserExamAreaListRes;
import com.edu24.data.server.response.UserExamAreaRes;
import com.edu24.data.server.sc.entity.BrandBean;
import com.edu24.data.server.sc.entity.SCCourseCenterTopModel;
import com.edu24.data.server.sc.entity.SCCourseLiveBean;
import com.edu24.data.server.sc.entity.SCGoodsProductCategory;
import com.edu24.data.server.sc.entity.SCLastUserVideoLogBean;
import com.edu24.data.server.sc.entity.SCStudyReportBean;
import com.edu24.data.server.sc.reponse.SCCourseUpdateRes;
import com.edu24.data.server.sc.reponse.SCQuestionBankRes;
import com.edu24.data.server.studycenter.IStudyCenterApi;
import com.edu24.data.server.wechatsale.entity.CrmSaleCodeBean;
import com.edu24.data.server.wechatsale.entity.ISaleBean;
import com.edu24.data.server.wechatsale.entity.WechatSaleBean;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.base.CommonViewPagerAdapter;
import com.zaltenex.newclass.base.FragmentPage;
import com.zaltenex.newclass.consts.StudyCenterConst;
import com.zaltenex.newclass.cspro.CsProPrefUtil;
import com.zaltenex.newclass.cspro.activity.CSProNewHomeActivity;
import com.zaltenex.newclass.download.DownloadSelectActivity;
import com.zaltenex.newclass.download.bean.DownloadCategoryBean;
import com.zaltenex.newclass.download.bean.DownloadConstantParams;
import com.zaltenex.newclass.download.bean.DownloadGood;
import com.zaltenex.newclass.faq.presenter.AnswerPermissionPresenter;
import com.zaltenex.newclass.mall.examchannel.presenter.ExamTimeCountDownContract;
import com.zaltenex.newclass.mall.examchannel.presenter.ExamTimeCountDownPresenter;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.service.MyIntentService;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.answersdoubts.presenter.CheckAnswerPermissionContract;
import com.zaltenex.newclass.studycenter.categorylist.StudyGoodsDetailScheduleContract;
import com.zaltenex.newclass.studycenter.categorylist.StudyGoodsDetailSchedulePresenter;
import com.zaltenex.newclass.studycenter.categorylist.adapter.StudyGoodsUpdateAdapter;
import com.zaltenex.newclass.studycenter.categorylist.widget.StudyCenterRightMenuWindow;
import com.zaltenex.newclass.studycenter.courseschedule.delegate.CheckTrialActiveDelegate;
import com.zaltenex.newclass.studycenter.courseschedule.entity.StudyCenterCourseScheduleListModel;
import com.zaltenex.newclass.studycenter.courseschedule.presenter.IStudyCenterCourseScheduleListContract;
import com.zaltenex.newclass.studycenter.courseschedule.presenter.StudyCenterCourseScheduleListPresenter;
import com.zaltenex.newclass.studycenter.examservice.NewExamServiceActivity;
import com.zaltenex.newclass.studycenter.goods.GoodsCardRelatedActivity;
import com.zaltenex.newclass.studycenter.goods.GoodsCardRelatedFragment;
import com.zaltenex.newclass.studycenter.observer.CheckAnswerPermissionObserver;
import com.zaltenex.newclass.studycenter.studyreport.StudyReportActivity;
import com.zaltenex.newclass.studycenter.utils.ITokenInvalidHandler;
import com.zaltenex.newclass.utils.StudyCenterPreUtils;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.widget.RecyclerViewHorizontalIndicator;
import com.zaltenex.newclass.widget.SwipeDisableViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.ebook.book.check.observer.CheckEbooksObserver;
import com.lorlanex.android.ebook.book.check.presenter.CheckEbooksContract;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ImageUtil;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.WxShareUtil;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.platform.widgets.text.IconTextSpan;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.service.ebook.EBookRouter;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.wechatsale.observer.CourseScheduleWechatSaleObserver;
import com.lorlanex.android.wechatsale.presenter.IWechatSaleMVPViewV2;
import com.lorlanex.android.wechatsale.stat.WechatSaleStat;
import com.lorlanex.android.wechatsale.widget.TeacherConsultDialog;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.widget.GuideWindow;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 课程表 - Tabs
 */
@RouterUri(path = "/courseSchedule", interceptors = {LoginInterceptor.class})
public class CourseScheduleStudyGoodsDetailActivity extends AppBaseActivity implements
        StudyGoodsDetailScheduleContract.View, IStudyCenterCourseScheduleListContract.View,
        ExamTimeCountDownContract.IExamChannelMvpView, IWechatSaleMVPViewV2 {

    // These titles are both the labels shown in the top grid and the keys TopViewHolder.doClick
    // switches on. Changing one string changes both the label and which callback a tap reaches.
    public static final String TOP_STUDY_REPORT = "学习报告";
    public static final String TOP_COURSE_SERVICE = "答疑";
    public static final String TOP_COURSE_MATERIAL = "模考试卷";
    public static final String TOP_DOWNLOAD = "批量下载";
    public static final String TOP_UPGRADE_COURSE = "升级课程";
    public static final String TOP_COURSE_RECOMMEND = "课程推荐";
    public static final String TOP_OPERATION = "作业";
    public static final String TOP_QUESTION_BANK = "题库";
    public static final String TOP_EBOOK = "电子书";

    // Holds the tab strip. It stays hidden until showTabLayout runs, and initPageAdapter hides it
    // again when the schedule list comes back empty.
    private ConstraintLayout mTabContainer;
    private SwipeDisableViewPager mViewPager;
    private TitleBar mTitleBar;
    private TextView mStudyGoodsDetailName;
    private TextView mAddTeacherView;
    private TextView mStudyGoodsDetailEffectiveDate;
    private RecyclerView mTopRecycleView;
    // Page indicator under the grid. It is switched on only when the grid needs more than one
    // entry or page, and no code here switches it off again.
    private RecyclerViewHorizontalIndicator mRecyclerViewIndicator;
    private ConstraintLayout mTopLayout;
    private ImageView mIvArrow;
    // Bulletin bar. onGetUserBulletinSuccess makes it visible, and its click handler in
    // initListener acts on mHqMessage.
    private ConstraintLayout mConstraintLayoutMessage;
    private TextView mTvGonggao;
    private ImageView mIvCategoryMgr;
    private View mShadowView;
    // Row that holds the four progress labels. It is hidden when the study report result is null.
    private View mStudyProgressLayoutView;
    private TextView videoProgressView;
    private TextView liveProgressView;
    private TextView paperProgressView;
    private TextView homeworkProgressView;

    // Pro entry in the header. initView decides its visibility once, from mIsStudyPro and whether
    // a goods is already known.
    private TextView mStduyProView;
    // Update panel. It is shown only while mUpdateList is non-empty, and the delete icon hides it.
    private ConstraintLayout mClUpdateView;//更新
    private ImageView mIvDeleteView;//更新
    // Expand and collapse toggle. It is shown only when more than one update exists, and openUp
    // and putAway swap its text and right icon.
    private TextView mTvOpenView;//更新
    private RecyclerView mRvUpdateView;//更新

    // Share icon inside the title bar's custom view. onGetShareFreesCourseSuccess sets its
    // visibility from the share result.
    private ImageView mIvShareFreeCourse;
    private TextView mTvShareGiftTips;
    private String mXmsUrl;

    // Goods id. It comes from the intent or saved state first, then getDBUserGoodsSuccess
    // overwrites it from mDBUserGoods. Every request and per-goods preference key below uses it.
    private int mGoodsId;
    // The goods this page shows. It stays null until initIntentData or the push request resolves
    // it, and the data requests start only after it is set.
    private DBUserGoods mDBUserGoods;
    // Order id from the push extras. It is later replaced by the stored goods' order id.
    private long mOrderId;
    // Buy type from the push extras. It must be positive, together with goods id and order id, for
    // the push path to be taken.
    private int mBuyType;
    // Second category id. It is passed to the countdown, sale, trial-check and FAQ requests and is
    // taken from the goods once one is known.
    private int mSecondCategoryId;
    // Set from the goods in getDBUserGoodsSuccess. initView reads it to decide whether the pro
    // entry is shown.
    private boolean mIsStudyPro;

    // Last sale result, stored only for normal courses. showWechatDialog and the follow dialog
    // read it.
    private ISaleBean mISaleBean; // 老师二维码
    // Tab strip bound to the pager in showTabLayout. Its visibility also gates
    // setHeaderViewMinHeight and isViewPagerWithTab.
    private TabLayout mTabLayout;
    // Stays null until initPageAdapter builds pages. getCurrentFragment and isViewPagerWithTab
    // treat null as having no pages.
    private CommonViewPagerAdapter mViewPagerAdapter;
    // Countdown presenter. It answers through onGetExamTimeCountDownSuccess or
    // onGetExamTimeCountDownFailed.
    private ExamTimeCountDownPresenter mPresenter;
    // Presenter for the bulletin, study report, share gift, question bank, last video log and
    // update requests.
    private StudyGoodsDetailSchedulePresenter mStudyGoodsDetailPresenter;

    // The current grid entries, including the question bank entry once added.
    private ArrayList<SCCourseCenterTopModel.CenterTopBean> mZujianDataList;
    // Fetches the schedule list and answers through onGetCourseScheduleList or
    // onGetCourseScheduleListFailure.
    private StudyCenterCourseScheduleListPresenter mStudyCenterCourseScheduleListPresenter;
    // Created in setZuJianData. Until then refreshTopModel returns early, so flag results that
    // arrive before the goods is resolved only set their flags, and setZuJianData reads them
    // later.
    private TopAdapter mTopAdapter;
    // 推荐位
    private GoodsCardRelatedFragment mRecommendFragment;

    // Follow dialog. showGongZhonghaoDialog creates it on first use and reuses it afterwards.
    private TeacherConsultDialog mGongzhonghaoDialog;
    // The bulletin currently shown. It is replaced only when a bulletin with a title arrives.
    private HQMessage mHqMessage;
    // Header whose minimum height grows to 85dp once the grid needs more than one entry, but only
    // while the tabs are not yet visible.
    private LinearLayout mHeaderView;
    // Schedules from the server, in the order the pages are built. It is null until the schedule
    // response arrives.
    private List<CourseScheduleInfo> mCourseScheduleList;

    // Status view reused for the loading state, the empty message and the question bank hint.
    private LoadingDataStatusView mLoadingDataStatusView;
    // Adapter of the update list. It is created in initUpdatePop before any response can fill it.
    private StudyGoodsUpdateAdapter mStudyGoodsUpdateAdapter;
    // True while the update list is expanded.
    private boolean isOpenUp = false;
    // Full update list. The adapter may be given only its first item while the panel is collapsed.
    private List<SCCourseUpdateRes.UpdateBean> mUpdateList; //课表更新
    // 0 means the single-row height has not been measured yet.
    private int defaultUpdateListHeight = 0;
    private AnswerPermissionPresenter mAnswerPermissionPresenter;

    // Anchor of the right menu popup. initView sets it and showRightMenuWindow uses it.
    private View moreView;

    // The goods goes under "extra_user_goods". initIntentData reads it when the push extras are
    // not all positive.
    public static void showActivity(Context context, DBUserGoods dbUserGoods) {
        Intent intent = new Intent(context, CourseScheduleStudyGoodsDetailActivity.class);
        intent.putExtra("extra_user_goods", dbUserGoods);
        context.startActivity(intent);
    }

    // The steps are ordered for these reasons. createPresenter runs before initIntentData because
    // initIntentData can reach loadDataFromServer synchronously through getDBUserGoodsSuccess and
    // setTopData. initView runs after initIntentData because it reads mIsStudyPro and
    // mDBUserGoods. Swiping stays off until showTabLayout turns it on once pages exist.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_goods_detail_new);
        // Every view field is bound here. The steps below and the later callbacks use these fields
        // without null checks.
        bindView();
        mLoadingDataStatusView = (LoadingDataStatusView) findViewById(R.id.status_view);
        AppBarLayout appBarLayout = findViewById(R.id.appbar);
        mHeaderView = (LinearLayout) findViewById(R.id.header);
        // The offset listener has an empty body, so scrolling the app bar changes nothing in this
        // class.
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                }
            });
        }
        // Shows the base class loading view. Later, initPageAdapter either hides the status view
        // or turns it into the empty message.
        showLoadingView();
        // The pager starts locked, so no swiping happens before any adapter exists.
        mViewPager.setSwipeDisable(true);
        createPresenter();

        initIntentData(savedInstanceState);
        initView();
        initListener();


        // This must run before any server response arrives, because the update callback clears and
        // fills mUpdateList and the adapter created here.
        initUpdatePop();

        // Registering makes onEvent receive LogicMessage posts. The matching unregister is at the
        // end of onDestroy.
        EventBus.getDefault().register(this);

        // Both checks use mGoodsId, so they run after initIntentData has set it.
        checkEbooks();
        checkAnswerPermission();
        // The filter lists three actions, but onReceive reacts only to the homework one. The other
        // two arrive and are ignored.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_homework_finish");
        intentFilter.addAction("action_save_quetion_record");
        intentFilter.addAction("download.intent.action.SUCCESS");
        // The receiver registered here is unregistered in onDestroy.
        registerReceiver(receiver, intentFilter);
    }

    // A finished homework is forwarded to the visible schedule page only when paperId is positive.
    // Before the pager adapter exists, getCurrentFragment returns null and the broadcast is
    // dropped.
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("action_homework_finish")) {
                // Missing extras default to 0, and a 0 paperId is rejected by the check below, so
                // such a broadcast changes nothing.
                int lessonId = intent.getIntExtra("lessonId", 0);
                int paperId = intent.getIntExtra("paperId", 0);
                String accuracy = intent.getStringExtra("accuracy");
                // getCurrentFragment is called twice. Both calls resolve the same current pager
                // item, because nothing changes the position in between.
                if (paperId > 0 && getCurrentFragment() != null) {
                    getCurrentFragment().refreshQuestionRecord(lessonId, paperId, accuracy);
                }
            }
        }
    };

    // Called after each e-book or answer-permission result, so the grid reflects both flags. Once
    // there is more than one entry, the header gets an 85dp minimum height and the page indicator
    // is shown.
    private void refreshTopModel() {
        if (mTopAdapter == null) {
            return;
        }
        // A fresh list is built on each call, so the subList pages handed to the previous adapter
        // data are not changed by the add below.
        ArrayList<SCCourseCenterTopModel.CenterTopBean> topBeanList = getTopBeanList();
        // The question bank entry always goes first, in the same order as
        // onGetUserBuyProdListByGoodsIdAndProdTypeSuccess. For example, with all three flags set
        // the grid holds question bank, download, Q&A, study report and e-book. That is five
        // entries, which still fit on one page.
        if (mHasQuestionBank) {
            topBeanList.add(0, new SCCourseCenterTopModel.CenterTopBean(TOP_QUESTION_BANK, R.mipmap.sc_icon_question_bank));
        }
        mZujianDataList = topBeanList;
        ArrayList<SCCourseCenterTopModel> topModels = getAdpaterTopModelList(topBeanList);
        mTopAdapter.setData(topModels);
        mTopAdapter.notifyDataSetChanged();
        // The minimum height and the indicator are only switched on here. If a later rebuild has
        // fewer entries, they stay as they were.
        if (topBeanList.size() > 1) {
            setHeaderViewMinHeight(DisplayUtils.dip2px(85));
            mRecyclerViewIndicator.setVisibility(View.VISIBLE);
        }
    }

    // Set by the answer-permission check. getTopBeanList adds the Q&A entry only when it is true.
    private boolean mHasAnswerPermission;
    // Set by the e-book check. It controls both the grid entry and the menu item.
    private boolean mHasEbook;
    // Set once a question bank purchase is found. refreshTopModel and the question bank callback
    // both put that entry first.
    private boolean mHasQuestionBank;

    private void handleEbookClick() {
        // mDBUserGoods is read without a check here. The grid that leads to this method is only
        // built by setZuJianData after setTopData has confirmed a goods.
        EBookRouter.INSTANCE.startEBookList(this, mGoodsId, 2, mDBUserGoods.getGoodsName());
    }

    // The check result sets mHasEbook, which controls the grid entry and the menu item.
    private void checkEbooks() {
        // The check is registered as a lifecycle observer instead of being started directly. If
        // onCheckSuccess runs before setZuJianData, refreshTopModel only keeps the flag, and
        // setZuJianData reads it when it builds the grid.
        getLifecycle().addObserver(new CheckEbooksObserver(mGoodsId, 2, new CheckEbooksContract.CheckEbooksView() {
            @Override
            public void onCheckSuccess(boolean hasEbook) {
                mHasEbook = hasEbook;
                refreshTopModel();
            }

            @Override
            public void onCheckEbookFailure(@NonNull Throwable throwable) {

            }
        }));
    }

    /**
     * 获取当前课程下的categoryId
     */
    private int getCurCategoryId() {
        // The result is 0 when the list is null or empty, so callers get a plain 0 before the
        // schedule response arrives.
        if (mCourseScheduleList == null || mCourseScheduleList.size() == 0) {
            return 0;
        }
        // The pager position is used directly as a list index. This relies on pages being built in
        // list order.
        CourseScheduleInfo courseScheduleInfo = mCourseScheduleList.get(mViewPager.getCurrentItem());
        if (courseScheduleInfo == null) {
            return 0;
        }
        return courseScheduleInfo.getCategoryId();
    }

    // The category list is saved through setCurGoodIds so that openFAQ can later check the current
    // page's category against it. A non-empty list means answer permission and adds the Q&A entry
    // to the grid. This check runs again on every page selection.
    private void checkAnswerPermission() {
        // Each call registers a new observer instance on the activity lifecycle, and page
        // selection calls this again.
        getLifecycle().addObserver(new CheckAnswerPermissionObserver(mGoodsId, 0, new CheckAnswerPermissionContract.CheckAnswerPermissionView() {
            @Override
            public void onGetCategoryList(@NonNull List<FAQCategory> dataList) {
                // The list is saved before the flag changes, even when it is empty. openFAQ's
                // permission check therefore reads the latest result.
                StudyCenterPreUtils.INSTANCE.setCurGoodIds(CourseScheduleStudyGoodsDetailActivity.this, dataList);
                // Both branches refresh the grid, so a page whose permission is gone also loses
                // the Q&A entry.
                if (dataList != null && dataList.size() > 0) {
                    mHasAnswerPermission = true;
                    refreshTopModel();
                } else {
                    mHasAnswerPermission = false;
                    refreshTopModel();
                }

            }

            @Override
            public void onCheckSuccess(boolean hasPermission) {

            }

            @Override
            public void onCheckFailure(@NonNull Throwable throwable) {

            }
        }));
    }

    // All three presenters are attached here and detached in onDestroy.
    protected void createPresenter() {
        // Each presenter is attached before initIntentData, which can send requests synchronously.
        // The request helpers also skip the call when their presenter is null.
        mPresenter = new ExamTimeCountDownPresenter();
        mPresenter.onAttach(this);

        mStudyGoodsDetailPresenter = new StudyGoodsDetailSchedulePresenter();
        mStudyGoodsDetailPresenter.onAttach(this);

        mStudyCenterCourseScheduleListPresenter = new StudyCenterCourseScheduleListPresenter();
        mStudyCenterCourseScheduleListPresenter.onAttach(this);
    }

    // The right title view is inflated without a parent and handles its own clicks, so the title
    // bar's right click listener is cleared. The share tip is looked up in the activity layout,
    // not in the inflated view.
    private void initView() {


        // icon_right
        View mRightTitleTextView = LayoutInflater.from(this).inflate(R.layout.study_center_titlebar_rigiht_view,
                null);

        mIvShareFreeCourse = (ImageView) mRightTitleTextView.findViewById(R.id.iv_share_free_course);
        mTvShareGiftTips = (TextView) findViewById(R.id.tv_share_gift_tips);
        mIvShareFreeCourse.setOnClickListener(view -> {
            // The share tap does nothing until a goods is known. The last argument is a fixed
            // source label.
            if (mDBUserGoods != null) {
                StudyCenterRouter.startPostSphareFreeCourse(this, mDBUserGoods.getGoodsId(),
                        mDBUserGoods.getGoodsName(), mDBUserGoods.getSecondCategory(),
                        mDBUserGoods.getSecondCategoryName(), "分享赠课(课程表)");
            }

        });
        // Kept in a field because showRightMenuWindow anchors its popup to this view.
        moreView = mRightTitleTextView.findViewById(R.id.more_view);
        moreView.setOnClickListener(view -> showRightMenuWindow());

        mTitleBar.setRightCustomView(mRightTitleTextView);
        mTitleBar.setOnRightClickListener(null);
        // The pro entry is shown only when the goods is already known here and is a pro goods.
        // Brand data is written, or cleared when missing, before opening the pro home, so logo
        // data from another goods is not kept.
        if (mIsStudyPro && mDBUserGoods != null) {
            // This branch runs once during onCreate. When the goods arrives later from the push
            // request, it has already taken the GONE branch, and the entry stays hidden.
            mStduyProView.setVisibility(View.VISIBLE);
            mStduyProView.setOnClickListener(view -> {
                // The goods is checked again here because the listener runs at tap time, not when
                // it was set.
                if (mDBUserGoods != null) {
                    BrandBean bean = mDBUserGoods.getBrandBean();
                    if (bean != null) {
                        CsProPrefUtil.INSTANCE.setName(this, bean.getName());
                        CsProPrefUtil.INSTANCE.setMonoImgUrl(this, bean.getMonoImgUrl());
                        CsProPrefUtil.INSTANCE.setColorImgUrl(this, bean.getColorImgUrl());
                    } else {
                        CsProPrefUtil.INSTANCE.clearLogoData(this);
                    }
                    CSProNewHomeActivity.Companion.start(this,
                            mDBUserGoods.getGoodsId(),
                            mDBUserGoods.getGoodsName(),
                            mDBUserGoods.getSecondCategory(),
                            mDBUserGoods.getSafeEndTime(),
                            mDBUserGoods.getSafeBuyOrderId(),
                            mDBUserGoods.getSafeBuyType(),
                            mDBUserGoods.getSafeGoodsType(),
                            mDBUserGoods.getSecondCategoryName(),
                            2);
                }
            });
        } else {
            mStduyProView.setVisibility(View.GONE);
        }
        // The listener is added here, not in initPageAdapter. It stays on the pager across
        // adapters, including the one updateFragmentPages sets.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                checkAnswerPermission();
                // Stores the selected page's category under this goods id. getCurCategoryId gives
                // 0 if the list is missing.
                StudyCenterPreUtils.INSTANCE.setStudyDetailsSelectedCategoryId(CourseScheduleStudyGoodsDetailActivity.this, mGoodsId, getCurCategoryId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    // The e-book item in the menu follows mHasEbook.
    private void showRightMenuWindow() {
        // A new window is created for each tap, so the e-book flag is read fresh every time.
        StudyCenterRightMenuWindow menuWindow = new StudyCenterRightMenuWindow(this);
        menuWindow.setMenuItemClickListener(new StudyCenterRightMenuWindow.MenuItemClickListener() {
            @Override
            public void onClickFriend() {

            }

            @Override
            public void onClickCourse() {
                // The stat event is sent even when the goods is null and nothing opens.
                StatAgent.onEvent(getApplicationContext(), "CourseList_clickCommodityService");
                if (mDBUserGoods == null) {
                    return;
                }
                NewExamServiceActivity.showActivity(CourseScheduleStudyGoodsDetailActivity.this,
                        mGoodsId,
                        mDBUserGoods.getSafeBuyOrderId(),
                        mDBUserGoods.getSafeBuyType(),
                        mDBUserGoods.getSafeSecondCategoryId(),
                        mDBUserGoods.isGoodsOutOfDate());
            }

            @Override
            public void onClickEBook() {
                // Opens the same e-book list as the grid entry, with the same goods id and the
                // same literal 2.
                EBookRouter.INSTANCE.startEBookList(CourseScheduleStudyGoodsDetailActivity.this,
                    mGoodsId, 2,mDBUserGoods.getGoodsName());

            }
        });
        // The e-book item is hidden unless the e-book check reported e-books.
        menuWindow.showEbook(mHasEbook);
        menuWindow.show(moreView);
    }

    // The goods comes from one of three sources, in this order. First, push extras, used only when
    // goods id, order id and buy type are all positive. Second, a serialized DBUserGoods under
    // "extra_user_goods". Third, after a restart, the saved goods id looked up in the local
    // database. If none of these yields a goods, mDBUserGoods stays null and no data request is
    // made.
    private void initIntentData(Bundle savedInstanceState) {

        // All four extras default to 0. A launch through showActivity therefore fails the positive
        // check below and falls through to the serialized goods.
        mGoodsId = getIntent().getIntExtra("extra_goods_id", 0);
        mOrderId = getIntent().getLongExtra("extra_order_id", 0);
        mBuyType = getIntent().getIntExtra("extra_buy_type", 0);
        mSecondCategoryId = getIntent().getIntExtra("extra_second_category_id", 0);

        // For example, a push with goods 12, order 0 and buy type 1 does not pass this check and
        // takes the serialized-goods branch instead.
        if (mGoodsId > 0 && mOrderId > 0 && mBuyType > 0) {
            //push
            getDBUserGoodsFromPush();
        } else {
            mDBUserGoods = (DBUserGoods) getIntent().getSerializableExtra("extra_user_goods");
            if (mDBUserGoods != null) {
                // This runs synchronously, so setTopData and the first requests start inside
                // onCreate, before initView.
                getDBUserGoodsSuccess();
            } else if (savedInstanceState != null) {

                // Saved state holds only the goods id, so the second category id read here is 0
                // when absent. getDBUserGoodsSuccess then replaces it from the stored goods row.
                mGoodsId = savedInstanceState.getInt("extra_goods_id");
                mSecondCategoryId = savedInstanceState.getInt("extra_second_category_id");
                // With a saved goods id of 0 no lookup is made. The page then stays without a
                // goods, showing its loading view.
                if (mGoodsId > 0) {
                    // Rows are matched on both goods id and the current user id, and the first
                    // match is used.
                    List<DBUserGoods> dbUserGoods = DaoFactory.getInstance().getDBUserGoodsDao().queryBuilder()
                            .where(DBUserGoodsDao.Properties.GoodsId.eq(mGoodsId), DBUserGoodsDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId())).list();
                    // When no row matches, mDBUserGoods stays null and no request is sent.
                    if (dbUserGoods != null && dbUserGoods.size() > 0) {
                        mDBUserGoods = dbUserGoods.get(0);
                        getDBUserGoodsSuccess();
                    }
                }
            }
        }

    }

    // Looks the goods up in the local database first and calls the server only when no row exists
    // for this goods id and user. The conversion and the database save happen in doOnNext, which
    // runs on the io thread before observeOn moves to the main thread. So mDBUserGoods is already
    // set when onNext calls getDBUserGoodsSuccess. The progress dialog is shown on subscribe and
    // dismissed from onCompleted or onError. An unsuccessful response still completes, so the
    // dialog is closed on that path too.
    private void getDBUserGoodsFromPush() {

        // Uses the same goods-and-user query as the restore path in initIntentData.
        List<DBUserGoods> dbUserGoods = DaoFactory.getInstance().getDBUserGoodsDao().queryBuilder()
                .where(DBUserGoodsDao.Properties.GoodsId.eq(mGoodsId), DBUserGoodsDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId())).list();
        // A stored row takes priority over the push's order and buy type, because
        // getDBUserGoodsSuccess replaces mOrderId and mBuyType with the row's values.
        if (dbUserGoods != null && dbUserGoods.size() > 0) {
            mDBUserGoods = dbUserGoods.get(0);
            getDBUserGoodsSuccess();
        } else {

            IStudyCenterApi api = DataApiFactory.getInstance().getStudyCenterApi();
            // The subscription is held in the inherited subscription container, so it is tracked
            // with the activity's other subscriptions.
            mCompositeSubscription.add(
                    api.getGoodsDetailByGoodsOrderId(mGoodsId, mOrderId, mBuyType, StudyCenterUserHelper.getAuthorization())
                            .doOnNext(new Action1<GoodsDetailInfoRes>() {
                                @Override
                                public void call(GoodsDetailInfoRes goodsDetailInfoRes) {
                                    // Only a successful response is converted and saved. On
                                    // failure mDBUserGoods stays null, and onNext shows the error
                                    // toast.
                                    if (goodsDetailInfoRes.isSuccessful()) {
                                        mDBUserGoods = GoodsDetailBean.GoodsDetailInfo.convertGoodsDetailInfo(goodsDetailInfoRes.data.goodsInfo);
                                        // The goods type is forced to 0 before the record is
                                        // saved, so the saved row and the in-memory object carry
                                        // the same value.
                                        mDBUserGoods.setGoodsType(0);
                                        DataApiFactory.getInstance().getDBApi().saveUserGoodsBean(mDBUserGoods, StudyCenterUserHelper.getUserId());
                                    }

                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                    // The subscribeOn(mainThread) after doOnSubscribe makes this
                                    // action, and so the dialog, run on the main thread. The
                                    // request itself still runs on the io scheduler set earlier.
                                    ProgressDialogUtil.show(CourseScheduleStudyGoodsDetailActivity.this);
                                }
                            }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<GoodsDetailInfoRes>() {
                                @Override
                                public void onCompleted() {
                                    ProgressDialogUtil.dismiss();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Network and conversion errors end here. The dialog is
                                    // dismissed, and the page stays without a goods and without
                                    // data requests.
                                    ToastUtil.showMessage(getApplicationContext(), "推送信息异常！");
                                    YLog.error(this, "推送信息异常！", e);
                                    ProgressDialogUtil.dismiss();
                                }

                                @Override
                                public void onNext(GoodsDetailInfoRes goodsDetailInfoRes) {
                                    if (goodsDetailInfoRes.isSuccessful()) {
                                        getDBUserGoodsSuccess();
                                    } else {
                                        // An unsuccessful response shows the same toast as an
                                        // error but does not finish the activity.
                                        ToastUtil.showMessage(getApplicationContext(), "推送信息异常！");
                                        YLog.error(this, "推送信息异常！", goodsDetailInfoRes.getMessage());
                                    }
                                }
                            })
            );
        }

    }

    // The page cannot work without a goods, so a null goods ends the activity. Otherwise ids from
    // the intent or push are overwritten with the values stored on the goods before any request
    // uses them.
    private void getDBUserGoodsSuccess() {
        if (mDBUserGoods == null) {
            ToastUtil.showMessage(getApplicationContext(), "获取数据失败！");
            finish();
            YLog.error(this, "get mDBUserGoods ==null");
            return;
        }

        // The stored goods replaces the intent ids. For example, a push naming order 50 for a
        // goods whose stored row has order 60 continues with 60.
        mGoodsId = mDBUserGoods.getSafeGoodsId();
        mOrderId = mDBUserGoods.getSafeBuyOrderId();
        mBuyType = mDBUserGoods.getSafeBuyType();
        mIsStudyPro = mDBUserGoods.isStudyPro();

        mSecondCategoryId = mDBUserGoods.getSafeSecondCategoryId();
        // setTopData may finish the activity itself, so nothing else runs after it here.
        setTopData();
    }

    /**
     * 获取考试倒计时
     */
    private void getExamTimeCountDown() {
        if (mPresenter != null) {
            // Uses mSecondCategoryId, which getDBUserGoodsSuccess has just taken from the goods.
            mPresenter.getExamTimeCountDown(mSecondCategoryId);
        }
    }

    /**
     * 获取顶部公告消息
     */
    private void getUserBulletin() {
        if (mStudyGoodsDetailPresenter != null) {
            // The bulletin answer arrives in onGetUserBulletinSuccess.
            mStudyGoodsDetailPresenter.getUserBulletin(mGoodsId);
        }
    }

    /**
     * 获取是否赠课
     */
    private void getShareFreeCoure() {
        if (mStudyGoodsDetailPresenter != null) {
            // The answer arrives in onGetShareFreesCourseSuccess, which sets the share icon and
            // tip.
            mStudyGoodsDetailPresenter.getShareFreeCourse(mGoodsId);
        }
    }

    // The gap between progress labels is a share of screen width. For example, on a 1080px wide
    // screen it is (int)(1080 × 0.08) = 86px, or 43px when all four labels are shown.
    private void refreshStudyProgress(SCStudyReportBean reportBean) {
        int divideWidth = (int) (DisplayUtils.getScreenWidth(this) * 0.08);
        videoProgressView.setVisibility(View.VISIBLE);
        liveProgressView.setVisibility(View.VISIBLE);
        paperProgressView.setVisibility(View.VISIBLE);
        homeworkProgressView.setVisibility(View.VISIBLE);
        // Only the first three labels get a right margin set. The homework label is last in the
        // row and keeps the margin from its layout.
        LinearLayout.LayoutParams firstLayoutParams = (LinearLayout.LayoutParams) videoProgressView.getLayoutParams();
        LinearLayout.LayoutParams secondLayoutParams = (LinearLayout.LayoutParams) liveProgressView.getLayoutParams();
        LinearLayout.LayoutParams thirdLayoutParams = (LinearLayout.LayoutParams) paperProgressView.getLayoutParams();
        // All four nested report objects are read without checks, so the report must carry each of
        // them.
        String videoProgressString = reportBean.video_study_report.finish_percent;
        String liveProgressString = reportBean.live_study_report.finish_percent;
        String paperProgressString = reportBean.paper_study_report.finish_percent;
        String homeworkProgressString = reportBean.home_work_study_report.finish_percent;

        // All four percentages present means four labels in the row, so the gap is halved to 4%.
        if (!TextUtils.isEmpty(videoProgressString) && !TextUtils.isEmpty(liveProgressString) && !TextUtils.isEmpty(paperProgressString) && !TextUtils.isEmpty(homeworkProgressString)) {
            divideWidth = (int) (DisplayUtils.getScreenWidth(this) * 0.04);
        }

        // A label whose percentage is empty is hidden rather than shown blank.
        if (!TextUtils.isEmpty(homeworkProgressString)) {
            homeworkProgressView.setText("作业 " + homeworkProgressString);
        } else {
            homeworkProgressView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(paperProgressString)) {
            paperProgressView.setText("试卷模考 " + paperProgressString);
        } else {
            paperProgressView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(liveProgressString)) {
            liveProgressView.setText("直播课 " + liveProgressString);
        } else {
            liveProgressView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(videoProgressString)) {
            videoProgressView.setText("录播课 " + videoProgressString);
        } else {
            videoProgressView.setVisibility(View.GONE);
        }
        // Every margin is reset before the trimming below, so a margin zeroed for an earlier
        // report does not carry over.
        firstLayoutParams.rightMargin = divideWidth;
        secondLayoutParams.rightMargin = divideWidth;
        thirdLayoutParams.rightMargin = divideWidth;
        // When homework is missing, the last visible label drops its right margin so the row has
        // no trailing gap. For example, with only video and live present, live's margin becomes 0
        // and video keeps 8% of the width.
        if (TextUtils.isEmpty(homeworkProgressString)) {
            if (!TextUtils.isEmpty(paperProgressString)) {
                thirdLayoutParams.rightMargin = 0;
            } else if (!TextUtils.isEmpty(liveProgressString)) {
                secondLayoutParams.rightMargin = 0;
            } else if (!TextUtils.isEmpty(videoProgressString)) {
                firstLayoutParams.rightMargin = 0;
            }
        }
        // Setting the params again makes the views lay out with the changed margins.
        videoProgressView.setLayoutParams(firstLayoutParams);
        liveProgressView.setLayoutParams(secondLayoutParams);
        paperProgressView.setLayoutParams(thirdLayoutParams);
    }

    /**
     * 设置顶部数据
     */
    private void setTopData() {
        if (mDBUserGoods != null) {
            mStudyGoodsDetailName.setText(mDBUserGoods.getGoodsName());
            // Whole days left, truncated toward zero by long division. For example, 36 hours left
            // gives 129,600,000 / 86,400,000 = 1. An end time 36 hours in the past gives -1.
            long day = (mDBUserGoods.getEndTime() - System.currentTimeMillis()) / (24 * 60 * 60 * 1000);
            String startStr = "课程有效期剩余 ";
            String dayStr = String.valueOf(day);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(startStr);
            int stringIndex = startStr.length();
            spannableStringBuilder.append(dayStr);
            // The day digits are drawn through an IconTextSpan, with its own colors and the 11sp
            // size set next, instead of in the TextView's own style.
            IconTextSpan newSpan = new IconTextSpan(this, R.color.study_center_day_text_color, dayStr,
                    DisplayUtils.dip2px(16), R.color.white, -1);
            newSpan.setTextSize(DisplayUtils.sp2px(11));
            // The span covers only the day digits, from the end of the prefix to the end of the
            // number.
            spannableStringBuilder.setSpan(newSpan, stringIndex, stringIndex + dayStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The unit is appended after the span's end. SPAN_INCLUSIVE_EXCLUSIVE keeps text
            // appended at the end outside the span.
            spannableStringBuilder.append(" 天");
            mStudyGoodsDetailEffectiveDate.setText(spannableStringBuilder);
        }
        // Without a goods, neither the grid nor the server data is loaded.
        if (mDBUserGoods == null) {
            ToastUtil.showMessage(this, "数据错误,请重试");
            finish();
            return;
        }
        // The grid adapter and mZujianDataList must exist before loadDataFromServer, because later
        // responses update both.
        setZuJianData();
        // Sends every request for this goods. Their results come back through the view callbacks.
        loadDataFromServer();
    }

    public void finishRefresh(boolean isFromScheduleFragment) {

    }

    // Builds the grid entries in this fixed order: download, Q&A (only with answer permission),
    // study report, then e-book (only when the goods has e-books). This gives at most four
    // entries.
    protected ArrayList<SCCourseCenterTopModel.CenterTopBean> getTopBeanList() {
        ArrayList<SCCourseCenterTopModel.CenterTopBean> data = new ArrayList();
        // New bean objects are created on each call, so every caller owns the returned list and
        // can add to it.
        SCCourseCenterTopModel.CenterTopBean downloadReport = new SCCourseCenterTopModel.CenterTopBean(TOP_DOWNLOAD, R.mipmap.sc_download);
        SCCourseCenterTopModel.CenterTopBean studyReport = new SCCourseCenterTopModel.CenterTopBean(TOP_STUDY_REPORT, R.mipmap.sc_xxbg);
        SCCourseCenterTopModel.CenterTopBean courseService = new SCCourseCenterTopModel.CenterTopBean(TOP_COURSE_SERVICE, R.mipmap.sc_fqa);
        SCCourseCenterTopModel.CenterTopBean ebook = new SCCourseCenterTopModel.CenterTopBean(TOP_EBOOK, R.mipmap.sc_ebook_ic);
        data.add(downloadReport);
        if (mHasAnswerPermission) {
            data.add(courseService);
        }
        data.add(studyReport);
        if (mHasEbook) {
            data.add(ebook);
        }
        return data;
    }

    /**
     * 设置组件数据
     */
    private void setZuJianData() {
        boolean isOutOfDate = true;
        boolean isBiaoZhunKe = false;
        if (mDBUserGoods != null) {
            isOutOfDate = mDBUserGoods.isGoodsOutOfDate();
            isBiaoZhunKe = mDBUserGoods.isBiaoZhunKe();
        }
        // The indicator is tied to the grid before the adapter is set, and it stays hidden until
        // more entries arrive.
        mRecyclerViewIndicator.setupWithRecyclerView(mTopRecycleView);
        mTopAdapter = new TopAdapter(this);

        // The grid starts from whichever flags have already arrived. Later results go through
        // refreshTopModel.
        mZujianDataList = getTopBeanList();
        SCCourseCenterTopModel.CenterTopBean downloadReport = new SCCourseCenterTopModel.CenterTopBean(TOP_DOWNLOAD, R.mipmap.sc_download);
        SCCourseCenterTopModel.CenterTopBean studyReport = new SCCourseCenterTopModel.CenterTopBean(TOP_STUDY_REPORT, R.mipmap.sc_xxbg);
        SCCourseCenterTopModel.CenterTopBean courseService = new SCCourseCenterTopModel.CenterTopBean(TOP_COURSE_SERVICE, R.mipmap.sc_fqa);

        ArrayList<SCCourseCenterTopModel> topModels = getAdpaterTopModelList(mZujianDataList);

        mTopAdapter.setData(topModels);
        // The listener must be set before the adapter is attached. Each TopViewHolder copies it
        // when it is created, and a later change would not reach holders that already exist.
        mTopAdapter.setOnTopClickListener(new TopAdapter.OnTopClickListener() {
            @Override
            public void onStudyReportClick() {
                StatAgent.onEvent(getApplicationContext(), "MyLearning_CourseDetail_clickStudentReport");
                // The stat event is recorded before the null check, so taps are counted even when
                // no goods is known.
                if (mDBUserGoods == null) {
                    return;
                }
                StudyReportActivity.showActivity(CourseScheduleStudyGoodsDetailActivity.this, mDBUserGoods);
            }

            @Override
            public void onGoodsServiceClick() {
                openFAQ();
            }

            @Override
            public void onGoodsMaterialClick() {
            }

            @Override
            public void onUpGradeClick() {
                // 升级课程和课程推荐跳入相同的页面
                GoodsCardRelatedActivity.showActivity(CourseScheduleStudyGoodsDetailActivity.this,
                        mGoodsId,
                        mOrderId,
                        true);
            }

            @Override
            public void onRecommendClick() {
                // Opens the same page as the upgrade entry, with the last argument false instead
                // of true.
                GoodsCardRelatedActivity.showActivity(CourseScheduleStudyGoodsDetailActivity.this,
                        mGoodsId,
                        mOrderId,
                        false);
            }

            @Override
            public void onDownloadReportClick() {
                // Download needs both the goods and the schedule list. Each schedule becomes one
                // download category, with the schedule id used both as category id and schedule
                // category id.
                if (mDBUserGoods == null || mCourseScheduleList == null) {
                    return;
                }
                DownloadGood good = new DownloadGood();
                // The goods fields here come from the plain getters, not the getSafe ones used for
                // the ids elsewhere.
                good.mGoodId = mDBUserGoods.getGoodsId();
                good.mGoodName = mDBUserGoods.getGoodsName();
                good.mSecondCategoryId = mDBUserGoods.getSecondCategory();
                good.mSecondCategoryName = mDBUserGoods.getSecondCategoryName();
                good.buyOrderId = mDBUserGoods.getBuyOrderId();
                good.buyType = mDBUserGoods.getBuyType();

                ArrayList<DownloadCategoryBean> list = new ArrayList<>();

                for (CourseScheduleInfo courseScheduleInfo : mCourseScheduleList) {
                    DownloadCategoryBean categoryBean = new DownloadCategoryBean();
                    categoryBean.setCategoryName(courseScheduleInfo.getName());
                    categoryBean.setCategoryId(courseScheduleInfo.getScheduleId());
                    categoryBean.setCategoryAlias(courseScheduleInfo.getAlias());
                    categoryBean.setScheduleType(2);
                    categoryBean.scheduleCategoryId = courseScheduleInfo.getScheduleId();
                    categoryBean.scheduleCategoryName = courseScheduleInfo.getCategoryName();
                    categoryBean.setGoodId(mDBUserGoods.getGoodsId());
                    categoryBean.setGoodName(mDBUserGoods.getGoodsName());
                    list.add(categoryBean);
                }
                // The category list keeps the schedule order, which is also the tab order. The
                // final 0 is passed as given.
                DownloadSelectActivity.Companion.start(CourseScheduleStudyGoodsDetailActivity.this,
                        good,
                        DownloadConstantParams.TYPE_RESOURCE_SELECT_DOWNLOAD_COURSE_SCHEDULE,
                        list,
                        0);


            }

            @Override
            public void onOperationClick() {
            }

            @Override
            public void onQuestionBank() {
                AppRouter.startTikuAppList(CourseScheduleStudyGoodsDetailActivity.this);
            }

            @Override
            public void onEbookClick() {
                handleEbookClick();
            }
        });

        // A horizontal layout makes the grid pages scroll sideways, with one
        // SCCourseCenterTopModel per item.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mTopRecycleView.setLayoutManager(layoutManager);
        mTopRecycleView.setAdapter(mTopAdapter);
    }

    // Trial courses check activation instead of fetching the teacher code. The remaining requests
    // run for every course.
    protected void loadDataFromServer() {
        if (isTrialCourse()) {
            checkTrialCourseActive();
        } else {
            getWechatSaleCodeForNormalCourse();
        }
        // Each request below answers through its own callback, so the views they fill can be
        // updated in any order.
        getStudyReportByGoodsId();
        getCourseScheduleListByGoodsId();
        getUserBulletin();
        getExamTimeCountDown();
        getShareFreeCoure();
    }

    public void getStudyReportByGoodsId() {
        if (mStudyGoodsDetailPresenter != null) {
            mStudyGoodsDetailPresenter.getStudyReportByGoodsId(mGoodsId);
        }
    }

    public void getCourseScheduleListByGoodsId() {
        if (mStudyCenterCourseScheduleListPresenter != null) {
            mStudyCenterCourseScheduleListPresenter.getCourseScheduleListByGoodsId(mGoodsId);
        }
    }

    private boolean isTrialCourse() {
        // False while no goods is known, so the sale callbacks treat such a page as a normal
        // course.
        return mDBUserGoods != null && mDBUserGoods.isTrialCourse();
    }

    private CheckTrialActiveDelegate mCheckTrialActiveDelegate;

    /**
     * 获取老师二维码 - 正常课程
     */
    private void getWechatSaleCodeForNormalCourse() {
        // The observer gets this activity as its view and answers through onGetWechatSaleSuccess
        // or onGetWechatSaleFailed.
        getLifecycle().addObserver(
                new CourseScheduleWechatSaleObserver(mSecondCategoryId,
                        String.valueOf(mGoodsId),
                        mOrderId, this)
        );
    }

    // The delegate is created once and reused on later calls. Its reload callback fetches the
    // schedule list again, and onDestroy releases it.
    private void checkTrialCourseActive() {
        if (mCheckTrialActiveDelegate == null) {
            mCheckTrialActiveDelegate = new CheckTrialActiveDelegate(this,
                    mTitleBar,
                    mSecondCategoryId,
                    mGoodsId,
                    mOrderId,
                    new CheckTrialActiveDelegate.OnReloadDataListener() {
                        @Override
                        public void onReloadDataList() {
                            getCourseScheduleListByGoodsId();
                        }
                    });
        }
        // The check runs on every call, including when the delegate already existed.
        mCheckTrialActiveDelegate.checkTrialCourseActive();
    }

    // Does nothing until a sale bean has been received.
    private void showWechatDialog() {
        // A sale bean is stored only after loadDataFromServer, which runs only with a confirmed
        // goods. So mDBUserGoods is set whenever this branch runs.
        if (mISaleBean != null) {
            AppRouter.startWechatSaleActivity(this,
                    mISaleBean.getJsonString(),
                    "课程中心",
                    mDBUserGoods.getBuyOrderId());
        }
    }

    public void showCategoryMgrDialog() {

    }

    // The dialog is shown when the per-goods flag reads true, and the flag is then written through
    // setHavePopGongZhonghao.
    private void popGongZhonghaoIfNeed() {
        boolean isHavePopTopGongzhonghao = PrefStore.getInstance().getIsHavePopGongZhonghao(mGoodsId);
        if (isHavePopTopGongzhonghao) {
            showGongZhonghaoDialog();
            PrefStore.getInstance().setHavePopGongZhonghao(mGoodsId);
        }
    }

    // Only a WechatSaleBean can be shown in this dialog. The dialog and its click listener are
    // created once and reused.
    private void showGongZhonghaoDialog() {
        if (!(mISaleBean instanceof WechatSaleBean)) {
            return;
        }

        WechatSaleBean mOfficialAccount = (WechatSaleBean) mISaleBean;
        if (mGongzhonghaoDialog == null) { // 关注公众号
            mGongzhonghaoDialog = new TeacherConsultDialog(this);
            mGongzhonghaoDialog.setConsultClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mISaleBean == null) {
                        return;
                    }

                    // Goods fields are filled in before the stat call, so the event carries them.
                    mOfficialAccount.setGoodsID(mGoodsId + "");
                    if (mDBUserGoods != null) {
                        mOfficialAccount.setGoodsCategory(mDBUserGoods.getGoodCategory() + "");
                        mOfficialAccount.setGoodsTitle(mDBUserGoods.getGoodsName());
                    }
                    WechatSaleStat.onAddTeacher(CourseScheduleStudyGoodsDetailActivity.this,
                            "课程中心",
                            mOfficialAccount.getName(),
                            mOfficialAccount.getId(),
                            mOfficialAccount.getQRCodeType(),
                            "公众号",
                            mOfficialAccount.getSecondCategoryName(),
                            mOfficialAccount.getCourseID(),
                            mOfficialAccount.getCourseCategory(),
                            mOfficialAccount.getCourseName(),
                            mOfficialAccount.getGoodsID(),
                            mOfficialAccount.getGoodsCategory(),
                            mOfficialAccount.getGoodsTitle());

                    // After the stat event, the consult tap opens the mall mini program. The path
                    // is built from the bean and the user's authorization.
                    WxShareUtil.pullUpMiniProgram(CourseScheduleStudyGoodsDetailActivity.this,
                            StudyCenterConst.SHARE_LOGIN_WX_APP_ID,
                            StudyCenterConst.WeChatMiniProgramID.MALL_MINI_PROGRAM,
                            mOfficialAccount.getPllUpMiniPramaPath(0, true, StudyCenterUserHelper.getAuthorization()));

                }
            });
        }
        mGongzhonghaoDialog.showDialog(mOfficialAccount, false, true);
    }

    // Fewer than 6 entries fit on one grid page. From 6 on, the first 5 go on page one and the
    // rest on page two. For example, 7 entries give pages of 5 and 2. The pages hold subList views
    // of dataList, so dataList must not be changed structurally afterwards. Callers build a new
    // list instead.
    private ArrayList<SCCourseCenterTopModel> getAdpaterTopModelList(ArrayList<SCCourseCenterTopModel.CenterTopBean> dataList) {
        ArrayList<SCCourseCenterTopModel> dataModelList = new ArrayList<>();
        if (dataList.size() < 6) {
            SCCourseCenterTopModel model = new SCCourseCenterTopModel();
            model.setDatas(dataList);
            dataModelList.add(model);
        } else {
            SCCourseCenterTopModel model = new SCCourseCenterTopModel();

            // The end index of subList is exclusive, so indices 0 to 4 form page one.
            model.setDatas(dataList.subList(0, 5));
            dataModelList.add(model);

            SCCourseCenterTopModel model2 = new SCCourseCenterTopModel();
            // For example, 6 entries give a second page holding only index 5.
            model2.setDatas(dataList.subList(5, dataList.size()));
            dataModelList.add(model2);
        }
        return dataModelList;
    }

    // Reaches the title through the tab strip layout: child 0 of the TabLayout, then the tab at
    // that position, then its child 1. This depends on that view structure. Unselecting resets the
    // title with text appearance id 0.
    private void initTabLayoutListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView title = (TextView) ((LinearLayout) ((LinearLayout) mTabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                TextPaint paint = title.getPaint();
                //选中时加粗文本
                paint.setFakeBoldText(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView title = (TextView) ((LinearLayout) ((LinearLayout) mTabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                title.setTextAppearance(getApplicationContext(), 0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    // Returns the upgrade entry when true and the recommend entry otherwise. The title constants
    // are what doClick later switches on.
    private SCCourseCenterTopModel.CenterTopBean getRecommendOrUpgradeCourseTopModel(boolean upgrade) {
        if (upgrade) {
            return new SCCourseCenterTopModel.CenterTopBean(TOP_UPGRADE_COURSE, R.mipmap.sc_ic_upgrade_course);
        } else {
            return new SCCourseCenterTopModel.CenterTopBean(TOP_COURSE_RECOMMEND, R.mipmap.sc_ic_recommend_course);
        }
    }

    // Pages built by initPageAdapter and rebuilt by updateFragmentPages.
    // onLastUserVideoLogByGoodsId walks this list.
    private ArrayList<FragmentPage> fragmentPages;

    /**
     *  更新列表数据时重新初始化Fragment数据
     */
    private void updateFragmentPages() {
        // The old adapter and page list are emptied, and the pager is told, before a new adapter
        // replaces them. This list must already exist from initPageAdapter.
        mViewPagerAdapter.clear();
        fragmentPages.clear();
        mViewPagerAdapter.notifyDataSetChanged();
        mViewPagerAdapter = null;
        for (CourseScheduleInfo item : mCourseScheduleList) {
            IntentCourseSchedule intentCourseSchedule = new IntentCourseSchedule();
            intentCourseSchedule.setScheduleId(item.getScheduleId());
            intentCourseSchedule.setName(item.getName());
            intentCourseSchedule.setAlias(item.getAlias());
            intentCourseSchedule.setCategoryId(item.getCategoryId());
            intentCourseSchedule.setCategoryName(item.getCategoryName());
            intentCourseSchedule.setDisplayState(item.getDisplayState());
            intentCourseSchedule.setFreeStudyFlag(item.getFreeStudyFlag());
            // Unlike initPageAdapter, each rebuilt page is also given the goods id.
            intentCourseSchedule.setGoodsId(mGoodsId);
            CourseScheduleFragment mScheduleFragment = CourseScheduleFragment.newInstance(mDBUserGoods, intentCourseSchedule);
            FragmentPage scheduleFragmentPage = new FragmentPage(mScheduleFragment, item.getAlias(), item.getScheduleId());
            fragmentPages.add(scheduleFragmentPage);
        }
        mViewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(),
                fragmentPages);
        mViewPager.setAdapter(mViewPagerAdapter);

        int len = fragmentPages.size();
        // Keeps every rebuilt page alive, as initPageAdapter does.
        mViewPager.setOffscreenPageLimit(len);
    }

    // The cast assumes every page is a CourseScheduleFragment, which holds because both page
    // builders create only that type.
    private CourseScheduleFragment getCurrentFragment() {
        if (mViewPagerAdapter != null) {
            return (CourseScheduleFragment) mViewPagerAdapter.getItem(mViewPager.getCurrentItem());
        }
        return null;
    }

    // The question bank request is sent even when there are no schedules. Its result can then
    // replace the empty view text with the question bank hint. Pages are built in list order, so
    // pager position N is always mCourseScheduleList index N. getCurCategoryId and openFAQ rely on
    // that.
    protected void initPageAdapter() {
        mStudyGoodsDetailPresenter.getUserBuyProdListByGoodsIdAndProdType(mGoodsId, mBuyType);

        if (mCourseScheduleList == null || mCourseScheduleList.size() == 0) {
            // With no schedules the tab strip is hidden and the status view becomes the empty
            // message. The pager gets no adapter.
            mTabContainer.setVisibility(View.GONE);
            hideLoadingView();
            showEmptyView();
            return;
        }
        // Hides the status view directly, because there are pages to show.
        mLoadingDataStatusView.setVisibility(View.GONE);
        // A new page list is created on each call, and a new adapter replaces any earlier one.
        fragmentPages = new ArrayList<>();
        for (CourseScheduleInfo item : mCourseScheduleList) {
            IntentCourseSchedule intentCourseSchedule = new IntentCourseSchedule();
            intentCourseSchedule.setScheduleId(item.getScheduleId());
            intentCourseSchedule.setName(item.getName());
            intentCourseSchedule.setAlias(item.getAlias());
            intentCourseSchedule.setCategoryId(item.getCategoryId());
            intentCourseSchedule.setCategoryName(item.getCategoryName());
            intentCourseSchedule.setDisplayState(item.getDisplayState());
            intentCourseSchedule.setFreeStudyFlag(item.getFreeStudyFlag());
            // Each fragment gets the whole goods and one schedule's fields. The goods id is not
            // set on the schedule here.
            CourseScheduleFragment mScheduleFragment = CourseScheduleFragment.newInstance(mDBUserGoods, intentCourseSchedule);
            FragmentPage scheduleFragmentPage = new FragmentPage(mScheduleFragment, item.getAlias(), item.getScheduleId());
            fragmentPages.add(scheduleFragmentPage);
        }
        mViewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(),
                fragmentPages);
        mViewPager.setAdapter(mViewPagerAdapter);

        int len = fragmentPages.size();
        // The offscreen limit equals the page count, so every page is kept once created instead of
        // being destroyed when scrolled away. Broadcasts and the video log can therefore reach any
        // page.
        mViewPager.setOffscreenPageLimit(len);

        addOnPageChangeListener();
        // Tabs are attached last, after the adapter has been set on the pager.
        showTabLayout();
    }

    // Builds a guide window with six steps, numbered 0 to 5. Each step inflates the same layout
    // with a guide image, and tapping it advances. Any exception while building or showing the
    // guide is logged and the guide is skipped.
    private void showNewGuide() {
        try {
            GuideWindow guideWindow = new GuideWindow(this,
                    (pedometer, step) -> {
                        // Step numbers are supplied by the guide window, starting at 0.
                        if (step == 0) {
                            View view = LayoutInflater.from(CourseScheduleStudyGoodsDetailActivity.this).inflate(R.layout.sc_home_guide_1,
                                    null);
                            ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide);
                            ivGuide.setImageResource(R.mipmap.sc_goods_guide_1);
                            ImageUtil.zoomGuideBitmap(CourseScheduleStudyGoodsDetailActivity.this, ivGuide,
                                    BitmapFactory.decodeResource(getResources(), R.mipmap.sc_goods_guide_1));
                            ivGuide.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pedometer.onNext();
                                }
                            });
                            return view;
                        } else if (step == 1) {
                            View view = LayoutInflater.from(CourseScheduleStudyGoodsDetailActivity.this).inflate(R.layout.sc_home_guide_1,
                                    null);
                            ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide);
                            ivGuide.setImageResource(R.mipmap.sc_goods_guide_2);
                            ImageUtil.zoomGuideBitmap(CourseScheduleStudyGoodsDetailActivity.this, ivGuide,
                                    BitmapFactory.decodeResource(getResources(), R.mipmap.sc_goods_guide_2));
                            ivGuide.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pedometer.onNext();
                                }
                            });
                            return view;
                        } else if (step == 2) {
                            View view = LayoutInflater.from(CourseScheduleStudyGoodsDetailActivity.this).inflate(R.layout.sc_home_guide_1,
                                    null);
                            ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide);
                            ivGuide.setImageResource(R.mipmap.sc_goods_guide_3);
                            ImageUtil.zoomGuideBitmap(CourseScheduleStudyGoodsDetailActivity.this, ivGuide,
                                    BitmapFactory.decodeResource(getResources(), R.mipmap.sc_goods_guide_3));
                            ivGuide.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pedometer.onNext();
                                }
                            });
                            return view;
                        } else if (step == 3) {
                            View view = LayoutInflater.from(CourseScheduleStudyGoodsDetailActivity.this).inflate(R.layout.sc_home_guide_1,
                                    null);
                            ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide);
                            ivGuide.setImageResource(R.mipmap.sc_goods_guide_4);
                            ImageUtil.zoomGuideBitmap(CourseScheduleStudyGoodsDetailActivity.this, ivGuide,
                                    BitmapFactory.decodeResource(getResources(), R.mipmap.sc_goods_guide_4));
                            ivGuide.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pedometer.onNext();
                                }
                            });
                            return view;
                        } else if (step == 4) {
                            View view = LayoutInflater.from(CourseScheduleStudyGoodsDetailActivity.this).inflate(R.layout.sc_home_guide_1,
                                    null);
                            ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide);
                            ivGuide.setImageResource(R.mipmap.sc_goods_guide_4);
                            ImageUtil.zoomGuideBitmap(CourseScheduleStudyGoodsDetailActivity.this, ivGuide,
                                    BitmapFactory.decodeResource(getResources(), R.mipmap.sc_goods_guide_5));
                            ivGuide.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pedometer.onNext();
                                }
                            });
                            return view;
                        } else if (step == 5) {
                            View view = LayoutInflater.from(CourseScheduleStudyGoodsDetailActivity.this).inflate(R.layout.sc_home_guide_1,
                                    null);
                            ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide);
                            ivGuide.setImageResource(R.mipmap.sc_goods_guide_4);
                            ImageUtil.zoomGuideBitmap(CourseScheduleStudyGoodsDetailActivity.this, ivGuide,
                                    BitmapFactory.decodeResource(getResources(), R.mipmap.sc_goods_guide_6));
                            ivGuide.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The last step calls onComplete instead of onNext, which ends
                                    // the guide.
                                    pedometer.onComplete();
                                }
                            });
                            return view;
                        }
                        // Any step outside 0 to 5 gets no view.
                        return null;
                    });
            // Shown over the decor view, so the guide covers the whole window.
            guideWindow.show(getWindow().getDecorView());
        } catch (Exception e) {
            YLog.error(this, " CSProHomeFragment showGuide ", e);
        }

    }

    // Swiping was disabled in onCreate and is enabled only once tabs are attached.
    private void showTabLayout() {
        if (mTabLayout != null) {
            mViewPager.setSwipeDisable(false);
            mTabLayout.setupWithViewPager(mViewPager);
            // Making the container visible here also stops setHeaderViewMinHeight from changing
            // the header afterwards.
            mTabContainer.setVisibility(View.VISIBLE);
        }
    }


    // Once the tab layout is visible, the minimum height is left alone.
    private void setHeaderViewMinHeight(int minHeight) {
        Log.e("TAG", "StudyGoodsDetailActivity setHeaderViewMinHeight minHeight:" + minHeight);
        if (mHeaderView != null) {
            if (mTabLayout.getVisibility() == View.VISIBLE) {
                //相当于该view已经显示了
                return;
            }
            mHeaderView.setMinimumHeight(minHeight);
        }
    }

    // True only when there is more than one page and the tabs are visible.
    public boolean isViewPagerWithTab() {
        if (mViewPagerAdapter != null && mViewPagerAdapter.getCount() > 1 && mTabLayout.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    // Only selects the first page. The page-change listener itself is registered in initView.
    protected void addOnPageChangeListener() {
        this.mViewPager.setCurrentItem(0);
    }

    // A bulletin tap does nothing without a body. Body type 1 opens the message detail by id,
    // types 2 and 3 redirect to the body, and other types only mark the bulletin read. The read
    // state is updated locally, and the service is started only the first time.
    private void initListener() {
        // Does nothing until a sale result has arrived.
        mAddTeacherView.setOnClickListener(view -> showWechatDialog());

        mConstraintLayoutMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHqMessage == null || !mHqMessage.haveBody) {
                    return;
                }
                switch (mHqMessage.bodyType) {
                    case 1:
                        StudyCenterRouter.startMessageDetailActivity(v.getContext(), mHqMessage.id);
                        break;
                    case 2:
                    case 3:
                        ServiceFactory.getAppService().redirect(v.getContext(),
                                mHqMessage.body,
                                "课程中心页",
                                "课程中心", null);
                        break;
                }
                if (!mHqMessage.isReaded()) {
                    mHqMessage.setReaded();
                    // 消息已读
                    MyIntentService.startUpdateMsgReadState(v.getContext(), String.valueOf(mHqMessage.id));
                }
            }
        });
        // Tab styling is hooked up before any tabs exist. Selections happen only after
        // showTabLayout attaches the pager.
        initTabLayoutListener();
        mIvDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the panel. The list is kept, and a later update response can
                // show the panel again.
                closeUpdatePop();
            }
        });
        mTvOpenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickExpandCollapse();
            }
        });

    }

    // Only the goods id is saved. initIntentData rebuilds the rest from the local database.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The second category id is not saved. After a restart it is taken from the stored goods
        // row.
        outState.putInt("extra_goods_id", mGoodsId);
    }

    // The callbacks from here to onSaveUserExamArea belong to the presenter contracts but leave
    // the page unchanged.
    @Override
    public void onGetCourseDetailSuccess(SCCourseLiveBean detailBean) {

    }

    @Override
    public void onGetLessonUpdateCount(int uploadCount) {

    }

    @Override
    public void onGetUserExamAreaByUid(UserExamAreaRes.UserExamArea data) {

    }

    @Override
    public void onGetExamAreaList(List<UserExamAreaListRes.ExamAreaData> data) {

    }

    @Override
    public void onSaveUserExamArea(boolean success) {

    }

    // The log is delivered to every page, not only the visible one.
    @Override
    public void onLastUserVideoLogByGoodsId(SCLastUserVideoLogBean videoLogBean) {
        if (fragmentPages != null) {
            for (FragmentPage fragmentPage : fragmentPages) {
                // Every page is cast to CourseScheduleFragment, and a page whose fragment is null
                // is skipped.
                CourseScheduleFragment fragment = (CourseScheduleFragment) fragmentPage.getFragment();

                if (fragment != null) {
                    fragment.setLastUserVideoLog(videoLogBean);
                }
            }
        }
    }

    // A successful sort save rebuilds all pages in the new order.
    @Override
    public void onSaveGoodsCategorySortSuccess(boolean success) {
        YLog.info(this, "save goods success : " + success);
        if (success) {
            // Rebuilds from mCourseScheduleList as it is now. It uses fragmentPages and
            // mViewPagerAdapter, which exist only after initPageAdapter has built pages.
            updateFragmentPages();
        }
    }

    @Override
    public void onListGoodsCategorySortSuccess(List<SCGoodsProductCategory> categories) {

    }

    @Override
    public void onGetStudyReportSuccess(SCStudyReportBean reportBean) {
        // A null report hides the whole progress row instead of showing empty labels.
        if (reportBean != null) {
            mStudyProgressLayoutView.setVisibility(View.VISIBLE);
            refreshStudyProgress(reportBean);
        } else {
            mStudyProgressLayoutView.setVisibility(View.GONE);
        }
    }

    // A bulletin without a title is ignored, and whatever was shown before stays.
    @Override
    public void onGetUserBulletinSuccess(HQMessage hqMessage) {
        if (hqMessage != null && !TextUtils.isEmpty(hqMessage.title)) { // 公告
            // Stored so that the bar's click handler opens this same bulletin.
            mHqMessage = hqMessage;
            // 数据初始化
            mConstraintLayoutMessage.setVisibility(View.VISIBLE);
            mTvGonggao.setText(hqMessage.title);
        }
    }

    public void showTeJiaLabel() {
    }


    private void popRefundRestudyGuide() {
        mTopRecycleView.post(() -> {
            // The guide is marked as shown inside the posted runnable, before the first grid item
            // is looked up.
            PrefStore.getInstance().setIsAlreadyPopGuideRefundRestudy();
            // Posting waits for the grid to lay out, so the first item's holder and height exist.
            // If there is no holder at position 0, nothing pops.
            RecyclerView.ViewHolder viewHolder = mTopRecycleView.findViewHolderForAdapterPosition(0);
            if (viewHolder != null) {
                int marginTop = viewHolder.itemView.getHeight();
                popGuideWindow(marginTop);
            }
        });
    }

    private void popGuideWindow(int marginTop) {
        if (isFinishing()) {
            return;
        }
        View mUpPopWindow = LayoutInflater.from(this).inflate(R.layout.guide_refund_restudy_layout, null);
        mUpPopWindow.findViewById(R.id.guide_refund_restudy_root_view);
        ImageView mPopImg = (ImageView) mUpPopWindow.findViewById(R.id.guide_refund_restudy_service_img_view);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mPopImg.getLayoutParams();
        // The image sits 30dp above the bottom of the first grid item. For example, a 200px item
        // on a 3x screen gives 200 − 90 = 110px.
        layoutParams.topMargin = marginTop - DisplayUtils.dip2px(getApplicationContext(), 30);

        // On API 21 and below the status bar height is added on top, giving 110px plus the bar
        // height in the example above.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            ConstraintLayout.LayoutParams mPopImgLayoutParams = (ConstraintLayout.LayoutParams) mPopImg.getLayoutParams();
            int barHeight = DisplayUtils.getStatusBarHeight(getApplicationContext());
            mPopImgLayoutParams.topMargin += barHeight;
            mPopImg.setLayoutParams(mPopImgLayoutParams);
        }
    }

    @Override
    public boolean isActive() {
        // Reports the activity as active until finish has been called.
        return !isFinishing();
    }

    // Presenters and the trial delegate are detached, and the receiver and EventBus registrations
    // made in onCreate are removed.
    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDetach();
        }

        if (mStudyGoodsDetailPresenter != null) {
            mStudyGoodsDetailPresenter.onDetach();
        }

        if (mStudyCenterCourseScheduleListPresenter != null) {
            mStudyCenterCourseScheduleListPresenter.onDetach();
        }

        if (mCheckTrialActiveDelegate != null) {
            mCheckTrialActiveDelegate.onDestroy();
        }

        // Paired with the registration at the end of onCreate. Unregistering a receiver that was
        // never registered throws, so onCreate must have reached that point.
        unregisterReceiver(receiver);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // Each adapter item is one SCCourseCenterTopModel page, and clicks are routed through the
    // listener set on the adapter.
    static class TopAdapter extends AbstractBaseRecycleViewAdapter<SCCourseCenterTopModel> {
        /**
         * Handed to each holder when it is created. Changing it later does not reach existing
         * holders.
         */
        OnTopClickListener mOnTopClickListener;

        public TopAdapter(Context context) {
            super(context);
        }


        /**
         * Inflated against the parent without attaching, so the item gets layout params suited to
         * the RecyclerView.
         */
        private View initItemLayoutInflater(ViewGroup parent, int resourse) {
            return LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // All holders are of one type, and every grid page uses the same item layout.
            return new TopViewHolder(initItemLayoutInflater(parent, R.layout.sc_item_course_center_top), mOnTopClickListener);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each position holds one page model, as built by getAdpaterTopModelList.
            if (holder != null && holder instanceof TopViewHolder) {
                TopViewHolder topViewHolder = (TopViewHolder) holder;
                SCCourseCenterTopModel model = getDatas().get(position);
                topViewHolder.setData(model);
            }
        }

        /**
         * Must be called before the adapter is attached, as setZuJianData does.
         */
        public void setOnTopClickListener(OnTopClickListener onTopClickListener) {
            this.mOnTopClickListener = onTopClickListener;
        }

        /**
         * One callback per title constant. doClick maps each title to its method.
         */
        public interface OnTopClickListener {
            void onStudyReportClick();

            void onGoodsServiceClick();

            void onGoodsMaterialClick();

            void onUpGradeClick();

            void onRecommendClick();

            void onDownloadReportClick();

            void onOperationClick();

            void onQuestionBank();

            void onEbookClick();
        }
    }

    // Each item is one grid page with five fixed slots, tv1 to tv5.
    static class TopViewHolder extends RecyclerView.ViewHolder {
        private TopAdapter.OnTopClickListener mOnTopClickListener;
        /**
         * Five fixed slots. Pages built by getAdpaterTopModelList hold at most five entries when
         * there are ten or fewer.
         */
        TextView mTv1, mTv2, mTv3, mTv4, mTv5;

        public TopViewHolder(@NonNull View itemView, TopAdapter.OnTopClickListener onTopClickListener) {
            super(itemView);
            mOnTopClickListener = onTopClickListener;
            mTv1 = (TextView) itemView.findViewById(R.id.tv1);
            mTv2 = (TextView) itemView.findViewById(R.id.tv2);
            mTv3 = (TextView) itemView.findViewById(R.id.tv3);
            mTv4 = (TextView) itemView.findViewById(R.id.tv4);
            mTv5 = (TextView) itemView.findViewById(R.id.tv5);
            // All five slots share doClick, which decides the action from the tapped view's tag.
            mTv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doClick(v);
                }
            });
            mTv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doClick(v);
                }
            });
            mTv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doClick(v);
                }
            });
            mTv4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doClick(v);
                }
            });
            mTv5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doClick(v);
                }
            });
        }

        /**
         * The slot's tag is set only in setNameAndIcon, so a slot never bound has no tag and its
         * tap is ignored. A name matching no case is also ignored.
         */
        private void doClick(View v) {
            if (v != null && v.getTag() != null && v.getTag() instanceof SCCourseCenterTopModel.CenterTopBean) {
                SCCourseCenterTopModel.CenterTopBean topBean = (SCCourseCenterTopModel.CenterTopBean) v.getTag();
                String name = topBean.getName();
                // A switch on a String compares with equals, so only exact matches of the title
                // constants route a tap.
                switch (name) {
                    case TOP_STUDY_REPORT:
                        // Each case checks the listener, because a holder can be created before
                        // any listener is set.
                        if (mOnTopClickListener != null) {
                            mOnTopClickListener.onStudyReportClick();
                        }
                        break;
                    case TOP_COURSE_SERVICE:
                        if (mOnTopClickListener != null) {
                            mOnTopClickListener.onGoodsServiceClick();
                        }
                        break;
                    case TOP_COURSE_MATERIAL:
                        if (mOnTopClickListener != null) {
                            mOnTopClickListener.onGoodsMaterialClick();
                        }
                        break;
                    case TOP_UPGRADE_COURSE:
                        if (mOnTopClickListener != null) {
                            mOnTopClickListener.onUpGradeClick();
                        }
                        break;
                    case TOP_COURSE_RECOMMEND:
                        if (mOnTopClickListener != null) {
                            mOnTopClickListener.onRecommendClick();
                        }
                        break;
                    case TOP_OPERATION:
                        if (mOnTopClickListener != null) {
                            mOnTopClickListener.onOperationClick();
                        }
                        break;
                    case TOP_QUESTION_BANK:
                        if (mOnTopClickListener != null) {
                            mOnTopClickListener.onQuestionBank();
                        }
                        break;
                    case TOP_DOWNLOAD:
                        if (mOnTopClickListener != null) {
                            mOnTopClickListener.onDownloadReportClick();
                        }
                        break;
                    case TOP_EBOOK:
                        if (mOnTopClickListener != null) {
                            mOnTopClickListener.onEbookClick();
                        }
                        break;
                }
            }

        }


        /**
         * With 4 entries the fifth slot is GONE. With 3 or fewer, the unused slots are INVISIBLE,
         * so the remaining items keep their positions. A null or empty model leaves the slots as
         * they were.
         */
        public void setData(SCCourseCenterTopModel courseCenterTopModel) {

            if (courseCenterTopModel != null && courseCenterTopModel.getDatas() != null && courseCenterTopModel.getDatas().size() > 0) {
                List<SCCourseCenterTopModel.CenterTopBean> datas = courseCenterTopModel.getDatas();
                // Five entries fill every slot.
                if (datas.size() == 5) {
                    mTv1.setVisibility(View.VISIBLE);
                    mTv2.setVisibility(View.VISIBLE);
                    mTv3.setVisibility(View.VISIBLE);
                    mTv4.setVisibility(View.VISIBLE);
                    mTv5.setVisibility(View.VISIBLE);

                    setNameAndIcon(itemView.getContext(), datas.get(0), mTv1);
                    setNameAndIcon(itemView.getContext(), datas.get(1), mTv2);
                    setNameAndIcon(itemView.getContext(), datas.get(2), mTv3);
                    setNameAndIcon(itemView.getContext(), datas.get(3), mTv4);
                    setNameAndIcon(itemView.getContext(), datas.get(4), mTv5);

                } else if (datas.size() == 4) {
                    mTv1.setVisibility(View.VISIBLE);
                    mTv2.setVisibility(View.VISIBLE);
                    mTv3.setVisibility(View.VISIBLE);
                    mTv4.setVisibility(View.VISIBLE);
                    mTv5.setVisibility(View.GONE);

                    setNameAndIcon(itemView.getContext(), datas.get(0), mTv1);
                    setNameAndIcon(itemView.getContext(), datas.get(1), mTv2);
                    setNameAndIcon(itemView.getContext(), datas.get(2), mTv3);
                    setNameAndIcon(itemView.getContext(), datas.get(3), mTv4);
                } else if (datas.size() == 3) {
                    mTv1.setVisibility(View.VISIBLE);
                    mTv2.setVisibility(View.VISIBLE);
                    mTv3.setVisibility(View.VISIBLE);
                    mTv4.setVisibility(View.INVISIBLE);
                    mTv5.setVisibility(View.INVISIBLE);
                    setNameAndIcon(itemView.getContext(), datas.get(0), mTv1);
                    setNameAndIcon(itemView.getContext(), datas.get(1), mTv2);
                    setNameAndIcon(itemView.getContext(), datas.get(2), mTv3);
                } else if (datas.size() == 2) {
                    mTv1.setVisibility(View.VISIBLE);
                    mTv2.setVisibility(View.VISIBLE);
                    mTv3.setVisibility(View.INVISIBLE);
                    mTv4.setVisibility(View.INVISIBLE);
                    mTv5.setVisibility(View.INVISIBLE);

                    setNameAndIcon(itemView.getContext(), datas.get(0), mTv1);
                    setNameAndIcon(itemView.getContext(), datas.get(1), mTv2);
                } else {
                    setNameAndIcon(itemView.getContext(), datas.get(0), mTv1);
                    mTv1.setVisibility(View.VISIBLE);
                    mTv2.setVisibility(View.INVISIBLE);
                    mTv3.setVisibility(View.INVISIBLE);
                    mTv4.setVisibility(View.INVISIBLE);
                    mTv5.setVisibility(View.INVISIBLE);
                }
            }
        }

        /**
         * The bean is stored as the view tag for doClick. The icon is drawn above the text with a
         * 6dp gap. A null bean leaves the slot with its previous text, icon and tag.
         */
        private void setNameAndIcon(Context context, SCCourseCenterTopModel.CenterTopBean centerTopBean, TextView textView) {
            if (centerTopBean == null) {
                return;
            }
            textView.setTag(centerTopBean);
            textView.setText(centerTopBean.getName());
            // The icon is loaded from the bean's resource id with getDrawable and no theme.
            Drawable drawableTop = context.getResources().getDrawable(centerTopBean.getResId());
            textView.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);
            textView.setCompoundDrawablePadding(DisplayUtils.dip2px(6));
        }

    }

    @Override
    public void showLoadingView() {
        // Only forwards to the base class loading view.
        super.showLoadingView();
    }

    /**
     * 进入FAQ
     */
    private void openFAQ() {
        int categoryId = 0;
        // This fallback label, with category 0, is used when there are no schedules or the current
        // page's category has no answer permission.
        String categoryName = "全部科目";
        // The current page's category is checked against the categories saved by
        // checkAnswerPermission.
        if (mCourseScheduleList != null && mCourseScheduleList.size() > 0 && mViewPager.getCurrentItem() <= mCourseScheduleList.size()) {
            CourseScheduleInfo courseScheduleInfo = mCourseScheduleList.get(mViewPager.getCurrentItem());
            boolean hasPermission = StudyCenterPreUtils.INSTANCE.checkCurCategoryHasPermission(this, courseScheduleInfo.getCategoryId());
            if (hasPermission) {
                categoryId = courseScheduleInfo.getCategoryId();
                categoryName = courseScheduleInfo.getCategoryName();
            }
        }

        // The stat event and the FAQ launch happen whether or not a page category was found.
        StatAgent.onEvent(this, "MyLearning_clickQA");
        StudyCenterRouter.startFaq(this, mSecondCategoryId, categoryId, categoryName, mOrderId, mGoodsId, 0, false);
    }

    // Creates the update list that the update callback fills.
    private void initUpdatePop() {
        mUpdateList = new ArrayList<>();
        mStudyGoodsUpdateAdapter = new StudyGoodsUpdateAdapter(this);
        mRvUpdateView.setLayoutManager(new LinearLayoutManager(this));
        mRvUpdateView.setAdapter(mStudyGoodsUpdateAdapter);
    }

    private void closeUpdatePop() {
        mClUpdateView.setVisibility(View.GONE);
    }

    private void clickExpandCollapse() {
        if (isOpenUp) {
            putAway();
        } else {
            openUp();
        }

    }

    /**
     * 展开课表更新
     */
    private void openUp() {
        isOpenUp = true;
        // The collapsed list shows one row, so its measured height is taken as one row's height.
        // For example, a 90px row with 8 updates gives 5 × 90 = 450px.
        if (defaultUpdateListHeight == 0) {
            defaultUpdateListHeight = mRvUpdateView.getHeight();
        }
        // If the list has not been laid out yet, 30dp is used instead, for example 90px on a 3x
        // screen.
        if (defaultUpdateListHeight <= 0) {
            defaultUpdateListHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, getResources().getDisplayMetrics());
        }
        int count = 0;
        // At most five rows of height are given when expanded. Further updates scroll inside that
        // height.
        if (mUpdateList.size() > 5) {
            count = 5;
        } else {
            count = mUpdateList.size();
        }
        setUpdateListHeight(count * defaultUpdateListHeight);
        mStudyGoodsUpdateAdapter.setData(mUpdateList);
        mStudyGoodsUpdateAdapter.notifyDataSetChanged();
        mTvOpenView.setText("收起");
        setOpenViewRightImage(R.mipmap.sc_ic_put_away);

    }

    /**
     * 收起
     */
    private void putAway() {
        isOpenUp = false;
        // If openUp never measured a row, the same 30dp fallback is used.
        if (defaultUpdateListHeight == 0) {
            defaultUpdateListHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, getResources().getDisplayMetrics());
        }
        setUpdateListHeight(defaultUpdateListHeight);
        List<SCCourseUpdateRes.UpdateBean> dataList = new ArrayList<>();
        // Callers reach this only with a non-empty list. The toggle shows only for more than one
        // update, and the response path calls this for exactly one.
        dataList.add(mUpdateList.get(0));
        mStudyGoodsUpdateAdapter.setData(dataList);
        mStudyGoodsUpdateAdapter.notifyDataSetChanged();

        mTvOpenView.setText("展开");
        setOpenViewRightImage(R.mipmap.sc_ic_update_open_up);
    }

    /**
     * 设置课表更新view高度
     */
    private void setUpdateListHeight(int height) {
        // The list's params are cast to ConstraintLayout params, so the list must sit directly in
        // a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mRvUpdateView.getLayoutParams();
        layoutParams.height = height;
        mRvUpdateView.setLayoutParams(layoutParams);

    }

    /**
     * 设置textView右图片
     */
    private void setOpenViewRightImage(int resId) {
        // Only the right drawable is set. Passing 0 clears the other three.
        mTvOpenView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    // The list is cleared first, so a failed or empty response hides the panel. A single update
    // arriving as an update collapses the view. The expand toggle is shown only when there is more
    // than one update.
    @Override
    public void onGetUserGoodsLastClickUpdateProductInfo(SCCourseUpdateRes scCourseUpdateRes, boolean isUpdate) {
        mUpdateList.clear();

        // A null getData counts as empty, like a failed response.
        if (scCourseUpdateRes.isSuccessful() && scCourseUpdateRes.getData() != null && scCourseUpdateRes.getData().size() > 0) {
            mClUpdateView.setVisibility(View.VISIBLE);
            mUpdateList.addAll(scCourseUpdateRes.getData());
            List<SCCourseUpdateRes.UpdateBean> dateList = new ArrayList<>();

            // While expanded the adapter gets every update, and while collapsed only the first.
            if (isOpenUp) {
                dateList.addAll(mUpdateList);
            } else {
                dateList.add(mUpdateList.get(0));
            }

            // For example, an expanded panel that receives a single update collapses to one row,
            // and its toggle text and icon return to the expand state.
            if (isUpdate && mUpdateList.size() == 1) {
                putAway();
            }
            // This replaces the list putAway just set. In the single-update case both lists hold
            // the same one item.
            mStudyGoodsUpdateAdapter.setData(dateList);
            mStudyGoodsUpdateAdapter.notifyDataSetChanged();
        }
        if (mUpdateList.size() > 0) {
            mClUpdateView.setVisibility(View.VISIBLE);
        } else {
            mClUpdateView.setVisibility(View.GONE);
        }
        if (mUpdateList.size() > 1) {
            mTvOpenView.setVisibility(View.VISIBLE);
        } else {
            mTvOpenView.setVisibility(View.GONE);
        }

    }

    // Returns null when there is no update data at all, and an empty list when no update matches
    // productId. Lesson ids from every matching update are concatenated, and duplicates are kept.
    public ArrayList<Integer> getUpdateLesson(int productId) {
        if (mUpdateList != null && mUpdateList.size() > 0) {
            ArrayList<Integer> list = new ArrayList<>();
            for (SCCourseUpdateRes.UpdateBean updateBean : mUpdateList) {
                if (updateBean.getProductId() == productId) {
                    list.addAll(updateBean.getLessonIds());
                }
            }
            return list;
        }
        return null;
    }

    // EventBus delivers LogicMessage posts here because the activity registered in onCreate. The
    // body is empty.
    public void onEvent(LogicMessage message) {
    }

    // Turns the status view into the empty message shown when a goods has no schedules.
    private void showEmptyView() {
        // The status view is made visible before the empty text is set, so the message is seen
        // even if the view was hidden.
        mLoadingDataStatusView.showErrorView();
        mLoadingDataStatusView.setVisibility(View.VISIBLE);
        mLoadingDataStatusView.showErrorView();
        mLoadingDataStatusView.showEmptyView("暂无内容~");
    }

    /**
     * 题库
     */
    @Override
    public void onGetUserBuyProdListByGoodsIdAndProdTypeSuccess(SCQuestionBankRes scQuestionBankRes) {
        // Nothing changes unless the user has bought at least one question bank product.
        if (scQuestionBankRes.getData() != null && scQuestionBankRes.getData().getUserBuyList() != null && scQuestionBankRes.getData().getUserBuyList().size() > 0) {
            SCCourseCenterTopModel.CenterTopBean questionBank = new SCCourseCenterTopModel.CenterTopBean(TOP_QUESTION_BANK, R.mipmap.sc_icon_question_bank);
            ArrayList<SCCourseCenterTopModel.CenterTopBean> mNewZujianDataList = new ArrayList<>();
            // The flag is kept so that later grid rebuilds in refreshTopModel also put the
            // question bank entry first.
            mHasQuestionBank = true;
            mNewZujianDataList.add(questionBank);
            mNewZujianDataList.addAll(getTopBeanList());
            mZujianDataList = mNewZujianDataList;
            ArrayList<SCCourseCenterTopModel> topModels = getAdpaterTopModelList(mZujianDataList);
            // A second page needs six entries or more. For example, five entries give one page and
            // leave the indicator and header as they were.
            if (topModels.size() > 1) {
                setHeaderViewMinHeight(DisplayUtils.dip2px(85));
                mRecyclerViewIndicator.setVisibility(View.VISIBLE);
            }

            mTopAdapter.setData(topModels);
            mTopAdapter.notifyDataSetChanged();
            // The status view is still visible when initPageAdapter found no schedules. In that
            // case the empty text becomes a question bank hint, and a tap on it opens the question
            // bank list.
            if (mLoadingDataStatusView.getVisibility() == View.VISIBLE) {
                mLoadingDataStatusView.showEmptyView("课程中包含题库服务,\n下载快题库APP去做题~");
                mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppRouter.startTikuAppList(CourseScheduleStudyGoodsDetailActivity.this);
                    }
                });
            }
        }
    }

    // The tip appears only when sharing is allowed and the per-user "<userId>_share_gift_guide"
    // key is not yet done. Tapping the tip hides it.
    @Override
    public void onGetShareFreesCourseSuccess(boolean isCanShareGift) {
        // Icon visibility follows the result both ways.
        mIvShareFreeCourse.setVisibility(isCanShareGift ? View.VISIBLE : View.GONE);

        // The tip is only made visible here. Nothing in this class marks the per-user key as done.
        if (mTvShareGiftTips != null && isCanShareGift && !PrefStore.getInstance().beenDone(StudyCenterUserHelper.getUserId()
                + "_share_gift_guide")) {
            mTvShareGiftTips.setVisibility(View.VISIBLE);
            mTvShareGiftTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvShareGiftTips.setVisibility(View.GONE);
                }
            });
        }
    }

    // The countdown is -1 when there is no data or no countdown value.
    @Override
    public void onGetExamTimeCountDownSuccess(CountDownRes.CountDownDataBean countDownDataBean) {
        if (countDownDataBean != null) {
            // Stored even when the countdown value itself is missing.
            mXmsUrl = countDownDataBean.getUrl();
            if (countDownDataBean.getCountDown() != null) {
                setExamTime(countDownDataBean.getCountDown());
            } else {
                setExamTime(-1);
            }
        } else {
            setExamTime(-1);
        }
    }

    // Receives the remaining days, or -1 for none. The body is empty, so no countdown is
    // displayed.
    private void setExamTime(int remainDay) {
    }

    // A failed countdown request leaves the page unchanged.
    @Override
    public void onGetExamTimeCountDownFailed(Throwable e) {
    }

    // A failed schedule request leaves the loading view in place, because only initPageAdapter
    // hides it.
    @Override
    public void onGetCourseScheduleListFailure(Throwable throwable) {

    }

    // The list must be stored before initPageAdapter reads it. The last video log is requested
    // only after the pages exist, so onLastUserVideoLogByGoodsId has fragments to deliver it to.
    @Override
    public void onGetCourseScheduleList(StudyCenterCourseScheduleListModel model) {
        mCourseScheduleList = model.getCourseScheduleList();
        initPageAdapter();
        mStudyGoodsDetailPresenter.getLastUserVideoLogByGoodsId(mGoodsId, StudyGoodsDetailSchedulePresenter.TYPE_FORM_SCHEDULE);
    }

    // Token handling is left to the application when it implements ITokenInvalidHandler.
    @Override
    public void onTokenInvalid() {
        YLog.info(this, "keepon CourseScheduleStudyGoodsDetailActivity onTokenInvalid  ");
        // An application that does not implement the handler gets only the log line.
        if (getApplication() instanceof ITokenInvalidHandler) {
            ((ITokenInvalidHandler) getApplication()).handleTokenValid();
        }
    }

    // Trial courses ignore the sale result here. A WechatSaleBean is used only when it is an
    // official account, which sets the button text and may pop the follow dialog. A
    // CrmSaleCodeBean shows its entrance text and opens the teacher page the first time per goods
    // id, according to the preference. The flag is written before the page opens.
    @Override
    public void onGetWechatSaleSuccess(boolean isEntrance, ISaleBean iSaleBean) {
        if (isTrialCourse()) {
            Log.e("TAG", "  onGetWechatSaleSuccess ------------");
        } else {
            // Stored before the type checks, so showWechatDialog can later open any bean type.
            mISaleBean = iSaleBean;
            String name;
            // A WechatSaleBean that is not an official account is stored but changes no view.
            if (iSaleBean instanceof WechatSaleBean) {
                //公众号
                if (iSaleBean.isOfficialAccount()) {
                    mAddTeacherView.setText("关注公众号");
                    mAddTeacherView.setVisibility(View.VISIBLE);
                    popGongZhonghaoIfNeed();
                }
            } else if (iSaleBean instanceof CrmSaleCodeBean) {
                name = iSaleBean.getEntranceDescription();
                mAddTeacherView.setText(name);
                mAddTeacherView.setVisibility(View.VISIBLE);
                // A goods id of 0 skips the first-visit preference and never opens the teacher
                // page automatically.
                if (mGoodsId > 0) {
                    if (PrefStore.getInstance().isStduyGoodsDetailFirst(mGoodsId)) {
                        PrefStore.getInstance().setStudyGoodsDetailFirst(mGoodsId);
                        showWechatDialog();
                    }
                }
            }
        }
    }

    // Only trial courses tell the user that the teacher code failed to load.
    @Override
    public void onGetWechatSaleFailed(boolean isEntrance, Throwable throwable) {
        // Normal courses fail silently and leave the add-teacher button as it was.
        if (isTrialCourse()) {
            ToastUtil.showMessage(this, "课程老师二维码获取异常，请稍后再试");
        }
    }

    // Looks up every view field by id. It must run right after setContentView, and any view
    // missing from the layout stays null.
    private void bindView() {
        mTabLayout = findViewById(R.id.tab_layout);
        mTabContainer = findViewById(R.id.tab_layout_container);
        mViewPager = findViewById(R.id.view_pager);
        mTitleBar = findViewById(R.id.title_bar);
        mStudyGoodsDetailName = findViewById(R.id.study_goods_detail_name);
        mAddTeacherView = findViewById(R.id.add_teacher_view);
        mStudyGoodsDetailEffectiveDate = findViewById(R.id.study_goods_detail_effective_date);
        mTopRecycleView = findViewById(R.id.top_recycleView);
        mRecyclerViewIndicator = findViewById(R.id.recycler_view_indicator);
        mTopLayout = findViewById(R.id.top_layout);
        mIvArrow = findViewById(R.id.iv_arrow);
        mConstraintLayoutMessage = findViewById(R.id.constraint_layout_message);
        mTvGonggao = findViewById(R.id.tv_gonggao);
        mIvCategoryMgr = findViewById(R.id.iv_category_mgr);
        mShadowView = findViewById(R.id.shadow_view);
        mStudyProgressLayoutView = findViewById(R.id.study_goods_bean_progress_layout);
        videoProgressView = (TextView) findViewById(R.id.study_goods_bean_video_progress_view);
        liveProgressView = (TextView) findViewById(R.id.study_goods_bean_live_progress_view);
        paperProgressView = (TextView) findViewById(R.id.study_goods_bean_paper_progress_view);
        homeworkProgressView = (TextView) findViewById(R.id.study_goods_bean_homework_progress_view);
        mStduyProView = (TextView) findViewById(R.id.study_pro_view);
        mClUpdateView = (ConstraintLayout) findViewById(R.id.cl_sc_update);
        mIvDeleteView = (ImageView) findViewById(R.id.iv_sc_update_delete);
        mTvOpenView = (TextView) findViewById(R.id.tv_open_up);
        mRvUpdateView = (RecyclerView) findViewById(R.id.rv_sc_update);


    }


}
