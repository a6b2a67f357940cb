/*
 * Renders a study-plan panel: a week-only calendar whose days are marked by plan stage and
 * completion, a header that pages through study figures for the chosen day, and that day's task
 * list, which can fold away all but its first two rows. A controller drives it through the
 * listener methods. showStudyPlan marks the calendar and restores or picks the selected day.
 * refreshHeaderStudyData and refreshTodayTaskData then fill the header and the list for that date.
 * Day selection, task, homework, live, download and punch-card taps go out to listeners set from
 * outside. The selected Calendar, the task adapter, the hidden-row list and the pending punch-card
 * position are state shared by these calls.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.edu24.data.server.cspro.entity.CSProTodayStudyData;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes.StudyPlanDetail;
import com.edu24.data.server.cspro.response.CSProStudyPlanRes;
import com.zaltenex.newclass.cspro.adapter.CSProStudyPlanTaskAdapter;
import com.zaltenex.newclass.cspro.api.response.SavePunchCardRecordRes;
import com.zaltenex.newclass.cspro.fragment.planning.listener.IPlanningListListener;
import com.zaltenex.newclass.cspro.listener.IStudyPlanListener;
import com.zaltenex.newclass.cspro.listener.PlanViewCallBack;
import com.zaltenex.newclass.cspro.viewmodel.BaseStudyPlanItemModel;
import com.zaltenex.newclass.cspro.viewmodel.CSProStudyPlanBottomTipsModel;
import com.zaltenex.newclass.cspro.viewmodel.CSProStudyPlanLiveModel;
import com.zaltenex.newclass.cspro.viewmodel.CSProStudyPlanTaskModel;
import com.zaltenex.newclass.cspro.viewmodel.CSProTaskItemClickListener;
import com.zaltenex.newclass.storage.PrefStore;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.RandomUtils;
import com.lorlanex.android.platform.utils.TimeFormatConst;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.utils.Utils;
import com.lorlanex.android.platform.viewholder.CommonExpandCollapseListener;
import com.lorlanex.android.platform.viewholder.model.ItemExpandCollapseModel;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.CommonDialogV1;
import com.lorlanex.android.platform.widgets.viewpager.LoopPagerAdapter;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.CsproViewStudyPlanBinding;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own calendar listener for year, month, week, select and intercept events, all
 * registered in init(), and as the view side of the study-plan listener contract.
 */
public class CSProStudyPlanView extends ConstraintLayout implements View.OnClickListener,
        CalendarView.OnCalendarInterceptListener,
        CalendarView.OnYearChangeListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnWeekChangeListener,
        CalendarView.OnCalendarSelectListener,
        IStudyPlanListener {
    /**
     * Holds the rows of the selected day's task list; refreshTodayTaskData clears and refills it,
     * and supplyCurrentPlanDetail and the expand/collapse listener read from it.
     */
    protected CSProStudyPlanTaskAdapter mTaskAdapter;
    protected CsproViewStudyPlanBinding mBinding;
    /**
     * The day last reported by the calendar's select callback; showStudyPlan scrolls back to it
     * after new plan data arrives, and it stays null until the first selection.
     */
    protected Calendar mCurrentCalendar;

    /**
     * When true, rows past DEFAULT_TASK_ITEM_COUNT go into expandItemList instead of the adapter;
     * it must be set before refreshTodayTaskData runs to change the grouping.
     */
    private boolean enableCollapseTask = true;

    public void setEnableCollapseTask(boolean enableCollapseTask) {
        this.enableCollapseTask = enableCollapseTask;
    }
    /**
     * Number of rows shown before the rest are folded behind the expand toggle.
     */
    private final int DEFAULT_TASK_ITEM_COUNT = 2;

    /**
     * Created on the first study-day header refresh and reused afterwards, with only its data list
     * swapped.
     */
    private StudyDataTextAdapter mStudyDataTextAdapter;

    /**
     * Date string of the last entry in the plan list from showStudyPlan; showTaskEmptyView
     * compares against it when a day has no plan object.
     */
    private String mLastDayHasStudyPlan;
    public CSProStudyPlanView(@NonNull Context context) {
        this(context, null);
    }

    public CSProStudyPlanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSProStudyPlanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Hook for subclasses to inflate another layout; that layout still has to carry every view id
     * CsproViewStudyPlanBinding binds, or bind() fails in init().
     */
    protected int getContentLayout() {
        return R.layout.cspro_view_study_plan;
    }

    /**
     * Inflates the layout into this view, binds it, sets up the vertical task list and wires the
     * calendar callbacks and the month arrow and today buttons. initViews() runs last, so a
     * subclass override sees a fully bound mBinding.
     */
    protected void init() {
        View view = LayoutInflater.from(getContext())
                .inflate(getContentLayout(), this, true);
        mBinding = CsproViewStudyPlanBinding.bind(view);
        mTaskAdapter = new CSProStudyPlanTaskAdapter(getContext());
        mBinding.taskRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mBinding.taskRecycleView.setAdapter(mTaskAdapter);
        mBinding.tvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.calendarView.scrollToCurrent();
            }
        });
        // Year, select, intercept, month and week callbacks all point back to this view; the
        // select callback is the one that updates mCurrentCalendar and notifies mEventListener.
        mBinding.calendarView.setOnYearChangeListener(this);
        //设置日期点击事件
        mBinding.calendarView.setOnCalendarSelectListener(this);
        //设置日期拦截事件（当前类中已经设置）
        mBinding.calendarView.setOnCalendarInterceptListener(this);
        //设置月份切换事件（当前类中已经设置）
        mBinding.calendarView.setOnMonthChangeListener(this);
        //设置周切换事件（当前类中已经设置）
        mBinding.calendarView.setOnWeekChangeListener(this);
        // The header pager auto-advances every 3000 ms, with an 8 dp gap between pages.
        mBinding.viewPager.setChangeDelay(3000);
        mBinding.viewPager.setPageMargin(DisplayUtils.dip2px(getContext(), 8.0F));
        mBinding.tvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTodayDay();
            }
        });
        mBinding.tvYearMonth.setText(Utils.
                getYearMothString(mBinding.calendarView.getCurYear(), mBinding.calendarView.getCurMonth()));
        mBinding.ivPreMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.calendarView.scrollToPre(true);
            }
        });
        mBinding.ivNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.calendarView.scrollToNext(true);
            }
        });

        mBinding.tvYearMonth.setText(Utils.
                getYearMothString(mBinding.calendarView.getCurYear(), mBinding.calendarView.getCurMonth()));
        // With nested scrolling off, the task list scrolls with its parent rather than on its own.
        mBinding.taskRecycleView.setNestedScrollingEnabled(false);
        initViews();
    }

    /**
     * Default look: the calendar is locked to week view and the period container, date row and top
     * divider are hidden; subclasses can override to show them.
     */
    protected void initViews() {
        mBinding.calendarLayout.setModeOnlyWeekView();
        mBinding.llPeriodContainer.setVisibility(GONE);
        mBinding.calendarDate.setVisibility(View.GONE);
        mBinding.vCalendarTopLine.setVisibility(View.GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                return;
        }
    }

    /**
     * Returning false intercepts no day, so every day on the calendar can be selected.
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    /**
     * Stores the calendar before the null check, so a null selection also clears mCurrentCalendar;
     * only a non-null day is forwarded to the event listener.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mCurrentCalendar = calendar;
        if (calendar == null) {
            return;
        }
        if (mEventListener != null) {
            mEventListener.onSelectedCalendarDay(calendar);
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Keeps the year/month title in step with the month the calendar has scrolled to.
        mBinding.tvYearMonth.setText(Utils.getYearMothString(year, month));
    }

    @Override
    public void onYearChange(int year) {
    }

    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
    }

    /**
     * With a non-empty list, records the last entry's date, shows the calendar, marks every plan
     * day and then selects a day. With an empty or null list, shows the "no plan" view whose
     * button reports onSettingStudyPlanClick.
     */
    @Override
    public void showStudyPlan(List<CSProStudyPlanRes.StudyPlan> studyPlanList) {
        if (studyPlanList != null && studyPlanList.size() > 0) {
            // Takes the last element as the final plan day, which relies on the list being in date
            // order.
            mLastDayHasStudyPlan = studyPlanList.get(studyPlanList.size() - 1).getDate();
            showStudyPlanView();
            addSchemeData(studyPlanList);
            // On the first load no day has been picked yet, so today is selected; on later loads
            // the previously selected day is scrolled back into view.
            if (mCurrentCalendar == null) {
                scrollToTodayDay();
            } else {
                mBinding.calendarView.scrollToCalendar(mCurrentCalendar.getYear(),
                        mCurrentCalendar.getMonth(), mCurrentCalendar.getDay());
            }
        } else {
            showNoStudyPlanView();
            mBinding.llPeriodContainer.setVisibility(GONE);
            // The lambda checks mEventListener at click time, so a listener set after this call is
            // still used.
            mBinding.noStudyPlan.setEventListener((View view)-> {
                if(mEventListener != null){
                    mEventListener.onSettingStudyPlanClick();
                }
            });
        }
    }

    /**
     * Shows the calendar and task area and hides the empty-plan view; the period container stays
     * hidden as in initViews().
     */
    protected void showStudyPlanView() {
        mBinding.llPeriodContainer.setVisibility(GONE);
        mBinding.calendarLayout.setVisibility(VISIBLE);
        mBinding.taskOtherView.setVisibility(View.VISIBLE);
        mBinding.noStudyPlan.setVisibility(View.GONE);
    }

    /**
     * Reuses the status view as a retry target: tapping it runs the caller's listener.
     */
    @Override
    public void showDataErrorView(OnClickListener mRetryClickListener) {
        mBinding.taskDataStatusView.showStatusView();
        mBinding.taskDataStatusView.setOnClickListener(mRetryClickListener);
    }

    /**
     * Same status view as the data error, but with the empty-course icon, the given tips plus a
     * fixed line asking the user to contact support, and no click action.
     */
    @Override
    public void showStudyPlanErrorView(String errorTips) {
        mBinding.taskDataStatusView.showStatusView();
        mBinding.taskDataStatusView.setStatusIcon(R.mipmap.ic_empty_course);
        mBinding.taskDataStatusView.setStatusTips(errorTips + "\n请联系客服解决");
        mBinding.taskDataStatusView.setOnClickListener(null);
    }

    /**
     * Rebuilds the task list for one date. Each detail becomes a live row (resource type 8) or a
     * study row, bound to the day's plan and click listeners. A delay tip and an expand toggle may
     * follow, and the previous expanded state is kept unless forceRefresh is true.
     */
    @Override
    public void refreshTodayTaskData(CSProStudyPlanRes.StudyPlan todayStudyPlan, List<CSProStudyPlanDetailRes.StudyPlanDetail> studyPlanDetailList,
                                     String date, int stage, boolean forceRefresh) {
        // Found by scanning the old adapter rows before they are cleared; with forceRefresh it
        // stays null, so the new list starts collapsed.
        ItemExpandCollapseModel lastExpandCollapseModel = null;
        if (!forceRefresh) {
            List<Visitable> visitables = mTaskAdapter.getDatas();
            for (Visitable visitable : visitables) {
                // 展开/收起条目的类型
                if (visitable.type() == 1087897) {
                    // Only the first toggle row is taken; a list built here holds at most one.
                    lastExpandCollapseModel = (ItemExpandCollapseModel) visitable;
                    break;
                }
            }
        }
        // Both collections are emptied together so rows hidden by the previous refresh cannot
        // return under the new day.
        expandItemList.clear();
        mTaskAdapter.clearData();
        if (studyPlanDetailList != null && studyPlanDetailList.size() > 0) {
            showTaskRecycleView();
            boolean isFuture = false;
            boolean isPast = false;
            // The date is expected as yyyy-MM-dd; with fewer than three parts, isFuture and isPast
            // both stay false. A non-numeric part makes Integer.parseInt throw out of this method.
            String[] split = date.split("-");
            if (split != null && split.length >= 3) {
                //时间格式 yyyy-MM-dd
                String yearString = split[0];
                String monthString = split[1];
                String dayString = split[2];
                // Drops one leading zero, so "05" becomes "5"; Integer.parseInt would give the
                // same value either way.
                if (yearString.startsWith("0") && yearString.length() > 1) {
                    yearString = yearString.substring(1);
                }
                if (monthString.startsWith("0") && monthString.length() > 1) {
                    monthString = monthString.substring(1);
                }
                if (dayString.startsWith("0") && dayString.length() > 1) {
                    dayString = dayString.substring(1);
                }
                int currentYear = Integer.parseInt(yearString);
                int currentMonth = Integer.parseInt(monthString);
                int currentDay = Integer.parseInt(dayString);
                // Both flags come from the same date, so a detail can be marked future, past or
                // neither (today), and every detail of the call gets the same flags and stage.
                isFuture = isFuture(currentYear, currentMonth, currentDay);
                isPast = isPast(currentYear, currentMonth, currentDay);
            }
            // addedReview notes a resource type 7 row, used for the review-report guide.
            // addedVideo notes any non-live row, which is what allows the delay tip.
            boolean addedReview = false;
            boolean addedVideo = false;
            StudyPlanDetail firstStudyPlanDetail = studyPlanDetailList.get(0);
            // Each detail object is changed in place: its future, past and stage fields are
            // overwritten before it is wrapped in a row model.
            for (int i = 0; i < studyPlanDetailList.size(); i++) {
                StudyPlanDetail studyPlanDetail = studyPlanDetailList.get(i);
                studyPlanDetail.setFuture(isFuture);
                studyPlanDetail.setPast(isPast);
                studyPlanDetail.setStage(stage);
                Visitable model;
                // Live rows get homework and live-button handlers; every other resource type
                // becomes a study row that opens through mTaskStartStudyClickListener.
                if (studyPlanDetail.getResourceType() == 8) {
                    //直播
                    CSProStudyPlanLiveModel cspLiveModel = new CSProStudyPlanLiveModel();
                    cspLiveModel.setEnterHomeworkClickListener(mEnterHomeworkClickListener);
                    cspLiveModel.setLiveButtonClickListener(mLiveButtonClickListener);
                    model = cspLiveModel;
                } else {
                    //学习
                    if (studyPlanDetail.getResourceType() == 7) {
                        addedReview = true;
                    }
                    CSProStudyPlanTaskModel npTaskModel = new CSProStudyPlanTaskModel();
                    npTaskModel.setTaskClickListener(mTaskStartStudyClickListener);
                    model = npTaskModel;
                    addedVideo = true;
                }
                ((BaseStudyPlanItemModel) model).setDownloadMaterialListener(mDownloadMaterial);
                ((BaseStudyPlanItemModel) model).setStudyPlanDetail(studyPlanDetail);
                // Without a plan for the day, one placeholder plan carrying only the date is built
                // on the first pass and shared by every row, and it is the object the delay check
                // below reads.
                if (todayStudyPlan == null) {
                    todayStudyPlan = new CSProStudyPlanRes.StudyPlan();
                    todayStudyPlan.setDate(date);
                }
                ((BaseStudyPlanItemModel) model).setStudyPlan(todayStudyPlan);
                ((BaseStudyPlanItemModel) model).setIPlanningTreeNodeListListener(mIPlanningListListener);

                // Goes to the adapter or to the hidden list depending on enableCollapseTask and
                // how many rows are already visible.
                addRecycleViewItem(model);

            }
            if (todayStudyPlan != null) {
                // The tip is added only when the plan is marked delayed (status 1) and at least
                // one study row exists; a day of live rows only gets no tip.
                if (todayStudyPlan.getDelayStatus() == 1) {
                    if (addedVideo) {
                        CSProStudyPlanBottomTipsModel tipsModel = new CSProStudyPlanBottomTipsModel();
                        tipsModel.setTipsText("小过已将部分任务归入后续的学习计划中");
                        // With nothing hidden the tip goes straight under the visible rows.
                        // Otherwise it joins the hidden list, so it stays after the last task once
                        // the list is expanded. For example, 3 details give 2 shown rows and 2
                        // hidden entries: the third task and the tip.
                        if (expandItemList.isEmpty()) {
                            mTaskAdapter.addData(tipsModel);
                        } else {
                            addRecycleViewItem(tipsModel);
                        }
                    }

                }
            }
            // The toggle is added only when more than two details arrived; with exactly two, the
            // delay tip is added directly and no toggle appears.
            if (enableCollapseTask && studyPlanDetailList != null && studyPlanDetailList.size() > DEFAULT_TASK_ITEM_COUNT) {
                ItemExpandCollapseModel expandCollapseModel = new ItemExpandCollapseModel();
                expandCollapseModel.setCollapseString("点击收起");
                expandCollapseModel.setExpandString("展开更多");
                expandCollapseModel.setExpandIconResourceId(R.mipmap.cspro_icon_item_expand);
                expandCollapseModel.setCollapseIconResourceId(R.mipmap.cspro_icon_item_collapse);
                // The expand start is the last row in the adapter before the hidden rows are put
                // back. With 5 details, that is the second task row.
                expandCollapseModel.setExpandStartItem(mTaskAdapter.getItem(mTaskAdapter.getItemCount() - 1));
                // Restores the expanded state across a non-forced refresh: hidden rows go back
                // into the adapter before the toggle, so the toggle stays the last row.
                if (lastExpandCollapseModel != null && lastExpandCollapseModel.isExpanded()) {
                    mTaskAdapter.addData(expandItemList);
                    expandCollapseModel.setExpanded(true);
                }
                // The shared listener moves expandItemList in and out of mTaskAdapter when the
                // toggle is tapped.
                expandCollapseModel.setOnStateChangeListener(mExpandCollapseListener);
                mTaskAdapter.addData(expandCollapseModel);
            }

            // Cannot happen with a non-empty detail list, since the first row is always added to
            // the adapter; it guards the empty-view fallback.
            if (mTaskAdapter.getItemCount() == 0) {
                showTaskEmptyView(todayStudyPlan, date);
            }
            // Posted to the list's message queue, so the full refresh runs after this method has
            // finished building the rows.
            mBinding.taskRecycleView.post(new Runnable() {
                @Override
                public void run() {
                    mTaskAdapter.notifyDataSetChanged();
                }
            });
            if (addedReview) {
                // The guide is requested only while PrefStore reports it was never shown; this
                // view does not set that flag itself.
                if (!PrefStore.getInstance().isEverShowReviewReportGuide()) {
                    if(mOnShowReviewReportGuideListener != null){
                        mOnShowReviewReportGuideListener.showGuide();
                    }
                }
            }
        } else {
            // A null or empty detail list shows one of the empty views picked by
            // showTaskEmptyView.
            showTaskEmptyView(todayStudyPlan, date);
        }
    }

    /**
     * With collapsing on, the first DEFAULT_TASK_ITEM_COUNT rows go to the adapter and each later
     * one to expandItemList. With 5 details, rows 0 and 1 are shown and rows 2 to 4 are hidden.
     */
    private void addRecycleViewItem(Visitable visitable) {
        if (!enableCollapseTask) {
            mTaskAdapter.addData(visitable);
        } else {
            if (mTaskAdapter.getItemCount() >= DEFAULT_TASK_ITEM_COUNT) {
                expandItemList.add(visitable);
            } else {
                mTaskAdapter.addData(visitable);
            }
        }
    }


    /**
     * Background drawable for task rows; subclasses can override it.
     */
    protected int getTaskItemBgResourceId() {
        return R.drawable.cspro_shape_task_item_bg;
    }

    /**
     * Chooses the header state. A null detail list only toggles the lock text. An unlocked plan
     * (lock 0) gets rest-day totals, the paged study header when it has details, or nothing. A
     * locked plan shows the lock text with no header, and a missing plan hides both.
     */
    @Override
    public void refreshHeaderStudyData(CSProStudyPlanRes.StudyPlan todayStudyPlan, List<StudyPlanDetail> studyPlanDetailList,
                                       @Nullable CSProTodayStudyData todayStudyData, String date) {
        if (studyPlanDetailList != null) {
            if(todayStudyPlan != null){
                if(todayStudyPlan.getLock() == 0){
                    mBinding.textStudyPlanLock.setVisibility(GONE);
                    if (todayStudyPlan.isRestDay()) {
                        //休息日
                        refreshRestDayHeaderStudyData(todayStudyData);
                        mBinding.viewPager.setVisibility(GONE);
                    } else if (studyPlanDetailList.size() > 0) {
                        refreshStudyDayHeaderStudyData(todayStudyData, date);
                        mBinding.viewPager.setVisibility(VISIBLE);
                        mBinding.textTargetKnowledgeCount.setVisibility(View.GONE);
                        mBinding.textTargetStudyLength.setVisibility(View.GONE);
                    } else {
                        hidHeaderStudyData();
                    }
                }else {

                    mBinding.textStudyPlanLock.setVisibility(VISIBLE);
                    hidHeaderStudyData();
                }
            }else {
                hidHeaderStudyData();
                mBinding.textStudyPlanLock.setVisibility(GONE);
            }

        } else {
            if (todayStudyPlan != null && todayStudyPlan.getLock() != 0) {
                mBinding.textStudyPlanLock.setVisibility(VISIBLE);
            }else {
                mBinding.textStudyPlanLock.setVisibility(GONE);
            }
            hidHeaderStudyData();
        }
    }

    /**
     * Hides both header text lines and the pager.
     */
    private void hidHeaderStudyData() {
        mBinding.textTargetKnowledgeCount.setVisibility(View.GONE);
        mBinding.textTargetStudyLength.setVisibility(View.GONE);
        mBinding.viewPager.setVisibility(GONE);
    }

    /**
     * For rest days, shows mastered knowledge points and studied minutes with the figures colored,
     * or hides both lines when there is no data; the pager is hidden in either case.
     */
    private void refreshRestDayHeaderStudyData(CSProTodayStudyData todayStudyData) {
        if (todayStudyData != null) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append("已掌握知识点：");
            int start = stringBuilder.length();
            stringBuilder.append(todayStudyData.getFinishKnowledgeCount() + "(个)");
            // The span covers only the number and its unit, from start to the end of the builder.
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#8C8C8C")), start, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.textTargetKnowledgeCount.setText(stringBuilder);
            // The builder is reused for the second line; clear() removes its text and spans, and
            // the first TextView keeps the text it was given.
            stringBuilder.clear();
            stringBuilder.append("已学习时长：");
            start = stringBuilder.length();
            stringBuilder.append(todayStudyData.getFinishStudyLength() + "(分钟)");
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#8C8C8C")), start, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.textTargetStudyLength.setText(stringBuilder);
            mBinding.textTargetKnowledgeCount.setVisibility(View.VISIBLE);
            mBinding.textTargetStudyLength.setVisibility(View.VISIBLE);
        } else {
            mBinding.textTargetKnowledgeCount.setVisibility(View.GONE);
            mBinding.textTargetStudyLength.setVisibility(View.GONE);
        }
        mBinding.viewPager.setVisibility(GONE);

    }

    /**
     * Fills the header pager with the same data object repeated: one page when compareDate of
     * today's formatted date against the given date is negative, four otherwise.
     * StudyDataTextAdapter alternates layouts by position, so four pages give two figure pages and
     * two head-count pages.
     */
    private void refreshStudyDayHeaderStudyData(CSProTodayStudyData todayStudyData, String date) {
        List<CSProTodayStudyData> dataList = new ArrayList<>(4);
        if (TimeUtils.compareDate(TimeFormatConst.YY_MM_DD_FORMAT.format(new Date()), date) < 0) {
            dataList.add(todayStudyData);
        } else {
            dataList.add(todayStudyData);
            dataList.add(todayStudyData);
            dataList.add(todayStudyData);
            dataList.add(todayStudyData);
        }
        // The first call creates and attaches the adapter; later calls replace its list and
        // notify, keeping the pager's adapter instance.
        if (mStudyDataTextAdapter == null) {

            mStudyDataTextAdapter = new StudyDataTextAdapter(getContext(), dataList);
            mBinding.viewPager.setAdapter(mStudyDataTextAdapter);
        } else {
            mStudyDataTextAdapter.setData(dataList);
            mStudyDataTextAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Modal notice that the chapter summary must be finished before the review and report can be
     * opened; its single button only dismisses it.
     */
    @Override
    public void showChapterSummaryNoCompleteDialog() {
        new CSProDialog.Builder(getContext())
                .setTitle("小过老师提醒")
                .setMessage("完成章总结的全部学习后\n才能开始查看回顾与报告哦~")
                .setMiddleButton("知道了", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .show();
    }

    /**
     * Shows the loading indicator and hides the list and both empty views, so only the spinner is
     * visible until data or an error arrives.
     */
    @Override
    public void showDataLoadingView() {
        mBinding.taskDataStatusView.showLoadingView();
        mBinding.taskRecycleView.setVisibility(GONE);
        mBinding.noStudyPlan.setVisibility(View.GONE);
        mBinding.studyPlanTaskEmpty.setVisibility(View.GONE);
    }

    @Override
    public void hideStatusDataView() {
        mBinding.taskDataStatusView.hide();
    }

    /**
     * mBinding is set by the base init() from every constructor, so this returns true for any view
     * built with it.
     */
    @Override
    public boolean isActive() {
        return mBinding != null;
    }


    /**
     * Zero-pads month and day to two digits: year with month 3 and day 5 gives the year followed
     * by "-03-05". The year is written as given.
     */
    public String getPatternDate(int selectYear, int selectMoth, int selectDay) {
        String selectMonthString;
        if (selectMoth < 10) {
            selectMonthString = "0" + selectMoth;
        } else {
            selectMonthString = "" + selectMoth;
        }

        String selectDayString;
        if (selectDay < 10) {
            selectDayString = "0" + selectDay;
        } else {
            selectDayString = "" + selectDay;
        }
        return selectYear + "-" + selectMonthString + "-" + selectDayString;
    }

    /**
     * Only year, month and day are set on a Calendar from getInstance(), so the time of day stays
     * at the current moment. The result is true when that instant is at or after
     * TimeUtils.getTomorrowLong().
     */
    public boolean isFuture(int selectYear, int selectMoth, int selectDay) {
        long compareTime = TimeUtils.getTomorrowLong();
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.YEAR, selectYear);
        calendar.set(java.util.Calendar.MONTH, selectMoth - 1);
        calendar.set(java.util.Calendar.DAY_OF_MONTH, selectDay);
        long selectDayLong = calendar.getTimeInMillis();
        if (selectDayLong >= compareTime) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same construction as isFuture, but true when the instant falls before
     * TimeUtils.getTodayLong().
     */
    public boolean isPast(int selectYear, int selectMoth, int selectDay) {
        long compareTime = TimeUtils.getTodayLong();
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.YEAR, selectYear);
        calendar.set(java.util.Calendar.MONTH, selectMoth - 1);
        calendar.set(java.util.Calendar.DAY_OF_MONTH, selectDay);
        long selectDayLong = calendar.getTimeInMillis();
        if (selectDayLong < compareTime) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pushes the built map into the calendar so each plan day draws its color and markers.
     */
    protected void addSchemeData(List<CSProStudyPlanRes.StudyPlan> studyPlanList) {
        mBinding.calendarView.addSchemeDate(getCalendarSchemeData(studyPlanList));
    }

    /**
     * Builds one marked Calendar per plan entry with a non-empty yyyy-MM-dd date. An entry whose
     * parse throws is logged and skipped, so one bad date does not drop the rest.
     */
    private Map<String, Calendar> getCalendarSchemeData(List<CSProStudyPlanRes.StudyPlan> studyPlanList) {
        Map<String, Calendar> schemeSetData = new HashMap<>();

        for (int i = 0; i < studyPlanList.size(); i++) {
            CSProStudyPlanRes.StudyPlan studyPlan = studyPlanList.get(i);
            String date = studyPlan.getDate();
            if (!TextUtils.isEmpty(date)) {
                try {
                    String[] split = date.split("-");
                    if (split != null && split.length >= 3) {
                        //时间格式 yyyy-MM-dd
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
                        int currentYear = Integer.parseInt(yearString);
                        int currentMonth = Integer.parseInt(monthString);
                        int currentDay = Integer.parseInt(dayString);

                        Calendar schemeCalendar = getSchemeCalendar(currentYear, currentMonth, currentDay, studyPlan);

                        // Keyed by the calendar's toString(); a later entry with the same key
                        // replaces the earlier one in the map.
                        schemeSetData.put(schemeCalendar.toString(), schemeCalendar);
                    }
                } catch (Exception e) {
                    YLog.error("", "学习计划 updateSchemeData try catch error", e);

                }
            }
        }

        return schemeSetData;
    }


    /**
     * Maps stages 1 to 4 to color resources and stage 5 to a fixed integer color. Any other stage
     * yields 0, which getStageFromSchemeColor reads as stage 0 unless a resource color also equals
     * 0.
     */
    private int getColorFromStage(int stage) {
        int color = 0;
        switch (stage) {
            case 1:
                color = getResources().getColor(R.color.cspro_stage_one_color);
                break;
            case 2:
                color = getResources().getColor(R.color.cspro_stage_two_color);
                break;
            case 3:
                color = getResources().getColor(R.color.cspro_stage_three_color);
                break;
            case 4:
                color = getResources().getColor(R.color.cspro_stage_four_color);
                break;
            case 5:
                color = -1579265;
                break;
        }
        return color;
    }

    /**
     * Same stage mapping as getColorFromStage but with the circle color resources; stage 5 uses
     * the same fixed integer.
     */
    private int getCircleColorFromStage(int stage) {
        int color = 0;
        switch (stage) {
            case 1:
                color = getResources().getColor(R.color.cspro_stage_one_circle_color);
                break;
            case 2:
                color = getResources().getColor(R.color.cspro_stage_two_circle_color);
                break;
            case 3:
                color = getResources().getColor(R.color.cspro_stage_three_circle_color);
                break;
            case 4:
                color = getResources().getColor(R.color.cspro_stage_four_circle_color);
                break;
            case 5:
                color = -1579265;
                break;
        }
        return color;
    }

    /**
     * 由日历标记颜色换算出所属阶段
     */
    @Override
    public int getStageFromSchemeColor(int itemColor) {
        // Inverse of getColorFromStage: compares against the four stage colors in order, then the
        // fixed stage-5 value, and returns 0 when nothing matches.
        int stage = 0;
        if (itemColor == getResources().getColor(R.color.cspro_stage_one_color)) {
            stage = 1;
        } else if (itemColor == getResources().getColor(R.color.cspro_stage_two_color)) {
            stage = 2;
        } else if (itemColor == getResources().getColor(R.color.cspro_stage_three_color)) {
            stage = 3;
        } else if (itemColor == getResources().getColor(R.color.cspro_stage_four_color)) {
            stage = 4;
        } else if (itemColor == -1579265) {
            stage = 5;
        }
        return stage;
    }

    /**
     * Builds the calendar cell for one plan day: the stage color as the day's scheme color, one
     * scheme with the circle color and a completion type, and a second scheme of type 102 when
     * lock equals 1.
     */
    private Calendar getSchemeCalendar(int currentYear, int currentMonth, int currentDay, CSProStudyPlanRes.StudyPlan studyPlan) {
        boolean isFinishAllTask = studyPlan.isFinishAllTask();
        int stage = studyPlan.getStage();
        boolean isRestDay = studyPlan.isRestDay();
        // Unlike refreshHeaderStudyData, which treats any non-zero lock as locked, only a lock
        // value of exactly 1 adds the marker here.
        boolean isInStudyPlan = studyPlan.getLock() == 1;
        int schemeColor = getColorFromStage(stage);

        Calendar calendar = new Calendar();
        calendar.setYear(currentYear);
        calendar.setMonth(currentMonth);
        calendar.setDay(currentDay);
        calendar.setSchemeColor(schemeColor);

        Calendar.Scheme scheme = new Calendar.Scheme();

        // Rest days get no type on the first scheme, only the circle color, so isPastUncomplete
        // never matches them.
        if (!isRestDay) {
            // 101: 已完成全部任务，100: 未完成
            if (isFinishAllTask) {
                scheme.setType(101);
            } else {
                scheme.setType(100);
            }

        }
        // The circle-color scheme is added for every day, rest days included.
        scheme.setShcemeColor(getCircleColorFromStage(stage));
        calendar.addScheme(scheme);
        if (isInStudyPlan) {
            // 102: 锁定
            scheme = new Calendar.Scheme();
            // The lock marker is a separate scheme, so a locked day carries two schemes.
            scheme.setType(102);
            calendar.addScheme(scheme);
        }
        return calendar;
    }


    /**
     * Hides the status view, task list, period container and calendar, and shows the empty view
     * with the "no plan for this subject yet" texts.
     */
    @Override
    public void showNoStudyPlanView() {
        hideStatusDataView();
        mBinding.noStudyPlan.setVisibility(VISIBLE);
        mBinding.taskOtherView.setVisibility(View.GONE);
        mBinding.noStudyPlan.setPrimaryText("本科目暂未设定学习规划");
        mBinding.noStudyPlan.setSecondText("快去设置专属学习规划吧!");
        mBinding.llPeriodContainer.setVisibility(View.GONE);
        mBinding.taskRecycleView.setVisibility(View.GONE);
        mBinding.noStudyPlan.setEmptyImage(R.mipmap.ic_empty_course);
        mBinding.calendarLayout.setVisibility(GONE);

    }

    /**
     * Collects the detail of every plan row in adapter order. Rows still in expandItemList while
     * collapsed, and tip or toggle rows, are not included.
     */
    @Override
    public List<StudyPlanDetail> supplyCurrentPlanDetail() {
        List<StudyPlanDetail> result = new ArrayList<>();
        List<Visitable> datas = mTaskAdapter.getDatas();
        if (datas != null && datas.size() > 0) {
            for (Visitable visitable : datas) {
                if (visitable instanceof BaseStudyPlanItemModel) {
                    CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail = ((BaseStudyPlanItemModel) visitable).getStudyPlanDetail();
                    result.add(studyPlanDetail);
                }
            }
        }
        return result;
    }

    /**
     * With a plan: all tasks delayed (status 1) takes priority over a rest day, and otherwise the
     * "course not yet updated" view is shown. Without a plan, the rest view is shown unless a last
     * plan day is known and compareDate(today, that day) returns 1, which selects the view for
     * days after the plan.
     */
    public void showTaskEmptyView(CSProStudyPlanRes.StudyPlan todayStudyPlan, String today) {
        if (todayStudyPlan != null) {
            if (todayStudyPlan.getDelayStatus() == 1) {
                showTodayTaskAllDelayView();
            } else if (todayStudyPlan.isRestDay()) {
                showTodayDayRestView();
            } else {
                showTodayDayTaskEmptyView();
            }
        } else {
            if (TextUtils.isEmpty(mLastDayHasStudyPlan) || TimeUtils.compareDate(today, mLastDayHasStudyPlan) != 1) {
                showTodayDayRestView();
            } else {
                showTodayAfterEmptyView();
            }
        }
    }

    /**
     * Also hides the status view and the header pager, which the after-plan and all-delayed views
     * leave as they are.
     */
    private void showTodayDayTaskEmptyView() {
        hideStatusDataView();
        mBinding.taskRecycleView.setVisibility(View.GONE);
        mBinding.studyPlanTaskEmpty.setEmptyImage(R.mipmap.ic_empty_course);
        mBinding.studyPlanTaskEmpty.setPrimaryText("课程暂未更新");
        mBinding.studyPlanTaskEmpty.setSecondText("学而时习之，别忘了及时巩固");
        mBinding.studyPlanTaskEmpty.setVisibility(View.VISIBLE);
        mBinding.viewPager.setVisibility(GONE);
    }

    //日历上次有学习计划的最后一天之后，无任务时显示
    private void showTodayAfterEmptyView() {
        // Shown for days after the last plan day; unlike the rest view it leaves the status view
        // and the pager untouched.
        mBinding.taskRecycleView.setVisibility(View.GONE);
        mBinding.studyPlanTaskEmpty.setEmptyImage(R.mipmap.ic_empty_course);
        mBinding.studyPlanTaskEmpty.setPrimaryText("暂无学习任务");
        mBinding.studyPlanTaskEmpty.setSecondText("学而习之，别忘了及时巩固");
        mBinding.studyPlanTaskEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Used for rest days and for days without a plan that are not after the last plan day.
     */
    private void showTodayDayRestView() {
        hideStatusDataView();
        mBinding.taskRecycleView.setVisibility(View.GONE);
        mBinding.studyPlanTaskEmpty.setEmptyImage(R.mipmap.ic_empty_course);
        mBinding.studyPlanTaskEmpty.setPrimaryText("今日尚未规划学习~");
        mBinding.studyPlanTaskEmpty.setSecondText("休息一下，才能更好的继续学习哦！");
        mBinding.studyPlanTaskEmpty.setVisibility(View.VISIBLE);
        mBinding.viewPager.setVisibility(GONE);
    }

    /**
     * Shown when the plan is marked delayed and no task rows were built.
     */
    private void showTodayTaskAllDelayView() {
        mBinding.taskRecycleView.setVisibility(View.GONE);
        mBinding.studyPlanTaskEmpty.setEmptyImage(R.mipmap.ic_empty_course);
        mBinding.studyPlanTaskEmpty.setPrimaryText("你没有完成当日学习任务");
        mBinding.studyPlanTaskEmpty.setSecondText("小过已将任务归入后续的学习计划中");
        mBinding.studyPlanTaskEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the task list and hides the empty view; the status view is not touched here.
     */
    public void showTaskRecycleView() {
        mBinding.taskRecycleView.setVisibility(View.VISIBLE);
        mBinding.studyPlanTaskEmpty.setVisibility(View.GONE);
    }

    /**
     * Returns true when any scheme on the day has type 100, set by getSchemeCalendar for a
     * non-rest day whose tasks are not all finished; the date itself is not checked.
     */
    public boolean isPastUncomplete(Calendar calendar) {
        if (calendar != null) {
            if (calendar.getSchemes() != null && calendar.getSchemes().size() > 0) {
                List<Calendar.Scheme> schemes = calendar.getSchemes();
                for (Calendar.Scheme scheme : schemes) {
                    if (scheme.getType() == 100) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Rows held back by addRecycleViewItem; the expand/collapse listener inserts them into
     * mTaskAdapter when expanded and removes them when collapsed.
     */
    List<Visitable> expandItemList = new ArrayList<>();

    /**
     * Gives the shared expand/collapse logic the hidden rows and the adapter they move in and out
     * of; the collapse override only defers to the parent.
     */
    private CommonExpandCollapseListener mExpandCollapseListener = new CommonExpandCollapseListener() {
        @Override
        protected List getExpandItems() {
            return expandItemList;
        }

        @Override
        protected AbstractMultiRecycleViewAdapter getAdapter() {
            return mTaskAdapter;
        }

        @Override
        protected void onCollapseItems(int expandStartPosition) {
            super.onCollapseItems(expandStartPosition);
        }
    };

    /**
     * The clicked view's tag must hold the row's BaseStudyPlanItemModel. The homework event is
     * sent only when a listener is set and the row's plan is non-null, with the plan's date and
     * the row's detail.
     */
    private View.OnClickListener mEnterHomeworkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BaseStudyPlanItemModel studyPlanItemModel = (BaseStudyPlanItemModel) v.getTag();
            if (mOnItemEventListener != null) {
                if (studyPlanItemModel.getStudyPlan() != null) {
                    mOnItemEventListener.onEnterHomeworkClick(studyPlanItemModel.getStudyPlan().getDate(), studyPlanItemModel.getStudyPlanDetail());
                }

            }
        }
    };

    /**
     * Passes the tagged row model to the item listener when the live button of a live row is
     * tapped.
     */
    private View.OnClickListener mLiveButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BaseStudyPlanItemModel studyPlanItemModel = (BaseStudyPlanItemModel) v.getTag();
            if (mOnItemEventListener != null) {
                mOnItemEventListener.onLiveButtonClick(studyPlanItemModel);
            }
        }
    };

    /**
     * Attached to every row model; forwards the tagged model so the item listener can start the
     * material download.
     */
    private View.OnClickListener mDownloadMaterial = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BaseStudyPlanItemModel studyPlanItemModel = (BaseStudyPlanItemModel) v.getTag();
            if (mOnItemEventListener != null) {
                mOnItemEventListener.onDownloadMaterialClick(studyPlanItemModel);
            }
        }
    };

    /**
     * Returns the item listener's answer for a study row tap, or false when no item listener is
     * set.
     */
    private CSProTaskItemClickListener mTaskStartStudyClickListener = new CSProTaskItemClickListener() {
        @Override
        public boolean onStudyEventClick(CSProStudyPlanRes.StudyPlan studyPlan, CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail, int status) {
            if (mOnItemEventListener != null) {
                return mOnItemEventListener.onStudyEventClick(studyPlan, studyPlanDetail, status);
            }
            return false;
        }
    };

    /**
     * Header pager pages backed by a list of day study data. Even positions show knowledge and
     * study-time targets, odd positions show a head count with five avatars.
     */
    class StudyDataTextAdapter extends LoopPagerAdapter<CSProTodayStudyData> {

        public StudyDataTextAdapter(Context context, List<CSProTodayStudyData> todayStudyDataList) {
            super(context, todayStudyDataList, null);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // onInstantiateItem returns the page view itself, so a page matches its key by
            // identity.
            return view == o;
        }

        @Override
        protected Object onInstantiateItem(ViewGroup container, int position, CSProTodayStudyData todayStudyData) {
            // Both layouts are inflated without attaching, then added to the container with a 40
            // dp height and full width before their text is filled.
            if (position % 2 == 0) {
                View view = LayoutInflater.from(CSProStudyPlanView.this.getContext()).inflate(R.layout.cspro_home_calendar_header_study_data, container, false);
                ViewPager.LayoutParams params = new ViewPager.LayoutParams();
                params.height = DisplayUtils.dip2px(40.0F);
                params.width = ViewPager.LayoutParams.MATCH_PARENT;
                container.addView(view, params);
                TextView textTargetStudyLength = view.findViewById(R.id.text_target_study_length);
                TextView textTargetKnowledgeCount = view.findViewById(R.id.text_target_knowledge_count);
                refreshStudyDayHeaderStudyData(textTargetKnowledgeCount, textTargetStudyLength, todayStudyData);
                return view;
            } else {
                View view = LayoutInflater.from(CSProStudyPlanView.this.getContext()).inflate(R.layout.cspro_home_calendar_header_study_number, container, false);
                ViewPager.LayoutParams params = new ViewPager.LayoutParams();
                params.height = DisplayUtils.dip2px(40.0F);
                params.width = ViewPager.LayoutParams.MATCH_PARENT;
                container.addView(view, params);
                TextView textStudyTotalCount = view.findViewById(R.id.text_study_total_count);
                SpannableString stringBuilder;
                // The wording depends on whether the selected day is today ("studying now") or not
                // ("completed"); it reads mCurrentCalendar, so a day has to be selected by then.
                if (mCurrentCalendar.isCurrentDay()) {
                    stringBuilder = new SpannableString(
                            "有" + todayStudyData.getFightingNum() + "人正在努力！");
                } else {
                    stringBuilder = new SpannableString(
                            "有" + todayStudyData.getFightingNum() + "人已完成！");
                }
                // Index 1 skips the one-character prefix, so the span covers exactly the digits; a
                // count of 123 colors characters 1 to 3.
                int start = 1;
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#2A2C34")), start, start + String.valueOf(todayStudyData.getFightingNum()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textStudyTotalCount.setText(stringBuilder);
                // Looks up the five avatar slots by id; the loop below relies on this array having
                // length 5.
                ImageView[] images = new ImageView[5];
                images[0] = view.findViewById(R.id.image1);
                images[1] = view.findViewById(R.id.image2);
                images[2] = view.findViewById(R.id.image3);
                images[3] = view.findViewById(R.id.image4);
                images[4] = view.findViewById(R.id.image5);

                // A RandomUtils helper gives the five indices; each plus one becomes the number in
                // an avatar file name loaded with Glide.
                int[] array = RandomUtils.getUnRepeatRandomArray(50, 5);
                for (int i = 0; i < images.length; i++) {
                    Glide.with(CSProStudyPlanView.this.getContext())
                            .load("http://images.example/images/ai/" + (array[i] + 1) + ".png")
                            .centerCrop()
                            .into(images[i]);
                }
                return view;
            }
        }

        /**
         * Removes the page view that onInstantiateItem added, keeping the container's child set
         * matched with live pages.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Writes "done/target" for knowledge points and study minutes, with the done figure and
         * the "/target(unit)" part in separate colors; a null data object leaves the layout's
         * default text.
         */
        private void refreshStudyDayHeaderStudyData(TextView textTargetKnowledgeCount, TextView textTargetStudyLength, CSProTodayStudyData todayStudyData) {
            if (todayStudyData != null) {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                stringBuilder.append("目标知识点掌握：");
                int start = stringBuilder.length();
                stringBuilder.append(todayStudyData.getFinishKnowledgeCount() + "");
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#BABABA")), start, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = stringBuilder.length();
                // The second span starts after the done figure and runs to the end, covering the
                // slash, the target and the unit.
                stringBuilder.append("/" + todayStudyData.getTargetKnowledgeCount() + "(个)");
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#2A2C34")), start, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textTargetKnowledgeCount.setText(stringBuilder);
                stringBuilder.clear();
                stringBuilder.append("目标学习时长：");
                start = stringBuilder.length();
                stringBuilder.append(todayStudyData.getFinishStudyLength() + "");
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#BABABA")), start, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = stringBuilder.length();
                stringBuilder.append("/" + todayStudyData.getTargetStudyLength() + "(分钟)");
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#2A2C34")), start, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textTargetStudyLength.setText(stringBuilder);
            }
        }
    }

    /**
     * Scrolls the calendar to today with animation; selection then comes back through
     * onCalendarSelect.
     */
    public void scrollToTodayDay() {
        mBinding.calendarView.scrollToCurrent(true);
    }

    /**
     * Parses the date with TimeUtils and scrolls only when year, month and day all come back.
     */
    public void scrollToSomeday(String date){
        int[] timeArray = TimeUtils.parseDateToYearMothDay(date);
        if(timeArray != null && timeArray.length >=3){
            mBinding.calendarView.scrollToCalendar(timeArray[0], timeArray[1], timeArray[2]);
        }
    }



    @Override
    public void setEventListener(PlanViewCallBack.EventListener listener) {
        this.mEventListener = listener;
    }

    @Override
    public Calendar getCurrentCalendar() {
        return mCurrentCalendar;
    }

    /**
     * Formats the selected day with getPatternDate; needs a prior selection, since
     * mCurrentCalendar is null until then.
     */
    public String getCurrentDate() {
        String patternDate = getPatternDate(mCurrentCalendar.getYear(), mCurrentCalendar.getMonth(),
                mCurrentCalendar.getDay());
        return patternDate;
    }
    /**
     * Receives day selections and the request to set up a plan from the empty-plan view.
     */
    private PlanViewCallBack.EventListener mEventListener;

    @Override
    public void setOnItemEventListener(PlanViewCallBack.OnItemEventListener onItemEventListener) {
        this.mOnItemEventListener = onItemEventListener;
    }

    /**
     * Receives task, homework, live and download events from the row click handlers; each handler
     * ignores the event when this is null.
     */
    private PlanViewCallBack.OnItemEventListener mOnItemEventListener;
    /**
     * Asked to show the review-report guide when a day with a resource type 7 row is loaded.
     */
    private PlanViewCallBack.OnShowReviewReportGuideListener mOnShowReviewReportGuideListener;

    @Override
    public void setOnShowReviewReportGuideListener(PlanViewCallBack.OnShowReviewReportGuideListener listener) {
        this.mOnShowReviewReportGuideListener = listener;
    }
    /**
     * Position and detail of the last punch-card tap, kept until savePunchCardResult reports back;
     * a second tap before the result replaces both.
     */
    private int mPunchCardPos;
    private StudyPlanDetail mPunchCardStudyPlanDetail;
    /**
     * Given to every row model; it records the tap and asks mIPunchCardClick to save. Without that
     * listener nothing is recorded or sent.
     */
    private IPlanningListListener mIPlanningListListener = new IPlanningListListener() {
        @Override
        public void punchCard(int pos, @Nullable StudyPlanDetail studyPlanDetail) {
            if(mIPunchCardClick != null){
                mPunchCardPos = pos;
                mPunchCardStudyPlanDetail = studyPlanDetail;
                mIPunchCardClick.savePunchCard(mPunchCardStudyPlanDetail);
            }
        }
    };

    /**
     * Marks the stored row as punched in the adapter; it uses the last recorded position and
     * detail, whatever data the result carries.
     */
    @Override
    public void savePunchCardResult(SavePunchCardRecordRes.SavePunchCardRecordData data) {
        if(mTaskAdapter != null){
            mTaskAdapter.notifyPosPunchCardSuccess(mPunchCardPos, mPunchCardStudyPlanDetail);
        }
    }

    private PlanViewCallBack.IPunchCardClick mIPunchCardClick;
    /**
     * Must be set before a punch-card tap, or the tap is dropped by mIPlanningListListener.
     */
    public void setIPunchCardClick(PlanViewCallBack.IPunchCardClick iPunchCardClick) {
        mIPunchCardClick = iPunchCardClick;
    }
}
