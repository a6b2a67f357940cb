/*
 * Connects a study-plan calendar view to five presenters: two separate plan presenters, a
 * check-before-study presenter, a teacher-plan-detail presenter and a punch-card presenter, all
 * attached to this object as their view. The plan list loads first, and picking a calendar day
 * then loads that day's task list and header study data, with each result cached per date in
 * CSProStudyPlanDataManager and redrawn on the view. Study and live clicks from the view first
 * pass an optional outer intercept, then an asynchronous check-before-study call; its result flag
 * opens a review page, opens review questions, or starts the task according to its resource type.
 * Material downloads write local file paths back into the cached tasks, and a saved punch card
 * updates the view and posts an EventBus message. setStudyPlanView must be called before any
 * request returns, because most callbacks use the view without a null check; destroy detaches
 * everything.
 */
package com.zaltenex.newclass.cspro.controller;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBCSProMaterial;
import com.edu24.data.db.entity.DBCSProMaterialDao;
import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.server.cspro.entity.CSProCheckStudyResult;
import com.edu24.data.server.cspro.entity.CSProResource;
import com.edu24.data.server.cspro.entity.CSProResourceLiveInfo;
import com.edu24.data.server.cspro.entity.CSProReviewQuestionInfo;
import com.edu24.data.server.cspro.entity.CSProTeacherPlanDetailBean;
import com.edu24.data.server.cspro.entity.CSProTodayStudyData;
import com.edu24.data.server.cspro.response.CSProReviewQuestionRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanRes;
import com.zaltenex.newclass.cspro.activity.CSProMaterialStudyActivity;
import com.zaltenex.newclass.cspro.activity.CSProReviewAndReportGuideActivity;
import com.zaltenex.newclass.cspro.activity.CSProReviewPaperAndReportActivity;
import com.zaltenex.newclass.cspro.activity.CSProStudyReviewActivity;
import com.zaltenex.newclass.cspro.activity.CSProStudySettingActivity;
import com.zaltenex.newclass.cspro.activity.CSProTeacherDetailActivity;
import com.zaltenex.newclass.cspro.activity.question.CSProHomeworkAnswerActivity;
import com.zaltenex.newclass.cspro.activity.question.CSProPaperDetailsActivity;
import com.zaltenex.newclass.cspro.activity.question.CSProPaperQuestionAnswerActivity;
import com.zaltenex.newclass.cspro.activity.question.CSProReviewQuestionAnswerActivity;
import com.zaltenex.newclass.cspro.activity.video.CSProBaseVideoPlayActivity;
import com.zaltenex.newclass.cspro.activity.video.CSProPlayBackVideoActivity;
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity;
import com.zaltenex.newclass.cspro.activity.video.local.PlayCategorySingleton;
import com.zaltenex.newclass.cspro.api.response.SavePunchCardRecordRes;
import com.zaltenex.newclass.cspro.bean.CSProPlayBackVideoParams;
import com.zaltenex.newclass.cspro.bean.CSProVideoPlayParams;
import com.zaltenex.newclass.cspro.entity.CSProResourceDownloadParam;
import com.zaltenex.newclass.cspro.listener.IShowPunchCardGuideListener;
import com.zaltenex.newclass.cspro.listener.IStudyPlanListener;
import com.zaltenex.newclass.cspro.listener.PlanViewCallBack;
import com.zaltenex.newclass.cspro.presenter.CSProCheckStudyStateContract;
import com.zaltenex.newclass.cspro.presenter.CSProGetResourceInfoContract;
import com.zaltenex.newclass.cspro.presenter.CSProStudyPlanContractV2;
import com.zaltenex.newclass.cspro.presenter.CSProStudyPlanPresenterV2;
import com.zaltenex.newclass.cspro.presenter.CSProTeacherPlanDetailContract;
import com.zaltenex.newclass.cspro.presenter.CSProTeacherStudyPlanDetailPresenter;
import com.zaltenex.newclass.cspro.presenter.CheckStudyStatePresenter;
import com.zaltenex.newclass.cspro.punchcard.presenter.SavePunchCardRecordContract;
import com.zaltenex.newclass.cspro.punchcard.presenter.SavePunchCardRecordPresenter;
import com.zaltenex.newclass.cspro.viewmodel.BaseStudyPlanItemModel;
import com.zaltenex.newclass.cspro.widget.CSProNewStudyPlanView;
import com.zaltenex.newclass.cspro.widget.CSProStudyPlanView;
import com.zaltenex.newclass.cspro.widget.privateclass.TaskClockInSuccessDialog;
import com.zaltenex.newclass.download.bean.AbsDownloadBean;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.studycenter.customhomework.CustomHomeworkAnswersViewActivity;
import com.zaltenex.newclass.studycenter.customhomework.CustomHomeworkDetailsActivity;
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkAnswerParamsParams;
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkSubmitParams;
import com.zaltenex.newclass.utils.EntityConvertUtils;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.haibin.calendarview.Calendar;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.liveplatform.LiveEntrance;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 负责去获取计划日历获取数据，去学习课程的
 */
public class CSProStudyPlanDataDelegate implements CSProStudyPlanContractV2.View,
        CSProCheckStudyStateContract.CheckStudyStateMvpView, CSProTeacherPlanDetailContract.View, SavePunchCardRecordContract.View {

    /**
     * Used as a plain Context to start activities, and also cast to Activity when entering a live
     * channel, so live entry needs an Activity context.
     */
    private Context mContext;
    /**
     * Assigned only through a setStudyPlanView overload, and never cleared by destroy; most
     * presenter callbacks and calendar handlers call it without a null check.
     */
    private IStudyPlanListener mStudyPlanView;
    /**
     * Serves per-day requests: task detail, today study data, the chapter review paper and the
     * recent-lesson lookup for live classes. Because it is attached to this object, each of those
     * responses arrives in the callbacks below.
     */
    private CSProStudyPlanContractV2.Presenter mPresenter;
    /**
     * A second instance of the same presenter class, used here only for the plan-list request in
     * getStudyPlan and its retry button.
     */
    private CSProStudyPlanPresenterV2 mStudyPlanPresenter;
    /**
     * Runs checkBeforeStudy and reports through whichever CSProCheckStudyStateCallback is passed
     * in, not through onGetCheckBeforeStudyData.
     */
    private CSProCheckStudyStateContract.ICheckStudyStatePresenter mCheckStudyStatePresenter;
    // 缓存学习计划的数据
    private CSProStudyPlanDataManager mStudyPlanDataManager;

    /**
     * Sends the record built in savePunchCard; its result comes back in
     * onSavePunchCardRecordSuccess or onSavePunchCardRecordFailure.
     */
    private SavePunchCardRecordContract.Presenter<SavePunchCardRecordContract.View> mSavePunchCardRecordPresenter;

    /**
     * The category, goods and product identifiers below are set once in the constructor and passed
     * unchanged into every request and activity start.
     */
    private int mCategoryId;
    private String mCategoryName;
    private int mSecondCategoryId;
    private String mSecondCategoryName;
    private int mGoodsId;
    private String mGoodsName;
    private long mProductId;
    private long mOrderId;
    /**
     * Written by onGetTeacherPlanDetailInfoSuccess and read straight back to choose the
     * adjust-plan route.
     */
    private CSProTeacherPlanDetailBean mTeacherPlanDetailBean;
    private CSProTeacherStudyPlanDetailPresenter mDetailPresenter;
    /**
     * Set at the start of destroy so that progress-dialog calls from late callbacks become no-ops.
     */
    private boolean isDestroyed = false;

    // 每日任务资料下载
    private CSProMaterialDownloadDelegate mMaterialDownloadDelegate;

    /**
     * Sent as "curPageName" in the punch-card success message; it stays null unless setPageName is
     * called.
     */
    private String mPageName;

    private IShowPunchCardGuideListener mIShowPunchCardGuideListener;

    /**
     * The data manager and download delegate are created after the presenters, and the order id is
     * assigned last; the download delegate gets every identifier except the order id.
     */
    public CSProStudyPlanDataDelegate(Context context, int secondCategoryId, String secondCategoryName,
                                      int categoryId, String categoryName, long productId, int goodsId,
                                      String goodsName, long orderId) {
        mContext = context;
        mSecondCategoryId = secondCategoryId;
        mSecondCategoryName = secondCategoryName;
        mCategoryId = categoryId;
        mCategoryName = categoryName;
        mProductId = productId;
        mGoodsId = goodsId;
        mGoodsName = goodsName;

        // All presenters exist and are attached before any public method can issue a request.
        createPresenter();
        mStudyPlanDataManager = new CSProStudyPlanDataManager();
        // 创建资料下载的代理类
        mMaterialDownloadDelegate = new CSProMaterialDownloadDelegate(mContext, secondCategoryId, secondCategoryName, categoryId,
                categoryName, productId, goodsId, goodsName);
        mOrderId = orderId;
    }

    /**
     * Both overloads store the view in the same IStudyPlanListener field and install the two
     * listener fields on it; a null view is ignored, and any earlier view stays in place.
     */
    public void setStudyPlanView(CSProStudyPlanView studyPlanView) {
        if (studyPlanView != null) {
            mStudyPlanView = studyPlanView;
            mStudyPlanView.setEventListener(mStudyPlanEventListener);
            mStudyPlanView.setOnItemEventListener(mOnItemEventListener);
        }
    }

    /**
     * Same wiring as the CSProStudyPlanView overload, for the newer view type.
     */
    public void setStudyPlanView(CSProNewStudyPlanView studyPlanView) {
        if (studyPlanView != null) {
            mStudyPlanView = studyPlanView;
            mStudyPlanView.setEventListener(mStudyPlanEventListener);
            mStudyPlanView.setOnItemEventListener(mOnItemEventListener);
        }
    }

    /**
     * Each presenter is built only while its field is null, so a repeated call creates nothing
     * new; both plan presenters get the same API object from DataApiFactory.
     */
    private void createPresenter() {
        if (mPresenter == null) {
            mPresenter = new CSProStudyPlanPresenterV2(mContext, DataApiFactory.getInstance().getCSProApi());
            mPresenter.onAttach(this);
        }
        if (mStudyPlanPresenter == null) {
            mStudyPlanPresenter = new CSProStudyPlanPresenterV2(mContext, DataApiFactory.getInstance().getCSProApi());
            mStudyPlanPresenter.onAttach(this);
        }
        if (mCheckStudyStatePresenter == null) {
            mCheckStudyStatePresenter = new CheckStudyStatePresenter();
            mCheckStudyStatePresenter.onAttach(this);
        }

        if (mDetailPresenter == null) {
            mDetailPresenter = new CSProTeacherStudyPlanDetailPresenter();
            mDetailPresenter.onAttach(this);
        }

        if (mSavePunchCardRecordPresenter == null) {
            mSavePunchCardRecordPresenter = new SavePunchCardRecordPresenter<>();
            mSavePunchCardRecordPresenter.onAttach(this);
        }
    }

    /**
     * Raising the flag first means any showLoading or hideLoading reached from an in-flight
     * callback does nothing after this point.
     */
    public void destroy() {
        isDestroyed = true;
        if (mPresenter != null) {
            mPresenter.onDetach();
        }

        if (mStudyPlanPresenter != null) {
            mStudyPlanPresenter.onDetach();
        }

        if (mStudyPlanDataManager != null) {
            mStudyPlanDataManager.destroy();
        }

        if (mCheckStudyStatePresenter != null) {
            mCheckStudyStatePresenter.onDetach();
        }

        if (mDetailPresenter != null) {
            mDetailPresenter.onDetach();
        }

        if (mMaterialResourcePresenter != null) {
            mMaterialResourcePresenter.onDetach();
        }

        if (mMaterialDownloadDelegate != null) {
            mMaterialDownloadDelegate.destroy();
        }

        if (mSavePunchCardRecordPresenter != null) {
            mSavePunchCardRecordPresenter.onDetach();
        }
    }

    public void setIShowPunchCardGuideListener(IShowPunchCardGuideListener listener) {
        this.mIShowPunchCardGuideListener = listener;
    }

    /**
     * Returns the same listener that setStudyPlanView installs, so another view can send clicks
     * through the same intercept and check-before-study flow.
     */
    public PlanViewCallBack.OnItemEventListener getItemEventListener() {
        return mOnItemEventListener;
    }

    /**
     * Calendar-header events from the view: the settings tap is only forwarded, and a day
     * selection is loaded here before the outer listener hears about it.
     */
    private PlanViewCallBack.EventListener mStudyPlanEventListener = new PlanViewCallBack.EventListener() {
        @Override
        public void onSettingStudyPlanClick() {
            // 点击修改学习日程
            startCSProTeacherDetailActivity();
        }

        // Loading the day first means the task and header requests, or the drawing from cache,
        // have already started when mEventListener sees the selection.
        @Override
        public void onSelectedCalendarDay(Calendar selectedDay) {
            // 点击日历
            getCurrentSelectedDayData(selectedDay);

            if (mEventListener != null) {
                mEventListener.onSelectedCalendarDay(selectedDay);
            }
        }
    };


    private CSProGetResourceInfoContract.Presenter mMaterialResourcePresenter;

    /**
     * Turns the loading view off for this and every later load until
     * setShowLoadingProgressBar(true), and clears every cached day before asking for the plan list
     * again, so no stale day is reused.
     */
    public void refreshWholeDataBackground() {
        setShowLoadingProgressBar(false);
        clearCacheData();
        getStudyPlan();
    }

    /**
     * Opens no activity itself; it only forwards the tap to mEventListener, so nothing happens
     * when no listener is set.
     */
    public void startCSProTeacherDetailActivity() {
        if (mEventListener != null) {
            mEventListener.onSettingStudyPlanClick();
        }
    }

    /**
     * A teacher plan that reports isShouldSkip goes to the study-setting page with that plan; a
     * null plan or a false flag opens the teacher detail page.
     */
    public void toAdjustStudyPlan(CSProTeacherPlanDetailBean teacherPlan) {
        if (teacherPlan != null && teacherPlan.isShouldSkip()) {
            // 老师指定的规划量表
            toStudySettingActivity(teacherPlan);
        } else {
            // 自学方式的
            toTeacherDetailActivity();
        }
    }


    /**
     * With a plan given, its name, daily setting and days per week go straight to the setting
     * page; with null, the detail is fetched first.
     */
    public void toStudySettingActivity(CSProTeacherPlanDetailBean teacherPlan) {
        if (teacherPlan != null) {
            CSProStudySettingActivity.start(mContext, mCategoryId, mCategoryName, mSecondCategoryId,
                    mSecondCategoryName, mGoodsId, mGoodsName, mProductId, CSProTeacherPlanDetailBean.TYPE_PEER_SUGGEST,
                    teacherPlan.getName(), teacherPlan.getDailyStudySettingV3Bean(), isFirstSetting(), false,
                    teacherPlan.getDayNumPerWeek());
        } else {
            // When mDetailPresenter is null, nothing opens; the presenter fields stay non-null
            // after createPresenter, since destroy only detaches them.
            if (mDetailPresenter != null) {
                mDetailPresenter.getTeacherPlanDetailInfo(StudyCenterUserHelper.getAuthorization(),
                        mCategoryId, mProductId, mGoodsId, new CSProGetStudyPlanDetailInfoCallback() {
                            @Override
                            public void onGetTeacherPlanDetailInfoSuccess(CSProTeacherPlanDetailBean studyPlanDetail) {
                                CSProStudySettingActivity.start(mContext, mCategoryId, mCategoryName, mSecondCategoryId,
                                        mSecondCategoryName, mGoodsId, mGoodsName, mProductId, CSProTeacherPlanDetailBean.TYPE_PEER_SUGGEST,
                                        studyPlanDetail.getName(), studyPlanDetail.getDailyStudySettingV3Bean(), isFirstSetting(),
                                        false, studyPlanDetail.getDayNumPerWeek());
                            }

                            // A failed fetch still opens the setting page, with an empty plan
                            // name, a null daily setting and -1 days per week.
                            @Override
                            public void onGetTeacherPlanDetailInfoFailure(Throwable throwable) {
                                CSProStudySettingActivity.start(mContext, mCategoryId, mCategoryName, mSecondCategoryId,
                                        mSecondCategoryName, mGoodsId, mGoodsName, mProductId, CSProTeacherPlanDetailBean.TYPE_PEER_SUGGEST,
                                        "", null, isFirstSetting(), false, -1);
                            }
                        });
            }
        }
    }

    /**
     * True when no plan list is cached or the cached list is empty; for example, right after
     * clearCacheData and before the list returns, this reports a first setting.
     */
    public boolean isFirstSetting() {
        if (mStudyPlanDataManager.getCacheStudyPlanList() == null) {
            return true;
        } else {
            return mStudyPlanDataManager.getCacheStudyPlanList().size() == 0;
        }
    }

    /**
     * The last argument repeats the isFirstSetting test inline.
     */
    public void toTeacherDetailActivity() {
        CSProTeacherDetailActivity.start(mContext, mCategoryId, mCategoryName, mSecondCategoryId,
                mSecondCategoryName, mGoodsId, mGoodsName, mProductId,
                mStudyPlanDataManager.getCacheStudyPlanList() == null || mStudyPlanDataManager.getCacheStudyPlanList().size() == 0, null);
    }

    /**
     * The list is cached before it is drawn, so the later day selections handled by
     * getCurrentSelectedDayData can find plans in the cache.
     */
    @Override
    public void onGetStudyPlanListSuccess(List<CSProStudyPlanRes.StudyPlan> studyPlanList) {
        mStudyPlanDataManager.cacheStudyPlanList(studyPlanList);
        onGetStudyPlanList(studyPlanList);
    }

    /**
     * Shared by the network success path and the cached path in getStudyPlan; a null or empty list
     * draws the view and then tells the listener there is no plan.
     */
    private void onGetStudyPlanList(List<CSProStudyPlanRes.StudyPlan> studyPlanList) {
        mStudyPlanView.showStudyPlan(studyPlanList);
        if (studyPlanList != null && studyPlanList.size() > 0) {
            if (mEventListener != null) {
                mEventListener.onGetStudyPlanList();
            }
        } else {
            // 没有规划量表
            if (mEventListener != null) {
                mEventListener.onNoStudyPlan();
            }
        }
    }

    /**
     * An HqException shows its own message on the error view; any other error shows a retry view
     * that repeats the same plan-list request getStudyPlan makes.
     */
    @Override
    public void onGetStudyPlanListFailure(Throwable throwable) {
        YLog.error("", "onGetStudyPlanListFailure---");
        YLog.error("", throwable);
        if (throwable instanceof HqException) {
            mStudyPlanView.showStudyPlanErrorView(throwable.getMessage());
        } else {
            mStudyPlanView.showDataErrorView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mStudyPlanPresenter.getStudyPlan(StudyCenterUserHelper.getAuthorization(), mCategoryId, null, null, mProductId);
                }
            });
        }
    }

    /**
     * The task list is cached under the response date even when that date is no longer selected,
     * so choosing that day later is served from the cache.
     */
    @Override
    public void onGetStudyPlanDetailSuccess(List<CSProStudyPlanDetailRes.StudyPlanDetail> studyPlanDetailList, String date, int stage, boolean isNeedShowPunchCardGuide) {
        mStudyPlanDataManager.cacheStudyPlanDetail(studyPlanDetailList, date);

        // 如果当前点击日历与date时间不等，则不进行更新
        if (mStudyPlanView.getCurrentCalendar() != null) {
            String currentDate = mStudyPlanView.getPatternDate(mStudyPlanView.getCurrentCalendar().getYear(),
                    mStudyPlanView.getCurrentCalendar().getMonth(), mStudyPlanView.getCurrentCalendar().getDay());
            // Drops responses for a day the user has left: after tapping the 1st and then the 2nd,
            // a late reply for the 1st is cached but neither drawn nor reported. An empty
            // formatted current date skips this check.
            if (!TextUtils.isEmpty(currentDate) && !currentDate.equals(date)) {
                return;
            }
        }

        // The outer listener is told before the view redraws the task list.
        if (mEventListener != null) {
            mEventListener.onGetTodayStudyPlanDetail(studyPlanDetailList);
        }
        CSProStudyPlanRes.StudyPlan studyPlan = mStudyPlanDataManager.getCacheStudyPlan(date);
        mStudyPlanView.refreshTodayTaskData(studyPlan, studyPlanDetailList, date, stage, isShowLoadingProgressBar);
        // The header needs both today data and the task list; when today data for this date is not
        // cached yet, onGetTodayStudyData draws the header on arrival.
        if (mStudyPlanDataManager.getTodayStudyDataCache(date) != null) {
            mStudyPlanView.refreshHeaderStudyData(studyPlan, studyPlanDetailList, mStudyPlanDataManager.getTodayStudyDataCache(date), date);
        }
    }

    /**
     * The retry button repeats the detail request with the date and stage of the request that
     * failed, not the day currently selected.
     */
    @Override
    public void onGetStudyPlanDetailFailure(Throwable throwable, String date, int stage) {
        YLog.error("", "onGetStudyPlanDetailFailure---");
        YLog.error("", throwable);
        mStudyPlanView.showDataErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getStudyPlanDetail(StudyCenterUserHelper.getAuthorization(),
                        mCategoryId, date, stage, mProductId);
            }
        });
    }

    /**
     * Cached first; the header is drawn only when the task list for the same date is already
     * cached, so whichever of the two responses arrives second draws it. Unlike the detail path,
     * this path does not compare against the selected date.
     */
    @Override
    public void onGetTodayStudyData(CSProTodayStudyData todayStudyData, String date) {
        mStudyPlanDataManager.cacheTodayStudyData(todayStudyData, date);
        List<CSProStudyPlanDetailRes.StudyPlanDetail> studyPlanDetailList = mStudyPlanDataManager.getStudyPlanDetailTaskCache(date);
        if (studyPlanDetailList == null) {
            return;
        }
        CSProStudyPlanRes.StudyPlan studyPlan = mStudyPlanDataManager.getCacheStudyPlan(date);
        mStudyPlanView.refreshHeaderStudyData(studyPlan, studyPlanDetailList, todayStudyData, date);
    }

    /**
     * A failure leaves the header as it was and shows nothing.
     */
    @Override
    public void onGetTodayStudyDataFailure(Throwable throwable, String date) {

    }

    /**
     * Opens the review-and-report guide with the task's object id as both the first id and the
     * paper-position argument, cast to int, plus its chapter and path ids.
     */
    @Override
    public void onGetChapterReviewPaperSuccess(int categoryId, long productId, long paperId, CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail, String date) {
        CSProReviewAndReportGuideActivity.start(mContext, (int) studyPlanDetail.getObjId(),
                categoryId, mSecondCategoryId, productId,
                (int) studyPlanDetail.getObjId(), studyPlanDetail.getObjName(),
                mGoodsId, 0, studyPlanDetail.getChapterId(), 2, date, studyPlanDetail.getPathId());
    }

    /**
     * An HqException here shows the "chapter summary not complete" dialog; any other failure only
     * shows a retry toast.
     */
    @Override
    public void onGetChapterReViewPaperFailure(Throwable throwable) {
        if (throwable instanceof HqException) {
            mStudyPlanView.showChapterSummaryNoCompleteDialog();
        } else {
            ToastUtil.showMessage(mContext, "获取数据失败，请重试");
        }
    }

    /**
     * Honours isShowLoadingProgressBar, so background refreshes show no loading view; hiding below
     * happens unconditionally.
     */
    @Override
    public void onShowLoadingProgressBar() {
        if (isShowLoadingProgressBar) {
            mStudyPlanView.showDataLoadingView();
        }
    }

    @Override
    public void onHideLoadingProgressBar() {
        mStudyPlanView.hideStatusDataView();
    }

    /**
     * False whenever no view has been set, so the loading dialog on click is skipped in that case.
     */
    @Override
    public boolean isActive() {
        return mStudyPlanView != null && mStudyPlanView.isActive();
    }

    /**
     * A modal progress dialog, separate from the view's own loading state; it is used around the
     * check-before-study and review-question requests.
     */
    @Override
    public void showLoading() {
        if (!isDestroyed) {
            ProgressDialogUtil.show(mContext);
        }
    }

    @Override
    public void hideLoading() {
        if (!isDestroyed) {
            ProgressDialogUtil.dismiss();
        }
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    /**
     * 请求日历任务
     */
    public void getStudyPlan() {
        // A cached list is drawn directly with no network call; only a null cache triggers a
        // request, so an empty cached list still counts as loaded.
        List<CSProStudyPlanRes.StudyPlan> studyPlanList = mStudyPlanDataManager.getCacheStudyPlanList();
        if (studyPlanList != null) {
            onGetStudyPlanList(studyPlanList);
        } else {
            mStudyPlanPresenter.getStudyPlan(StudyCenterUserHelper.getAuthorization(),
                    mCategoryId, null, null, mProductId);
        }
    }


    /**
     * Dispatches on resource type: 1 video, 2 picture-and-text, 3 mock exam, 7 chapter summary;
     * any other type does nothing. The detail must be non-null.
     */
    public void dealTaskStartStudy(String date, CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail) {
        // initDownload runs before the player starts, because it fills the static lists on
        // CSProBaseVideoPlayActivity for that activity to read.
        if (studyPlanDetail.getResourceType() == 1) {
            // 视频类开始学习
            initDownload(studyPlanDetail, date);
            // Homework fields are copied so the player can offer the task's homework after the
            // video.
            CSProVideoPlayParams params = new CSProVideoPlayParams();
            params.setDeadline(studyPlanDetail.getDeadline());
            params.setResourceId(studyPlanDetail.getResourceId());
            params.setKnowledgeId(studyPlanDetail.getObjId());
            params.setKnowledgeName(studyPlanDetail.getObjName());
            params.setCategoryId(mCategoryId);
            params.setSecondCategoryId(mSecondCategoryId);
            params.setGoodsId(mGoodsId);
            params.setProductId(mProductId);
            params.setShowNextTask(false);
            params.setShowFAQQuestionButton(true);
            params.setShowHomework(true);
            params.setPathSource(2);
            params.setPathId(studyPlanDetail.getPathId());
            params.setPlanDate(date);
            params.setTitle(studyPlanDetail.getObjName());
            params.setChapterId(studyPlanDetail.getChapterId());
            params.setStudyMethod(studyPlanDetail.getStudyMethod());
            params.setBuyOrderId(studyPlanDetail.getOrderId());
            params.setEndSubmitDate(studyPlanDetail.getEndSubmitDate());
            params.setHomeworkId(studyPlanDetail.getHomeworkId());
            params.setHomeworkType(studyPlanDetail.getHomeworkType());
            params.setHomeworkTitle(studyPlanDetail.getHomeworkTitle());
            params.setHomeworkStatus(studyPlanDetail.getHomeworkStatus());
            CSProVideoPlayActivity.showActivity(mContext, params);
        } else if (studyPlanDetail.getResourceType() == 2) {
            // 图文开始学习
            CSProMaterialStudyActivity.start(mContext, mCategoryId, mSecondCategoryId,
                    (int) studyPlanDetail.getResourceId(), studyPlanDetail.getResourceType(),
                    (int) studyPlanDetail.getObjId(), studyPlanDetail.getObjName(),
                    CSProMaterialStudyActivity.TaskFrom.FROM_TODAY_STUDY,
                    mGoodsId, mProductId, 2, date, studyPlanDetail.getPathId());
        } else if (studyPlanDetail.getResourceType() == 3) {
            // 模考类点击学习，跳转到答题卡，先构建相关对象
            CSProResource csProResource = new CSProResource();
            // Ids are narrowed from long to int for CSProResource; values beyond the int range
            // would wrap.
            csProResource.setResourceId((int) studyPlanDetail.getResourceId());
            csProResource.setResourceType(studyPlanDetail.getResourceType());
            csProResource.setResourceName(studyPlanDetail.getObjName());
            csProResource.setObjId((int) studyPlanDetail.getObjId());
            csProResource.setObjName(studyPlanDetail.getObjName());
            csProResource.setObjType(1);
            csProResource.setPathId(studyPlanDetail.getPathId());
            // Looks up local answer records for this paper and the signed-in user; the paper id is
            // the task's object id.
            DBQuestionRecord questionRecord = new DBQuestionRecord();
            questionRecord.setPaperId((int) studyPlanDetail.getObjId());
            questionRecord.setSource(5);
            questionRecord.setUserId(ServiceFactory.getAccountService().getUid());
            List<DBQuestionRecord> questionRecordList = DataApiFactory.getInstance().getDBApi().getQuestionRecord(questionRecord);
            // A server answer id with no local record opens the answer page; otherwise the details
            // page opens. For example, userAnswerId 0 opens details even with no local records,
            // and userAnswerId 15 with one local record also opens details.
            if (studyPlanDetail.getUserAnswerId() > 0 && (questionRecordList == null || questionRecordList.size() <= 0)) {
                // 有userAnswerId但本地没有答题记录时进入答题页面，否则进入详情页面
                CSProPaperQuestionAnswerActivity.startActivity(mContext, (int) studyPlanDetail.getObjId(),
                        mCategoryId, mSecondCategoryId, mProductId, (int) studyPlanDetail.getObjId(),
                        studyPlanDetail.getObjName(), mGoodsId, studyPlanDetail.getUserAnswerId(), csProResource, 2, date, studyPlanDetail.getPathId());
            } else {
                CSProPaperDetailsActivity.Companion.startActivity(mContext, (int) studyPlanDetail.getObjId(),
                        mCategoryId, mSecondCategoryId, mProductId, (int) studyPlanDetail.getObjId(),
                        studyPlanDetail.getObjName(), mGoodsId, studyPlanDetail.getUserAnswerId(), csProResource, 2, date, studyPlanDetail.getPathId(),
                        mGoodsName,mSecondCategoryName,mCategoryName,true);
            }
        } else if (studyPlanDetail.getResourceType() == 7) {
            // 点击开始学习，是章节总结的类型，如果是已经有答题卡，则跳转到报告页面，
            // 如果没有，则先去获取试卷
            if (studyPlanDetail.getUserAnswerId() > 0) {
                // An existing answer sheet goes straight to the report page.
                CSProReviewPaperAndReportActivity.startActivity(mContext, (int) studyPlanDetail.getObjId(),
                        mCategoryId, mSecondCategoryId, mProductId, (int) studyPlanDetail.getObjId(),
                        studyPlanDetail.getObjName(), mGoodsId, studyPlanDetail.getUserAnswerId(), studyPlanDetail.getChapterId(), 2, date, studyPlanDetail.getPathId());
            } else {
                // Checked only before the network fetch; the report path above needs no network
                // check here.
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    ToastUtil.showMessage(mContext, mContext.getString(R.string.network_not_available_new));
                    return;
                }
                // The result comes back in onGetChapterReviewPaperSuccess or
                // onGetChapterReViewPaperFailure, with the detail and date passed through.
                mPresenter.getChapterReviewPaper(StudyCenterUserHelper.getAuthorization(),
                        mCategoryId, mProductId, studyPlanDetail.getObjId(), studyPlanDetail, date);
            }
        }
    }

    /**
     * Fills the playback singleton and three static lists on CSProBaseVideoPlayActivity from the
     * clicked task and the view's current day.
     */
    private void initDownload(CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail, String date) {
        // 填充全局变量
        PlayCategorySingleton.getInstance().setSecondCategoryId(mSecondCategoryId);
        PlayCategorySingleton.getInstance().setSecondCategoryName(mSecondCategoryName);
        PlayCategorySingleton.getInstance().setEntranceLocation("规划学习");
        PlayCategorySingleton.getInstance().setDownloadType(2);
        PlayCategorySingleton.getInstance().setDate(date);

        // 填充当前播放的数据
        List<CSProStudyPlanDetailRes.StudyPlanDetail> materialList = new ArrayList<>();
        // Only the clicked task can enter the material list, and only when it is type 1 or 8 with
        // a non-empty file URL; otherwise the list stays empty.
        if ((studyPlanDetail.getResourceType() == 1 || studyPlanDetail.getResourceType() == 8)
                && !TextUtils.isEmpty(studyPlanDetail.getFileResourceUrl())) {
            materialList.add(studyPlanDetail);
        }
        // 填充所有的数据到内存中
        if (mStudyPlanView != null) {
            // The day's task objects are changed in place, getting this delegate's category, goods
            // and order data; product and order ids are narrowed to int.
            List<CSProStudyPlanDetailRes.StudyPlanDetail> planDetailList = mStudyPlanView.supplyCurrentPlanDetail();
            List<CSProStudyPlanDetailRes.StudyPlanDetail> videoList = new ArrayList<>();
            List<CSProStudyPlanDetailRes.StudyPlanDetail> planningList = new ArrayList<>();
            if (planDetailList != null && planDetailList.size() > 0) {
                for (CSProStudyPlanDetailRes.StudyPlanDetail detail : planDetailList) {
                    detail.setCategoryId(mCategoryId);
                    detail.setCategoryName(mCategoryName);
                    detail.setCategoryAlias(EntityConvertUtils.getCategoryAliasName(mCategoryId));
                    detail.setSecondCategoryId(mSecondCategoryId);
                    detail.setSecondCategoryName(mSecondCategoryName);
                    detail.setProductId((int) mProductId);
                    detail.setGoodsId(mGoodsId);
                    detail.setGoodsName(mGoodsName);
                    detail.setOrderId((int) mOrderId);
                    // Type 8 entries may be split into one entry per playback id; every other type
                    // is added once, in its original order.
                    if (detail.getResourceType() == 8) {
                        // 视频回放
                        addLiveBackVideo(detail, planningList);
                    } else {
                        planningList.add(detail);
                    }

                    // Types 1 and 2 share a branch, but only type 1 is added, so videoList holds
                    // video tasks only.
                    switch (detail.getResourceType()) {
                        case 1:
                        case 2:
                            if (detail.getResourceType() == 1) {
                                videoList.add(detail);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
            // The static lists are replaced only when a view is set; with no view they keep their
            // previous contents.
            CSProBaseVideoPlayActivity.LIST_VIDEO_DOWNLOAD_BEANS = videoList;
            CSProBaseVideoPlayActivity.LIST_MATERIAL_DOWNLOAD_BEANS = materialList;
            CSProBaseVideoPlayActivity.LIST_PLANNING_BEANS = planningList;
        }
    }

    /**
     * Adds the task unchanged when it has no live info, has not ended, or has no playback ids;
     * otherwise it adds one copy per comma-separated playback id.
     */
    private void addLiveBackVideo(CSProStudyPlanDetailRes.StudyPlanDetail detail, List<CSProStudyPlanDetailRes.StudyPlanDetail> planningList) {
        CSProResourceLiveInfo resourceLive = detail.getResourceLive();
        if (resourceLive == null) {
            planningList.add(detail);
            return;
        }

        if (!LiveTimeUtils.isCourseLiveEnd(resourceLive.getEndTime())) {
            planningList.add(detail);
            return;
        } else {
            if (TextUtils.isEmpty(resourceLive.getPlaybackResIds())) {
                planningList.add(detail);
                return;
            }
            String resourceIds = resourceLive.getPlaybackResIds();
            // Example: "11,12,13" yields three copies named "<name>-回放1" to "<name>-回放3", each
            // carrying a single id, and only the third keeps the question list. String.split drops
            // trailing empty parts, so "11," gives one copy.
            String[] resourceIdAr = resourceIds.split(",");
            if (resourceIdAr != null && resourceIdAr.length > 0) {
                String objName = detail.getObjName();
                for (int index = 0; index < resourceIdAr.length; index++) {
                    String resourceIdStr = resourceIdAr[index];
                    CSProStudyPlanDetailRes.StudyPlanDetail copyDetail = detail.copy();
                    // 每个回放拆成一条任务，只带对应的回放id
                    CSProResourceLiveInfo copyResourceLive = copyDetail.getResourceLive();
                    copyResourceLive.setPlaybackResIds(resourceIdStr);
                    // Keeping the question list only on the last copy leaves one homework entry
                    // per live task.
                    if (index != resourceIdAr.length - 1) {
                        // 只保留最后一个回放的题目数据
                        copyDetail.setQuestionList(null);
                    }

                    copyDetail.setObjName(objName + "-回放" + (index + 1));
                    planningList.add(copyDetail);
                }
            } else {
                planningList.add(detail);
                return;
            }
        }
    }

    /**
     * Reloads whichever date the view has selected; a null calendar makes this a no-op.
     */
    public void refreshCurrentDayTaskData() {
        getCurrentSelectedDayData(mStudyPlanView.getCurrentCalendar());
    }

    private void getCurrentSelectedDayData(Calendar calendar) {
        if (calendar == null) {
            return;
        }

        // The date string from the view is the cache key and request date, and the stage comes
        // from the calendar's scheme colour through the view.
        String date = mStudyPlanView.getPatternDate(calendar.getYear(),
                calendar.getMonth(),
                calendar.getDay());
        int dateType = calendar.getSchemeColor();
        int stage = mStudyPlanView.getStageFromSchemeColor(dateType);


        mStudyPlanView.setFocusable(true);
        mStudyPlanView.setFocusableInTouchMode(true);

        // 获取当前天的头部数据
        List<CSProStudyPlanRes.StudyPlan> studyPlanList = mStudyPlanDataManager.getCacheStudyPlanList();
        // Without a cached plan list, the no-plan view is shown even if the list request is still
        // in flight; neither request below is made.
        if (studyPlanList != null && studyPlanList.size() > 0) {
            CSProStudyPlanRes.StudyPlan studyPlan = mStudyPlanDataManager.getCacheStudyPlan(date);
            // Header data is requested when missing and drawn from the cache otherwise; the task
            // list below follows the same rule independently.
            if (mStudyPlanDataManager.getTodayStudyDataCache(date) == null) {
                mPresenter.getTodayStudyData(StudyCenterUserHelper.getAuthorization(), date, mCategoryId, mProductId);
            } else {
                mStudyPlanView.refreshHeaderStudyData(
                        studyPlan,
                        mStudyPlanDataManager.getStudyPlanDetailTaskCache(date),
                        mStudyPlanDataManager.getTodayStudyDataCache(date), date);
            }

            // 获取当前天的task数据
            if (mStudyPlanDataManager.getStudyPlanDetailTaskCache(date) == null) {
                mPresenter.getStudyPlanDetail(StudyCenterUserHelper.getAuthorization(),
                        mCategoryId, date, stage, mProductId);
            } else {
                // From the cache, the outer listener and the view are updated in the same order as
                // in onGetStudyPlanDetailSuccess.
                if (mEventListener != null) {
                    mEventListener.onGetTodayStudyPlanDetail(mStudyPlanDataManager.getStudyPlanDetailTaskCache(date));
                }
                mStudyPlanView.refreshTodayTaskData(studyPlan,
                        mStudyPlanDataManager.getStudyPlanDetailTaskCache(date), date, stage, isShowLoadingProgressBar);
            }
        } else {
            // 没有学习计划数据
            mStudyPlanView.showNoStudyPlanView();
        }
    }

    /**
     * 清除缓存数据
     */
    public void clearCacheData() {
        // Clears every cached date and the plan list; the next getStudyPlan then has to request
        // again.
        if (mStudyPlanDataManager != null) {
            mStudyPlanDataManager.clearAllCache();
        }
    }

    /**
     * 清除某一天的缓存数据
     *
     * @param date
     */
    public void clearSomeDayCacheData(String date) {
        // Clears only the given date, so its next selection fetches the task and header data
        // again.
        if (mStudyPlanDataManager != null) {
            mStudyPlanDataManager.clearSomeDayCacheData(date);
        }
    }


    /**
     * 进入做作业
     *
     * @param date
     * @param detail
     */
    public void enterHomework(String date, CSProStudyPlanDetailRes.StudyPlanDetail detail) {
        // A non-empty question list opens the built-in homework; otherwise a positive homework id
        // opens custom homework; with neither, nothing happens. The raw ArrayList cast requires
        // the list to really be an ArrayList.
        if (detail.getQuestionList() != null && detail.getQuestionList().size() > 0) {
            CSProResource csProResource = new CSProResource();
            csProResource.setResourceId((int) detail.getResourceId());
            csProResource.setResourceType(detail.getResourceType());
            csProResource.setResourceName(detail.getObjName());
            csProResource.setObjId((int) detail.getObjId());
            csProResource.setObjName(detail.getObjName());
            csProResource.setObjType(1);
            csProResource.setPathId(detail.getPathId());

            CSProHomeworkAnswerActivity.startActivity(mContext,
                    (ArrayList) detail.getQuestionList(), csProResource,
                    mCategoryId, mSecondCategoryId, mProductId, 0, null,
                    mGoodsId, 2, date, detail.getPathId());
        } else if (detail.getHomeworkId() > 0) {
            // 新增临时自定义作业
            onToCustomHomework(detail);
        }
    }

    /**
     * A homework status of 0 opens the details page for submitting, and any other status opens the
     * answer view. The category comes from the detail itself, and the object id is the path id.
     */
    private void onToCustomHomework(CSProStudyPlanDetailRes.StudyPlanDetail detail) {
        if (detail != null) {
            if(detail.getHomeworkStatus() == 0) {
                CustomHomeworkSubmitParams mCustomHomeworkSubmitParams = new CustomHomeworkSubmitParams();
                mCustomHomeworkSubmitParams.setCategoryId(detail.getCategoryId());
                mCustomHomeworkSubmitParams.setProductId(mProductId);
                mCustomHomeworkSubmitParams.setGoodsId(mGoodsId);
                mCustomHomeworkSubmitParams.setObjId(detail.getPathId());
                mCustomHomeworkSubmitParams.setHomeworkId(detail.getHomeworkId());
                mCustomHomeworkSubmitParams.setAl(1);
                CustomHomeworkDetailsActivity.startActivity(mContext,mCustomHomeworkSubmitParams);
            }else{
                CustomHomeworkAnswerParamsParams mCustomHomeworkAnswerParamsParams = new CustomHomeworkAnswerParamsParams();
                mCustomHomeworkAnswerParamsParams.setCategoryId(detail.getCategoryId());
                mCustomHomeworkAnswerParamsParams.setProductId(mProductId);
                mCustomHomeworkAnswerParamsParams.setGoodsId(mGoodsId);
                mCustomHomeworkAnswerParamsParams.setObjId(detail.getPathId());
                mCustomHomeworkAnswerParamsParams.setHomeworkId(detail.getHomeworkId());
                mCustomHomeworkAnswerParamsParams.setAl(1);
                CustomHomeworkAnswersViewActivity.startActivity(mContext,mCustomHomeworkAnswerParamsParams);
            }
        }
    }

    /**
     * An empty local path starts a download through the delegate; a path already present opens the
     * material page on the local file. That path is written by refreshDownloadMaterialResourceInfo
     * after a download completes.
     */
    public void downloadMaterial(String date, CSProStudyPlanDetailRes.StudyPlanDetail detail) {
        if (TextUtils.isEmpty(detail.getMaterialDownloadFilePath())) {
            CSProResourceDownloadParam params = new CSProResourceDownloadParam();
            params.setObjId((int) detail.getObjId());
            params.setResourceFileSize(detail.getSize());
            params.setPlanDate(date);
            params.setResourceId((int) detail.getResourceId());
            params.setResourceType(detail.getResourceType());
            params.setObjName(detail.getObjName());
            params.setResourceName(detail.getObjName());
            params.setFileResourceId(detail.getFileResourceId());
            params.setFileResourceName(detail.getFileResourceName());
            params.setFileResourceUrl(detail.getFileResourceUrl());
            params.setFileResourceSize(detail.getFileResourceSize());
            params.setPathSource(2);
            params.setPathId(detail.getPathId());
            mMaterialDownloadDelegate.downloadMaterial(params, null);
        } else {
            CSProMaterialStudyActivity.start(mContext, mCategoryId, mSecondCategoryId,
                    (int) detail.getResourceId(), detail.getResourceType(),
                    (int) detail.getObjId(), detail.getObjName(), CSProMaterialStudyActivity.TaskFrom.FROM_OTHER,
                    mGoodsId, mProductId, 2, date, detail.getMaterialDownloadFilePath(), detail.getPathId());
        }
    }

    /**
     * Per-task clicks from the plan view; study and live clicks share the intercept-then-check
     * pattern but use separate callbacks.
     */
    private PlanViewCallBack.OnItemEventListener mOnItemEventListener = new PlanViewCallBack.OnItemEventListener() {

        // Returns true on both the intercepted and the handled path. The callback fields are set
        // before checkBeforeStudy because the callback reads them; a second tap before the first
        // result overwrites them.
        @Override
        public boolean onStudyEventClick(CSProStudyPlanRes.StudyPlan currentStudyPlan, CSProStudyPlanDetailRes.StudyPlanDetail detail, int type) {
            // 开始学习
            if (mEventListener != null) {
                // A true result from the outer listener ends handling here, before any loading
                // dialog or check.
                boolean isIntercept = mEventListener.onInterceptStudyEvent(currentStudyPlan, detail);
                if (isIntercept) {
                    return true;
                }
            }
            if (isActive()) {
                showLoading();
            }
            // The date is read from currentStudyPlan, so it must be non-null; an event type of 1
            // later means the homework button.
            mTaskCheckStudyCallback.setStudyPlanDetail(detail);
            mClickedStudyPlanDetail = detail;
            mTaskCheckStudyCallback.setDate(currentStudyPlan.getDate());
            mTaskCheckStudyCallback.setEventType(type);
            // 学习前检查学习状态
            mCheckStudyStatePresenter.checkBeforeStudy(StudyCenterUserHelper.getAuthorization(),
                    mCategoryId, mProductId, mTaskCheckStudyCallback);
            // The answer always reports the click as consumed, whether or not a page ever opens.
            return true;
        }

        @Override
        public void onEnterHomeworkClick(String date, CSProStudyPlanDetailRes.StudyPlanDetail detail) {
            // 进入做作业
            enterHomework(date, detail);
        }

        // Same flow as a study click but through mLiveCheckStudyCallback, with no event type;
        // model.getStudyPlan() must be non-null for the date.
        @Override
        public void onLiveButtonClick(BaseStudyPlanItemModel model) {
            // 直播事件的处理
            if (mEventListener != null) {
                boolean isIntercept = mEventListener.onInterceptStudyEvent(model.getStudyPlan(), model.getStudyPlanDetail());
                if (isIntercept) {
                    return;
                }
            }

            if (isActive()) {
                showLoading();
            }
            mLiveCheckStudyCallback.setStudyPlanDetail(model.getStudyPlanDetail());
            mClickedStudyPlanDetail = model.getStudyPlanDetail();
            mLiveCheckStudyCallback.setDate(model.getStudyPlan().getDate());
            mCheckStudyStatePresenter.checkBeforeStudy(StudyCenterUserHelper.getAuthorization(),
                    mCategoryId, mProductId, mLiveCheckStudyCallback);
        }

        // Goes through downloadMaterial with no check-before-study step.
        @Override
        public void onDownloadMaterialClick(BaseStudyPlanItemModel model) {
            // 下载资料，已下载的则打开资料详情页面
            downloadMaterial(model.getStudyPlan().getDate(), model.getStudyPlanDetail());
        }
    };

    /**
     * Optional outer listener; each use is null-checked, so an unset listener only skips
     * notifications and intercepts.
     */
    private EventListener mEventListener;

    /**
     * Left empty because check results are delivered to the callback objects passed to
     * checkBeforeStudy.
     */
    @Override
    public void onGetCheckBeforeStudyData(CSProCheckStudyResult result) {
    }

    /**
     * Decides what a study or homework click opens once the check returns. The task and date come
     * from the setters called in onStudyEventClick.
     */
    private CSProCheckStudyStateCallback mTaskCheckStudyCallback = new CSProCheckStudyStateCallback() {
        @Override
        public void onStateCallback(CSProCheckStudyResult result) {
            hideLoading();
            // A null result only hides the dialog; no page opens.
            if (result == null) {
                return;
            }
            // Flags 1 and 3 open the study review page, and flag 4 fetches review questions; any
            // other flag continues with the clicked task.
            switch (result.getFlag()) {
                case 1:
                case 3:
                    // 进入学习回顾页面
                    toCSProStudyReviewActivity(result);
                    break;
                case 4:
                    // 复习题目
                    toReviewQuestionActivity(new ReviewQuestionCallback() {
                        // Opens the review answer page only when question ids are present; the
                        // path id is that of the last clicked task.
                        @Override
                        public void onGetReviewQuestionSuccess(CSProReviewQuestionInfo data) {
                            if (data.getQuestionIds() != null && data.getQuestionIds().size() > 0) {
                                CSProReviewQuestionAnswerActivity.startActivity(mContext, (ArrayList) data.getQuestionIds(),
                                        mCategoryId, mCategoryName, mSecondCategoryId, mProductId,
                                        mSecondCategoryName, mGoodsId, mGoodsName,
                                        CSProStudyPlanDataDelegate.this.getPathId(), data.getReviewId());
                            } else {
                                ToastUtil.showMessage(mContext, "没有对应的复习题目");
                            }
                        }

                        @Override
                        public void onGetReviewQuestionFailure() {

                        }
                    });
                    break;
                default:
                    // Event type 1 is the homework button, and every other type starts the task.
                    if (getEventType() == 1) {
                        // 点击做作业
                        enterHomework(getDate(), getStudyPlanDetail());
                    } else {
                        dealTaskStartStudy(getDate(), getStudyPlanDetail());
                    }
                    break;
            }
        }

        // A failed check still lets the user study; this path always starts the task, even when
        // the homework button was tapped.
        @Override
        public void onCheckBeforeStudyFailed(Throwable errorMsg) {
            hideLoading();
            dealTaskStartStudy(getDate(), getStudyPlanDetail());
        }
    };

    /**
     * Same flag handling as the task callback, but the default and failure paths enter the live
     * class or its playback.
     */
    private CSProCheckStudyStateCallback mLiveCheckStudyCallback = new CSProCheckStudyStateCallback() {
        @Override
        public void onStateCallback(CSProCheckStudyResult result) {
            hideLoading();
            if (result == null) {
                return;
            }
            switch (result.getFlag()) {
                case 1:
                case 3:
                    // 进入学习回顾页面
                    toCSProStudyReviewActivity(result);
                    break;
                case 4:
                    // 复习题目
                    toReviewQuestionActivity(new ReviewQuestionCallback() {
                        @Override
                        public void onGetReviewQuestionFailure() {

                        }

                        @Override
                        public void onGetReviewQuestionSuccess(CSProReviewQuestionInfo data) {
                            if (data.getQuestionIds() != null && data.getQuestionIds().size() > 0) {
                                CSProReviewQuestionAnswerActivity.startActivity(mContext, (ArrayList) data.getQuestionIds(),
                                        mCategoryId, mCategoryName,mSecondCategoryId, mProductId,
                                        mSecondCategoryName, mGoodsId, mGoodsName,
                                        CSProStudyPlanDataDelegate.this.getPathId(), data.getReviewId());
                            } else {
                                ToastUtil.showMessage(mContext, "没有对应的复习题目");
                            }
                        }
                    });
                    break;
                default:
                    // A task with no live info gives null here, and dealLiveCourseClick then does
                    // nothing.
                    CSProResourceLiveInfo resourceLiveInfo = getStudyPlanDetail().getResourceLive();
                    dealLiveCourseClick(getDate(), resourceLiveInfo, getStudyPlanDetail());
                    break;
            }
        }

        @Override
        public void onCheckBeforeStudyFailed(Throwable errorMsg) {
            hideLoading();
            CSProResourceLiveInfo resourceLiveInfo = getStudyPlanDetail().getResourceLive();
            dealLiveCourseClick(getDate(), resourceLiveInfo, getStudyPlanDetail());
        }
    };

    /**
     * Passes the check result and the clicked task's path id along to the review page.
     */
    private void toCSProStudyReviewActivity(CSProCheckStudyResult result) {
        CSProStudyReviewActivity.showActivity(mContext, mCategoryId, mCategoryName, mGoodsId, mGoodsName, mSecondCategoryId, mSecondCategoryName,
                mProductId, getPathId(), result);
    }

    // The task last sent through onStudyEventClick or onLiveButtonClick.
    private CSProStudyPlanDetailRes.StudyPlanDetail mClickedStudyPlanDetail;

    /**
     * 获得点击的任务的pathId
     * @return
     */
    public long getPathId() {
        // This is the pathId of the last task sent through onStudyEventClick or
        // onLiveButtonClick, or 0 when none has been.
        if (mClickedStudyPlanDetail != null) {
            return mClickedStudyPlanDetail.getPathId();
        }
        return 0;
    }

    /**
     * Reached after dealLiveCourseClick asks for a lesson lookup because liveLessonId was 0; it
     * enters the channel with the returned info, using the same arguments as the direct path.
     */
    @Override
    public void onGetRecentLessonClassByClassIds(CSProResourceLiveInfo resourceLiveInfo) {
        // 需要通过此接口转换下liveLessonId
        LiveEntrance.enterChannel((Activity) mContext,
                resourceLiveInfo.getTopid(), resourceLiveInfo.getSid(),
                resourceLiveInfo.getLiveLessonId(), resourceLiveInfo.getTitle(), resourceLiveInfo.getLiveClsId(), 0,
                mSecondCategoryId, mSecondCategoryName, "", mGoodsId, mProductId, mOrderId);
    }

    /**
     * Sorts by live timing: on air enters the channel, ended plays the first playback or shows a
     * toast, and otherwise says the class has not started. Null live info does nothing.
     */
    private void dealLiveCourseClick(String date, CSProResourceLiveInfo resourceLiveInfo, CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail) {
        if (resourceLiveInfo != null) {
            // When the lesson id is 0, the channel is entered only after the asynchronous lookup,
            // through onGetRecentLessonClassByClassIds.
            if (LiveTimeUtils.isCourseOnLive(resourceLiveInfo.getStartTime(), resourceLiveInfo.getEndTime())) {
                // 如果现在是直播的阶段
                if (resourceLiveInfo.getLiveLessonId() == 0) {
                    // 需要通过此接口转换下liveLessonId
                    mPresenter.getRecentLessonClassByClassIds(resourceLiveInfo);
                    return;
                }
                LiveEntrance.enterChannel((Activity) mContext,
                        resourceLiveInfo.getTopid(), resourceLiveInfo.getSid(),
                        resourceLiveInfo.getLiveLessonId(), resourceLiveInfo.getTitle(), resourceLiveInfo.getLiveClsId(), 0,
                        mSecondCategoryId, mSecondCategoryName, "", mGoodsId, mProductId, mOrderId);
            } else if (LiveTimeUtils.isCourseLiveEnd(resourceLiveInfo.getEndTime())) {
                // 如果是已经下播的阶段
                if (TextUtils.isEmpty(resourceLiveInfo.getPlaybackResIds())) {
                    // An ended live class with no playback ids only shows a toast.
                    ToastUtil.showMessage(mContext, "直播已结束");
                } else {
                    // 如果有回放的话，就播放回放视频
                    String playBackResourceIds = resourceLiveInfo.getPlaybackResIds();
                    // The playback player reads the same static lists as the video player, so they
                    // are filled first.
                    initDownload(studyPlanDetail, date);
                    String[] ids = playBackResourceIds.split(",");
                    String resourceIdStr = "";
                    if (ids != null && ids.length > 0) {
                        // Only the first id is played: "21,22" plays 21. A leading comma, as in
                        // ",21", gives an empty first entry.
                        resourceIdStr = ids[0];
                    }
                    CSProPlayBackVideoParams params = new CSProPlayBackVideoParams();
                    params.setCategoryId(mCategoryId);
                    params.setResourceType("1");
                    params.setGoodsId(mGoodsId);
                    params.setProductId(mProductId);
                    params.setPathSource(2);
                    params.setResourceIdStr(resourceIdStr);
                    params.setPlanDate(date);
                    // A null task still starts playback, but without title, path, chapter or
                    // homework fields.
                    if (studyPlanDetail != null) {
                        params.setTitle(studyPlanDetail.getObjName());
                        params.setPathId(studyPlanDetail.getPathId());
                        params.setStudyMethod(studyPlanDetail.getStudyMethod());
                        params.setChapterId(studyPlanDetail.getChapterId());
                        params.setDeadline(studyPlanDetail.getDeadline());
                        params.setLiveLessonId(resourceLiveInfo.getLiveLessonId()); // 直播的
                        params.setEndSubmitDate(studyPlanDetail.getEndSubmitDate());
                        params.setHomeworkId(studyPlanDetail.getHomeworkId());
                        params.setHomeworkType(studyPlanDetail.getHomeworkType());
                        params.setHomeworkTitle(studyPlanDetail.getHomeworkTitle());
                        params.setHomeworkStatus(studyPlanDetail.getHomeworkStatus());
                    }
                    CSProPlayBackVideoActivity.startPlayBackVideoActivity(mContext, params);
                }
            } else {
                ToastUtil.showMessage(mContext, "直播尚未开始");
            }
        }
    }

    /**
     * Starts true; refreshWholeDataBackground turns it off, and it is also passed to
     * refreshTodayTaskData.
     */
    private boolean isShowLoadingProgressBar = true; // 是否显示加载框

    public boolean isShowLoadingProgressBar() {
        return isShowLoadingProgressBar;
    }

    public void setShowLoadingProgressBar(boolean showLoadingProgressBar) {
        isShowLoadingProgressBar = showLoadingProgressBar;
    }

    /**
     * This is the presenter's view callback, separate from the inline callback in
     * toStudySettingActivity; it stores the bean and then routes from it.
     */
    @Override
    public void onGetTeacherPlanDetailInfoSuccess(CSProTeacherPlanDetailBean studyPlanDetail) {
        setTeacherPlanDetail(studyPlanDetail);
        toAdjustStudyPlan(getTeacherPlanDetailBean());
    }

    /**
     * A failed fetch passes null to toAdjustStudyPlan, which opens the teacher detail page.
     */
    @Override
    public void onGetTeacherPlanDetailInfoFailure(Throwable ex) {
        // 如果失败了，就直接到老师详情页面
        toAdjustStudyPlan(null);
    }

    /**
     * Both callers ignore the failure callback, so a failed fetch only closes the dialog.
     */
    private interface ReviewQuestionCallback {
        void onGetReviewQuestionSuccess(CSProReviewQuestionInfo data);

        void onGetReviewQuestionFailure();
    }

    /**
     * Authenticates with the account service's token rather than StudyCenterUserHelper's
     * authorization. The dialog opens when the request is subscribed and closes on completion or
     * error.
     */
    private void toReviewQuestionActivity(ReviewQuestionCallback callback) {
        DataApiFactory.getInstance().getCSProApi()
                .getReviewQuestion(ServiceFactory.getAccountService().getHqToken(),
                        mCategoryId, mProductId, 0)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProReviewQuestionRes>() {
                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        if (callback != null) {
                            callback.onGetReviewQuestionFailure();
                        }
                    }

                    @Override
                    public void onNext(CSProReviewQuestionRes res) {
                        // A response the server marks unsuccessful goes to the failure callback,
                        // like a network error.
                        if (res.isSuccessful()) {
                            if (callback != null) {
                                callback.onGetReviewQuestionSuccess(res.getData());
                            }
                        } else {
                            if (callback != null) {
                                callback.onGetReviewQuestionFailure();
                            }
                        }
                    }
                });
    }

    public CSProTeacherPlanDetailBean getTeacherPlanDetailBean() {
        return mTeacherPlanDetailBean;
    }

    public void setTeacherPlanDetail(CSProTeacherPlanDetailBean teacherPlanDetail) {
        mTeacherPlanDetailBean = teacherPlanDetail;
    }

    /**
     * A positive download id updates only the cached tasks for that download; zero or a negative
     * id refreshes everything in the background.
     */
    public void onMaterialDownloadSuccess(long downloadId) {
        if (downloadId > 0) {
            refreshDownloadMaterialResourceInfo(downloadId);
        } else {
            refreshWholeDataBackground();
        }
    }

    /**
     * Any change in resource download state triggers a full background refresh without the loading
     * view.
     */
    public void onResourceDownloadUpdate() {
        // 资源下载状态有变化
        refreshWholeDataBackground();
    }

    /**
     * 资料下载完成后，把本地文件路径写入缓存的任务中并刷新当天任务
     *
     * @param downloadId
     */
    public void refreshDownloadMaterialResourceInfo(long downloadId) {
        // Ids of zero or below are ignored. The database and download-manager lookups run on an io
        // thread, and the redraw runs on the main thread.
        if (downloadId > 0) {
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    List<DBCSProMaterial> dbMaterialList = DaoFactory.getInstance().getDBCSProMaterialDao().queryBuilder()
                            .where(DBCSProMaterialDao.Properties.DownloadId.eq(downloadId))
                            .list();
                    if (dbMaterialList != null && !dbMaterialList.isEmpty()) {
                        for (DBCSProMaterial dbMaterial : dbMaterialList) {
                            // Only materials whose download state maps to 5 count as complete;
                            // rows still downloading are skipped.
                            MyDownloadInfo downloadInfo = DownloadManager.getInstance(mContext)
                                    .getDownloadInfoById(dbMaterial.getDownloadId());
                            // 只处理已下载完成的资料
                            if (downloadInfo != null
                                    && AbsDownloadBean.getState(downloadInfo.mStatus, downloadInfo.mControl) == 5) {
                                String filePath = downloadInfo.mFileName;
                                long resourceId;
                                // A positive belongResourceId takes priority: belongResourceId 0
                                // with resourceId 88 updates the cached tasks for 88.
                                if (dbMaterial.getBelongResourceId() > 0) {
                                    resourceId = dbMaterial.getBelongResourceId();
                                } else {
                                    resourceId = dbMaterial.getResourceId();
                                }
                                // Sets the path on the cached task objects themselves, from the io
                                // thread, so the next redraw shows the material as downloaded.
                                List<CSProStudyPlanDetailRes.StudyPlanDetail> detailList = mStudyPlanDataManager.getStudyPlanDetailByResourceId(resourceId);
                                if (detailList != null && detailList.size() > 0) {
                                    for (CSProStudyPlanDetailRes.StudyPlanDetail detail : detailList) {
                                        detail.setMaterialDownloadFilePath(filePath);
                                    }
                                    // Stops at the first row that updates tasks; later rows with
                                    // the same download id are not processed.
                                    subscriber.onNext(true);
                                    subscriber.onCompleted();
                                    return;
                                }
                            }
                        }
                    }
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            YLog.error(this, e);
                        }

                        @Override
                        public void onNext(Boolean isUpdated) {
                            // Only a successful update redraws the selected day, from cache where
                            // possible.
                            if (isUpdated) {
                                refreshCurrentDayTaskData();
                            }
                        }
                    });
        }
    }

    /**
     * A count of 1, the day's first punch card, shows the success dialog; otherwise a toast shows
     * the server message, or "打卡成功" when that message is null.
     */
    @Override
    public void onSavePunchCardRecordSuccess(@NonNull SavePunchCardRecordRes.SavePunchCardRecordData result) {
        if (result.getPunchCardRecordCount() == 1) {
            // 当天第一次打卡
            TaskClockInSuccessDialog dlg = new TaskClockInSuccessDialog(mContext, false);
            dlg.show();
        } else {
            ToastUtil.showMessage(mContext, result.getMsg() == null ? "打卡成功" : result.getMsg());
        }

        // 发送通知刷新“今日任务”的打卡状态
        mStudyPlanView.savePunchCardResult(result);
        // The message carries this page's name, so receivers can tell which page saved the record.
        LogicMessage logicMessage = LogicMessage.newMessage(LogicType.CSPRO_PUNCH_CARD_SUCCESS);
        logicMessage.put("curPageName", mPageName);
        EventBus.getDefault().post(logicMessage);
    }

    /**
     * The toast text is the exception's own message, which may be null.
     */
    @Override
    public void onSavePunchCardRecordFailure(@NonNull Throwable throwable) {
        YLog.error(this, "onSavePunchCardRecordFailure", throwable);
        ToastUtil.showMessage(mContext, throwable.getMessage());
    }

    public void setPageName(@Nullable String pageName) {
        this.mPageName = pageName;
    }

    /**
     * May be null; every use of the listener is null-checked.
     */
    public void setEventListener(EventListener listener) {
        this.mEventListener = listener;
    }

    /**
     * 任务打卡
     *
     * @param detail
     */
    public void savePunchCard(CSProStudyPlanDetailRes.StudyPlanDetail detail) {
        // A null task is logged and nothing is sent.
        if (detail == null) {
            YLog.error(this, "打卡失败studyPlanDetail=null");
            return;
        }
        // 视频任务为1，其余为2
        int locationType = 2;
        // Video tasks use location type 1 and every other type uses 2, as the comment above
        // states.
        if (detail.getResourceType() == 1) {
            locationType = 1;
        }
        if (mSavePunchCardRecordPresenter != null) {
            // Sends category, chapter, goods and path ids together with the product id and the
            // task's study method.
            mSavePunchCardRecordPresenter.savePunchCardRecord(mCategoryId, detail.getChapterId(), mGoodsId,
                    locationType, detail.getPathId(), 2, mProductId, detail.getStudyMethod());
        }
    }

    /**
     * Hooks for the hosting screen; onInterceptStudyEvent returning true stops a study or live
     * click before any loading dialog or check.
     */
    public interface EventListener {
        void onSettingStudyPlanClick();
        void onSelectedCalendarDay(Calendar selectedDay);
        void onGetStudyPlanList();
        void onNoStudyPlan();
        void onGetTodayStudyPlanDetail(List<CSProStudyPlanDetailRes.StudyPlanDetail> studyPlanDetailList);
        boolean onInterceptStudyEvent(CSProStudyPlanRes.StudyPlan plan, CSProStudyPlanDetailRes.StudyPlanDetail planDetail);
    }
}
