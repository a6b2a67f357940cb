/*
 * Renders a study plan as a calendar with marked days above a list of one day's tasks, and turns
 * clicks in both into callbacks on listeners that the host sets. A plan list passed to
 * showStudyPlan marks the calendar and picks the visible branch. Selecting a day stores
 * mCurrentCalendar and reports it through mEventListener. The host then calls refreshTodayTaskData
 * and refreshHeaderStudyData with that day's details, and these rebuild the adapter items or pick
 * one of the empty or status views. Punch-card clicks record a pending position that
 * savePunchCardResult later reads, so a save request and its result must pair one to one.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.edu24.data.server.cspro.response.CSProStudyPlanRes;
import com.zaltenex.newclass.cspro.adapter.CSProStudyPlanTaskAdapter;
import com.zaltenex.newclass.cspro.api.response.SavePunchCardRecordRes;
import com.zaltenex.newclass.cspro.fragment.planning.listener.IPlanningListListener;
import com.zaltenex.newclass.cspro.listener.IShowPunchCardGuideListener;
import com.zaltenex.newclass.cspro.listener.IStudyPlanListener;
import com.zaltenex.newclass.cspro.listener.PlanViewCallBack;
import com.zaltenex.newclass.cspro.viewmodel.BaseStudyPlanItemModel;
import com.zaltenex.newclass.cspro.viewmodel.CSProStudyPlanBottomTipsModel;
import com.zaltenex.newclass.cspro.viewmodel.CSProStudyPlanLiveModel;
import com.zaltenex.newclass.cspro.viewmodel.CSProStudyPlanReviewTipsModel;
import com.zaltenex.newclass.cspro.viewmodel.CSProStudyPlanTaskModel;
import com.zaltenex.newclass.cspro.viewmodel.CSProTaskItemClickListener;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.utils.StudyCenterPreUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.RandomUtils;
import com.lorlanex.android.platform.utils.TimeFormatConst;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.viewholder.CommonExpandCollapseListener;
import com.lorlanex.android.platform.viewholder.model.ItemExpandCollapseModel;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.CommonDialogV1;
import com.lorlanex.android.platform.widgets.viewpager.LoopPagerAdapter;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.CsproNewViewStudyPlanBinding;
import com.tencent.bugly.crashreport.BuglyLog;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学习计划UI：周日历与当日任务列表
 */
public class CSProNewStudyPlanView extends ConstraintLayout implements View.OnClickListener, CalendarView.OnCalendarInterceptListener, CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, CalendarView.OnWeekChangeListener, CalendarView.OnCalendarSelectListener, IStudyPlanListener {
    /**
     * Bound in init() and kept non-null after construction, so isActive() reports true once the
     * view has been created.
     */
    protected CsproNewViewStudyPlanBinding mBinding;
    /**
     * Single adapter for the task list, shared by refreshTodayTaskData, supplyCurrentPlanDetail,
     * the collapse listener and the punch-card result path.
     */
    private CSProStudyPlanTaskAdapter mTaskAdapter;
    /**
     * 选择日期
     */
    protected Calendar mCurrentCalendar;
    // 任务项折叠生效
    private boolean enableCollapseTask = true;

    /**
     * Declared task count that no shown method reads.
     */
    private final int DEFAULT_TASK_ITEM_COUNT = 2;
    private PlanViewCallBack.OnShowReviewReportGuideListener mOnShowReviewReportGuideListener;
    /**
     * Date string of the last entry in the most recent non-empty plan list; showTaskEmptyView
     * compares a plan-less day against it to choose the "after the plan" message.
     */
    private String mLastDayHasStudyPlan;
    /**
     * Each of these listeners is optional; every call site checks for null, so an unset listener
     * makes its click do nothing.
     */
    private PlanViewCallBack.OnItemEventListener mOnItemEventListener;
    private PlanViewCallBack.EventListener mEventListener;
    private PlanViewCallBack.ISwitchFragment mSwitchFragment;
    private PlanViewCallBack.IClickAllPlan mClickAllPlan;
    private PlanViewCallBack.IPrivateClassClick mIPrivateClassClick;
    private PlanViewCallBack.IPunchCardClick mIPunchCardClick;
    /**
     * Created lazily on the first study-day header refresh and then reused with new data.
     */
    private StudyDataTextAdapter mStudyDataTextAdapter;
    private IShowPunchCardGuideListener mIShowPunchCardGuideListener;

    /**
     * Stores the flag only; no shown method reads it.
     */
    public void setEnableCollapseTask(boolean enableCollapseTask) {
        this.enableCollapseTask = enableCollapseTask;
    }

    public CSProNewStudyPlanView(@NonNull Context context) {
        this(context, null);
    }

    public CSProNewStudyPlanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors funnel here, so init() runs exactly once per instance, whether the view is
     * built in code or inflated from XML.
     */
    public CSProNewStudyPlanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Subclasses may swap the layout, but it must still contain every id that
     * CsproNewViewStudyPlanBinding expects, or bind() fails.
     */
    protected int getContentLayout() {
        return R.layout.cspro_new_view_study_plan;
    }

    /**
     * Order matters: the binding must exist before the adapter and calendar listeners are wired,
     * and initViews() runs last so a subclass override sees a fully wired view.
     */
    protected void init() {
        // With attachToRoot set to true, inflate returns this view itself, and bind() then finds
        // the children inside it.
        View view = LayoutInflater.from(getContext()).inflate(getContentLayout(), this, true);
        mBinding = CsproNewViewStudyPlanBinding.bind(view);
        mTaskAdapter = new CSProStudyPlanTaskAdapter(getContext());
        mBinding.taskRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mBinding.taskRecycleView.setAdapter(mTaskAdapter);

        mBinding.calendarView.setOnYearChangeListener(this);
        mBinding.calendarView.setOnCalendarSelectListener(this);
        mBinding.calendarView.setOnCalendarInterceptListener(this);
        mBinding.calendarView.setOnMonthChangeListener(this);
        mBinding.calendarView.setOnWeekChangeListener(this);

        mBinding.tvSwitchFragment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSwitchFragment != null) {
                    mSwitchFragment.switchFragment();
                }
            }
        });
        mBinding.vRightArrowClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickAllPlan != null) {
                    mClickAllPlan.clickAllPlan();
                }
            }
        });
        // Hook that subclasses override; the base version locks the calendar to week-only mode.
        initViews();
    }

    /**
     * 界面显示前初始化操作，让子类决定日历View模式
     */
    protected void initViews() {
        // Week-only is the default; subclasses can pick another calendar mode here.
        mBinding.calendarLayout.setModeOnlyWeekView();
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
                break;
        }
    }

    /**
     * Returning false lets every date through, so onCalendarInterceptClick is never reached
     * through this check.
     */
    public boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
    }

    public void onCalendarOutOfRange(Calendar calendar) {
    }

    // 日历点击回调
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Assigned before the null check, so a null selection clears the stored day; the next
        // showStudyPlan then scrolls to today instead of to the old day.
        mCurrentCalendar = calendar;
        if (calendar == null) {
            return;
        }
        if (mEventListener != null) {
            mEventListener.onSelectedCalendarDay(calendar);
        }
    }

    public void onMonthChange(int year, int month) {
    }

    public void onYearChange(int year) {
    }

    public void onWeekChange(List<Calendar> weekCalendars) {
    }

    // 显示学习计划
    @Override
    public void showStudyPlan(List<CSProStudyPlanRes.StudyPlan> studyPlanList) {
        // A null or empty list shows the "no plan" screen instead of the calendar.
        if (studyPlanList != null && studyPlanList.size() > 0) {
            // Takes the last entry as the final plan day, which holds only if the server returns
            // plans in date order.
            mLastDayHasStudyPlan = studyPlanList.get(studyPlanList.size() - 1).getDate();
            showStudyPlanView();
            addSchemeData(studyPlanList);

            // Keeps the user's chosen day across reloads; only the first load, or a load after a
            // null selection, jumps to today.
            if (mCurrentCalendar == null) {
                scrollToTodayDay();
            } else {
                mBinding.calendarView.scrollToCalendar(mCurrentCalendar.getYear(), mCurrentCalendar.getMonth(), mCurrentCalendar.getDay());
            }
        } else {
            showNoStudyPlanView();
            // The listener is set again on every empty result; each call replaces the earlier one.
            mBinding.noStudyPlan.setEventListener(view -> {
                if (mEventListener != null) {
                    mEventListener.onSettingStudyPlanClick();
                }
            });
        }
    }

    protected void showStudyPlanView() {
        mBinding.calendarLayout.setVisibility(View.VISIBLE);
        mBinding.ivRightArrow.setVisibility(View.VISIBLE);
        mBinding.vRightArrowClick.setVisibility(View.VISIBLE);
        mBinding.noStudyPlan.setVisibility(View.GONE);
    }

    // 显示界面错误
    @Override
    public void showDataErrorView(OnClickListener mRetryClickListener) {
        // Tapping the status view calls the given retry listener; passing null leaves the view
        // with no click action.
        mBinding.taskDataStatusView.showStatusView();
        mBinding.taskDataStatusView.setOnClickListener(mRetryClickListener);
    }

    // 显示学习计划错误提示
    @Override
    public void showStudyPlanErrorView(String errorTips) {
        mBinding.taskDataStatusView.showStatusView();
        mBinding.taskDataStatusView.setStatusIcon(R.mipmap.ic_empty_course);
        // Appends a fixed line on a new line after the server tip and clears any retry click, so
        // this error cannot be retried by tapping.
        mBinding.taskDataStatusView.setStatusTips(errorTips + "\n请联系客服解决");
        mBinding.taskDataStatusView.setOnClickListener(null);
    }

    // 刷新当天的任务计划列表
    @Override
    public void refreshTodayTaskData(CSProStudyPlanRes.StudyPlan todayStudyPlan, List<CSProStudyPlanDetailRes.StudyPlanDetail> studyPlanDetailList, String date, int stage, boolean forceRefresh) {
        List<Visitable> dataList;
        // Only filled when forceRefresh is false, from the first adapter item whose type() matches
        // the collapse-item type.
        ItemExpandCollapseModel lastExpandCollapseModel = null;
        //非强制刷新的时候才判断是否已经铺设折叠条目
        if (!forceRefresh) {
            //检查数据中是否已经铺设了折叠条目
            for (Visitable data : mTaskAdapter.getDatas()) {
                if (data.type() == 1087897) {
                    lastExpandCollapseModel = (ItemExpandCollapseModel) data;
                    break;
                }
            }
        }

        // Must clear the list shared with mExpandCollapseListener together with the adapter, or
        // the collapse logic would keep models from the previous day.
        expandItemList.clear();
        // 移除数据
        mTaskAdapter.clearData();

        // 显示数据
        if (studyPlanDetailList != null && studyPlanDetailList.size() > 0) {
            dataList = new ArrayList<>();
            showTaskRecycleView();
            boolean isFuture = false, isPast = false;
            // The date is expected as at least three '-'-separated numeric parts; with fewer
            // parts, isFuture and isPast both stay false, so the day is treated as today.
            String[] split = date.split("-");
            if (split != null && split.length >= 3) {
                String yearString = split[0],
                        monthString = split[1],
                        dayString = split[2];
                // 修正为可以解析的时间格式
                if (yearString.startsWith("0") && yearString.length() > 1) {
                    yearString = yearString.substring(1);
                }
                if (monthString.startsWith("0") && monthString.length() > 1) {
                    monthString = monthString.substring(1);
                }
                if (dayString.startsWith("0") && dayString.length() > 1) {
                    dayString = dayString.substring(1);
                }

                // A non-numeric part throws NumberFormatException here; this block has no catch,
                // unlike getCalendarSchemeData.
                int year = Integer.parseInt(yearString);
                int month = Integer.parseInt(monthString);
                int day = Integer.parseInt(dayString);
                // 是否在今天之后
                isFuture = isFuture(year, month, day);
                // 是否在今天之前
                isPast = isPast(year, month, day);
            }

            // isKeepStudy makes sure only one detail per refresh gets the "keep studying" mark;
            // hasStudyTask counts only non-live items and gates the delay tip; hasReviewReport
            // triggers the bubble guide.
            boolean isKeepStudy = false;
            boolean hasStudyTask = false;
            boolean hasReviewReport = false;

            // 补救计划提示
            CSProStudyPlanDetailRes.StudyPlanDetail firstStudyPlanDetail = studyPlanDetailList.get(0);
            // Only the first detail's remediation words are read; a tip model goes first in the
            // list when they are present.
            if (firstStudyPlanDetail != null && !TextUtils.isEmpty(firstStudyPlanDetail.getRemediationPlanRectifyWords())) {
                CSProStudyPlanReviewTipsModel reviewTipsModel = new CSProStudyPlanReviewTipsModel();
                reviewTipsModel.setTipStr(firstStudyPlanDetail.getRemediationPlanRectifyWords());
                dataList.add(reviewTipsModel);
                // 2s 后移除该提示
                mBinding.taskRecycleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The runnable may fire after a newer refresh has cleared the adapter;
                        // looking the model up by index and checking for >= 0 skips the removal
                        // when the tip is gone.
                        if (mTaskAdapter != null) {
                            int indexByData = mTaskAdapter.getIndexByData(reviewTipsModel);
                            BuglyLog.e("CSProNewStudyPlanView", "-refreshTodayTaskData");
                            if (indexByData >= 0) {
                                mTaskAdapter.removeData(indexByData);
                                mTaskAdapter.notifyItemRemoved(indexByData);
                            }
                        }
                    }
                }, 2 * 1000);
            }

            // 是否需要显示打卡引导
            boolean isNeedShowPunchCardGuide = !StudyCenterPreUtils.INSTANCE.checkTag(getContext(), "displayed_punch_card_guide");
            // Starts false and, once true, stops further hasPunchCardTask calls; the loop only
            // checks while the guide has not been shown before.
            boolean hasPunchCardTask = false;

            // 将数据解析为跟对应item布数据对应
            for (int i = 0; i < studyPlanDetailList.size(); i++) {
                CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail = studyPlanDetailList.get(i);
                studyPlanDetail.setFuture(isFuture);
                studyPlanDetail.setPast(isPast);
                studyPlanDetail.setStage(stage);
                BaseStudyPlanItemModel taskModel = null;
                // Resource type 8 becomes a live-class item with homework and live-button clicks;
                // every other type becomes a task item with the start-study click.
                if (studyPlanDetail.getResourceType() == 8) {
                    //直播类型的任务item
                    CSProStudyPlanLiveModel liveModel = new CSProStudyPlanLiveModel();
                    liveModel.setEnterHomeworkClickListener(mEnterHomeworkClickListener);
                    liveModel.setLiveButtonClickListener(mLiveButtonClickListener);
                    taskModel = liveModel;
                } else {
                    // Type 7 raises the review-report flag but is still built as an ordinary task
                    // item.
                    if (studyPlanDetail.getResourceType() == 7) {
                        hasReviewReport = true;
                    }
                    CSProStudyPlanTaskModel csProStudyPlanModel = new CSProStudyPlanTaskModel();
                    csProStudyPlanModel.setTaskClickListener(mTaskStartStudyClickListener);
                    taskModel = csProStudyPlanModel;
                    hasStudyTask = true;
                    // 标记第一个未完成的任务为今日要完成
                    if (!isKeepStudy && studyPlanDetail.getComplete() == 0) {
                        // Only the first incomplete non-live detail is marked; for example, with
                        // completions [1, 0, 0] only the second detail gets setKeepStudy(true).
                        isKeepStudy = true;
                        studyPlanDetail.setKeepStudy(true);
                    }
                }
                taskModel.setDownloadMaterialListener(mDownloadMaterial);
                taskModel.setStudyPlanDetail(studyPlanDetail);
                // When the day has no plan, a single placeholder with only the date is made on the
                // first pass and shared by every model built after it.
                if (todayStudyPlan == null) {
                    todayStudyPlan = new CSProStudyPlanRes.StudyPlan();
                    todayStudyPlan.setDate(date);
                }
                taskModel.setStudyPlan(todayStudyPlan);
                // 打卡事件监听
                taskModel.setIPlanningTreeNodeListListener(mIPlanningTreeNodeListListener);
                dataList.add(taskModel);

                // 是否显示打卡引导
                if (isNeedShowPunchCardGuide && !hasPunchCardTask) {
                    // Stays true once any detail reports a punch-card task, so the guide decision
                    // reflects the whole day.
                    hasPunchCardTask = studyPlanDetail.hasPunchCardTask();
                }
            }

            // Called once per non-empty refresh, and with false when the guide was already shown,
            // so the host can hide a stale guide.
            if (mIShowPunchCardGuideListener != null) {
                mIShowPunchCardGuideListener.onShowPunchCardGuide(date, isNeedShowPunchCardGuide && hasPunchCardTask);
            }

            // 延期提示
            if (todayStudyPlan != null && todayStudyPlan.getDelayStatus() == 1 && hasStudyTask) {
                CSProStudyPlanBottomTipsModel tipsModel = new CSProStudyPlanBottomTipsModel();
                tipsModel.setTipsText("小过已将部分任务归入后续的学习计划中");
                dataList.add(tipsModel);
            }

            // Adds every model in one batch followed by a full notify, which is why earlier
            // clearData() needs no separate notification.
            mTaskAdapter.addData(dataList);
            mTaskAdapter.notifyDataSetChanged();
            // Guard in case the adapter reports no items after the add, which routes to the same
            // empty view as an empty detail list.
            if (mTaskAdapter.getItemCount() == 0) {
                showTaskEmptyView(todayStudyPlan, date);
            }
            // 对数据重新通知数据，应急
            mBinding.taskRecycleView.post(new Runnable() {
                @Override
                public void run() {
                    mTaskAdapter.notifyDataSetChanged();
                }
            });

            // 显示复习报告气泡引导
            if (hasReviewReport) {
                // The guide is only requested; it is up to the listener to record that it was
                // shown in PrefStore.
                if (!PrefStore.getInstance().isEverShowReviewReportGuide()) {
                    if (mOnShowReviewReportGuideListener != null) {
                        mOnShowReviewReportGuideListener.showGuide();
                    }
                }
            }
        } else {
            // 显示任务为空
            showTaskEmptyView(todayStudyPlan, date);
        }
    }

    protected int getTaskItemBgResourceId() {
        return R.drawable.cspro_shape_task_item_bg;
    }

    // 刷新头部学习数据
    @Override
    public void refreshHeaderStudyData(CSProStudyPlanRes.StudyPlan todayStudyPlan, List<CSProStudyPlanDetailRes.StudyPlanDetail> studyPlanDetailList, CSProTodayStudyData todayStudyData, String date) {
        // A null detail list means task data is missing, so only the lock banner is decided and
        // the header stays hidden; an empty list falls through to the checks below.
        if (studyPlanDetailList == null) {
            // 没有任务数据时，仅根据学习锁显示
            if (todayStudyPlan != null && todayStudyPlan.getLock() != 0) {
                mBinding.taskOtherView.setVisibility(View.VISIBLE);
                mBinding.textStudyPlanLock.setVisibility(View.VISIBLE);
            } else {
                mBinding.taskOtherView.setVisibility(View.GONE);
                mBinding.textStudyPlanLock.setVisibility(View.GONE);
            }
            hidHeaderStudyData();
            return;
        }

        // Precedence is lock first, then rest day, then "has tasks"; a locked plan returns before
        // rest-day handling is reached.
        if (todayStudyPlan != null) {
            if (todayStudyPlan.getLock() != 0) {
                // 学习计划已锁
                mBinding.taskOtherView.setVisibility(View.VISIBLE);
                mBinding.textStudyPlanLock.setVisibility(View.VISIBLE);
                hidHeaderStudyData();
                return;
            }
            mBinding.taskOtherView.setVisibility(View.GONE);
            mBinding.textStudyPlanLock.setVisibility(View.GONE);
            // 当天休息日
            if (todayStudyPlan.isRestDay()) {
                // Rest days refresh the header even when the detail list is empty.
                refreshRestDayHeaderStudyData(todayStudyData);
            } else {
                // A working day with an empty detail list hides the header instead of showing
                // study numbers.
                if (studyPlanDetailList.size() > 0) {
                    // 非休息日，有任务
                    refreshStudyDayHeaderStudyData(todayStudyData, date);
                } else {
                    hidHeaderStudyData();
                }
            }
        } else {
            hidHeaderStudyData();
            // 没有学习计划，隐藏学习锁
            mBinding.taskOtherView.setVisibility(View.GONE);
            mBinding.textStudyPlanLock.setVisibility(View.GONE);
        }
    }

    private void hidHeaderStudyData() {
    }

    private void refreshRestDayHeaderStudyData(CSProTodayStudyData todayStudyData) {
        // 显示休息日
        if (todayStudyData != null) {
            // 已掌握知识点
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append("已掌握知识点：");
            int index1 = stringBuilder.length();
            stringBuilder.append(todayStudyData.getFinishKnowledgeCount() + "(个)");
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#8C8C8C")), index1, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.clear();
            stringBuilder.append("已学习时长：");
            index1 = stringBuilder.length();
            stringBuilder.append(todayStudyData.getFinishStudyLength() + "(分钟)");
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#8C8C8C")), index1, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void refreshStudyDayHeaderStudyData(CSProTodayStudyData todayStudyData, String date) {
        // The pager adapter picks its layout by position parity, so the item count decides how
        // many pages of each kind appear.
        List<CSProTodayStudyData> list = new ArrayList<>(4);
        // Compares today, formatted with YY_MM_DD_FORMAT, against the given date; a negative
        // result takes the single-item branch.
        if (TimeUtils.compareDate(TimeFormatConst.YY_MM_DD_FORMAT.format(new Date()), date) < 0) {
            // 未来的日期只显示一项
            list.add(todayStudyData);
        } else {
            // 今天及之前的日期显示四项
            list.add(todayStudyData);
            // Four copies of the same data give positions 0 to 3, so the pager alternates two
            // target pages (even) and two "people studying" pages (odd).
            list.add(todayStudyData);
            list.add(todayStudyData);
            list.add(todayStudyData);
        }

        // The first call only builds the adapter; later calls swap the list and notify so existing
        // pages refresh.
        if (mStudyDataTextAdapter == null) {
            mStudyDataTextAdapter = new StudyDataTextAdapter(getContext(), list);
        } else {
            mStudyDataTextAdapter.setData(list);
            mStudyDataTextAdapter.notifyDataSetChanged();
        }
    }

    // 提示章节总结未完成
    @Override
    public void showChapterSummaryNoCompleteDialog() {
        // Built from a CSProDialog builder with one button that just dismisses; cancelable, so
        // back or an outside tap also closes it.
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

    // 显示正在加载中的任务列表View
    @Override
    public void showDataLoadingView() {
        // Hides the list and both empty views so only the loading state shows; callers must show
        // the content again afterwards.
        mBinding.taskDataStatusView.showLoadingView();
        mBinding.taskRecycleView.setVisibility(View.GONE);
        mBinding.noStudyPlan.setVisibility(View.GONE);
        mBinding.studyPlanTaskEmpty.setVisibility(View.GONE);
    }

    // 隐藏任务列表状态View
    @Override
    public void hideStatusDataView() {
        mBinding.taskDataStatusView.hide();
    }

    @Override
    public boolean isActive() {
        // Becomes true in init() and is never reset by any shown method.
        return mBinding != null;
    }

    @Override
    public String getPatternDate(int year, int month, int day) {
        // Zero-pads month and day to two digits; for example, month 3 and day 9 become "03" and
        // "09", while 11 stays "11".
        return year + "-"
                + (month < 10 ? ("0" + month) : month) + "-"
                + (day < 10 ? ("0" + day) : day);
    }

    // 判断提供的时间是否是今天以后的时间
    public boolean isFuture(int year, int month, int day) {
        // 获取明天的时间
        long tomorrowLong = TimeUtils.getTomorrowLong();

        // 获取日历的执行时间
        java.util.Calendar cal = java.util.Calendar.getInstance();
        // getInstance() starts from the current time, so only the date fields change and the time
        // of day stays as now; months are zero-based, so month 5 is stored as 4.
        cal.set(java.util.Calendar.YEAR, year);
        cal.set(java.util.Calendar.MONTH, month - 1);
        cal.set(java.util.Calendar.DAY_OF_MONTH, day);
        long plan = cal.getTimeInMillis();
        // Any time on the date before tomorrow's value counts as not future, so today itself
        // returns false.
        if (plan >= tomorrowLong) {
            return true;
        }
        return false;
    }

    // 判断提供的时间是否是在今天之前的时间
    public boolean isPast(int year, int month, int day) {
        // 获取今天的时间
        long todayLong = TimeUtils.getTodayLong();

        // 获取日历的执行时间
        java.util.Calendar cal = java.util.Calendar.getInstance();
        // Uses the same "now with the date replaced" value as isFuture; it is past only if it
        // falls before today's value from TimeUtils.
        cal.set(java.util.Calendar.YEAR, year);
        cal.set(java.util.Calendar.MONTH, month - 1);
        cal.set(java.util.Calendar.DAY_OF_MONTH, day);
        long plan = cal.getTimeInMillis();
        // For today's date the value carries the current time, so it is not below today's value
        // and returns false.
        if (plan < todayLong) {
            return true;
        }
        return false;
    }

    // 日历上显示标记
    protected void addSchemeData(List<CSProStudyPlanRes.StudyPlan> studyPlanList) {
        // Adds the marks to whatever the calendar already holds; the map built below decides what
        // each date gets.
        mBinding.calendarView.addSchemeDate(getCalendarSchemeData(studyPlanList));
    }

    // 获取日历的标记数据
    private Map<String, Calendar> getCalendarSchemeData(List<CSProStudyPlanRes.StudyPlan> studyPlanList) {
        // Keyed by Calendar.toString(), so two plans for the same date overwrite each other and
        // the later one in the list wins.
        Map<String, Calendar> calendarMap = new HashMap<>();
        for (int i = 0; i < studyPlanList.size(); i++) {
            CSProStudyPlanRes.StudyPlan studyPlan = studyPlanList.get(i);
            String date = studyPlan.getDate();
            if (!TextUtils.isEmpty(date)) {
                try {
                    String[] split = date.split("-");
                    if (split != null && split.length >= 3) {
                        String yearString = split[0],
                                monthString = split[1],
                                dayString = split[2];
                        // 修正为可以解析的时间格式
                        if (yearString.startsWith("0") && yearString.length() > 1) {
                            yearString = yearString.substring(1);
                        }
                        if (monthString.startsWith("0") && monthString.length() > 1) {
                            monthString = monthString.substring(1);
                        }
                        if (dayString.startsWith("0") && dayString.length() > 1) {
                            dayString = dayString.substring(1);
                        }

                        int year = Integer.parseInt(yearString);
                        int month = Integer.parseInt(monthString);
                        int day = Integer.parseInt(dayString);
                        Calendar calendar = getSchemeCalendar(year, month, day, studyPlan);
                        // Uses the same leading-zero stripping as refreshTodayTaskData; a bad date
                        // is caught below and only that entry is skipped.
                        calendarMap.put(calendar.toString(), calendar);
                    }
                } catch (Exception e) {
                    // The entry is logged and dropped, while the other plans still get marks.
                    YLog.error("", "学习计划 updateSchemeData try catch error", e);
                }
            }
        }
        return calendarMap;
    }

    /**
     * Maps plan stages 1 to 5 to the marker color; any other stage yields 0, which
     * getStageFromSchemeColor maps back to stage 0.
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
                return 0xffe7e6ff;
            default:
                return 0;
        }
    }

    /**
     * Uses the same stage mapping for the scheme's circle color; stage 5 uses the same literal
     * value in both mappings.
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
                return 0xffe7e6ff;
            default:
                return 0;
        }
    }

    @Override
    public int getStageFromSchemeColor(int color1) {
        // Inverse of getColorFromStage and checked in stage order, so if two stage resources
        // resolve to the same color, the lower stage is returned.
        if (color1 == getResources().getColor(R.color.cspro_stage_one_color)) return 1;
        if (color1 == getResources().getColor(R.color.cspro_stage_two_color)) return 2;
        if (color1 == getResources().getColor(R.color.cspro_stage_three_color)) return 3;
        if (color1 == getResources().getColor(R.color.cspro_stage_four_color)) return 4;
        if (color1 == 0xffe7e6ff) return 5;
        return 0;
    }

    // 通过日期创建小圆点与底部标记线
    private Calendar getSchemeCalendar(int year, int month, int day, CSProStudyPlanRes.StudyPlan studyPlan) {
        // Reads completion, stage and lock from the plan; only a lock value of exactly 1 adds the
        // lock mark here, unlike the header's != 0 check.
        boolean isTaskFinished = studyPlan.isFinishAllTask();
        int stage = studyPlan.getStage();
        boolean isLocked = studyPlan.getLock() == 1;
        int colorFromStage = getColorFromStage(stage);
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(colorFromStage);
        Calendar.Scheme scheme = new Calendar.Scheme();
        // Rest days get a scheme with no type set, so isPastUncomplete never treats them as
        // incomplete; working days get 101 when all tasks are done and 100 otherwise.
        if (!studyPlan.isRestDay()) {
            if (isTaskFinished) {
                // 今日任务完成
                scheme.setType(101);
            } else {
                // 今日任务未完成
                scheme.setType(100);
            }
        }
        // The circle color is set for rest days as well, so every plan date gets its stage's
        // circle.
        scheme.setShcemeColor(getCircleColorFromStage(stage));
        calendar.addScheme(scheme);
        // A separate scheme of type 102 is added, so a locked day carries two schemes.
        if (isLocked) {
            scheme = new Calendar.Scheme();
            scheme.setType(102);
            calendar.addScheme(scheme);
        }

        return calendar;
    }

    // 显示无学习计划View
    @Override
    public void showNoStudyPlanView() {
        // Hides the status view first so the loading or error state does not sit over the empty
        // view; the calendar and the arrow are hidden too.
        hideStatusDataView();
        mBinding.noStudyPlan.setVisibility(View.VISIBLE);
        mBinding.noStudyPlan.setPrimaryText("本科目暂未设定学习规划");
        mBinding.noStudyPlan.setSecondText("快去设置专属学习规划吧!");
        mBinding.taskRecycleView.setVisibility(View.GONE);
        mBinding.noStudyPlan.setEmptyImage(R.mipmap.ic_empty_course);
        mBinding.calendarLayout.setVisibility(View.GONE);
        mBinding.vRightArrowClick.setVisibility(View.GONE);
        mBinding.ivRightArrow.setVisibility(View.GONE);
        mBinding.vMasking.setVisibility(View.GONE);
    }

    /**
     * 未开课
     */
    public void showUnopenedView(String msg) {
        // Resets the empty view to the default style and clears both texts, so a message with no
        // second part leaves the second line blank.
        hideStatusDataView();
        mBinding.taskRecycleView.setVisibility(View.GONE);
        mBinding.studyPlanTaskEmpty.setDefaultStyle();
        mBinding.studyPlanTaskEmpty.setEmptyImage(R.mipmap.ic_empty_course);
        mBinding.studyPlanTaskEmpty.setPrimaryText("");
        mBinding.studyPlanTaskEmpty.setSecondText("");
        if (!TextUtils.isEmpty(msg)) {
            // Splits on "<p>"; for example, "A<p>B<p>C" puts A as the primary text and B as the
            // second, and C is dropped.
            String[] split = msg.split("<p>");
            if (split != null && split.length > 0) {
                mBinding.studyPlanTaskEmpty.setPrimaryText(split[0]);
                if (split.length > 1)
                    mBinding.studyPlanTaskEmpty.setSecondText(split[1]);
            }
        }

        mBinding.studyPlanTaskEmpty.setVisibility(View.VISIBLE);
        mBinding.calendarLayout.setVisibility(View.GONE);
        mBinding.vRightArrowClick.setVisibility(View.GONE);
        mBinding.ivRightArrow.setVisibility(View.GONE);
        mBinding.vMasking.setVisibility(View.GONE);
    }

    /**
     * 显示添加老师按钮
     */
    public void showManualAddTeacherBtn() {
        mBinding.studyPlanTaskEmpty.showAddTeacherButton();
    }

    /**
     * 显示手动样式的未开课View
     */
    public void showManualUnopenedView(int assessmentButtonShow, String msg) {
        // The listener forwards each button to mIPrivateClassClick, which is read at click time,
        // so setting it later still works; with it unset, both queries answer false.
        hideStatusDataView();
        mBinding.studyPlanTaskEmpty.setPrivateClassEventListener(new CSProHomeTaskEmptyView.IPrivateClassEventListener() {
            @Override
            public void onAddTeacherButtonClick(View view) {
                if (mIPrivateClassClick != null) {
                    mIPrivateClassClick.onAddTeacherClick();
                }
            }

            @Override
            public void onEnterAssessmentButtonClick(View view) {
                if (mIPrivateClassClick != null) {
                    mIPrivateClassClick.onAssessmentClick();
                }
            }

            @Override
            public boolean onIsShowAssessmentBtn() {
                if (mIPrivateClassClick != null) {
                    return mIPrivateClassClick.onIsShowAssessmentBtn();
                }
                return false;
            }

            @Override
            public boolean onHasAddTeacherInfo() {
                if (mIPrivateClassClick != null) {
                    return mIPrivateClassClick.onHasAddTeacherInfo();
                }
                return false;
            }
        });
        mBinding.taskRecycleView.setVisibility(View.GONE);
        // The style is applied after the listener is in place, which lets the empty view ask
        // onIsShowAssessmentBtn and onHasAddTeacherInfo while it sets up.
        mBinding.studyPlanTaskEmpty.setManualStyle(assessmentButtonShow);
        mBinding.studyPlanTaskEmpty.setImageTextViewText(msg);
        mBinding.studyPlanTaskEmpty.setVisibility(VISIBLE);
        mBinding.calendarLayout.setVisibility(View.GONE);
        mBinding.vRightArrowClick.setVisibility(View.GONE);
        mBinding.ivRightArrow.setVisibility(View.GONE);
        mBinding.vMasking.setVisibility(View.GONE);
    }

    /**
     * 提供当前列表中的学习计划详情
     */
    @Override
    public List<CSProStudyPlanDetailRes.StudyPlanDetail> supplyCurrentPlanDetail() {
        // Always returns a new list, which is empty when the adapter holds no data.
        List<CSProStudyPlanDetailRes.StudyPlanDetail> result = new ArrayList<>();
        List<Visitable> datas = mTaskAdapter.getDatas();
        if (datas != null && datas.size() > 0) {
            for (Visitable data : datas) {
                // Tip models are not plan items, so they are skipped; the order follows the
                // adapter.
                if (data instanceof BaseStudyPlanItemModel) {
                    BaseStudyPlanItemModel model = (BaseStudyPlanItemModel) data;
                    result.add(model.getStudyPlanDetail());
                }
            }
        }
        return result;
    }


    // 显示任务为空View
    public void showTaskEmptyView(CSProStudyPlanRes.StudyPlan todayStudyPlan, String date) {
        // 本日有计划
        if (todayStudyPlan != null) {
            // A delayed day takes precedence over rest-day and empty-day messages.
            if (todayStudyPlan.getDelayStatus() == 1) {
                showTodayTaskAllDelayView();
            } else {
                if (todayStudyPlan.isRestDay()) {
                    showTodayDayRestView();
                } else {
                    showTodayDayTaskEmptyView();
                }
            }
        } else {
            // 本日没有计划, 这时候有最后一天有学习计划，并且这一天在最后一天之后
            if (!TextUtils.isEmpty(mLastDayHasStudyPlan)
                    && TimeUtils.compareDate(date, mLastDayHasStudyPlan) == 1) {
                // compareDate must return exactly 1, so a date equal to the last plan day falls to
                // the rest-day message.
                showTodayAfterEmptyView();
            } else {
                // 不在最后一天之后
                showTodayDayRestView();
            }
        }
    }

    /**
     * 显示本日任务为空
     */
    private void showTodayDayTaskEmptyView() {
        // Hides the status view first, which the delay and after-plan variants below do not do.
        hideStatusDataView();
        mBinding.taskRecycleView.setVisibility(View.GONE);
        mBinding.studyPlanTaskEmpty.setEmptyImage(R.mipmap.ic_empty_course);
        mBinding.studyPlanTaskEmpty.setPrimaryText("课程暂未更新");
        mBinding.studyPlanTaskEmpty.setSecondText("学而时习之，别忘了及时巩固");
        mBinding.studyPlanTaskEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * 显示今日休息日
     */
    private void showTodayDayRestView() {
        hideStatusDataView();
        mBinding.taskRecycleView.setVisibility(View.GONE);
        mBinding.studyPlanTaskEmpty.setEmptyImage(R.mipmap.ic_empty_course);
        mBinding.studyPlanTaskEmpty.setPrimaryText("今日尚未规划学习~");
        mBinding.studyPlanTaskEmpty.setSecondText("休息一下，才能更好的继续学习哦！");
        mBinding.studyPlanTaskEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * 当日任务全部延后
     */
    private void showTodayTaskAllDelayView() {
        // Leaves the status view as it is, unlike the rest-day and empty-day variants.
        mBinding.taskRecycleView.setVisibility(View.GONE);
        mBinding.studyPlanTaskEmpty.setEmptyImage(R.mipmap.ic_empty_course);
        mBinding.studyPlanTaskEmpty.setPrimaryText("你没有完成当日学习任务");
        mBinding.studyPlanTaskEmpty.setSecondText("小过已将任务归入后续的学习计划中");
        mBinding.studyPlanTaskEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * 课程规划结束之后
     */
    private void showTodayAfterEmptyView() {
        mBinding.taskRecycleView.setVisibility(View.GONE);
        mBinding.studyPlanTaskEmpty.setEmptyImage(R.mipmap.ic_empty_course);
        mBinding.studyPlanTaskEmpty.setPrimaryText("暂无学习任务");
        mBinding.studyPlanTaskEmpty.setSecondText("学而习之，别忘了及时巩固");
        mBinding.studyPlanTaskEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * 显示任务列表
     */
    public void showTaskRecycleView() {
        // Shows the list and hides only the task-empty view; the "no plan" view and the status
        // view keep their state.
        mBinding.taskRecycleView.setVisibility(View.VISIBLE);
        mBinding.studyPlanTaskEmpty.setVisibility(View.GONE);
    }

    /**
     * Does not look at the date; it returns true for any day carrying a type-100 scheme, meaning a
     * working day whose tasks are unfinished.
     */
    public boolean isPastUncomplete(Calendar calendar) {
        if (calendar != null
                && calendar.getSchemes() != null
                && calendar.getSchemes().size() > 0) {
            List<Calendar.Scheme> schemes = calendar.getSchemes();
            for (Calendar.Scheme scheme : schemes) {
                if (scheme.getType() == 100) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * List shared with the collapse listener; package-private and cleared at the start of each
     * task refresh.
     */
    List<Visitable> expandItemList = new ArrayList<>();
    /**
     * Exposes the expand list and the task adapter to the base collapse logic; collapsing only
     * defers to the superclass.
     */
    private CommonExpandCollapseListener mExpandCollapseListener = new CommonExpandCollapseListener() {
        protected List getExpandItems() {
            return expandItemList;
        }

        protected AbstractMultiRecycleViewAdapter getAdapter() {
            return mTaskAdapter;
        }

        @Override
        protected void onCollapseItems(int expandStartPosition) {
            super.onCollapseItems(expandStartPosition);
        }
    };  //折叠监听事件

    /**
     * Each item listener reads its model from the clicked view's tag, which must hold a
     * BaseStudyPlanItemModel.
     */
    private View.OnClickListener mEnterHomeworkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The plan is checked for null but the model is not, so a view without a model tag
            // fails here.
            BaseStudyPlanItemModel model = (BaseStudyPlanItemModel) v.getTag();
            if (mOnItemEventListener != null && model.getStudyPlan() != null) {
                mOnItemEventListener.onEnterHomeworkClick(model.getStudyPlan().getDate(), model.getStudyPlanDetail());
            }
        }
    };

    /**
     * Passes the whole model on, so the host can tell which live session was tapped.
     */
    private View.OnClickListener mLiveButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BaseStudyPlanItemModel model = (BaseStudyPlanItemModel) v.getTag();
            if (mOnItemEventListener != null) {
                mOnItemEventListener.onLiveButtonClick(model);
            }
        }
    };

    /**
     * Attached to both live and task models, so material download works for every item type.
     */
    private View.OnClickListener mDownloadMaterial = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BaseStudyPlanItemModel model = (BaseStudyPlanItemModel) v.getTag();
            if (mOnItemEventListener != null) {
                mOnItemEventListener.onDownloadMaterialClick(model);
            }
        }
    };

    /**
     * Returns the host's result, or false when no item listener is set.
     */
    private CSProTaskItemClickListener mTaskStartStudyClickListener = new CSProTaskItemClickListener() {
        @Override
        public boolean onStudyEventClick(CSProStudyPlanRes.StudyPlan todayStudyPlan, CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail, int eventType) {
            if (mOnItemEventListener != null) {
                return mOnItemEventListener.onStudyEventClick(todayStudyPlan, studyPlanDetail, eventType);
            }
            return false;
        }
    };

    /**
     * The pending punch-card target: set when a punch is sent and read in savePunchCardResult; a
     * second punch before the result overwrites it.
     */
    private int mPunchCardPos;
    private CSProStudyPlanDetailRes.StudyPlanDetail mPunchCardStudyPlanDetail;

    private IPlanningListListener mIPlanningTreeNodeListListener = new IPlanningListListener() {
        @Override
        public void punchCard(int pos, @Nullable CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail) {
            if (mIPunchCardClick != null) {
                // Both fields are stored only when a host listener exists, so with no listener the
                // previous pending target stays unchanged.
                mPunchCardPos = pos;
                mPunchCardStudyPlanDetail = studyPlanDetail;
                mIPunchCardClick.savePunchCard(mPunchCardStudyPlanDetail);
            }
        }
    };

    @Override
    public void savePunchCardResult(SavePunchCardRecordRes.SavePunchCardRecordData data) {
        if (mTaskAdapter != null) {
            // Uses the position and detail stored at request time, not the response data, so each
            // result must answer the most recent request.
            mTaskAdapter.notifyPosPunchCardSuccess(mPunchCardPos, mPunchCardStudyPlanDetail);
        }
    }

    // 头部学习数据轮播适配器
    class StudyDataTextAdapter extends LoopPagerAdapter<CSProTodayStudyData> {

        /**
         * Passes null as the third argument to LoopPagerAdapter.
         */
        public StudyDataTextAdapter(Context context, List<CSProTodayStudyData> todayStudyDataList) {
            super(context, todayStudyDataList, null);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        protected Object onInstantiateItem(ViewGroup container, int position, CSProTodayStudyData todayStudyData) {
            // Even positions inflate the target-progress layout and odd positions inflate the
            // people-count layout, each 40dp high and full width.
            if (position % 2 == 0) {
                View contentView = LayoutInflater.from(CSProNewStudyPlanView.this.getContext()).inflate(R.layout.cspro_home_calendar_header_study_data, container, false);
                ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
                layoutParams.height = DisplayUtils.dip2px(40);
                layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;
                container.addView(contentView, layoutParams);

                TextView textTargetStudyLength = contentView.findViewById(R.id.text_target_study_length);
                TextView textTargetKnowledgeCount = contentView.findViewById(R.id.text_target_knowledge_count);

                // Calls the adapter's own three-argument overload, not the outer method of the
                // same name.
                refreshStudyDayHeaderStudyData(textTargetKnowledgeCount, textTargetStudyLength, todayStudyData);

                return contentView;
            } else {
                View contentView = LayoutInflater.from(CSProNewStudyPlanView.this.getContext()).inflate(R.layout.cspro_home_calendar_header_study_number, container, false);
                ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
                layoutParams.height = DisplayUtils.dip2px(40);
                layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;
                container.addView(contentView, layoutParams);

                TextView studyTotalCount = contentView.findViewById(R.id.text_study_total_count);

                SpannableString spannableString;
                // Reads mCurrentCalendar, so a day must be selected before odd pages are built;
                // the number is colored from index 1, just after "有", so for 128 the span covers
                // indices 1 to 4.
                if (mCurrentCalendar.isCurrentDay()) {
                    spannableString = new SpannableString("有" + todayStudyData.getFightingNum() + "人正在努力！");
                } else {
                    spannableString = new SpannableString("有" + todayStudyData.getFightingNum() + "人已完成！");
                }
                // 内容,起始位置,结束位置,标志位: Spannable.SPAN_EXCLUSIVE_EXCLUSIVE 前后都不包括
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2A2C34")), 1, 1 + String.valueOf(todayStudyData.getFightingNum()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                studyTotalCount.setText(spannableString);

                ImageView[] imageViews = new ImageView[5];
                imageViews[0] = contentView.findViewById(R.id.image1);
                imageViews[1] = contentView.findViewById(R.id.image2);
                imageViews[2] = contentView.findViewById(R.id.image3);
                imageViews[3] = contentView.findViewById(R.id.image4);
                imageViews[4] = contentView.findViewById(R.id.image5);

                // Draws five different indexes below 50 and adds one to each to pick an avatar
                // image per slot, so the avatars change each time the page is created.
                int[] randoms = RandomUtils.getUnRepeatRandomArray(50, 5);
                for (int i = 0; i < imageViews.length; i++) {
                    Glide.with(CSProNewStudyPlanView.this.getContext()).load("http://cdn.example/images/ai/" + (randoms[i] + 1) + ".png").centerCrop().into(imageViews[i]);
                }

                return contentView;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the exact view added in onInstantiateItem.
            container.removeView((View) object);
        }

        /**
         * Does nothing when the data is null, so the page keeps the layout's default text.
         */
        private void refreshStudyDayHeaderStudyData(TextView textTargetKnowledgeCount, TextView textTargetStudyLength, CSProTodayStudyData todayStudyData) {
            if (todayStudyData != null) {
                // 目标知识点掌握：
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                stringBuilder.append("目标知识点掌握：");
                // Colors the finished count and the "/target" part separately; for finished 3 and
                // target 10 the text reads "目标知识点掌握：3/10(个)", with "3" at index 8 and "/10(个)"
                // from 9 to 15.
                int index1 = stringBuilder.length();
                stringBuilder.append(todayStudyData.getFinishKnowledgeCount() + "");
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#BABABA")), index1, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index1 = stringBuilder.length();
                stringBuilder.append("/" + todayStudyData.getTargetKnowledgeCount() + "(个)");
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#2A2C34")), index1, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textTargetKnowledgeCount.setText(stringBuilder);

                // 目标学习时长：
                stringBuilder.clear();
                stringBuilder.append("目标学习时长：");
                index1 = stringBuilder.length();
                stringBuilder.append(todayStudyData.getFinishStudyLength() + "");
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#BABABA")), index1, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index1 = stringBuilder.length();
                stringBuilder.append("/" + todayStudyData.getTargetStudyLength() + "(分钟)");
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#2A2C34")), index1, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textTargetStudyLength.setText(stringBuilder);
            }
        }
    }

    public void scrollToTodayDay() {
        // Moves the calendar to today; the argument is passed to the calendar view's
        // scrollToCurrent.
        mBinding.calendarView.scrollToCurrent(true);
    }

    public void scrollToSomeday(String date) {
        // Does nothing if the parsed array is null or shorter than three; the values are used in
        // year, month, day order.
        int[] timeArray = TimeUtils.parseDateToYearMothDay(date);
        if (timeArray != null && timeArray.length >= 3) {
            mBinding.calendarView.scrollToCalendar(timeArray[0], timeArray[1], timeArray[2]);
        }
    }

    @Override
    public void setEventListener(PlanViewCallBack.EventListener eventListener) {
        // Replaces any earlier listener; day selection and "set plan" clicks go through it.
        this.mEventListener = eventListener;
    }

    @Override
    public Calendar getCurrentCalendar() {
        return mCurrentCalendar;
    }

    /**
     * Requires a selected day: mCurrentCalendar is null until onCalendarSelect receives a non-null
     * calendar.
     */
    public String getCurrentDate() {
        return getPatternDate(mCurrentCalendar.getYear(), mCurrentCalendar.getMonth(), mCurrentCalendar.getDay());
    }

    @Override
    public void setOnItemEventListener(PlanViewCallBack.OnItemEventListener onItemEventListener) {
        this.mOnItemEventListener = onItemEventListener;
    }

    @Override
    public void setOnShowReviewReportGuideListener(PlanViewCallBack.OnShowReviewReportGuideListener onShowReviewReportGuideListener) {
        this.mOnShowReviewReportGuideListener = onShowReviewReportGuideListener;
    }

    public void setSwitchFragmentListener(PlanViewCallBack.ISwitchFragment switchFragment) {
        this.mSwitchFragment = switchFragment;
    }

    public void setClickAllPlan(PlanViewCallBack.IClickAllPlan clickAllPlan) {
        this.mClickAllPlan = clickAllPlan;
    }

    public void setIPrivateClassClick(PlanViewCallBack.IPrivateClassClick iPrivateClassClick) {
        this.mIPrivateClassClick = iPrivateClassClick;
    }

    public void setIPunchCardClick(PlanViewCallBack.IPunchCardClick iPunchCardClick) {
        this.mIPunchCardClick = iPunchCardClick;
    }

    public void setIShowPunchCardGuideListener(IShowPunchCardGuideListener iShowPunchCardGuideListener) {
        this.mIShowPunchCardGuideListener = iShowPunchCardGuideListener;
    }
}
