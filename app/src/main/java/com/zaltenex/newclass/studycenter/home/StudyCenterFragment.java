/*
 * Builds the study-center home screen: a drawer-wrapped list of the user's purchased courses, with
 * a filter drawer, pull-to-refresh and paging, pop-up tips, guides and shortcuts into live, report
 * and protocol screens. The fragment is the MVP view of StudyCenterPresenter. refreshData and the
 * filter and paging handlers send requests, and the presenter's callbacks rebuild the adapter
 * rows. The filter fields mSelectSecondCategory, goodsType and viewStatus are shared by the
 * drawer, every reload path and isDefaultCourseData. The adapter holds a course list apart from
 * its display rows, and refreshAdapter or initAdapterCourseData turn that list into rows. EventBus
 * registration happens in onCreate, while views, cache and presenter are only created in
 * onCreateView, so every later callback depends on that having run.
 */
package com.zaltenex.newclass.studycenter.home;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.edu24.data.server.entity.RecentLive;
import com.edu24.data.server.entity.ShowLastUserGoodsVideoLogBean;
import com.edu24.data.server.sc.entity.BrandBean;
import com.edu24.data.server.sc.entity.OutDayGoods;
import com.edu24.data.server.sc.entity.SCGoodsProductCategory;
import com.edu24.data.server.study.response.LiveCalendarTipRes;
import com.edu24.data.server.study.response.TrainingCampRec;
import com.edu24.data.server.wechatsale.entity.WechatSaleBean;
import com.edu24.data.server.wechatsale.response.WechatSaleRes;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.cspro.CsProPrefUtil;
import com.zaltenex.newclass.cspro.activity.CSProNewHomeActivity;
import com.zaltenex.newclass.cspro.activity.CSProNewStudyReportActivity;
import com.zaltenex.newclass.download.AlreadyDownloadActivity;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.order.paysuccess.OrderCommonDialog;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.categorylist.StudyGoodsDetailActivity;
import com.zaltenex.newclass.studycenter.courseschedule.CourseScheduleStudyGoodsDetailActivity;
import com.zaltenex.newclass.studycenter.examservice.NewExamServiceActivity;
import com.zaltenex.newclass.studycenter.filterview.CombinedQueryView;
import com.zaltenex.newclass.studycenter.filterview.FilterGroupDataUtil;
import com.zaltenex.newclass.studycenter.filterview.ListGroup;
import com.zaltenex.newclass.studycenter.home.adapter.StudyCenterAdapter;
import com.zaltenex.newclass.studycenter.home.guide.StudyCenterGuideViewUtil;
import com.zaltenex.newclass.studycenter.home.model.SingleBannerModel;
import com.zaltenex.newclass.studycenter.home.model.StudyCenterBottomItemModel;
import com.zaltenex.newclass.studycenter.home.model.StudyCenterBuyCourseModel;
import com.zaltenex.newclass.studycenter.home.model.StudyCenterChildCourseModel;
import com.zaltenex.newclass.studycenter.home.model.StudyCenterCollapseModel;
import com.zaltenex.newclass.studycenter.home.model.StudyCenterCourseModel;
import com.zaltenex.newclass.studycenter.home.model.StudyCenterDataModel;
import com.zaltenex.newclass.studycenter.home.model.StudyCenterLiveModel;
import com.zaltenex.newclass.studycenter.home.model.StudyCenterNoCourseModel;
import com.zaltenex.newclass.studycenter.home.model.StudyCenterNoLoginModel;
import com.zaltenex.newclass.studycenter.home.presenter.StudyCenterContract;
import com.zaltenex.newclass.studycenter.home.presenter.StudyCenterPresenter;
import com.zaltenex.newclass.studycenter.home.viewholder.StudyCenterBaseCourseItemViewHolder;
import com.zaltenex.newclass.studycenter.home.viewholder.StudyCenterCourseItemViewHolder;
import com.zaltenex.newclass.studycenter.home.viewholder.StudyCenterLiveCourseViewHolder;
import com.zaltenex.newclass.studycenter.home.widget.PopupTipsRecyclerView;
import com.zaltenex.newclass.studycenter.home.widget.StudyCenterTitleBarMoreWindow;
import com.zaltenex.newclass.studycenter.live.SCLiveCalendarActivity;
import com.zaltenex.newclass.studycenter.record.ClassRecordActivity;
import com.zaltenex.newclass.studycenter.studyreport.SCNewReportActivity;
import com.zaltenex.newclass.ui.home.OnLoginResultListener;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.widget.ItemTouchHelperCallBack;
import com.zaltenex.newclass.widget.StudyCenterTopBtnView;
import com.zaltenex.newclass.widget.categorybehavior.FooterBehavior;
import com.zaltenex.newclass.widget.itemtouchhelper.ItemTouchHelperExtension;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.liveplatform.LiveEntrance;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ImageUtil;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.UIUtil;
import com.lorlanex.android.platform.utils.WxShareUtil;
import com.lorlanex.android.platform.viewholder.CommonExpandCollapseListener;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.HackyLinearLayoutManager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.NetworkUtil;
import com.yy.android.educommon.widget.GuideWindow;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * Plays three roles at once: receiver of login and logout results, click handler for the header,
 * guide and more buttons, and the presenter's view interface, whose callbacks make up most of the
 * methods below.
 */
public class StudyCenterFragment extends AppBaseFragment implements OnLoginResultListener, View.OnClickListener, StudyCenterContract.IStudyCenterMvpView {
    /**
     * 加载数据
     */
    private LoadingDataStatusView mLoadingDataStatusView;
    /**
     * 悬浮的header和footer
     */
    private View mHaviorHeaderLayoutView;
    private View mCourseHeaderTitleView;
    private View mToolbarHeaderFAQView;
    protected View mToolBarMessageLayout;
    /**
     * Red badge with the unread message count. It is null until initHeaderLayoutView runs, which
     * is why both badge methods return early on null.
     */
    private TextView mToolbarHeaderFAQPointView;
    private AppBarLayout mAppBarLayout;
    private ViewGroup mRlHeaderLayout;
    /**
     * Floating tip list that shows the continue-watching record and expiring goods. It is anchored
     * by mFooterBehavior, and that behavior is detached when its last item is removed.
     */
    private PopupTipsRecyclerView mPopupTipsRecyclerView;
    /**
     * 悬浮的header和footer behavior
     */
    private FooterBehavior mFooterBehavior;
    /**
     * Becomes true once a last-play record has been shown. While it is true, onLastPlayRecord
     * ignores new results and a data load no longer asks for the play record or for out-of-date
     * goods. ON_REFRESH_CONTINUE_LESSON resets it.
     */
    private boolean mLoadPlayRecordSuccess = false;

    /*******左边筛选框*****/
    private DrawerLayout mDrawerLayout;
    /**
     * Filter drawer content. Its groups carry ids 1, 2 and 3, which onOKClick maps to second
     * category, goods type and view status.
     */
    private CombinedQueryView mCombinedQueryView;
    /*******左边筛选框*****/
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private StudyCenterContract.IStudyCenterPresenter mPresenter;
    private StudyCenterAdapter mAdapter;
    /**
     * 商品类型
     */
    private int goodsType = 0;

    /**
     * 课程状态：1 正在学，2 已过期，3 已隐藏
     */
    private int viewStatus = 1;
    /**
     * 二级目录
     */
    private int mSelectSecondCategory = 0;

    /**
     * Filter values saved by showHideCourseListData before it switches to the hidden-course list,
     * so the title-bar back button can restore the earlier filter.
     */
    private int preGoodsType, preValidType, preSelectSecondCategory;
    /**
     * 更多引导页面
     */
    private View mVideoGuideView;
    /**
     * 购买课程数量
     */
    private int userBuyCount = -1;

    /**
     * Disk cache handed to the presenter at creation and closed in onDestroy. It is created in
     * initViews, so it exists only after onCreateView.
     */
    private SimpleDiskLruCache mSimpleDiskLruCache;

    /**
     * Reset to false each time the row list is rebuilt or replaced by the not-logged-in row.
     */
    boolean isTitleView = false;

    private TextView mTextView;
    private TitleBar mTitleBar;
    protected View mTitleBarMore;
    private View mTitleBarMoreTip;
    /**
     * True after onShowLiveCalendarTip reports a tip and false again once the calendar is opened.
     * It drives the dot on the more button and the remind flag sent with stats.
     */
    private boolean mHaveCalendarTip = false;
    protected StudyCenterTopBtnView mStudyCenterTopBtnView;
    protected View mStudyCenterLabelView;
    /**
     * Keeps the category list from the last successful category-sort result that led to the study
     * report.
     */
    private ArrayList<SCGoodsProductCategory> mSCGoodsProductCategoryList;

    /**
     * Plain factory. No arguments are set, because all state comes from login status and presenter
     * results.
     */
    public static StudyCenterFragment newInstance() {
        return new StudyCenterFragment();
    }

    /**
     * Registers for EventBus messages as early as possible. The isRegistered guard prevents a
     * second registration when onCreate runs again on the same instance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Detaches the presenter before unregistering from EventBus and closing the disk cache, which
     * the presenter was given at creation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
        EventBus.getDefault().unregister(this);
        mSimpleDiskLruCache.close();
    }

    /**
     * 判断是否需要引导图显示
     */
    private void judgeIsNeedPopGuide() {
        // Guides appear only while the fragment is resumed, no operations pop-up is showing, and
        // at least one course is loaded. This method runs from onResume and again two seconds
        // after data arrives, so whichever comes last can trigger it.
        if (isFragmentResume && !isSensorsTipsWindowPop && mAdapter.getCourseList().size() > 0) {
            // 置顶
            if (!PrefStore.getInstance().isShowCourseSetTopGuide() && userBuyCount == 2) {
                // The set-top guide depends on userBuyCount being exactly 2, a value taken from
                // the last data load's deal count. With the initial -1, neither guide shows.
                StudyCenterGuideViewUtil.showHighLightGuideView(getActivity(), mRecyclerView, mAdapter);
            }
            // 隐藏课程
            if (!PrefStore.getInstance().isShowCourseHideGuide() && userBuyCount == 3) {
                StudyCenterGuideViewUtil.showHideCourseHighLightGuideView(getActivity(), mRecyclerView, mAdapter, mItemTouchHelperExtension);
                // Records that the hide-course guide has been shown, so it appears at most once
                // per install of this preference.
                PrefStore.getInstance().setHadShowCourseHideGuide();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated drawer layout is itself the fragment root, with no parent given. initViews
        // looks up every child through mDrawerLayout, so the assignment must come first.
        mDrawerLayout = (DrawerLayout) inflater.inflate(R.layout.sc_fragment_study_center, null);
        View view = mDrawerLayout;
        initViews();
        return view;
    }

    protected void initViews() {
        mAppBarLayout = (AppBarLayout) mDrawerLayout.findViewById(R.id.main_appbar);
        mRlHeaderLayout = (ViewGroup) mDrawerLayout.findViewById(R.id.rl_header_layout);
        mStudyCenterLabelView = mDrawerLayout.findViewById(R.id.tv_studycenter_label);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, pads the app bar by the status bar height so its content sits
            // below the status bar.
            UIUtil.addTopViewStatusBarHeightPaddingTop(getActivity(), mAppBarLayout);
        }
        mPopupTipsRecyclerView = (PopupTipsRecyclerView) mDrawerLayout.findViewById(R.id.tips_recycler_view);
        // When the last tip is removed, the FooterBehavior is cleared from the tip list's layout
        // params so the coordinator stops positioning it, and then the list is hidden.
        mPopupTipsRecyclerView.setOnItemRemoveListener(() -> {
            ((CoordinatorLayout.LayoutParams) mPopupTipsRecyclerView.getLayoutParams()).setBehavior(null);
            if (mPopupTipsRecyclerView != null) {
                mPopupTipsRecyclerView.setVisibility(View.GONE);
            }
        });
        mTextView = (TextView) mDrawerLayout.findViewById(R.id.text_title);
        mTitleBar = (TitleBar) mDrawerLayout.findViewById(R.id.title_bar);
        mCourseHeaderTitleView = mDrawerLayout.findViewById(R.id.course_header_title);
        // The top option button opens the filter drawer through mOptionClickListener.
        mDrawerLayout.findViewById(R.id.top_text_option).setOnClickListener(mOptionClickListener);
        mVideoGuideView = mDrawerLayout.findViewById(R.id.view_video_guide);
        mVideoGuideView.setOnClickListener(this);
        mHaviorHeaderLayoutView = mDrawerLayout.findViewById(R.id.study_item_havior_header_layout);

        mCombinedQueryView = mDrawerLayout.findViewById(R.id.combined_query_view);
        // Starts with the default filter groups. onGetStudyCenterDataSuccess later replaces them
        // with groups built from the user's own bought categories.
        mCombinedQueryView.setGroupData(FilterGroupDataUtil.getDefaultStudyCenterFilterGroupData());
        mCombinedQueryView.enableStatusBarMarginTop();
        mCombinedQueryView.setOnEventListener(new CombinedQueryView.onEventListener() {
            @Override
            public void onResetClick() {
            }

            @Override
            public void onOKClick(List<ListGroup> groups) {
                mDrawerLayout.closeDrawer(mCombinedQueryView);
                if (groups != null && groups.size() > 0) {
                    for (ListGroup group : groups) {
                        if (group.getId() == 1) {
                            mSelectSecondCategory = group.getItems().get(0).getValue();
                        } else if (group.getId() == 2) {
                            goodsType = group.getItems().get(0).getValue();
                        } else if (group.getId() == 3) {
                            viewStatus = group.getItems().get(0).getValue();
                        }
                    }
                    refreshCourseListData();
                }
            }
        });
        mSmartRefreshLayout = (SmartRefreshLayout) mDrawerLayout.findViewById(com.zaltenex.newclass.mall.R.id.smart_refresh_layout);
        mRecyclerView = (RecyclerView) mDrawerLayout.findViewById(com.zaltenex.newclass.mall.R.id.recycler_view);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Offline paging shows a toast and calls finishLoadMore right away so the footer
                // spinner stops. Otherwise the next page is requested with the current filter, and
                // the reply comes back as onGetMoreCourseListData or onNoMoreCourseData.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastUtil.showMessage(getContext(), "当前网络不可用");
                    mSmartRefreshLayout.finishLoadMore();
                    return;
                }
                mPresenter.getNextCoursePageData(mSelectSecondCategory, goodsType, viewStatus);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastUtil.showMessage(getContext(), "当前网络不可用");
                    mSmartRefreshLayout.finishRefresh();
                    return;
                }
                // A pull refresh passes refresh = 1 and no loading view, because the pull header
                // already shows progress. The success or failure callbacks call finishRefresh.
                refreshData(1, false);
            }
        });

        // Sets up the header views and attaches the FooterBehavior to the tip list found above, so
        // it must run after mPopupTipsRecyclerView is assigned.
        initBehaviorHeaderAndFooter();
        // The cache is created before the presenter because the presenter's constructor takes it.
        // onAttach then links the presenter back to this view.
        mSimpleDiskLruCache = SimpleDiskLruCache.newInstance(getContext());
        mPresenter = new StudyCenterPresenter(getActivity(), mSimpleDiskLruCache);
        mPresenter.onAttach(this);
        mAdapter = new StudyCenterAdapter(getActivity());
        mRecyclerView.setLayoutManager(new HackyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // The scroll listener only forwards to the base methods and adds no behavior of its own.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mStudyCenterTopBtnView = (StudyCenterTopBtnView) mDrawerLayout.findViewById(R.id.studycenter_top_btn_view);
        // Uses the current calendar-tip flag, which is false on a fresh instance.
        // onGetIsTodayHasLiveResult updates this view later.
        mStudyCenterTopBtnView.setCalendarNewTip(mHaveCalendarTip);
        mStudyCenterTopBtnView.setToolBarMoreClickListener(mToolBarMoreClick);

        mLoadingDataStatusView = (LoadingDataStatusView) mDrawerLayout.findViewById(R.id.status_view);

        // Tapping the status view, for example on the error view, retries a full load with the
        // loading view and refresh = 0.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData(0, true);
            }
        });
        // Attaches the swipe helper to the list. The course rows' set-top and hide menus close
        // through mItemTouchHelperExtension, so it must exist before any course row is bound.
        setItemTouchHelperExtension();
        // Each time views are created, the presenter is asked to report locally stored study
        // actions.
        mPresenter.reportOfflineStudyActionLog();
    }

    /**
     * Set to true by refreshData only after a request has actually gone out for a logged-in user.
     * onResume loads while it is false, so a logged-out fragment keeps retrying on each resume,
     * while a loaded one does not reload.
     */
    private boolean isFirstLoadData = false;

    /**
     * Tracks whether the fragment is between onResume and onPause. Guides and the tip countdown
     * check it.
     */
    private boolean isFragmentResume = false;

    /**
     * 神策运营提示弹窗是否显示，如果显示的话，则本引导页不跳出
     */
    private boolean isSensorsTipsWindowPop = false;

    @Override
    public void onResume() {
        super.onResume();

        YLog.info("55555555", " onResume : " + isFirstLoadData);
        if (!isFirstLoadData) {
            refreshData(0, true);
        }
        isFragmentResume = true;
        judgeIsNeedPopGuide();
        mPopupTipsRecyclerView.startTimeCounter();
        handleNewVersionGuide();
    }

    @Override
    public void onPause() {
        super.onPause();
        isFragmentResume = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Shows the unread total as text in the badge. A total of zero still shows the badge, so
     * callers use hideUnreadMsgTips for that case.
     */
    public void showUnreadMsgTips(int total) {
        if (mToolbarHeaderFAQPointView == null) return;
        mToolbarHeaderFAQPointView.setVisibility(View.VISIBLE);
        mToolbarHeaderFAQPointView.setText(String.valueOf(total));
    }

    public void hideUnreadMsgTips() {
        if (mToolbarHeaderFAQPointView == null) return;
        mToolbarHeaderFAQPointView.setVisibility(View.GONE);
    }

    /**
     * Restores the default filter that isDefaultCourseData checks (0, 0, 1) and marks the buy
     * count as unknown. Login calls this so a new account never inherits the previous filter.
     */
    private void resetParams() {
        goodsType = 0;
        viewStatus = 1;
        mSelectSecondCategory = 0;
        userBuyCount = -1;
    }

    /**
     * Logged out, the fragment hides the status view and shows only the not-logged-in row.
     * Otherwise it asks for the live-calendar tip, the home data and the private-school info,
     * passing the current filter, the refresh flag and the intention id. That intention id string
     * must parse as an int. The refresh value is 0 for first, retry, login and payment loads, and
     * 1 for pull refresh and sign-state changes.
     */
    private void refreshData(int refresh, boolean showLoadingView) {
        if (!StudyCenterUserHelper.isLogined()) {
            mLoadingDataStatusView.hide();
            showNoLoginView();
            return;
        }
        if (showLoadingView) {
            mSmartRefreshLayout.setVisibility(View.GONE);
            mLoadingDataStatusView.showLoadingProgressBarView();
            mVideoGuideView.setVisibility(View.GONE);
        }

        getLiveCalendarTip();
        mPresenter.getStudyCenterData(mSelectSecondCategory, goodsType, viewStatus, refresh, Integer.parseInt(ServiceFactory.getAppService().getIntentIdString(getContext())));
        mPresenter.getPrivateSchoolInfos();
        isFirstLoadData = true;
    }

    /**
     * Reloads only the course list with refresh = 0 under the full-screen loading view. The answer
     * arrives in onRefreshCourseListData. The title text changes at once to match viewStatus.
     */
    private void refreshCourseListData() {
        mLoadingDataStatusView.showLoadingProgressBarView();
        mPresenter.refreshCourseListData(mSelectSecondCategory, goodsType, viewStatus, 0);
        switchTitleName();
    }

    /**
     * Saves the current filter and swaps the floating header for a back title bar, then loads with
     * category 0, type 0 and status 3, the hidden-course view. Pressing back restores the header
     * and reloads the saved filter.
     */
    private void showHideCourseListData() {
        preGoodsType = goodsType;
        preSelectSecondCategory = mSelectSecondCategory;
        preValidType = viewStatus;
        mHaviorHeaderLayoutView.setVisibility(View.GONE);
        mCourseHeaderTitleView.setVisibility(View.GONE);
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setOnLeftClickListener((view, titleBar) -> {
            mHaviorHeaderLayoutView.setVisibility(View.VISIBLE);
            mCourseHeaderTitleView.setVisibility(View.VISIBLE);
            mTitleBar.setVisibility(View.GONE);
            refreshCourseListData(preSelectSecondCategory, preGoodsType, preValidType);
        });
        refreshCourseListData(0, 0, 3);
    }

    /**
     * Writes the three filter fields before reloading, so isDefaultCourseData and later pages see
     * the new filter.
     */
    private void refreshCourseListData(int selectSecondCategory, int goodsType, int viewStatus) {
        mSelectSecondCategory = selectSecondCategory;
        this.goodsType = goodsType;
        this.viewStatus = viewStatus;
        refreshCourseListData();
    }

    /**
     * Maps viewStatus to the title: 3 gives hidden, 2 gives expired, and any other value,
     * including the default 1, gives studying.
     */
    private void switchTitleName() {
        if (viewStatus == 3) {
            mTextView.setText("已隐藏");
        } else if (viewStatus == 2) {
            mTextView.setText("已过期");
        } else {
            mTextView.setText("正在学");
        }
    }

    /**
     * Looks up the header's message, badge and more views. It gives the tip list a FooterBehavior
     * with a 5 dp margin and routes the message and more buttons to onClick. The more button
     * starts hidden.
     */
    private void initHeaderLayoutView() {
        mToolBarMessageLayout = mHaviorHeaderLayoutView.findViewById(R.id.faq_layout);
        mToolbarHeaderFAQView = mHaviorHeaderLayoutView.findViewById(R.id.toolbar_header_faq_view);
        mToolbarHeaderFAQPointView = (TextView) mHaviorHeaderLayoutView.findViewById(R.id.tv_topbar_message_count);
        mTitleBarMore = mHaviorHeaderLayoutView.findViewById(R.id.toolbar_header_more);
        mTitleBarMoreTip = mHaviorHeaderLayoutView.findViewById(R.id.toolbar_header_more_point_view);
        mFooterBehavior = new FooterBehavior();
        mFooterBehavior.setFooterMargin(DisplayUtils.dip2px(getContext(), 5));
        ((CoordinatorLayout.LayoutParams) mPopupTipsRecyclerView.getLayoutParams()).setBehavior(mFooterBehavior);
        mToolbarHeaderFAQView.setOnClickListener(this);
        mTitleBarMore.setOnClickListener(this);
        mTitleBarMore.setVisibility(View.GONE);
    }

    /**
     * Changes visibility only when it differs from the current state, so changeStatusBarColor
     * posts its EventBus message only on an actual change.
     */
    private void setHaviorHeaderLayoutViewVisiable(boolean isVisiable) {
        if (mHaviorHeaderLayoutView != null) {
            if (isVisiable) {
                if (mHaviorHeaderLayoutView.getVisibility() != View.VISIBLE) {
                    mHaviorHeaderLayoutView.setVisibility(View.VISIBLE);
                    changeStatusBarColor();
                }
            } else {
                if (mHaviorHeaderLayoutView.getVisibility() != View.GONE) {
                    mHaviorHeaderLayoutView.setVisibility(View.GONE);
                    changeStatusBarColor();
                }
            }
        }
    }

    private void initBehaviorHeaderAndFooter() {
        initHeaderLayoutView();
    }

    @Override
    public void onLastPlayRecord(ShowLastUserGoodsVideoLogBean lastUserGoodsVideoLog) {
        if (!isAdded()) {
            return;
        }
        if (mLoadPlayRecordSuccess) {
            return;
        }
        if (lastUserGoodsVideoLog == null) {
            mPopupTipsRecyclerView.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && getContext() != null) {
                ShortcutManager shortcutManager = getContext().getSystemService(ShortcutManager.class);
                shortcutManager.removeDynamicShortcuts(Arrays.asList("go_on_play"));
            }
            return;
        } else {
            mPopupTipsRecyclerView.setVisibility(View.VISIBLE);
            mPopupTipsRecyclerView.addPlayRecord(lastUserGoodsVideoLog);
            mLoadPlayRecordSuccess = true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && needGoOnPlayShortCut()) {
            // The shortcut launches two intents, home first and then continue-play, so leaving the
            // play screen returns to home. setDynamicShortcuts replaces every dynamic shortcut of
            // the app with this one.
            Intent home = new Intent("hqwx.intent.action.home.View");
            Intent shortcutActivity = new Intent("com.zaltenex.newclass.action.GOONPlAY");
            Intent[] intents = new Intent[]{home, shortcutActivity};
            if (getContext() != null) {
                ShortcutManager shortcutManager = getContext().getSystemService(ShortcutManager.class);
                ShortcutInfo shortcut = new ShortcutInfo.Builder(getContext(), "go_on_play")
                        .setShortLabel("继续观看课程")
                        .setLongLabel("继续观看课程")
                        .setIcon(Icon.createWithResource(getContext(), R.mipmap.ic_shortcut_go_on_play))
                        .setIntents(intents)
                        .build();
                shortcutManager.setDynamicShortcuts(Arrays.asList(shortcut));
            }
        }
    }

    /**
     * Returns false here, so this class never publishes the continue-watching shortcut. An
     * overriding subclass can turn it on.
     */
    protected boolean needGoOnPlayShortCut() {
        return false;
    }

    @Override
    public void onHandleLogout() {
        mCourseHeaderTitleView.setVisibility(View.GONE);
        if (mPopupTipsRecyclerView != null) mPopupTipsRecyclerView.setVisibility(View.GONE);
        showNoLoginView();
        mLoadingDataStatusView.setVisibility(View.GONE);
    }

    @Override
    public void onHandleLogin(boolean isAutoLogin) {
        if (mPresenter != null) mPresenter.refreshTodayHasLiveKey();
        resetParams();
        refreshData(0, true);
    }

    /**
     * Exposes the subscription container inherited from AppBaseFragment.
     */
    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    @Override
    public void refresh() {
        if (isAdded()) {
            refreshData(0, true);
        }
    }

    /**
     * EventBus delivers methods named onEventMainThread on the main thread. A login success
     * reloads through onHandleLogin. A password change and a logout both fall back to the
     * not-logged-in view.
     */
    public void onEventMainThread(AppMessage appMessage) {
        if ("account_login_success".equals(appMessage.getWhat())) {
            Log.i("Cncf", "onEvent: new login success!");
            onHandleLogin(false);
        } else if ("account_change_password_success".equals(appMessage.getWhat()) ||
                "account_logout".equals(appMessage.getWhat())) {
            showNoLoginView();
        }
    }

    /**
     * Routes logic messages. ON_LOGIN and ON_LOGOT mirror the account events above. Payment and
     * point exchange reload quietly with refresh = 0. The continue-lesson message clears the
     * loaded flag so a new play record can replace the old one.
     */
    public void onEvent(final LogicMessage msg) {
        YLog.info(this, "receive msg info " + msg.type.toString());
        switch (msg.type) {
            case ON_LOGIN:
                onHandleLogin(false);
                break;
            case ON_LOGOT:
                showNoLoginView();
                break;
            case ON_FAQ_READ_COUNT_CHANGE:
                refreshFragmentHaveFaqNoRead();
                break;
            case ON_FINISH_SING_PROTOCOL:
                refreshFragmentSignState();
                break;
            case ON_PAY_SUCCESS:
            case ON_INTEGRATION_EXCHANGE_GOODS_SUCCESS:
                refreshData(0, false);
                break;
            case ON_REFRESH_CONTINUE_LESSON:
                mLoadPlayRecordSuccess = false;
                getLastPlayRecord();
                break;
            case ON_SENSORS_POP_SHOW:
                isSensorsTipsWindowPop = true;
                break;
            case ON_SENSORS_POP_CLOSE:
                isSensorsTipsWindowPop = false;
                break;
            case STUDY_CENTER_WAKE:
                // Both extras must be non-empty Strings before the wake callback is sent to the
                // presenter. A wrong type returns from the method at once.
                Object sleepUserPushId = msg.get("sleepUserPushId");
                Object source = msg.get("source");
                if (!(sleepUserPushId instanceof String) || !(source instanceof String)) {
                    return;
                }
                String sleepId = (String) sleepUserPushId;
                String sourceStr = (String) source;
                if (!TextUtils.isEmpty(sleepId) && !TextUtils.isEmpty(sourceStr)) {
                    mPresenter.sleepUserCallback(sleepId, sourceStr);
                }
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // The message button reports haveRemind as 1 when the unread badge is showing, then opens
        // the message center. The video guide and more buttons open the guide video and the more
        // window.
        int id = v.getId();
        if (id == R.id.toolbar_header_faq_view) {
            StatAgent.onEvent(getContext(), "My_clickMessage");
            int haveRemind = 0;
            if (mToolbarHeaderFAQPointView.getVisibility() == View.VISIBLE) {
                haveRemind = 1;
            }
            StatAgent.onEnterLiveCalender(getContext(), "学习中心", "消息", getTestIntention(), haveRemind);
            StudyCenterRouter.startMessageCenter(getActivity());

        } else if (id == R.id.view_video_guide) {
            StudyCenterRouter.startUseGuideVideoActivity(getActivity());
        } else if (id == R.id.toolbar_header_more) {
            showMoreWindow();
        }
    }

    private void getLastPlayRecord() {
        mPresenter.getUserLastPlayRecord();
    }

    @Override
    public void isHaveNoReadReq(boolean isHave) {
    }

    public void refreshFragmentHaveFaqNoRead() {
        if (mPresenter != null) {
            mPresenter.getIsHaveNoReadFaq();
        }
    }

    /**
     * Screen title. Subclasses can override it.
     */
    protected String title() {
        return "学习中心";
    }

    /**
     * One listener instance is shared by every course and child-course row model built in
     * addCourseData and the expand handler.
     */
    private StudyCenterBaseCourseItemViewHolder.CourseEventListener mCourseEventListener = new StudyCenterBaseCourseItemViewHolder.CourseEventListener() {

        @Override
        public void onClickSignCourse(DBUserGoods dbUserGoods) {
            if (!dbUserGoods.isGoodsVaild()) {
                ToastUtil.showMessage(getContext(), "无效未签署协议课程，不可以操作~");
                return;
            }
            if (dbUserGoods.isGoodsOutOfDate()) {
                showExpiredDialog(dbUserGoods);
                return;
            }
            StudyCenterRouter.startUnSignProtocol(getActivity(), dbUserGoods.getGoodsId(), dbUserGoods.getSafeBuyOrderId(), dbUserGoods.getSafeBuyType(), dbUserGoods.getSafeSecondCategoryId(), 0);
        }

        @Override
        public void onSetCourseToTop(DBUserGoods dbUserGoods) {
            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                ToastUtil.showMessage(getContext(), "请检查当前网络状态！");
                return;
            }
            if (dbUserGoods.getSafeIsGoodsUp() <= 0) {
                StatAgent.onEvent(getContext(), "MyLearning_stickCommodityCard");
                mPresenter.setGoodsTop(dbUserGoods);
            }
            mItemTouchHelperExtension.closeOpened();
        }

        @Override
        public void onCancelCourseToTop(DBUserGoods dbUserGoods) {
            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                ToastUtil.showMessage(getContext(), "请检查当前网络状态！");
                return;
            }
            if (dbUserGoods.getSafeIsGoodsUp() > 0) {
                StatAgent.onEvent(getContext(), "MyLearning_unstickCommodityCard");
                mPresenter.cancelGoodsTop(dbUserGoods);
            }
        }

        @Override
        public void onHideCourse(DBUserGoods dbUserGoods) {
            StatAgent.onEvent(getContext(), "MyLearning_hideCommodityCard");
            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                ToastUtil.showMessage(getContext(), "请检查当前网络状态！");
                return;
            }
            mItemTouchHelperExtension.closeOpened();
            mSmartRefreshLayout.setEnableRefresh(true);
            mPresenter.hideGoodsInfo(dbUserGoods);
        }

        @Override
        public void onCancelHideCourse(DBUserGoods dbUserGoods) {
            StatAgent.onEvent(getContext(), "MyLearning_unhideCommodityCard");
            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                ToastUtil.showMessage(getContext(), "请检查当前网络状态！");
                return;
            }
            new CommonDialog.Builder(getActivity())
                    .setTitle(R.string.tips)
                    .setMessage("是否恢复该课程")
                    .setLeftButton(R.string.cancel, (dialog, which) -> mItemTouchHelperExtension.closeOpened())
                    .setRightButton("确定", (dialog, which) -> {
                        mItemTouchHelperExtension.closeOpened();
                        mSmartRefreshLayout.setEnableRefresh(true);
                        mPresenter.cancelHideGoodsInfo(dbUserGoods);
                    })
                    .setCancelable(false)
                    .create().show();
        }

        @Override
        public void onCourseItemClickListener(View v, DBUserGoods dbUserGoods, int listPosition) {
            if (dbUserGoods != null) {
                PrefStore.getInstance().beenDone(StudyCenterCourseItemViewHolder.getNewTipKey(dbUserGoods.getGoodsId()));
                mAdapter.notifyDataSetChanged();
            }

            if (mAlreadySlipPosition != listPosition && isInUp) {
                isInUp = false;
                mSmartRefreshLayout.setEnableRefresh(true);
                mItemTouchHelperExtension.closeOpened();
                return;
            }

            if (Math.abs(v.getTranslationX()) > 0 && isInUp) {
                isInUp = false;
                mSmartRefreshLayout.setEnableRefresh(true);
                mItemTouchHelperExtension.closeOpened();
                return;
            }

            StatAgent.onEvent(getContext(), "MyLearning_clickCommodityCard");

            // Goods that need a protocol signature: a valid, current item gets the signing dialog,
            // while invalid or expired items only get a toast.
            if (dbUserGoods.isNeedSign()) {
                if (!dbUserGoods.isGoodsOutOfDate() && dbUserGoods.isGoodsVaild()) {
                    showProtocolSignedDialog(dbUserGoods.getGoodsId(), dbUserGoods.getSafeBuyOrderId(), dbUserGoods.getSafeBuyType(), dbUserGoods.getSafeSecondCategoryId());
                } else if (!dbUserGoods.isGoodsVaild()) {
                    ToastUtil.showMessage(getContext(), "无效未签署协议课程，不可以操作~");
                } else if (dbUserGoods.isGoodsOutOfDate()) {
                    ToastUtil.showMessage(getContext(), "商品有协议未签署！");
                }
            } else if (dbUserGoods.isCsPro1()) {
                // CSPro goods store the brand name and logo URLs for the CSPro home, or clear them
                // when there is no brand, before that home opens with the goods' ids, dates and
                // types.
                if (dbUserGoods.isGoodsOutOfDate()) {
                    showExpiredDialog(dbUserGoods);
                    return;
                }
                BrandBean bean = dbUserGoods.getBrandBean();
                if (bean != null) {
                    CsProPrefUtil.INSTANCE.setName(getActivity(), bean.getName());
                    CsProPrefUtil.INSTANCE.setMonoImgUrl(getActivity(), bean.getMonoImgUrl());
                    CsProPrefUtil.INSTANCE.setColorImgUrl(getActivity(), bean.getColorImgUrl());
                } else {
                    CsProPrefUtil.INSTANCE.clearLogoData(getActivity());
                }
                Log.v("3699启动", "  getTaskId:-> " + getActivity().getTaskId() + "  getPackageName:-> " + getActivity().getPackageName());
                CSProNewHomeActivity.Companion.start(getActivity(),
                        dbUserGoods.getGoodsId(),
                        dbUserGoods.getGoodsName(),
                        dbUserGoods.getSecondCategory(),
                        dbUserGoods.getSafeEndTime(),
                        dbUserGoods.getSafeBuyOrderId(),
                        dbUserGoods.getSafeBuyType(),
                        dbUserGoods.getSafeGoodsType(),
                        dbUserGoods.getSecondCategoryName(),
                        dbUserGoods.getSafeScheduleType());
            } else {
                // Ordinary goods open the schedule detail when the schedule type is 2, and the
                // standard detail otherwise. Expired goods stop at the expired dialog.
                if (dbUserGoods.isGoodsOutOfDate()) {
                    showExpiredDialog(dbUserGoods);
                    return;
                }
                if (dbUserGoods.getSafeScheduleType() == 2) {
                    CourseScheduleStudyGoodsDetailActivity.showActivity(getActivity(), dbUserGoods);
                } else {
                    StudyGoodsDetailActivity.showActivity(getActivity(), dbUserGoods);
                }

            }
        }

        @Override
        public void onRefreshAdapter() {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * The dialog offers the course services page (flagged with the goods' expiry state) or the
     * study report. StudyPro and CSPro goods ask for CSPro user categories; other goods ask for
     * the sorted product categories. Both report callbacks below get the goods object back with
     * the category list.
     */
    private void showExpiredDialog(DBUserGoods dbUserGoods) {
        new CommonDialog.Builder(getActivity())
                .setTitle("课程已过期")
                .setLeftButton("查看课程服务", new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        StatAgent.onEvent(getActivity().getApplicationContext(), "CourseList_clickCommodityService");
                        if (dbUserGoods == null) {
                            return;
                        }
                        NewExamServiceActivity.showActivity(getActivity(), dbUserGoods.getGoodsId(), dbUserGoods.getSafeBuyOrderId(),
                                dbUserGoods.getSafeBuyType(), dbUserGoods.getSafeSecondCategoryId(), dbUserGoods.isGoodsOutOfDate());
                    }
                })
                .setRightButton("查看学习报告", new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        if (dbUserGoods == null) return;
                        if (dbUserGoods.isStudyPro() || dbUserGoods.isCsPro1()) {
                            mPresenter.getCSProUserCategory(dbUserGoods);
                        } else {
                            mPresenter.getListGoodsCategorySort(dbUserGoods);
                        }
                    }
                })
                .setCancelable(true)
                .create().show();
    }

    /**
     * Swipe-menu state read by the course click handler. The pin and hide success callbacks reset
     * isInUp.
     */
    private int mAlreadySlipPosition = -1;
    private boolean isInUp = false;

    private ItemTouchHelperExtension mItemTouchHelperExtension;

    /**
     * Wires the swipe callback into an ItemTouchHelperExtension bound to the course list. The
     * course listener closes its open menu through this field.
     */
    public void setItemTouchHelperExtension() {
        ItemTouchHelperCallBack mCallback = new ItemTouchHelperCallBack();
        mItemTouchHelperExtension = new ItemTouchHelperExtension(mCallback);
        mItemTouchHelperExtension.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetStudyCenterDataSuccess(StudyCenterDataModel dataModel) {
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setNoMoreData(false);
        mSmartRefreshLayout.finishRefresh();
        mLoadingDataStatusView.hide();
        mSmartRefreshLayout.setVisibility(View.VISIBLE);

        mAdapter.clearCacheData();
        if (dataModel.getStudyCenterCourseResult().getCourseList() != null && dataModel.getStudyCenterCourseResult().getCourseList().size() > 0) {
            mAdapter.setCourseList(dataModel.getStudyCenterCourseResult().getCourseList());

            if (dataModel.getUserBuyGoodsSecondCategoryList() != null && dataModel.getUserBuyGoodsSecondCategoryList().size() > 0) {
                mCombinedQueryView.setGroupData(FilterGroupDataUtil.getStudyCenterFilterGroupData(dataModel.getUserBuyGoodsSecondCategoryList()));
            }

            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    judgeIsNeedPopGuide();
                }
            }, 2000);
        }

        userBuyCount = dataModel.getDealCount();
        mAdapter.setBanner(dataModel.getBanner());
        refreshAdapter();

        if (dataModel.getStudyCenterCourseResult().isCache()
                || dataModel.getStudyCenterCourseResult().getCourseList() == null || !mPresenter.checkLoadMore()) {
            onNoMoreCourseData();
        }

        if (!mLoadPlayRecordSuccess) {
            getLastPlayRecord();

            // The out-of-date goods request goes out at most once per calendar day, because
            // onGetOutDayGoodsSuccess stores the time it was shown.
            if (!TimeUtils.isSameDay(PrefStore.getInstance().getStudyCenterOutDayGoodsTipsTime(), System.currentTimeMillis())) {
                mPresenter.getOutDayGoods();
            }
        }

        // Every successful load also refreshes the unread-message state.
        mPresenter.getIsHaveNoReadFaq();
    }

    /**
     * The one-time new-version guide for logged-in users. The flag is saved before the guide
     * shows, so a failing guide never repeats.
     */
    private void handleNewVersionGuide() {
        if (!StudyCenterUserHelper.isLogined()) {
            return;
        }
        if (!PrefStore.getInstance().isSCHomeGuide()) {
            PrefStore.getInstance().setSCHomeGuide();
            showNewGuide();
        }
    }

    /**
     * Three-step guide: steps 0 and 1 move on when their image is tapped, step 2 finishes, and any
     * other step has no view. Errors while building or showing it are logged instead of thrown.
     */
    protected void showNewGuide() {
        try {
            if (getActivity() == null) return;
            GuideWindow guideWindow = new GuideWindow(getActivity(), (pedometer, step) -> {
                if (step == 0) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.sc_home_guide_1, null);
                    ImageView ivGuide = view.findViewById(R.id.iv_guide);
                    ImageUtil.zoomGuideBitmap(getActivity(), ivGuide, BitmapFactory.decodeResource(getResources(), R.drawable.sc_home_guide_1));
                    ivGuide.setOnClickListener(v -> pedometer.onNext());
                    return view;
                } else if (step == 1) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.sc_home_guide_2, null);
                    ImageView ivGuide = view.findViewById(R.id.iv_guide);
                    ImageUtil.zoomGuideBitmap(getActivity(), ivGuide, BitmapFactory.decodeResource(getResources(), R.drawable.sc_home_guide_2));
                    ivGuide.setOnClickListener(v -> pedometer.onNext());
                    return view;
                } else if (step == 2) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.sc_home_guide_3, null);
                    ImageView ivGuide = view.findViewById(R.id.iv_guide);
                    ImageUtil.zoomGuideBitmap(getActivity(), ivGuide, BitmapFactory.decodeResource(getResources(), R.drawable.sc_home_guide_3));
                    ivGuide.setOnClickListener(v -> pedometer.onComplete());
                    return view;
                }
                return null;
            });
            guideWindow.show(getActivity().getWindow().getDecorView());
        } catch (Exception e) {
            YLog.error(this, " CSProHomeFragment showGuide ", e);
        }
    }

    /**
     * Replaces every row with the single not-logged-in row and scrolls to the top. It hides the
     * course header and top buttons and turns off refresh and paging, with no-more set, so pulling
     * does nothing.
     */
    private void showNoLoginView() {
        mAdapter.clearData();
        isTitleView = false;
        StudyCenterNoLoginModel noLoginModel = new StudyCenterNoLoginModel();
        mAdapter.addData(noLoginModel);
        mAdapter.notifyDataSetChanged();

        mCourseHeaderTitleView.setVisibility(View.INVISIBLE);
        mStudyCenterTopBtnView.setVisibility(View.GONE);
        mRecyclerView.smoothScrollToPosition(0);
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setNoMoreData(true);
    }

    /**
     * Full rebuild: the banner row, if any, comes first, followed by the course rows or one
     * placeholder from initAdapterCourseData.
     */
    private void refreshAdapter() {
        YLog.info("55555555", " refreshAdapter : " + mAdapter.getCourseList().size());
        mAdapter.clearData();
        isTitleView = false;
        if (mAdapter.getBanner() != null) {
            SingleBannerModel bannerModel = new SingleBannerModel();
            bannerModel.setBanner(mAdapter.getBanner());
            mAdapter.addData(bannerModel);
        }
        initAdapterCourseData();
        mAdapter.notifyDataSetChanged();

    }

    /**
     * The default filter is all categories (0), all goods types (0) and view status 1. For
     * example, after the drawer picks status 2, the filter is no longer default.
     */
    private boolean isDefaultCourseData() {
        if (mSelectSecondCategory == 0 && goodsType == 0 && viewStatus == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * With courses, it shows the header and top buttons and adds a row per course. With none, the
     * default filter gets the buy-a-course prompt, and any other filter gets a no-course row for
     * the current viewStatus, such as 3 for the hidden list.
     */
    private void initAdapterCourseData() {
        YLog.info("55555555", " initAdapterCourseData : " + mAdapter.getCourseList().size());
        if (mAdapter.getCourseList().size() > 0) {
            mCourseHeaderTitleView.setVisibility(View.VISIBLE);
            showStudyCenterTopView();
            addCourseData(mAdapter.getCourseList());
        } else if (isDefaultCourseData()) {
            StudyCenterBuyCourseModel buyCourseModel = new StudyCenterBuyCourseModel();
            mAdapter.addData(buyCourseModel);
        } else {
            StudyCenterNoCourseModel model = new StudyCenterNoCourseModel(viewStatus);
            mAdapter.addData(model);
        }
    }

    /**
     * Protected so a subclass can change how the top buttons appear when courses exist.
     */
    protected void showStudyCenterTopView() {
        mStudyCenterTopBtnView.setVisibility(View.VISIBLE);
    }

    /**
     * Appends one row per goods at the end of the list with a fixed valid type of 2 and the shared
     * listeners, then asks the presenter for live info for exactly these goods. Paging calls it
     * with only the new page, so earlier rows remain.
     */
    private void addCourseData(List<DBUserGoods> list) {
        for (int i = 0; i < list.size(); i++) {
            DBUserGoods dbUserGoods = list.get(i);
            StudyCenterCourseModel courseModel = new StudyCenterCourseModel();
            courseModel.setGoods(dbUserGoods);
            courseModel.setCourseEventListener(mCourseEventListener);
            courseModel.setExpandViewClickListener(mCourseExpandViewClickListener);
            courseModel.setValidType(2);
            mAdapter.addData(courseModel);

        }
        mPresenter.getCourseLive(list);
    }

    /**
     * Opens the filter drawer from the top option button.
     */
    private View.OnClickListener mOptionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mDrawerLayout.openDrawer(mCombinedQueryView);
        }
    };

    @Override
    public void onGetStudyCenterDataFailed() {
        mLoadingDataStatusView.showErrorView();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onGetOutDayGoodsSuccess(List<OutDayGoods> outDayGoodsList) {
        if (outDayGoodsList != null && outDayGoodsList.size() > 0) {
            mPopupTipsRecyclerView.addOutDayGoods(outDayGoodsList);
            mPopupTipsRecyclerView.setVisibility(View.VISIBLE);
            if (isFragmentResume) {
                mPopupTipsRecyclerView.startTimeCounter();
            }
        }
        PrefStore.getInstance().setStudyCenterOutDayGoodsTipsTime(System.currentTimeMillis());
    }

    @Override
    public void onGetMoreCourseListData(List<DBUserGoods> list) {
        mSmartRefreshLayout.finishLoadMore();
        if (list != null && list.size() > 0) {
            mAdapter.addCourseList(list);
        }
        if (list != null && list.size() > 0) {
            addCourseData(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshCourseListData(List<DBUserGoods> list) {
        YLog.info("55555555", " onRefreshCourseListData : " + list.size());
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setNoMoreData(false);
        mSmartRefreshLayout.finishRefresh();
        mLoadingDataStatusView.hide();
        mSmartRefreshLayout.setVisibility(View.VISIBLE);

        mAdapter.clearCourseList();
        mAdapter.clearData();
        isTitleView = false;
        mAdapter.setCourseList(list);
        initAdapterCourseData();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNoMoreCourseData() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setNoMoreData(true);
        decideAddHideOrOutDayBottomItem();
    }

    /**
     * The bottom row appears only in the default view with courses loaded. Tapping it opens the
     * filter drawer, where the expired and hidden views can be chosen.
     */
    private void decideAddHideOrOutDayBottomItem() {
        if (isDefaultCourseData() && mAdapter.getCourseList() != null && mAdapter.getCourseList().size() > 0) {
            StudyCenterBottomItemModel model = new StudyCenterBottomItemModel();
            model.setItemClickListener((v) -> mDrawerLayout.openDrawer(mCombinedQueryView));
            mAdapter.addData(model);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNoCourseData() {
        YLog.info("55555555", " onNoCourseData : " + mAdapter.getCourseList().size());
        mLoadingDataStatusView.hide();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setNoMoreData(true);
        mAdapter.clearCourseList();
        refreshAdapterCourseData();

    }

    /**
     * Rebuilds rows from the adapter's current course list, with no banner. The pin and hide
     * success callbacks use it after the presenter has worked on the list exposed by
     * getAdapterData.
     */
    private void refreshAdapterCourseData() {
        YLog.info("55555555", " refreshAdapterCourseData : " + mAdapter.getCourseList().size());
        mAdapter.clearData();
        initAdapterCourseData();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateGoodsId(long goodsId) {
        if (mAdapter == null) {
            return;
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        YLog.error("", e);
        mSmartRefreshLayout.finishRefresh();
        mLoadingDataStatusView.showErrorView();
    }

    @Override
    public void onUpGoodsSuccess(int goodsId) {
        ToastUtil.showMessageWithSuccess(getContext(), "置顶成功");
        isInUp = false;
        refreshAdapterCourseData();
    }

    @Override
    public void onCancelUpGoodsSuccess(int goodsId) {
        ToastUtil.showMessageWithSuccess(getContext(), "取消置顶成功");
        isInUp = false;
        refreshAdapterCourseData();
    }

    @Override
    public void onHideGoodsSuccess(int goodsId) {
        isInUp = false;
        refreshAdapterCourseData();
        new OrderCommonDialog(getActivity(), "课程隐藏成功", "已隐藏的课程可在点击页面底部查看", null).show();
    }

    @Override
    public void onCancelHideGoodsSuccess(int goodsId) {
        isInUp = false;
        refreshAdapterCourseData();
    }

    /**
     * The four failure callbacks only show the message the presenter passes in.
     */
    @Override
    public void onUpGoodsFailure(String msg) {
        ToastUtil.showMessage(getContext(), msg);
    }

    @Override
    public void onCancelUpGoodsFailure(String msg) {
        ToastUtil.showMessage(getContext(), msg);
    }

    @Override
    public void onHideGoodsFailure(String msg) {
        ToastUtil.showMessage(getContext(), msg);
    }

    @Override
    public void onCancelHideGoodsFailure(String msg) {
        ToastUtil.showMessage(getContext(), msg);
    }

    @Override
    public List<DBUserGoods> getAdapterData() {
        return mAdapter.getCourseList();
    }

    /**
     * A logged-out user is sent to phone login instead of the live calendar.
     */
    private View.OnClickListener mLiveCalendarClickListener = v -> {
        if (!StudyCenterUserHelper.isLogined()) {
            AppRouter.startAccountPhoneLogin(getActivity());
            return;
        }
        SCLiveCalendarActivity.start(getActivity());

    };

    /**
     * 签署协议
     *
     * @param dbUserGoods
     */
    void popSignWindowNotice(DBUserGoods dbUserGoods) {
        showProtocolSignedDialog(dbUserGoods.getGoodsId(), dbUserGoods.getSafeBuyOrderId(), dbUserGoods.getSafeBuyType(), dbUserGoods.getSafeSecondCategoryId());
    }

    /**
     * When goods id, order id and buy type are all zero, the confirm button opens the general
     * protocol list. Otherwise it opens the unsigned protocol for those ids. Cancel only closes,
     * and the dialog can't be dismissed any other way.
     */
    private void showProtocolSignedDialog(final int goodsId, final long orderId, final int buyType, final int secondCategoryId) {
        new CommonDialog.Builder(getActivity())
                .setTitle(R.string.tips)
                .setMessage(getResources().getString(R.string.course_sign_string))
                .setLeftButton(R.string.cancel, null)
                .setRightButton(R.string.sign_dialog_right_text_notice, new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        if (goodsId == 0 && orderId == 0 && buyType == 0) {
                            StudyCenterRouter.startMyProtocolForCs(getActivity());
                        } else {
                            StudyCenterRouter.startUnSignProtocol(getActivity(), goodsId, orderId, buyType, secondCategoryId, 0);
                        }
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    /**
     * The expand listener puts the collapse row right after the last child. The range therefore
     * runs from the first child to one past the collapse row: children at 5 and 6 with the
     * collapse row at 7 give removeRangeData(5, 8). The row before the first child is the parent,
     * whose expand state goes back to 0. If it is not a course row, the positions are logged.
     */
    private View.OnClickListener mCourseCollapseViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object object = v.getTag();
            if (object instanceof StudyCenterCollapseModel) {
                StudyCenterCollapseModel collapseModel = (StudyCenterCollapseModel) v.getTag();
                int startChildIndex = mAdapter.getChildAdapterPosition(collapseModel.getFirstChild());
                int endChildIndex = mAdapter.getChildAdapterPosition(collapseModel.getEndChild());
                mAdapter.removeRangeData(startChildIndex, endChildIndex + 2);
                mAdapter.notifyDataSetChanged();

                // 修改展开状态
                Visitable visitable = mAdapter.getItem(startChildIndex - 1);
                if (visitable instanceof StudyCenterCourseModel) {
                    StudyCenterCourseModel parentCourseModel = (StudyCenterCourseModel) visitable;
                    if (parentCourseModel.getGoods() != null)
                        parentCourseModel.getGoods().setIsExpandState(0);
                } else {
                    YLog.error("error", "展开收起失败： " + collapseModel.getFirstChild() + " / " + collapseModel.getEndChild() + " / " + visitable);
                    YLog.error("error", "展开收起失败： " + startChildIndex + " / " + endChildIndex + " / " + mAdapter.getLiveList().size());
                }
            } else {
                YLog.error("error", "展开收起失败： object is no instanceof StudyCenterCollapseModel: " + object);
            }
        }
    };

    /**
     * A course with no sub-goods does nothing. Otherwise children go right after the parent,
     * followed by a collapse row that remembers the first and last child. For example, a parent at
     * 3 with two children puts them at 4 and 5 and the collapse row at 6, and the parent is marked
     * expanded. A parent not found in the adapter (negative position) is left alone.
     */
    private View.OnClickListener mCourseExpandViewClickListener = v -> {
        StudyCenterCourseModel courseModel = (StudyCenterCourseModel) v.getTag();
        if (courseModel.getGoods().getSubList() == null || courseModel.getGoods().getSubList().size() <= 0) {
            return;
        }
        List<DBUserGoods> subGoodsList = courseModel.getGoods().getSubList();
        int parentCourseListPosition = mAdapter.getChildAdapterPosition(courseModel);
        if (parentCourseListPosition >= 0) {
            for (int i = 0; i < subGoodsList.size(); i++) {
                DBUserGoods childDBUserGoods = subGoodsList.get(i);
                StudyCenterChildCourseModel childCourseModel = new StudyCenterChildCourseModel();
                childCourseModel.setGoods(childDBUserGoods);
                childCourseModel.setCourseEventListener(mCourseEventListener);
                mAdapter.addData(parentCourseListPosition + i + 1, childCourseModel);
            }

            StudyCenterCollapseModel collapseModel = new StudyCenterCollapseModel();
            collapseModel.setFirstChild(mAdapter.getItem(parentCourseListPosition + 1));
            collapseModel.setEndChild(mAdapter.getItem(parentCourseListPosition + subGoodsList.size()));
            collapseModel.setItemClickListener(mCourseCollapseViewClickListener);
            mAdapter.addData(parentCourseListPosition + subGoodsList.size() + 1, collapseModel);
            courseModel.getGoods().setIsExpandState(1);
            mAdapter.notifyDataSetChanged();
        }
    };

    private CommonExpandCollapseListener mLiveCourseExpandStateListener = new CommonExpandCollapseListener<StudyCenterLiveModel>() {

        @Override
        protected List<StudyCenterLiveModel> getExpandItems() {
            // Builds the rows revealed on expand from every live entry after the first two. For
            // example, five lives give three rows, and only the third is flagged as last. subList
            // needs at least two entries, or it throws.
            List<RecentLive> liveList = mAdapter.getLiveList().subList(2, mAdapter.getLiveList().size());
            List<StudyCenterLiveModel> dataList = new ArrayList<>();
            for (int i = 0; i < liveList.size(); i++) {
                RecentLive liveDetailBean = liveList.get(i);
                StudyCenterLiveModel liveModel = new StudyCenterLiveModel();
                if (i == liveList.size() - 1) {
                    liveModel.setLastLiveData(true);
                } else {
                    liveModel.setLastLiveData(false);
                }
                liveModel.setLiveCourse(liveDetailBean);
                liveModel.setOnGoodsLiveItemClickListener(mGoodsLiveItemClickListener);
                dataList.add(liveModel);
            }
            return dataList;
        }

        @Override
        protected AbstractMultiRecycleViewAdapter getAdapter() {
            return mAdapter;
        }

        @Override
        protected void onExpandedItem(int expandStartPosition) {
            // After expanding, the row just before the inserted ones is no longer the last visible
            // live, so its flag is cleared. On collapse it is set again. Both casts assume that
            // row is a live row.
            super.onExpandedItem(expandStartPosition);
            StudyCenterLiveModel liveModel = (StudyCenterLiveModel) mAdapter.getItem(expandStartPosition - 1);
            if (liveModel != null) {
                liveModel.setLastLiveData(false);
            }
        }

        @Override
        protected void onCollapseItems(int expandStartPosition) {
            super.onCollapseItems(expandStartPosition);
            StudyCenterLiveModel liveModel = (StudyCenterLiveModel) mAdapter.getItem(expandStartPosition - 1);
            if (liveModel != null) {
                liveModel.setLastLiveData(true);
            }
        }
    };

    /**
     * A live can be entered from its start time through its end time, both inclusive, after a stat
     * event is recorded. Past the end the user is told it has ended, and before the start that it
     * has not begun.
     */
    private StudyCenterLiveCourseViewHolder.OnGoodsLiveItemClickListener mGoodsLiveItemClickListener = live -> {
        long currentTime = System.currentTimeMillis();
        if (LiveTimeUtils.getLiveStartTime(live.start_time) <= currentTime
                && currentTime <= LiveTimeUtils.getLiveEndTime(live.end_time)) {
            StatAgent.onEnterLive(getActivity(), "学习中心",
                    live.getBelongSeatNum(),
                    live.getLiveLessonId(), live.getLiveLessonName(), 0,
                    live.secondCategoryName,
                    live.secondCategoryId,
                    live.categoryName, live.teacherId, live.teacherName,
                    null, null, null, null,
                    live.id + "", live.cname);

            LiveEntrance.enterChannel(getActivity(), live.topid, live.sid,
                    live.lastLessonId, live.cname, live.id, live.getLiveLessonId(),
                    live.secondCategoryId,
                    live.secondCategoryName,
                    live.getLiveLessonName(), live.goodsId, live.productId);
        } else if (currentTime > LiveTimeUtils.getLiveEndTime(live.end_time)) {
            ToastUtil.showMessage(getActivity(), "直播已结束");
        } else {
            ToastUtil.showMessage(getActivity(), "直播尚未开始");
        }
    };

    /**
     * Posts a status bar color message: white while the floating header is visible, not white
     * otherwise. Nothing is sent before the header exists or when detached.
     */
    public void changeStatusBarColor() {
        if (mHaviorHeaderLayoutView != null && getActivity() != null) {
            LogicMessage message = LogicMessage.newMessage(LogicType.HOME_CHANGED_STATUS_BAR_COLOR);
            if (mHaviorHeaderLayoutView.getVisibility() == View.VISIBLE) {
                message.put("isWhite", true);
            } else {
                message.put("isWhite", false);
            }
            EventBus.getDefault().post(message);
        }
    }

    @Override
    public void onGetAssistTeacher(WechatSaleRes wechatSaleRes, long buyOrderId) {
        WechatSaleBean data = wechatSaleRes.getData();
        if (data != null) {
            data.setTitle("进入课程失败，请添加助教\n进行咨询");
            data.setName("进入课程失败，请添加助教\n进行咨询");
            data.setDescription("");
            data.setHeadMaster(true);
            AppRouter.startWechatSaleActivity(getActivity(), data.getJsonString(), "课程中心", buyOrderId);
        }

    }

    @Override
    public void onGetAssistTeacherFailed() {
        ToastUtil.showMessage(getActivity(), "服务获取失败，请稍后重试");
    }

    @Override
    public void onGetTrainingCamp(TrainingCampRec trainingCampRec, long buyOrderId) {
        if (trainingCampRec.getData().getStatus().equals("2")) {
            showTrainingCampDialog(trainingCampRec.getData());
        } else {
            onGetTrainingCampFailed(buyOrderId);
        }
    }

    @Override
    public void onGetTrainingCampFailed(long buyOrderId) {
        mPresenter.getAssistTeacherByOrderId(buyOrderId);
    }

    private void showTrainingCampDialog(TrainingCampRec.TrainingBean data) {
        new CommonDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("进入微信小程序开始学习")
                .setLeftButton("取消", null)
                .setRightButton("立即学习", new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        jumpWeChat(data);
                    }
                })
                .setCancelable(true)
                .create().show();
    }

    /**
     * Opens the training-camp WeChat mini program, using the app id and program id from the app
     * service and a path carrying the camp's plan id.
     */
    private void jumpWeChat(TrainingCampRec.TrainingBean data) {
        WxShareUtil.pullUpMiniProgram(getActivity(),
                ServiceFactory.getAppService().getWeChatAppId(getActivity()),
                ServiceFactory.getAppService().getWeChatTrainingCampProgramID(getActivity()),
                getCampProgramPath(data.getId()));
    }

    /**
     * For example, id 42 gives "pages/myTraining/myTraining?planId=42".
     */
    private String getCampProgramPath(int id) {
        StringBuffer path = new StringBuffer("pages/myTraining/myTraining?");
        path.append("planId=").append(id);
        return path.toString();
    }

    @Override
    public void showLoadingView() {
        ProgressDialogUtil.show(getActivity());
    }

    @Override
    public void hideLoadingView() {
        ProgressDialogUtil.dismiss();
    }

    /**
     * After a protocol is signed, the page reloads quietly with refresh = 1 so sign states update.
     */
    private void refreshFragmentSignState() {
        refreshData(1, false);
    }

    private void getLiveCalendarTip() {
        mPresenter.getIsTodayHasLive();
    }

    @Override
    public void onShowLiveCalendarTip(LiveCalendarTipRes tipRes) {
        mHaveCalendarTip = true;
        mTitleBarMoreTip.setVisibility(View.VISIBLE);
    }

    /**
     * Reports the more click with remind = 1 when a calendar tip is pending, then anchors a new
     * more window to the more button using the shared menu handler.
     */
    protected void showMoreWindow() {
        int haveRemind = 0;
        if (mHaveCalendarTip) {
            haveRemind = 1;
        }
        StatAgent.onEnterLiveCalender(getContext(), "学习中心", "更多", getTestIntention(), haveRemind);
        StudyCenterTitleBarMoreWindow studyCenterTitleBarMoreWindow = new StudyCenterTitleBarMoreWindow(getActivity(), mHaveCalendarTip);
        studyCenterTitleBarMoreWindow.setToolBarMoreClickListener(mToolBarMoreClick);
        studyCenterTitleBarMoreWindow.show(mTitleBarMore);

    }

    /**
     * Turns the intention id into its category name for stats. Any failure, such as an id that is
     * not numeric, is logged and gives an empty string.
     */
    private String getTestIntention() {
        try {
            String intentIdString = ServiceFactory.getAppService().getIntentIdString(getActivity());
            int mIntentionExamId = Integer.parseInt(intentIdString);
            return ServiceFactory.getAppService().getCategoryName(mIntentionExamId);
        } catch (Exception e) {
            YLog.error(this, "get Exam Intention fail");
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onListGoodsCategorySortSuccess(List<SCGoodsProductCategory> categories, DBUserGoods dbUserGoods) {
        if (categories == null || categories.size() <= 0) {
            ToastUtil.showMessage(getContext(), "获取科目信息失败，请重试");
            return;
        }

        if (dbUserGoods == null) return;

        mSCGoodsProductCategoryList = (ArrayList<SCGoodsProductCategory>) categories;
        ArrayList<CSProCategoryRes.CSProCategory> categoryArrayList = new ArrayList<>();
        for (SCGoodsProductCategory category : categories) {
            CSProCategoryRes.CSProCategory csProCategory = new CSProCategoryRes.CSProCategory();
            csProCategory.setCategoryAlias(category.categoryName);
            csProCategory.setCategoryName(category.categoryName);
            csProCategory.setCategoryId((int) category.category);
            categoryArrayList.add(csProCategory);
        }


        StatAgent.learnReportrEntrance(getActivity(), false, dbUserGoods.getGoodsId(), dbUserGoods.getGoodsName(),
                dbUserGoods.getSecondCategory(), dbUserGoods.getSecondCategoryName(), categories.get(0).category, categories.get(0).categoryName,
                false , "学习中心列表","学习工具","学习报告");

        SCNewReportActivity.Companion.start(getActivity(),
                0,
                dbUserGoods.getGoodsId(),
                dbUserGoods.getGoodsName(),
                (int) categories.get(0).category,
                dbUserGoods.getSecondCategory(),
                dbUserGoods.getSecondCategoryName(),
                categoryArrayList,
                dbUserGoods.getBuyOrderId(),
                dbUserGoods.getBuyOrderType(),
                dbUserGoods.getEndTime());
    }

    @Override
    public void onGetCSProUserCategorySuccess(List<CSProCategoryRes.CSProCategory> CSProCategories, DBUserGoods dbUserGoods) {
        if (CSProCategories == null || CSProCategories.size() <= 0) {
            ToastUtil.showMessage(getContext(), "获取科目信息失败，请重试");
            return;
        }

        if (dbUserGoods == null) return;

        StatAgent.onEnterStudyReport(getActivity(), true, dbUserGoods.getGoodsId(), dbUserGoods.getGoodsName(), dbUserGoods.getSecondCategory(), dbUserGoods.getSecondCategoryName(),
                CSProCategories.get(0).getCategoryId(),CSProCategories.get(0).getName(),
                false, false, "学习中心列表");

        ArrayList<CSProCategoryRes.CSProCategory> categoryArrayList = new ArrayList<>(CSProCategories);
        CSProNewStudyReportActivity.start(getActivity(), 0, dbUserGoods.getGoodsId(),
                dbUserGoods.getGoodsName(), categoryArrayList, dbUserGoods.getSecondCategory(), dbUserGoods.getSecondCategoryName(), true, dbUserGoods.getEndTime());
    }

    @Override
    public void onGetIsTodayHasLiveResult(boolean hasLive) {
        if (mStudyCenterTopBtnView != null) {
            mStudyCenterTopBtnView.setCalendarNewTip(hasLive);
        }
    }

    /**
     * Menu handler shared by the top button view and the more window. Opening the calendar also
     * clears the pending tip and its dot. The other entries record a stat with remind 0 and open
     * their screens; study help plays a help video.
     */
    private ToolBarMoreClick mToolBarMoreClick = new ToolBarMoreClick() {
        @Override
        public void clickCalendar(boolean calendarNewTip) {
            int remind = 0;
            if (calendarNewTip) {
                remind = 1;
            }
            StatAgent.onEnterLiveCalender(getContext(), "学习中心", "直播日历", getTestIntention(), remind);
            SCLiveCalendarActivity.start(getActivity());
            mTitleBarMoreTip.setVisibility(View.GONE);
            mHaveCalendarTip = false;
        }

        @Override
        public void clickClassRecord() {
            StatAgent.onEnterLiveCalender(getContext(), "学习中心", "听课记录", getTestIntention(), 0);
            ClassRecordActivity.Companion.startActivity(getActivity());
        }

        @Override
        public void clickDownload() {
            StatAgent.onEnterLiveCalender(getContext(), "学习中心", "离线下载", getTestIntention(), 0);
            AlreadyDownloadActivity.start(getActivity());
        }

        @Override
        public void clickStudyHelp() {
            AppRouter.startMP4VideoPlay(getActivity(), "https://media.example/2023320181014.mp4", "学习帮助");
        }

    };

    /**
     * The two getters hand the host the app bar and header layout created in initViews, so they
     * return null before onCreateView.
     */
    public AppBarLayout getAppBarLayout() {
        return mAppBarLayout;
    }

    public ViewGroup getRlHeaderLayout() {
        return mRlHeaderLayout;
    }
}
