/*
 * Shows the user's live lessons either as a month calendar with the selected day's lessons below
 * it, or as a paged list grouped by day, both filtered by second category and lesson type.
 * onCreate limits the calendar to the previous, current and next month. It builds the category
 * choices from the exam intention and a per-user disk cache, attaches the presenter, and then
 * scrolls the calendar to today. Calendar callbacks turn into presenter requests: a day selection
 * asks for that day's lessons, and a month change asks for the days to mark. The presenter answers
 * through the view callbacks and refreshViewEvent. A filter change re-requests the marks, the
 * selected day and the first list page together, and the reminder and share actions go through
 * OnLiveSubscribeClickImpl.
 */
package com.zaltenex.newclass.studycenter.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.RecentLive;
import com.edu24.data.server.entity.StageLive;
import com.edu24.data.server.liveinfo.entity.GoodsLiveShareBean;
import com.edu24.data.server.liveinfo.entity.LiveSubscriceCalendarInfo;
import com.edu24.data.server.liveinfo.entity.SubscribeBean;
import com.edu24.data.server.sc.entity.UserBuyGoodsSecondCategory;
import com.edu24.data.server.sc.reponse.UserBuyGoodsSecondCategoryRes;
import com.edu24.data.server.study.response.LiveCalendarRes;
import com.edu24.data.server.study.response.LiveCalendarTipRes;
import com.zaltenex.newclass.base.AppBasePermissionActivity;
import com.zaltenex.newclass.faq.adapter.FAQCategorySelectAdapter;
import com.zaltenex.newclass.mall.liveinfo.logic.OnLiveShareWindowImpl;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.live.adpater.SCLiveCalendarModelAdapter;
import com.zaltenex.newclass.studycenter.live.adpater.SCLiveCalendarNewAdapter;
import com.zaltenex.newclass.studycenter.presenter.SCLiveCalendarContract;
import com.zaltenex.newclass.studycenter.presenter.SCLiveCalendarPresenter;
import com.zaltenex.newclass.utils.DensityUtil;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lorlanex.android.livesubscribe.OnLiveSubscribeClickImpl;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;
import com.lorlanex.android.platform.model.SelectListItemBean;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ImageUtil;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.Utils;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.dropdownmenu.CheckTitle;
import com.lorlanex.android.platform.widgets.dropdownmenu.FilterView;
import com.lorlanex.android.platform.widgets.dropdownmenu.TitleListAdapter;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.R;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.NetworkUtil;
import com.yy.android.educommon.widget.GuideWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

import rx.subscriptions.CompositeSubscription;

/**
 * Registered with the router under this path, so the screen can be opened by URI as well as
 * through start.
 */
@RouterUri(path = "/SCLiveCalendarActivity")
public class SCLiveCalendarActivity extends AppBasePermissionActivity implements
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnCalendarInterceptListener,
        CalendarView.OnMonthChangeListener,
        SCLiveCalendarContract.View {


    private TitleBar mTitleBar;
    private ImageView mIvPreMonth;
    private TextView mTvYearMonth;
    private ImageView mIvNextMonth;
    private TextView mTvToday;
    private CalendarView mCalendarView;
    private RecyclerView mLiveRecycleView;
    private LoadingDataStatusView mDataStatusView;
    private ConstraintLayout mCLExam;
    private TextView mExamText;
    private ImageView mExamArrow;
    private ConstraintLayout mCLType;
    private TextView mTypeText;
    private ImageView mTypeArrow;
    private FilterView mFilterView;
    private RelativeLayout mRvCalendarList;
    private HqwxRefreshLayout mRefreshLayout;
    private LoadingDataStatusView mStatusView;
    private ConstraintLayout rootViewGroup;
    /**
     * Adapter for the lessons of the day selected in calendar mode; its data is replaced whole by
     * showCalendarData on each day response.
     */
    SCLiveCalendarNewAdapter mAdapter;
    /**
     * Attached in onCreate before any request is made and detached in onDestroy; the private
     * helpers below call it without a null check except getData.
     */
    SCLiveCalendarPresenter mPresenter;
    // 需要显示直播的日期
    Map<String, Calendar> mCalendarMap = new HashMap<String, Calendar>();
    // 按天缓存的直播数据
    private HashMap<String, List<RecentLive>> mCacheDayHashMap = new HashMap<>();
    /**
     * The last selected day as reported by the calendar view; onCalendarSelect stores null here
     * too, and getCurrentSelectedDayData ignores a null value.
     */
    private Calendar mCurrentCalendar;
    /**
     * Months already loaded by onGetLiveDataSuccess, as unpadded "year-month" keys (month 5 gives
     * "...-5"); getData skips any month found here.
     */
    private HashSet<String> mMothSet = new HashSet<>();

    /**
     * Month indexes computed as year*12+month, so neighbouring months differ by exactly one across
     * a year boundary; for January of year Y the minimum is (Y-1)*12+12 = Y*12 and the current
     * month is Y*12+1.
     */
    private int mMinChangeMonth;
    private int mMaxChangeMonth;
    private RecyclerView mTitleRecyclerView;
    private FAQCategorySelectAdapter mCalendarInfoTitleListAdapter;
    private FAQCategorySelectAdapter mCalendarTitleTypeListAdapter;
    private List<SelectListItemBean> mListItemBeans;
    private List<SelectListItemBean> mTypeListItemBeans;
    /**
     * Stays 0 when no category choice exists; otherwise it is the id of the chosen item and is
     * sent with every request.
     */
    private int mSecondCategoryId;
    /**
     * Ids 0, 1 and 2 from mTypeListItemBeans; 0 is turned into a null type by getCurrentType.
     */
    private int mCurrentType;
    /**
     * Both check titles share the single mFilterView, so opening one must close the other first
     * (see onViewClicked).
     */
    private CheckTitle mCategoryCheckTitle;
    private CheckTitle mTypeCheckTitle;
    /**
     * Opened in initItemList and closed in onDestroy.
     */
    private SimpleDiskLruCache mSimpleDiskLruCache;
    private ImageView mIvRightBt;
    // 是否时日历展示样式
    private boolean isCalendarModel = true;
    /**
     * List-mode adapter fed with lessons grouped per day by getPairDataList.
     */
    private SCLiveCalendarModelAdapter mListModelAdapter;

    /**
     * Reset to 0 before parsing, so it stays 0 when there is no usable intention.
     */
    private int mIntentionExamId = 0;

    /**
     * Starts the screen with no extras; all state is built in onCreate.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SCLiveCalendarActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: views are bound first, the two item lists exist before
        // initItemList fills them, initSelectRv needs the filled lists, initDefaultRvHeight and
        // initFilter need the RecyclerView made by initSelectRv, and initData runs last because
        // the selection it causes calls the presenter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_layout_live_calendar);
        bindView();
        // The header text written here is what getCurrentShowYear and getCurrentShowMoth later
        // parse back to find the displayed month.
        mTvYearMonth.setText(Utils.getYearMothString(mCalendarView.getCurYear(), mCalendarView.getCurMonth()));

        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();

        int minYearMonth;
        int minMonth;
        int maxYearMonth;
        int maxMonth;
        // One month on each side of the current one, wrapping the year at January and December;
        // for month 6 of year Y the range is month 5 to month 7 of Y.
        if (month == 1) {
            minYearMonth = year - 1;
            minMonth = 12;
            maxYearMonth = year;
            maxMonth = month + 1;
        } else if (month == 12) {
            minYearMonth = year;
            minMonth = month - 1;
            maxYearMonth = year + 1;
            maxMonth = 1;
        } else {
            minYearMonth = year;
            minMonth = month - 1;
            maxYearMonth = year;
            maxMonth = month + 1;
        }
        // Stored as month indexes so onMonthChange can compare with a single equality per bound.
        mMinChangeMonth = minYearMonth * 12 + minMonth;
        mMaxChangeMonth = maxYearMonth * 12 + maxMonth;
        // Day 1 of the first month to day 31 of the last month, so the whole last month stays
        // inside the range whatever its length.
        mCalendarView.setRange(minYearMonth, minMonth, 1, maxYearMonth, maxMonth, 31);
        mLiveRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SCLiveCalendarNewAdapter(this);
        // The same click listener is given to the list-mode adapter in initListModel.
        mAdapter.setLiveListener(liveClickEvenListener);
        mLiveRecycleView.setAdapter(mAdapter);
        mPresenter = new SCLiveCalendarPresenter();
        mPresenter.onAttach(this);
        // Created before initItemList, which appends into them, and before initSelectRv hands them
        // to the dropdown adapters.
        mListItemBeans = new ArrayList<>();
        mTypeListItemBeans = new ArrayList<>();
        initEvent();
        initTitleBar();
        initItemList();
        initSelectRv();
        initDefaultRvHeight();
        initFilter();
        initListModel();
        // Runs last, after every listener and the presenter are ready, because selecting today
        // starts the first request.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cache opened in initItemList is released here, and the presenter is detached so that
        // late responses find no view.
        mSimpleDiskLruCache.close();
        mPresenter.onDetach();
    }

    private void initData() {
        // Moves the calendar to today; the view's selection callback then starts the first day
        // query.
        mCalendarView.scrollToCurrent();
    }

    private void getData(int year, int month) {
        // Months already present in mMothSet are not fetched again; the set is filled in
        // onGetLiveDataSuccess.
        if (mMothSet.contains(year + "-" + month)) {
            return;
        }
        if (mPresenter != null) {
            mPresenter.getLiveData(StudyCenterUserHelper.getAuthorization(), year, month);
        }
    }

    private void initEvent() {
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);
        mCalendarView.setOnMonthChangeListener(this);
    }

    private void getTipData(int year, int month, boolean isClearData) {
        // isClearData false merges the new marks into mCalendarMap (month change); true replaces
        // them (filter change).
        mPresenter.getLiveTipData(mSecondCategoryId, year, month, getCurrentType(), isClearData);
    }

    private void getLiveCalendarData(int year, int moth, int day, boolean isClearData) {
        // Sends the full date of a single day together with the current category and type filters.
        mPresenter.getLiveBySecondCategory(mSecondCategoryId, year, moth, day, getCurrentType(), isClearData);
    }

    /**
     * Type 0 means all types, so it is sent as null rather than as a filter value.
     */
    private Integer getCurrentType() {
        Integer type = null;
        if (mCurrentType != 0) {
            type = mCurrentType;
        }
        return type;
    }

    private void initTitleBar() {
        // The right title button is an image built in code; changeListModel and
        // changeCalendarModel swap its icon as the mode changes.
        mIvRightBt = new ImageView(this);
        mIvRightBt.setImageResource(R.mipmap.sc_calendar_list_model);
        mTitleBar.setRightCustomView(mIvRightBt);
        // Clearing the title bar's own right-click handler leaves the image's click listener below
        // as the only handler.
        mTitleBar.setOnRightClickListener(null);
        mIvRightBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCalendarModel) {
                    changeListModel();
                } else {
                    changeCalendarModel();
                }
            }
        });
    }

    /**
     * List mode is an overlay shown above the calendar; the calendar's own data and selection are
     * left as they are.
     */
    private void changeListModel() {
        isCalendarModel = false;
        if (mIvRightBt != null) {
            mIvRightBt.setImageResource(R.mipmap.sc_calendar_calendar_model);
        }
        mRvCalendarList.setVisibility(View.VISIBLE);
        // The first page is fetched only when the list has no content yet, so switching back and
        // forth keeps pages loaded earlier.
        if (mListModelAdapter == null || mListModelAdapter.isEmpty()) {
            mPresenter.getRefreshCalendarList(mSecondCategoryId, getCurrentType());
        }
        // Shows the list-mode guide at most once per user, after isCalendarModel has been set to
        // false.
        handleShowListModeGuide();
    }

    private void changeCalendarModel() {
        isCalendarModel = true;
        if (mIvRightBt != null) {
            mIvRightBt.setImageResource(R.mipmap.sc_calendar_list_model);
        }
        // Only hides the overlay; no request is made, so the calendar shows what it held before.
        mRvCalendarList.setVisibility(View.GONE);
    }

    private void initListModel() {
        // Must be set before any list request, since getRefreshCalendarList and
        // getNextPageCalendarList report back only through this listener.
        mPresenter.setOnRefreshViewEvent(refreshViewEvent);
        mListModelAdapter = new SCLiveCalendarModelAdapter();
        mListModelAdapter.setLiveListener(liveClickEvenListener);
        mRefreshLayout.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.getRecyclerView().setAdapter(mListModelAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(HqwxRefreshLayout refreshLayout) {
                // Without a network a toast is shown and the load-more state is finished right
                // away, so the footer does not keep spinning.
                if (NetworkUtil.isNetworkAvailable(SCLiveCalendarActivity.this)) {
                    mPresenter.getNextPageCalendarList(mSecondCategoryId, getCurrentType());
                } else {
                    ToastUtil.showMessage(SCLiveCalendarActivity.this, getString(R.string.network_not_available));
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(HqwxRefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the first page with the current filters; offline it only
                // ends the refresh animation.
                if (NetworkUtil.isNetworkAvailable(SCLiveCalendarActivity.this)) {
                    mPresenter.getRefreshCalendarList(mSecondCategoryId, getCurrentType());
                } else {
                    ToastUtil.showMessage(SCLiveCalendarActivity.this, getString(R.string.network_not_available));
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Builds the category choices: the exam intention goes first, then the categories from the
     * per-user disk cache minus any duplicate of the intention id.
     */
    private void initItemList() {
        mSimpleDiskLruCache = SimpleDiskLruCache.newInstance(this);
        mIntentionExamId = 0;
        try {
            // 先加入意向请求
            String intentIdString = ServiceFactory.getAppService().getIntentIdString(this);
            // parseInt throws on a null, empty or non-numeric id; the catch then leaves
            // mIntentionExamId at 0 and no intention item is added.
            mIntentionExamId = Integer.parseInt(intentIdString);
            String intentionExamName = ServiceFactory.getAppService().getCategoryName(mIntentionExamId);
            // Only a positive id is added, so an intention of 0 adds nothing.
            if (!TextUtils.isEmpty(intentIdString) && mIntentionExamId > 0) {
                mListItemBeans.add(new SelectListItemBean(intentionExamName, mIntentionExamId));
            }
        } catch (Exception e) {
            YLog.error(this, "get Exam Intention fail");
            e.printStackTrace();
        }
        // The cached response is looked up under a key that ends with the user id, so each user
        // reads only their own category list.
        if (mSimpleDiskLruCache.contains("study_center_user_course_category_" + StudyCenterUserHelper.getUserId())) {
            Gson gson = new Gson();
            String json = mSimpleDiskLruCache.getString("study_center_user_course_category_" + StudyCenterUserHelper.getUserId());
            UserBuyGoodsSecondCategoryRes res = gson.fromJson(json, UserBuyGoodsSecondCategoryRes.class);
            YLog.info("", "load userBuyGoodsSecondCategoryRes cache!");
            List<UserBuyGoodsSecondCategory> data = res.getData();
            if (data != null && data.size() > 0) {
                for (UserBuyGoodsSecondCategory datum : data) {
                    // Skips the category that is already first in the list as the intention, so no
                    // id appears twice.
                    if (mIntentionExamId != datum.getSecondCategoryId()) {
                        mListItemBeans.add(new SelectListItemBean(datum.getSecondCategoryName(), datum.getSecondCategoryId()));
                    }
                }
            }
        }
        // When neither source gave an item, mSecondCategoryId keeps its default 0 and the exam
        // label keeps its layout text.
        if (mListItemBeans.size() > 0) {
            // 默认获取第一个,无论是不是意向考试id
            SelectListItemBean selectListItemBean = mListItemBeans.get(0);
            mExamText.setText(selectListItemBean.getName());
            mSecondCategoryId = selectListItemBean.getId();
        }
        // Type ids 0, 1 and 2; id 0 is the all-types entry that getCurrentType sends as null.
        mTypeListItemBeans.add(new SelectListItemBean("全部类型", 0));
        mTypeListItemBeans.add(new SelectListItemBean("课程", 1));
        mTypeListItemBeans.add(new SelectListItemBean("公开课", 2));
    }

    /**
     * One RecyclerView serves both dropdowns; onViewClicked sets the category or the type adapter
     * on it before the dropdown opens.
     */
    private void initSelectRv() {
        mTitleRecyclerView = new RecyclerView(this);
        mTitleRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // Two columns, so the four rows set in initDefaultRvHeight hold up to eight choices before
        // scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setAutoMeasureEnabled(true);
        mTitleRecyclerView.setLayoutManager(gridLayoutManager);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitleRecyclerView.getLayoutParams();
        // A RecyclerView made in code has no layout params yet, so this branch is what creates
        // them here.
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        mTitleRecyclerView.setPadding(DensityUtil.dip2px(12),0,DensityUtil.dip2px(12),DensityUtil.dip2px(12));
        mTitleRecyclerView.setLayoutParams(layoutParams);
        mTitleRecyclerView.setBackground(getResources().getDrawable(R.drawable.shape_white_round_bottom_5dp));
        mCalendarInfoTitleListAdapter = new FAQCategorySelectAdapter(this);
        mCalendarInfoTitleListAdapter.setData(mListItemBeans);
        if (mListItemBeans.size() > 0) {
            // 默认获取第一个,无论是不是意向考试id
            SelectListItemBean selectListItemBean = mListItemBeans.get(0);
            // Marks the same first item that initItemList used as the default category.
            mCalendarInfoTitleListAdapter.setChecked(selectListItemBean.getId());
        }

        mTitleRecyclerView.setAdapter(mCalendarInfoTitleListAdapter);

        mCalendarTitleTypeListAdapter = new FAQCategorySelectAdapter(this);
        mCalendarTitleTypeListAdapter.setData(mTypeListItemBeans);
        // Choosing a category refreshes the data only when the id differs from the current one;
        // the dropdown is closed in every case.
        mCalendarInfoTitleListAdapter.setOnTitleClickListener(new TitleListAdapter.OnTitleClickListener() {
            @Override
            public void onTitleClick(long id, int position) {
                if (mSecondCategoryId != (int) id) {
                    mCalendarInfoTitleListAdapter.setChecked(id);
                    mSecondCategoryId = (int) id;
                    if (mListItemBeans.size() > position) {
                        mExamText.setText(mListItemBeans.get(position).getName());
                    }
                    mCalendarInfoTitleListAdapter.notifyDataSetChanged();
                    // Runs after mSecondCategoryId is updated, because every request it sends
                    // reads that field.
                    refreshOtherSecondCategoryList();
                }
                mCategoryCheckTitle.setChecked(false);
                setCategoryTextSelect();
            }
        });
        // Unlike the category listener, the adapter refresh and the three requests run on every
        // click, even when the same type is chosen again.
        mCalendarTitleTypeListAdapter.setOnTitleClickListener(new TitleListAdapter.OnTitleClickListener() {
            @Override
            public void onTitleClick(long id, int position) {
                if (mCurrentType != (int) id) {
                    mCalendarTitleTypeListAdapter.setChecked(id);
                    mCurrentType = (int) id;
                    if (mTypeListItemBeans.size() > position) {
                        mTypeText.setText(mTypeListItemBeans.get(position).getName());
                    }
                }
                mCalendarTitleTypeListAdapter.notifyDataSetChanged();
                refreshOtherTypeList();
                mTypeCheckTitle.setChecked(false);
                setTypeTextSelect();
            }
        });

    }


    /**
     * Sets a fixed height of four rows of 49dp, which replaces the WRAP_CONTENT set in
     * initSelectRv; on a screen density of 2 that is 4 * 98 = 392 px.
     */
    private void initDefaultRvHeight() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitleRecyclerView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = (int) (4 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 49, getResources().getDisplayMetrics()));
        mTitleRecyclerView.setLayoutParams(layoutParams);
    }

    /**
     * init FilterView and CheckTitle
     */
    private void initFilter() {
        // Each CheckTitle links a label and its arrow, switching the arrow between the up and down
        // icons as the title is checked and unchecked.
        mCategoryCheckTitle = new CheckTitle(this, mExamText, mExamArrow);
        mCategoryCheckTitle.setCheckedIconResourceId(R.mipmap.faq_icon_arrow_up);
        mCategoryCheckTitle.setNoCheckedIconResourceId(R.mipmap.faq_icon_arrow_down);
        mFilterView.setContentView(mTitleRecyclerView, 0, 300);
        mCategoryCheckTitle.setFilterView(mFilterView);

        mTypeCheckTitle = new CheckTitle(this, mTypeText, mTypeArrow);
        mTypeCheckTitle.setCheckedIconResourceId(R.mipmap.faq_icon_arrow_up);
        mTypeCheckTitle.setNoCheckedIconResourceId(R.mipmap.faq_icon_arrow_down);
        mTypeCheckTitle.setFilterView(mFilterView);

        // A tap on the dim background unchecks both titles, syncs both labels and slides the
        // filter panel out.
        mFilterView.setFilterBgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTypeCheckTitle.setChecked(false);
                mCategoryCheckTitle.setChecked(false);
                setCategoryTextSelect();
                setTypeTextSelect();
                mFilterView.out();
            }
        });
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Stored before the null check, so a null selection also clears the remembered day.
        mCurrentCalendar = calendar;
        if (null == calendar) {
            return;
        }
        if (calendar != null) {
            Log.e("onDateSelected", "  -- " + calendar.getYear() +
                    "  --  " + calendar.getMonth() +
                    "  -- " + calendar.getDay() +
                    "  --  " + isClick + "  --   " + calendar.getScheme());
        }
        getCurrentSelectedDayData(calendar);
        // The jump-to-today button is hidden while today is selected and shown for any other day.
        mTvToday.setVisibility(TimeUtils.isToday(calendar.getTimeInMillis()) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Shared by the selection callback and onGetLiveDataSuccess; a null day is ignored.
     */
    private void getCurrentSelectedDayData(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        // 这里以天来进行请求
        getLiveCalendarData(calendar.getYear(), calendar.getMonth(),calendar.getDay(), true);
    }

    /**
     * Calendar mode keeps only one of the day list and its status view visible at a time.
     */
    private void showDataView() {
        mDataStatusView.setVisibility(View.GONE);
        mLiveRecycleView.setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        mLiveRecycleView.setVisibility(View.GONE);
        mDataStatusView.setVisibility(View.VISIBLE);
        // The empty state image and text shown under the calendar when the selected day has no
        // lessons.
        mDataStatusView.showBgWithEmptyInCenter(R.mipmap.sc_ic_live_empty, "没有直播安排哦", Color.parseColor("#F4F6F9"));
    }

    /**
     * Zero-pads month and day to two digits, so year Y, month 5, day 7 gives "Y-05-07".
     */
    public String getPatternDate(int year, int month, int day) {
        return year + "-" + (month < 10 ? ("0" + month) : (month)) + "-" + (day < 10 ? ("0" + day) : day);
    }

    /**
     * No day is intercepted, so every day in the range can be selected.
     */
    public boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    // 禁用之后被执行，
    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
    }

    // 展示日历换月之后执行
    public void onMonthChange(int year, int month) {
        // The header text is the source getCurrentShowYear and getCurrentShowMoth read later.
        mTvYearMonth.setText(Utils.getYearMothString(year, month));
        // 这里获取提示数据
        getTipData(year, month, false);
        // 设置上一个和下一个按钮状态
        int currentChangeMonth = year * 12 + month;
        if (currentChangeMonth == mMaxChangeMonth) {
            mIvNextMonth.setEnabled(false);
            mIvPreMonth.setEnabled(true);
            mIvNextMonth.setImageResource(R.mipmap.sc_calendar_newxt_not_able);
            mIvPreMonth.setImageResource(R.mipmap.cspro_common_right_arrow);
        } else if (currentChangeMonth == mMinChangeMonth) {
            mIvNextMonth.setEnabled(true);
            mIvPreMonth.setEnabled(false);
            mIvNextMonth.setImageResource(R.mipmap.cspro_common_right_arrow);
            mIvPreMonth.setImageResource(R.mipmap.sc_calendar_newxt_not_able);
        } else {
            mIvNextMonth.setEnabled(true);
            mIvPreMonth.setEnabled(true);
            mIvNextMonth.setImageResource(R.mipmap.cspro_common_right_arrow);
            mIvPreMonth.setImageResource(R.mipmap.cspro_common_right_arrow);
        }
    }

    /**
     * Routes the click handlers set in bindView by view id.
     */
    private void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_pre_month) {
            mCalendarView.scrollToPre(true);

        } else if (i == R.id.iv_next_month) {
            mCalendarView.scrollToNext(true);

        } else if (i == R.id.tv_today) {
            mCalendarView.scrollToCurrent();
        } else if (i == R.id.cl_sc_calendar_exam) {
            // 关闭类型筛选
            mTypeCheckTitle.setChecked(false);
            setTypeTextSelect();
            // The category adapter is set before toggling so the shared dropdown opens with the
            // right list; the type branch below does the same with its own adapter.
            mTitleRecyclerView.setAdapter(mCalendarInfoTitleListAdapter);
            mCategoryCheckTitle.toggle();
            setCategoryTextSelect();
        }
        else if (i == R.id.cl_sc_calendar_type) {
            //取消科目
            mCategoryCheckTitle.setChecked(false);
            setCategoryTextSelect();

            mTitleRecyclerView.setAdapter(mCalendarTitleTypeListAdapter);
            mTypeCheckTitle.toggle();
            setTypeTextSelect();
        }

    }


    @Override
    public void onGetLiveDataSuccess(int year, int month, List<Pair<String, List<RecentLive>>> pairs) {
        // The month is recorded before parsing, so a month that comes back empty is not fetched
        // again either.
        mMothSet.add(year + "-" + month);
        if (pairs != null && pairs.size() > 0) {
            for (Pair<String, List<RecentLive>> pair : pairs) {
                String dayTime = pair.first;
                // Each key is expected as "yyyy-MM-dd"; keys with fewer than three parts are
                // skipped and not cached.
                String[] split = dayTime.split("-");
                if (split != null && split.length >= 3) {
                    String yearString = split[0];
                    String monthString = split[1];
                    String dayString = split[2];
                    // Strips one leading zero, so "05" becomes "5" while a lone "0" stays as it
                    // is.
                    if (yearString.startsWith("0") && yearString.length() > 1) {
                        yearString = yearString.substring(1);
                    }

                    if (monthString.startsWith("0") && monthString.length() > 1) {
                        monthString = monthString.substring(1);
                    }

                    if (dayString.startsWith("0") && dayString.length() > 1) {
                        dayString = dayString.substring(1);
                    }
                    getSchemeCalendar(Integer.parseInt(yearString), Integer.parseInt(monthString),
                            Integer.parseInt(dayString));
                    // Cached under the original, still padded key string returned by the server.
                    mCacheDayHashMap.put(dayTime, pair.second);
                }
                // Asks for the selected day again so the lower list follows the data just loaded.
                getCurrentSelectedDayData(mCurrentCalendar);
            }
        } else {
            getCurrentSelectedDayData(mCurrentCalendar);
        }
    }

    public boolean isFuture(int year, int month, int day) {
        long tomorrowLong = TimeUtils.getTomorrowLong();
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.YEAR, year);
        // java.util.Calendar months are zero-based while this method takes 1 to 12, hence month -
        // 1.
        calendar.set(java.util.Calendar.MONTH, month - 1);
        calendar.set(java.util.Calendar.DAY_OF_MONTH, day);
        long timeInMillis = calendar.getTimeInMillis();
        // The built instant keeps the current time of day, since only year, month and day are set
        // on a calendar taken for now.
        if (timeInMillis >= tomorrowLong) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isPast(int year, int month, int day) {
        long todayLong = TimeUtils.getTodayLong();
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.YEAR, year);
        // Same zero-based month conversion as isFuture; here the day counts as past when it falls
        // before the instant from TimeUtils.getTodayLong.
        calendar.set(java.util.Calendar.MONTH, month - 1);
        calendar.set(java.util.Calendar.DAY_OF_MONTH, day);
        long timeInMillis = calendar.getTimeInMillis();
        if (timeInMillis < todayLong) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a calendar-library day carrying an empty scheme text, a white scheme color and one
     * Scheme object; these are what the calendar view uses to mark a day.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme("");
        calendar.setSchemeColor(getResources().getColor(android.R.color.white));
        Calendar.Scheme scheme = new Calendar.Scheme();
        scheme.setType(102);
        calendar.addScheme(scheme);
        return calendar;
    }

    @Override
    public void onGetLiveDataFailed(Throwable throwable) {
        YLog.error(this, "get live fail " + throwable.getMessage());
        // A failed month load shows the empty state under the calendar.
        showEmptyView();
    }

    @Override
    public void onGetLiveTipSuccess(LiveCalendarTipRes tipRes, boolean isClearData) {
        List<String> data = tipRes.getData();
        // A filter change passes true, so marks from the old filter are dropped; a month change
        // passes false and adds to what is already there.
        if (isClearData) {
            mCalendarMap.clear();
        }
        if (data != null) {
            for (String datum : data) {
                if (!TextUtils.isEmpty(datum)) {
                    String[] split = datum.split("-");
                    // Same "yyyy-MM-dd" parsing and zero stripping as onGetLiveDataSuccess; a null
                    // list or entries without three parts add no marks.
                    if (split != null && split.length >= 3) {
                        String yearString = split[0];
                        String monthString = split[1];
                        String dayString = split[2];
                        if (yearString.startsWith("0") && yearString.length() > 1) {
                            yearString = yearString.substring(1);
                        }

                        if (monthString.startsWith("0") && monthString.length() > 1) {
                            monthString = monthString.substring(1);
                        }

                        if (dayString.startsWith("0") && dayString.length() > 1) {
                            dayString = dayString.substring(1);
                        }
                        Calendar calendar = getSchemeCalendar(Integer.parseInt(yearString), Integer.parseInt(monthString),
                                Integer.parseInt(dayString));
                        mCalendarMap.put(calendar.toString(), calendar);
                    }
                }
            }
        }
        // The whole map is set each time, so marks from earlier months stay visible after a month
        // change.
        mCalendarView.setSchemeDate(mCalendarMap);
    }

    @Override
    public void onGetLiveByTime(LiveCalendarRes liveCalendarRes, boolean isClearData) {
        // Lessons are shown only when the response succeeded and holds a non-empty lesson list;
        // every other case shows the empty state.
        if (liveCalendarRes.isSuccessful() && liveCalendarRes.getData() != null && liveCalendarRes.getData().getUserLiveLessonList() != null
                && liveCalendarRes.getData().getUserLiveLessonList().size() > 0) {
            showCalendarData(liveCalendarRes.getData().getUserLiveLessonList());
        } else {
            showEmptyView();
        }
        // 尝试展示新手指引
        handleShowGuide();
    }

    private void showCalendarData(List<LiveCalendarRes.UserLiveLessonListDTO> scLiveCalendarBeans) {
        showDataView();
        // Replaces the adapter data rather than appending, so each day response shows only that
        // day.
        mAdapter.setData(scLiveCalendarBeans);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Handles the reminder button in both the day adapter and the list-mode adapter.
     */
    private SCLiveCalendarNewAdapter.ILiveClickEvenListener liveClickEvenListener
            = new SCLiveCalendarNewAdapter.ILiveClickEvenListener() {
        @Override
        public void liveRemind(@NotNull LiveCalendarRes.UserLiveLessonListDTO live) {
            // Type 2 lessons also go through the server subscribe flow; every lesson then gets the
            // local calendar reminder check below.
            if (live.getUserLiveLessonType() == 2) {
                submitServiceRemind(live);
            }
            // 桥接字段
            StageLive mStageLive = new StageLive();
            mStageLive.id = (int) live.getProductClsId();
            mStageLive.name = live.getLiveLessonName();
            mStageLive.cname = live.getCname();
            mStageLive.start_time = live.getStartTime();
            mStageLive.end_time = live.getEndTime();
            // The calendar entry is requested only while the per-user reminder key is not marked
            // done.
            if (!PrefStore.getInstance().beenDone(mStageLive.getLocalLiveRemindKey(StudyCenterUserHelper.getUserId()))) {
                OnLiveSubscribeClickImpl onLiveSubscribeClick = new OnLiveSubscribeClickImpl(SCLiveCalendarActivity.this, SCLiveCalendarActivity.this, new SubscribeBean(), null);
                // After the entry is added both adapters are redrawn, so the reminder state
                // changes in whichever mode is showing.
                onLiveSubscribeClick.setSetCalendarListener(new OnLiveSubscribeClickImpl.ISetCalendar() {
                    @Override
                    public void setSuccess() {
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        if (mListModelAdapter != null) {
                            mListModelAdapter.notifyDataSetChanged();
                        }
                    }
                });
                LiveSubscriceCalendarInfo liveSubscriceCalendarInfo = new LiveSubscriceCalendarInfo(mStageLive.name,
                        mStageLive.cname, mStageLive.start_time, mStageLive.end_time, 5, true);
                onLiveSubscribeClick.requestPermissionAnaddSubsrcibeLiveInfoIntoCalendar(liveSubscriceCalendarInfo);
            }
        }
    };

    /**
     * Copies the lesson into a SubscribeBean and hands it to one OnLiveSubscribeClickImpl that is
     * created on first use and reused afterwards.
     */
    private void submitServiceRemind(LiveCalendarRes.UserLiveLessonListDTO live) {
        //直播预约的
        StatAgent.onEvent(getApplicationContext(), "LiveDetails_clickReservation");
        com.edu24.data.server.liveinfo.entity.SubscribeBean subscribeBean = new com.edu24.data.server.liveinfo.entity.SubscribeBean();
        subscribeBean.startTime = live.getStartTime();
        subscribeBean.endTime = live.getEndTime();
        subscribeBean.liveId = live.getLiveSubscribeLessonId();
        // The server sends these flags as integers, and only 1 counts as true.
        subscribeBean.isSubscribe = live.getIsSubscribe() == 1;
        subscribeBean.topId = live.getTopid();
        subscribeBean.sid = live.getSid();
        subscribeBean.teacherId = live.getTeacherId();
        subscribeBean.teacherName = live.getTeacherName();
        subscribeBean.cname = live.getCname();
        subscribeBean.lastLessonId = live.getLastLessonId();
        subscribeBean.secondCategoryId = (int) live.getSecondCategoryId();
        subscribeBean.secondCategoryName = live.getSecondCategoryName();
        subscribeBean.categoryId = (int) live.getCategoryId();
        subscribeBean.categoryName = live.getCategoryName();
        subscribeBean.belongPage = "学习中心日历";
        subscribeBean.lessonName = live.getLiveLessonName();
        subscribeBean.isFree = live.getIsFree() == 1;
        subscribeBean.isSummit = live.getIsSummit() == 1;
        subscribeBean.liveLessonId = live.getProductExternalLessonId();
        subscribeBean.liveLessonName = live.getLiveLessonName();
        subscribeBean.roomId = live.getProductClsId();
        subscribeBean.liveProductId = live.getProductId();
        // Set before the branch below, because the share callbacks created on first use read the
        // lesson from this field whenever they run.
        mShareLive = live;
        if (mOnLiveSubscribeClickImpl == null) {
            mOnLiveSubscribeClickImpl = new OnLiveSubscribeClickImpl(this, getApplicationContext(), subscribeBean,
                    mCompositeSubscription);
            // Share source 2 is passed to OnLiveSubscribeClickImpl unexplained here.
            mOnLiveSubscribeClickImpl.setShareSource(2);

            mOnLiveSubscribeClickImpl.setOnSharePopWindowListener(new OnLiveSubscribeClickImpl.OnSharePopWindowListener() {
                @Override
                public View getSharePopWindowRootView() {
                    // The share pop-up is attached to the screen's root layout.
                    return rootViewGroup;
                }

                @Override
                public GoodsLiveShareBean getGoodsLiveShareBean() {
                    return new GoodsLiveShareBean((int) mShareLive.getProductClsId(), mShareLive.getLiveLessonName(), false,
                            "学习中心日历",mShareLive.getShareTeacherAvatar(),
                            mShareLive.getStartTime(), mShareLive.getEndTime());
                }

                @Override
                public void onShare(Activity activity, CompositeSubscription compositeSubscription, View rootView, GoodsLiveShareBean goodsLiveShareBean) {
                    // Nothing is shared when the root view or the share bean is missing.
                    if (rootView == null || goodsLiveShareBean == null) {
                        return;
                    }

                    OnLiveShareWindowImpl mOnShareWindow = new OnLiveShareWindowImpl(activity, activity.getApplicationContext(), mCompositeSubscription, goodsLiveShareBean);
                    mOnShareWindow.handleShare();
                }
            });
        } else {
            // Only the bean is replaced here. The share listener reads the latest lesson from
            // mShareLive.
            mOnLiveSubscribeClickImpl.setSubscribeBean(subscribeBean);
        }
        // Starts the subscribe action for the bean that was set last.
        mOnLiveSubscribeClickImpl.onLiveStatusImplClick();
    }

    /**
     * CheckTitle 和 TextView 联动的
     */
    private void setCategoryTextSelect() {
        // The label's selected state follows whether its dropdown is open; it is called after
        // every check change made in this class.
        mExamText.setSelected(mCategoryCheckTitle.isChecked());
    }

    private void setTypeTextSelect() {
        mTypeText.setSelected(mTypeCheckTitle.isChecked());
    }


    /**
     * 除了刷新二级科目的列表之后，其他的列表也需要进行同步刷新
     */
    private void refreshOtherSecondCategoryList() {
        // 刷新日历提示
        getTipData(getCurrentShowYear(), getCurrentShowMoth(), true);
        // 刷新当前天详细列表
        Calendar selectedCalendar = mCalendarView.getSelectedCalendar();
        // Assumes the calendar has a selected day, which initData provides by scrolling to today.
        getLiveCalendarData(selectedCalendar.getYear(), selectedCalendar.getMonth(),
                selectedCalendar.getDay(), true);
        // 刷新列表
        mPresenter.getRefreshCalendarList(mSecondCategoryId, getCurrentType());
    }

    /**
     * Same three refreshes as refreshOtherSecondCategoryList, sent with the new type filter.
     */
    private void refreshOtherTypeList() {
        // 刷新日历提示
        getTipData(getCurrentShowYear(), getCurrentShowMoth(), true);
        // 刷新当前天详细列表
        Calendar selectedCalendar = mCalendarView.getSelectedCalendar();
        getLiveCalendarData(selectedCalendar.getYear(), selectedCalendar.getMonth(),
                selectedCalendar.getDay(), true);
        // 刷新列表
        mPresenter.getRefreshCalendarList(mSecondCategoryId, getCurrentType());
    }

    /**
     * Reads the shown year back from the header text; an empty header falls back to the calendar's
     * current year.
     */
    private int getCurrentShowYear() {
        String yearMoth = mTvYearMonth.getText().toString();
        if (TextUtils.isEmpty(yearMoth)) {
            return mCalendarView.getCurYear();
        }
        // If the text does not match the pattern, getStringToTime returns the current date, so the
        // current year is used.
        Date yearMothDate = getStringToTime(yearMoth, "yyyy年MM月");
        String year = getTimeToString(yearMothDate, "yyyy");
        int realYear = 0;
        try {
            realYear = Integer.parseInt(year);
        } catch (Exception e) {
            YLog.error(this, "parseInt year fail");
            realYear = mCalendarView.getCurYear();
        }
        return realYear;
    }

    /**
     * Reads the shown month from the header the same way: a header for month 3 parses to 3, and a
     * text that does not match yields the current month.
     */
    private int getCurrentShowMoth() {
        String yearMoth = mTvYearMonth.getText().toString();
        if (TextUtils.isEmpty(yearMoth)) {
            return mCalendarView.getCurYear();
        }
        Date yearMothDate = getStringToTime(yearMoth, "yyyy年MM月");
        String moth = getTimeToString(yearMothDate, "MM");
        int realMoth = 0;
        try {
            realMoth = Integer.parseInt(moth);
        } catch (Exception e) {
            YLog.error(this, "parseInt moth fail");
            realMoth = mCalendarView.getCurYear();
        }
        return realMoth;
    }

    /**
     * string 转 date
     */
    private Date getStringToTime(String data, String format) {
        // A text that cannot be parsed is logged and the current date is returned instead of null,
        // so callers always get a Date.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date();
        try {
            date = sdf.parse(data);
        } catch (Exception e) {
            YLog.error(this, "change time fail");
        }
        return date;
    }

    /**
     * date 转string
     */
    private String getTimeToString(Date date, String format) {
        // Formats with the default locale and time zone, the same ones getStringToTime parses
        // with.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }


    /**
     * List-mode callbacks from the presenter, registered in initListModel.
     */
    private SCLiveCalendarPresenter.OnRefreshViewEvent refreshViewEvent = new SCLiveCalendarPresenter.OnRefreshViewEvent() {
        @Override
        public void showLoadingDialog() {
            // The full-screen loading view is shown only when the list is empty, so a refresh over
            // existing pages does not hide them.
            if (mListModelAdapter == null || mListModelAdapter.isEmpty()) {
                mStatusView.showLoadingProgressBarView();
            }
        }

        @Override
        public void dismissLoadingDialog() {
            mStatusView.hide();
        }

        @Override
        public void onRefreshListData(List<LiveCalendarRes.UserLiveLessonListDTO> list, int total) {
            if (list != null && list.size() > 0) {
                mStatusView.hide();
            }

            mListModelAdapter.setPairs(getPairDataList(list));
            mListModelAdapter.notifyDataSetChanged();
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.finishRefresh();
        }

        @Override
        public void onGetMoreListData(List<LiveCalendarRes.UserLiveLessonListDTO> data) {
            if (data != null && data.size() > 0) {
                mStatusView.hide();
            }

            mListModelAdapter.addData(getPairDataList(data));
            mListModelAdapter.notifyDataSetChanged();
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.finishLoadMore();
        }

        @Override
        public void onNoData() {
            // Ends the refresh and shows the empty state over the list.
            mRefreshLayout.finishRefresh();
            setNoDataView();
        }

        // Ends both refresh and load-more, since the error may come from either request.
        @Override
        public void onError(Throwable e) {
            YLog.error("", e);
            setErrorView(e);
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }

        @Override
        public void onNoMoreData() {
            // Turns load-more off until the next refresh turns it on again.
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
        }
    };

    /**
     * Groups lessons by their start day in order of first appearance: lessons on days A, A, B give
     * [(A, [l1, l2]), (B, [l3])]; a null list gives an empty result.
     */
    private List<Pair<String, List<LiveCalendarRes.UserLiveLessonListDTO>>> getPairDataList(List<LiveCalendarRes.UserLiveLessonListDTO> list) {
        List<Pair<String, List<LiveCalendarRes.UserLiveLessonListDTO>>> result = new ArrayList<>();
        if (list != null) {
            SimpleDateFormat mDaySimpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            for (LiveCalendarRes.UserLiveLessonListDTO userLiveLessonListDTO : list) {
                // The start time is formatted as a day string with the default locale and time
                // zone, and that string is the grouping key.
                String startTime = mDaySimpleDateFormat.format(userLiveLessonListDTO.getStartTime());
                List<LiveCalendarRes.UserLiveLessonListDTO> todayList = getTodayList(result, startTime);
                if (todayList == null) {
                    todayList = new ArrayList<>();
                    Pair<String, List<LiveCalendarRes.UserLiveLessonListDTO>> todayPair = new Pair<>(startTime, todayList);
                    result.add(todayPair);
                }
                todayList.add(userLiveLessonListDTO);
            }
        }
        return result;
    }

    /**
     * Linear search over the groups built so far; returns the matching day's list, which is added
     * to in place, or null so the caller makes a new group.
     */
    private List<LiveCalendarRes.UserLiveLessonListDTO> getTodayList(List<Pair<String, List<LiveCalendarRes.UserLiveLessonListDTO>>> result,
                                                                     String startTime) {
        for (Pair<String, List<LiveCalendarRes.UserLiveLessonListDTO>> stringListPair : result) {
            String first = stringListPair.first;
            if (!TextUtils.isEmpty(first) && first.equals(startTime)) {
                return stringListPair.second;
            }
        }
        return null;
    }

    private void setErrorView(Throwable e) {
        // A NoSuchElementException from the presenter is shown as the empty state instead of the
        // error view.
        if (e instanceof NoSuchElementException) {
            mStatusView.showEmptyView(R.mipmap.sc_ic_live_empty, "没有直播安排哦");
        } else {
            mStatusView.showErrorView();
        }
    }

    private void setNoDataView() {
        mStatusView.showEmptyView(R.mipmap.sc_ic_live_empty, "没有直播安排哦");
    }

    /**
     * The calendar guide appears only in calendar mode and only while its per-user key is not
     * marked done.
     */
    private void handleShowGuide() {
        if (isCalendarModel && !PrefStore.getInstance().beenDone(getCalenderGuidKey())) {
            showCalenderGuide();
        }
    }

    private String getCalenderGuidKey() {
        return "sc_live_calender" + StudyCenterUserHelper.getUserId();
    }

    private void showCalenderGuide() {
        try {
            // The guide has a single step: step 0 returns the image page and later steps return
            // null; tapping the image completes the guide.
            GuideWindow guideWindow = new GuideWindow(this, (pedometer, step) -> {
                if (step == 0) {
                    View view = LayoutInflater.from(this).inflate(R.layout.sc_home_guide_1, null);
                    ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide);
                    ImageUtil.zoomGuideBitmap(this,ivGuide,  BitmapFactory.decodeResource(getResources(),
                            R.mipmap.sc_live_calender_guide_1));
                    ivGuide.setOnClickListener(v -> pedometer.onComplete());
                    return view;
                }
                return null;
            });
            guideWindow.show(getWindow().getDecorView());
        } catch (Exception e) {
            // Any failure while building or showing the guide is logged and the screen carries on
            // without it.
            YLog.error(this, " CSProHomeFragment showGuide ", e);
        }
    }

    private void handleShowListModeGuide() {
        // Same rule as handleShowGuide, for list mode and its own per-user key.
        if (!isCalendarModel && !PrefStore.getInstance().beenDone(getListModelGuidKey())) {
            showListModelGuide();
        }
    }

    private String getListModelGuidKey() {
        return "sc_live_list_model" + StudyCenterUserHelper.getUserId();
    }

    private void showListModelGuide() {
        try {
            // Built like the calendar guide, with a different image.
            GuideWindow guideWindow = new GuideWindow(this, (pedometer, step) -> {
                if (step == 0) {
                    View view = LayoutInflater.from(this).inflate(R.layout.sc_home_guide_1, null);
                    ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide);
                    ImageUtil.zoomGuideBitmap(this,ivGuide, BitmapFactory.decodeResource(getResources(),
                            R.mipmap.sc_live_calender_guide_2));
                    ivGuide.setOnClickListener(v -> pedometer.onComplete());
                    return view;
                }
                return null;
            });
            guideWindow.show(getWindow().getDecorView());
        } catch (Exception e) {
            YLog.error(this, " CSProHomeFragment showGuide ", e);
        }
    }

    /**
     * Finds every view from sc_layout_live_calendar; it must run before onCreate uses any view
     * field.
     */
    private void bindView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mIvPreMonth = (ImageView) findViewById(R.id.iv_pre_month);
        mTvYearMonth = (TextView) findViewById(R.id.tv_year_month);
        mIvNextMonth = (ImageView) findViewById(R.id.iv_next_month);
        mTvToday = (TextView) findViewById(R.id.tv_today);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        mLiveRecycleView = (RecyclerView) findViewById(R.id.live_recycle_view);
        mDataStatusView = (LoadingDataStatusView) findViewById(R.id.live_data_status_view);
        mCLExam = (ConstraintLayout) findViewById(R.id.cl_sc_calendar_exam);
        mExamText = (TextView) findViewById(R.id.tv_sc_calendar_exam_name);
        mExamArrow = (ImageView) findViewById(R.id.iv_sc_calendar_exam_down_arrow);
        mCLType = (ConstraintLayout) findViewById(R.id.cl_sc_calendar_type);
        mTypeText = (TextView) findViewById(R.id.tv_sc_calendar_type_name);
        mTypeArrow = (ImageView) findViewById(R.id.iv_sc_calendar_type_down_arrow);
        mFilterView = (FilterView) findViewById(R.id.sc_calendar_filter);
        mRvCalendarList = (RelativeLayout) findViewById(R.id.rv_calendar_list);
        mRefreshLayout = (HqwxRefreshLayout) findViewById(R.id.refresh_layout);
        mStatusView = (LoadingDataStatusView) findViewById(R.id.status_view);
        rootViewGroup = (ConstraintLayout) findViewById(R.id.sc_live_root);
        // These two fields find the same layout ids as mCLExam and mCLType; the click listeners
        // below are set on them.
        mClScCalendarExam = findViewById(R.id.cl_sc_calendar_exam);
        mClScCalendarType = findViewById(R.id.cl_sc_calendar_type);

        // All five clickable views go to onViewClicked, which tells them apart by view id.
        mIvPreMonth.setOnClickListener(v -> onViewClicked(v));
        mIvNextMonth.setOnClickListener(v -> onViewClicked(v));
        mTvToday.setOnClickListener(v -> onViewClicked(v));
        mClScCalendarExam.setOnClickListener(v -> onViewClicked(v));
        mClScCalendarType.setOnClickListener(v -> onViewClicked(v));
    }

    /**
     * Created lazily by submitServiceRemind and then reused, receiving a new SubscribeBean for
     * each later lesson.
     */
    private OnLiveSubscribeClickImpl mOnLiveSubscribeClickImpl;

    /**
     * The lesson whose reminder was tapped last; the share callbacks build their share data from
     * it.
     */
    private LiveCalendarRes.UserLiveLessonListDTO mShareLive;

    private View mClScCalendarExam;

    private View mClScCalendarType;
}
