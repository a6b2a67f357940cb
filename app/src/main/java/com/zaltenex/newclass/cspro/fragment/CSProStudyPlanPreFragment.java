/*
 * Shows a month calendar of study-plan days, coloured by stage, with a stage legend and the
 * selected day's tasks in a list below it. On creation it reads category, goods and product
 * arguments, attaches a presenter and asks it for every plan day in a wide window around now; that
 * reply colours calendar days and builds the legend. Selecting a day turns its scheme colour back
 * into a stage number and then either serves the day from a small in-memory cache or asks the
 * presenter for its details. Presenter callbacks drop detail replies for a day that is no longer
 * selected, cache the rest, and switch between list, empty, error and loading views.
 */
package com.zaltenex.newclass.cspro.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.entity.CSProSelfTskItemBean;
import com.edu24.data.server.cspro.response.CSProStudyPlanRes;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.cspro.adapter.CSProStudyPlanDetailAdapter;
import com.zaltenex.newclass.cspro.presenter.CSProStudyPlanActivityPresenter;
import com.zaltenex.newclass.cspro.presenter.CSProStudyPlanContract;
import com.zaltenex.newclass.cspro.widget.CSProLoadDataStatusView;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.TimeFormatConst;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.utils.Utils;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * CSPRO 学习计划
 */
public class CSProStudyPlanPreFragment extends AppBaseFragment implements CalendarView.OnCalendarInterceptListener, CalendarView.OnYearChangeListener,
        CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener, CSProStudyPlanContract.View {
    /**
     * Adapter for the selected day's task list; it gets its data either from the cache or from a
     * fresh detail reply.
     */
    private CSProStudyPlanDetailAdapter mCsProStudyPlanDetailAdapter;
    /**
     * Day and stage of the last detail request, or of a day whose cached result was empty. The
     * retry click repeats exactly this pair.
     */
    private String mCurrentDate;
    private int mCurrentStage;
    /**
     * Last day handed to onCalendarSelect, or null if that call passed null. Reply handlers
     * compare against it to drop stale detail responses.
     */
    private Calendar mCurrentCalendar;
    private static final String TAG = "CSProStudyPlanPre";

    protected int getContentResId() {
        return R.layout.fragment_cspro_study_plan_pre;
    }

    /**
     * Packs the category, goods and product values into the fragment's arguments under fixed keys.
     * onCreateView reads them back under the same keys and falls back to 0 or null when they are
     * absent.
     */
    public static CSProStudyPlanPreFragment newInstance(int categoryId, String categoryName,
                                                        int secondCategoryID, String secondCategoryName,
                                                        int defaultGoodsId, String defaultGoodsName,
                                                        long productId) {
        CSProStudyPlanPreFragment fragment = new CSProStudyPlanPreFragment();
        Bundle args = new Bundle();
        args.putInt("intent_category_id", categoryId);
        args.putString("intent_category_name", categoryName);
        args.putInt("intent_second_category_id", secondCategoryID);
        args.putString("intent_second_category_name", secondCategoryName);
        args.putInt("intent_goods_id", defaultGoodsId);
        args.putString("intent_goods_name", defaultGoodsName);
        args.putLong("intent_product_id", productId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Detail lists keyed by the zero-padded date string. An empty list marks a day already known
     * to have no tasks, while a missing key means the day has not been fetched yet. The map is
     * cleared in one go once it grows past 20 entries.
     */
    private HashMap<String, List<CSProSelfTskItemBean>> mCacheDetailListHashMap = new HashMap<>();
    /**
     * Scheme days keyed by Calendar.toString(). Each list reply adds to this map, and the whole
     * map is handed to the calendar view.
     */
    Map<String, com.haibin.calendarview.Calendar> mCalendarMap = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order here matters. The views and the presenter must exist before the listeners and
        // requests use them, and the arguments must be read before initData sends the category and
        // product ids.
        View view = inflater.inflate(getContentResId(), container, false);
        bindView(view);
        mPresenter = new CSProStudyPlanActivityPresenter(DataApiFactory.getInstance().getCSProApi());
        mPresenter.onAttach(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mCategoryId = arguments.getInt("intent_category_id", 0);
            mCategoryName = arguments.getString("intent_category_name");
            mSecondCategoryId = arguments.getInt("intent_second_category_id", 0);
            mSecondCategoryName = arguments.getString("intent_second_category_name");
            mGoodsId = arguments.getInt("intent_goods_id", 0);
            mGoodsName = arguments.getString("intent_goods_name");
            mProductId = arguments.getLong("intent_product_id", 0);
        }
        initView(view);
        initEvent();
        initData();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaches the presenter from this view when the fragment leaves its activity.
        mPresenter.onDetach();
    }

    CalendarView mCalendarView;

    CalendarLayout mCalendarLayout;

    LinearLayout mLlPeroidLayout;
    private TextView mTvYearMonth;
    private ImageView mIvPreMonth;
    private ImageView mIvNextMonth;
    private RecyclerView mDetailRecylerView;
    private CSProLoadDataStatusView mDataStatusView;
    private CSProStudyPlanContract.Presenter mPresenter;
    private int mCategoryId;
    private String mCategoryName;
    private int mSecondCategoryId;
    private String mSecondCategoryName;
    private int mGoodsId;
    private String mGoodsName;
    private long mProductId;

    /**
     * Looks up the views, shows the calendar's current year and month in the header, and wires the
     * task list to a vertical adapter. initEvent and initData depend on these fields being set.
     */
    protected void initView(@NonNull View view) {
        mCalendarView = view.findViewById(R.id.calendarView);
        mTvYearMonth = view.findViewById(R.id.tv_year_month);
        mIvPreMonth = view.findViewById(R.id.iv_pre_month);
        mIvNextMonth = view.findViewById(R.id.iv_next_month);
        mCalendarLayout = view.findViewById(R.id.calendarLayout);
        mLlPeroidLayout = view.findViewById(R.id.ll_period_container);
        mDetailRecylerView = view.findViewById(R.id.cspro_task_recycle_view);
        mDataStatusView = view.findViewById(R.id.cspro_task_data_status_view);
        mDataStatusView.setLoadingBackgroundColor(Color.parseColor("#F5F7FB"));
        mTvYearMonth.setText(Utils.getYearMothString(mCalendarView.getCurYear(), mCalendarView.getCurMonth()));
        mCsProStudyPlanDetailAdapter = new CSProStudyPlanDetailAdapter(getActivity());
        mDetailRecylerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDetailRecylerView.setAdapter(mCsProStudyPlanDetailAdapter);

    }

    private void initEvent() {
        mIvNextMonth.setOnClickListener(view -> {
            mCalendarView.scrollToNext(true);
        });
        mIvPreMonth.setOnClickListener(view -> {
            mCalendarView.scrollToPre(true);
        });
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        // Retries the stored day and stage, which also follow a selected day whose empty result is cached.
        mDataStatusView.setOnClickListener(view -> {
            mDataStatusView.showLoadingProgressBarView();
            getStudyPlanDetailFromServer(mCurrentDate, mCurrentStage);
        });
    }

    protected void initData() {
        // Requests plan days from 10 × 365 days before now to the same span after now. The span is
        // 315,360,000,000 ms, which is larger than an int can hold, so the 3600L operand makes the
        // product a long before it can overflow. Leap days are not counted. Scrolling to today
        // then makes the calendar select the current day, which starts the detail load.
        mPresenter.getStudyPlanList(StudyCenterUserHelper.getAuthorization(), mCategoryId, TimeFormatConst.YY_MM_DD_FORMAT.format(new Date(System.currentTimeMillis() - 10 * 365 * 24 * 3600L * 1000)), TimeFormatConst.YY_MM_DD_FORMAT.format(new Date(System.currentTimeMillis() + 10 * 365 * 24 * 3600L * 1000)), mProductId);
        mCalendarView.scrollToCurrent();
    }


    /**
     * Builds a calendar entry for one plan day. The stage sets the day's scheme colour, which
     * getStageFromSchemeColor later reads back. It also gets a type-100 scheme carrying the
     * stage's circle colour.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, CSProStudyPlanRes.StudyPlan studyPlan, int stage) {
        int schemeColor = getColorFromStage(stage);
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(schemeColor);
        com.haibin.calendarview.Calendar.Scheme scheme = new com.haibin.calendarview.Calendar.Scheme();
        scheme.setType(100);
        scheme.setShcemeColor(getCircleColorFromStage(stage));
        calendar.addScheme(scheme);
        return calendar;
    }

    /**
     * Maps stages 1 to 4 to colour resources and stage 5 to a fixed colour; any other stage gives
     * 0. getStageFromSchemeColor reverses this mapping, so the two must be changed together.
     */
    private int getColorFromStage(int stage) {
        switch (stage) {
            case 1:
                return getResources().getColor(R.color.cspro_stage_one_color);
            case 2:
                return getResources().getColor(R.color.cspro_stage_two_color);
            case 3:
                return getResources().getColor(R.color.cspro_stage_three_color);
            case 4:
                return getResources().getColor(R.color.cspro_stage_four_color);
            case 5:
                return 0xFFE7E6FF;
            default:
                return 0;

        }
    }

    /**
     * Circle colours use the same stage cases as getColorFromStage, again with a fixed colour for
     * stage 5 and 0 for any other stage.
     */
    private int getCircleColorFromStage(int stage) {
        switch (stage) {
            case 1:
                return getResources().getColor(R.color.cspro_stage_one_circle_color);
            case 2:
                return getResources().getColor(R.color.cspro_stage_two_circle_color);
            case 3:
                return getResources().getColor(R.color.cspro_stage_three_circle_color);
            case 4:
                return getResources().getColor(R.color.cspro_stage_four_circle_color);
            case 5:
                return 0xFFE7E6FF;
            default:
                return 0;

        }
    }


    @Override
    public void onYearChange(int year) {
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Keeps the header text in step with the month shown, whether the user swiped or used the
        // arrow buttons.
        mTvYearMonth.setText(Utils.getYearMothString(year, month));
    }

    @Override
    public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) {
        // Returning false lets every day be selected, so no day goes through the intercept
        // callbacks.
        return false;
    }

    @Override
    public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean isClick) {
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The field is assigned before the null check, so a null selection also clears the stored
        // day.
        mCurrentCalendar = calendar;
        if (calendar == null) {
            return;
        }
        if (calendar != null) {
            Log.e("onDateSelected", "  -- " + calendar.getYear() + "  --  " + calendar.getMonth() + "  -- " + calendar.getDay() + "  --  " + isClick + "  --   ");
        }
        getCurrentSelectedDayData(calendar);
    }

    /**
     * Has three outcomes for the chosen day. A day not in the cache is fetched with the stage
     * decoded from its scheme colour. A cached non-empty list is shown straight away without a
     * request. A cached empty list shows the empty view and stores the day and stage so the retry
     * click can fetch them again.
     */
    private void getCurrentSelectedDayData(@Nullable Calendar calendar) {
        if (calendar == null) {
            return;
        }
        // Clears the whole cache rather than evicting single entries. For example, once 21 days
        // are cached, the next selection drops all of them and that day is fetched again.
        if (mCacheDetailListHashMap != null && mCacheDetailListHashMap.size() > 20) {
            mCacheDetailListHashMap.clear();
        }

        String patternDate = getPatternDate(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        // Replies are cached under the date string returned with the reply, so a cache hit depends
        // on that string matching this zero-padded form.
        List<CSProSelfTskItemBean> studyPlanDetailList = mCacheDetailListHashMap.get(patternDate);
        int stage;
        if (studyPlanDetailList == null) {
            int schemeColor = calendar.getSchemeColor();
            stage = getStageFromSchemeColor(schemeColor);
            getStudyPlanDetailFromServer(patternDate, stage);
        } else if (studyPlanDetailList.size() > 0) {
            showDataView();
            mCsProStudyPlanDetailAdapter.setData(studyPlanDetailList);
            mCsProStudyPlanDetailAdapter.notifyDataSetChanged();
            return;
        } else {
            mCurrentDate = patternDate;
            mCurrentStage = getStageFromSchemeColor(calendar.getSchemeColor());
            showEmptyView();
        }
    }

    /**
     * Pads month and day to two digits. Month 5 and day 7 give the ending "-05-07", and month 11
     * and day 12 give "-11-12". The year is written as given.
     */
    public String getPatternDate(int year, int month, int day) {
        return year + "-" + (month < 10 ? ("0" + month) : month) + "-" + (day < 10 ? ("0" + day) : day);
    }

    /**
     * java.util.Calendar months start at 0, hence month - 1. Only year, month and day are set, so
     * hour and minute keep the current clock time. The result is true when that instant is at or
     * after TimeUtils.getTomorrowLong().
     */
    public boolean isFuture(int year, int month, int day) {
        long tomorrowLong = TimeUtils.getTomorrowLong();
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.YEAR, year);
        calendar.set(java.util.Calendar.MONTH, month - 1);
        calendar.set(java.util.Calendar.DAY_OF_MONTH, day);
        long timeInMillis = calendar.getTimeInMillis();
        if (timeInMillis >= tomorrowLong) {
            return true;
        }
        return false;
    }
    /**
     * Uses the same construction as isFuture but is true when the instant falls before
     * TimeUtils.getTodayLong().
     */
    public boolean isPast(int year, int month, int day) {
        long today = TimeUtils.getTodayLong();
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.YEAR, year);
        calendar.set(java.util.Calendar.MONTH, month - 1);
        calendar.set(java.util.Calendar.DAY_OF_MONTH, day);
        long timeInMillis = calendar.getTimeInMillis();
        if (timeInMillis < today) {
            return true;
        }
        return false;
    }

    /**
     * Records the day and stage before sending the request, so the retry click repeats this exact
     * request even if the reply fails.
     */
    private void getStudyPlanDetailFromServer(String selectedDate, int stage) {
        mCurrentDate = selectedDate;
        mCurrentStage = stage;
        mPresenter.getStudyPlanDetail(StudyCenterUserHelper.getAuthorization(), mCategoryId, selectedDate, stage, mProductId);
    }

    private void showDataView() {
        mDataStatusView.setVisibility(View.GONE);
        mDetailRecylerView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the list and shows the status view with the nothing-to-study image, its main text and
     * its secondary hint.
     */
    private void showEmptyView() {
        mDetailRecylerView.setVisibility(View.GONE);
        mDataStatusView.setVisibility(View.VISIBLE);
        mDataStatusView.showEmptyView(R.mipmap.cspro_study_plan_nothing_to_study, "暂无学习内容");
        mDataStatusView.setSecondText("先学习其它内容吧");
    }

    /**
     * Error replies are not cached, so selecting the same day again sends a new request.
     */
    private void showErrorView() {
        mDetailRecylerView.setVisibility(View.GONE);
        mDataStatusView.setVisibility(View.VISIBLE);
        mDataStatusView.showErrorView();
    }


    @Override
    public void onGetStudyPlanListSuccess(List<CSProStudyPlanRes.StudyPlan> studyPlanList) {
        // Even when no plan days come back, the selected day is still resolved, so its detail
        // request always runs after the list reply.
        if (studyPlanList != null && studyPlanList.size() > 0) {
            updateSchemeData(studyPlanList);
        }
        getCurrentSelectedDayData(mCurrentCalendar);
    }


    /**
     * Turns each plan's "year-month-day" date into a scheme day and records the stage name for the
     * legend. A plan whose date is empty or has fewer than three parts is skipped. A parse
     * exception is caught per plan, so one bad date skips only that plan.
     */
    private void updateSchemeData(List<CSProStudyPlanRes.StudyPlan> studyPlanList) {
        if (studyPlanList == null || studyPlanList.size() <= 0) {
            return;
        }
        // Keyed by stage so the legend comes out in ascending stage order. If several plans share
        // a stage, the last plan's name is the one kept.
        TreeMap<Integer, String> peroidTreeMap = new TreeMap<>();
        for (int i = 0; i < studyPlanList.size(); i++) {
            CSProStudyPlanRes.StudyPlan studyPlan = studyPlanList.get(i);
            String date = studyPlan.getDate();
            if (!TextUtils.isEmpty(date)) {
                try {
                    String[] split = date.split("-");
                    if (split != null && split.length >= 3) {
                        String year = split[0];
                        String month = split[1];
                        String day = split[2];
                        // Strips at most one leading zero from each part: "07" becomes "7", but
                        // "007" only becomes "07".
                        if (year.startsWith("0") && year.length() > 1) {
                            year = year.substring(1);
                        }
                        if (month.startsWith("0") && month.length() > 1) {
                            month = month.substring(1);
                        }
                        if (day.startsWith("0") && day.length() > 1) {
                            day = day.substring(1);
                        }
                        com.haibin.calendarview.Calendar calendar = getSchemeCalendar(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day), studyPlan, studyPlan.getStage());
                        // Entries from earlier replies stay in the map, because this adds to the
                        // shared field instead of replacing it.
                        mCalendarMap.put(calendar.toString(), calendar);
                        peroidTreeMap.put(studyPlan.getStage(), studyPlan.getStageName());
                    }
                } catch (Exception e) {
                    Log.e(TAG, "学习计划 updateSchemeData try catch error", e);
                }
            }
        }
        updatePeroidLayoutview(peroidTreeMap);
        mCalendarView.setSchemeDate(mCalendarMap);
    }

    /**
     * Rebuilds the legend from scratch. Views are removed first, so repeated list replies do not
     * stack duplicate labels.
     */
    private void updatePeroidLayoutview(TreeMap<Integer, String> mPeroidTreeMap) {
        try {
            mLlPeroidLayout.removeAllViews();
            if (mPeroidTreeMap != null) {
                Set<Integer> keys = mPeroidTreeMap.keySet();
                int size = keys.size();
                for (Integer key : keys) {
                    String value = mPeroidTreeMap.get(key);
                    TextView textView = new TextView(getActivity());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = DisplayUtils.dip2px(15);
                    layoutParams.bottomMargin = DisplayUtils.dip2px(15);
                    // With more than four stages, the labels share the row width equally through
                    // weight 1. With four or fewer, each label keeps its natural width plus 8dp on
                    // both sides. The count includes stages that have no drawable; for example,
                    // stages 0 to 5 give a size of 6 and weighted labels, yet only five labels are
                    // added.
                    if (size > 4) {
                        layoutParams.rightMargin = DisplayUtils.dip2px(8);
                        layoutParams.weight = 1;
                    } else {
                        layoutParams.rightMargin = DisplayUtils.dip2px(8);
                        layoutParams.leftMargin = DisplayUtils.dip2px(8);
                    }
                    textView.setText(value);
                    textView.setTextSize(11);
                    Drawable drawable = getDrawableFromStage(key);
                    // Stages outside 1 to 5 have no drawable, and their labels are not added to
                    // the row.
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(null, null, drawable, null);
                        textView.setCompoundDrawablePadding(DisplayUtils.dip2px(6));
                        textView.setTextColor(Color.parseColor("#2A2C34"));
                        mLlPeroidLayout.addView(textView, layoutParams);
                    }
                }
            }
        } catch (Exception e) {
            YLog.error(CSProStudyPlanPreFragment.this, "updatePeroidLayoutview try catch error", e);
        }
    }

    /**
     * Inverts getColorFromStage. The comparisons run in stage order, so if two resource colours
     * are equal the lower stage wins. Any unmatched colour, including a day with no scheme, gives
     * stage 0.
     */
    private int getStageFromSchemeColor(int schemeColor) {
        if (schemeColor == getResources().getColor(R.color.cspro_stage_one_color)) {
            return 1;
        } else if (schemeColor == getResources().getColor(R.color.cspro_stage_two_color)) {
            return 2;
        } else if (schemeColor == getResources().getColor(R.color.cspro_stage_three_color)) {
            return 3;
        } else if (schemeColor == getResources().getColor(R.color.cspro_stage_four_color)) {
            return 4;
        } else if (schemeColor == 0xFFE7E6FF) {
            return 5;
        } else {
            return 0;
        }
    }

    /**
     * Legend marker for each stage from 1 to 5; any other stage returns null, which drops that
     * stage's label from the legend.
     */
    private Drawable getDrawableFromStage(int stage) {
        switch (stage) {
            case 1:
                return getResources().getDrawable(R.drawable.shape_cs_period_one);
            case 2:
                return getResources().getDrawable(R.drawable.shape_cs_period_two);
            case 3:
                return getResources().getDrawable(R.drawable.shape_cs_period_three);
            case 4:
                return getResources().getDrawable(R.drawable.shape_cs_period_four);
            case 5:
                return getResources().getDrawable(R.drawable.shape_cs_period_five);
            default:
                return null;
        }
    }

    @Override
    public void onGetStudyPlanListFailure(Throwable error) {
        // The failure is logged, and the selected day is still loaded, so the task list does not
        // stay in the loading state.
        YLog.error(CSProStudyPlanPreFragment.this, "获取学习计划StudyPlanList失败", error);
        getCurrentSelectedDayData(mCurrentCalendar);
    }

    @Override
    public void onGetStudyPlanDetailPreSuccess(List<CSProSelfTskItemBean> selfTaskList, String date, int stage) {
        // Drops the reply when the user has since selected a different day, so a slow response
        // cannot overwrite the list. When no day is stored, the reply is always accepted.
        if (mCurrentCalendar != null) {
            String patternDate = getPatternDate(mCurrentCalendar.getYear(), mCurrentCalendar.getMonth(), mCurrentCalendar.getDay());
            if (!TextUtils.isEmpty(patternDate) && !patternDate.equals(date)) {
                return;
            }
        }
        if (selfTaskList != null && selfTaskList.size() > 0) {
            showDataView();
            if (date != null) {
                String[] split = date.split("-");
                if (split != null && split.length >= 3) {
                    String year = split[0];
                    String month = split[1];
                    String day = split[2];
                    if (year.startsWith("0") && year.length() > 1) {
                        year = year.substring(1);
                    }
                    if (month.startsWith("0") && month.length() > 1) {
                        month = month.substring(1);
                    }
                    if (day.startsWith("0") && day.length() > 1) {
                        day = day.substring(1);
                    }
                }
            }
            // Stamps the requested stage onto every task before the list is shown and cached.
            for (CSProSelfTskItemBean detail : selfTaskList) {
                detail.setStage(stage);
            }
            mCsProStudyPlanDetailAdapter.setData(selfTaskList);
            // The list shown is the same instance that goes into the cache, keyed by the reply's
            // date string.
            mCacheDetailListHashMap.put(date, selfTaskList);
            mCsProStudyPlanDetailAdapter.notifyDataSetChanged();
        } else {
            showEmptyView();
            // Caches an empty list so that reselecting this day shows the empty view without a new
            // request.
            mCacheDetailListHashMap.put(date, new ArrayList<>());
        }
    }

    @Override
    public void onGetStudyPlanDetailPreFailure(Throwable error, String date) {
        // Uses the same stale-day check as the success handler, so an old failure cannot replace a
        // newer day's view.
        if (mCurrentCalendar != null) {
            String patternDate = getPatternDate(mCurrentCalendar.getYear(), mCurrentCalendar.getMonth(), mCurrentCalendar.getDay());
            if (!TextUtils.isEmpty(patternDate) && !patternDate.equals(date)) {
                return;
            }
        }
        showErrorView();
    }

    @Override
    public void onShowLoadingProgressBar() {
        // Shows the loading indicator and hides the list while a request is running.
        showLoadingView();
        mDetailRecylerView.setVisibility(View.GONE);
    }

    @Override
    public void onHideLoadingProgressBar() {

    }

    @Override
    public void showLoadingView() {
        mDataStatusView.setVisibility(View.VISIBLE);
        mDataStatusView.showLoadingProgressBarView();
    }

    @Override
    public boolean isActive() {
        // True only while the host activity exists and is not finishing.
        return getActivity() != null && !getActivity().isFinishing();
    }

    private View mTvToday;

    /**
     * Runs before initView, so it only wires the today button; the other views are looked up
     * later.
     */
    private void bindView(View rootView) {
        mTvToday = rootView.findViewById(R.id.tv_today);
        mTvToday.setOnClickListener((v) -> {
            onViewClicked(v);
        });
    }

    private void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_today) {
            // The null check covers a click arriving before initView has assigned the calendar
            // view. Scrolling to today also makes the calendar select the current day.
            if (mCalendarView != null) {
                mCalendarView.scrollToCurrent();
            }
        }
    }
}
