/*
 * Shows and edits a study plan for one goods id: daily study length per subject and a reminder
 * schedule. onCreate reads the intent extras, builds the presenter and asks for the current plan.
 * The presenter answers through the View callbacks, and onGetStudyScheduleSuccess builds one row
 * per subject and fills the reminder controls. Saving goes confirm dialog, then
 * submitStudySchedule, then onSaveStudyScheduleSuccess, which starts the effectiveness check,
 * resets alarms and locks editing. The subject rows and the pickers edit
 * mDailyStudySettingBeanList and mNoticeSetting in place, and those same objects are sent when
 * saving.
 */
package com.zaltenex.newclass.cspro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.entity.CSProStudyScheduleBean;
import com.edu24.data.server.cspro.entity.DailyStudySettingUploadBean;
import com.edu24.data.server.cspro.entity.NoticeSettingBean;
import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.cspro.entity.CSProCategoryViewBean;
import com.zaltenex.newclass.cspro.presenter.CSProAssistkitContract;
import com.zaltenex.newclass.cspro.presenter.CSProStudyScheduleContract;
import com.zaltenex.newclass.cspro.presenter.CSProStudySchedulePresenter;
import com.zaltenex.newclass.cspro.widget.CSProCourseScheduleDialog;
import com.zaltenex.newclass.cspro.widget.CSProDialog;
import com.zaltenex.newclass.cspro.widget.CSProSetDayDialog;
import com.zaltenex.newclass.cspro.widget.CSProSetTimeDialog;
import com.zaltenex.newclass.cspro.widget.CSProStudyScheduleCategoryView;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.service.MyIntentService;
import com.zaltenex.newclass.utils.AlarmUtils;
import com.zaltenex.newclass.utils.StringUtils;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.utils.DoubleClickCheckUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.SwitchUtil;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialogV1;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 * 暂时弃用该类
 * 学习规划
 */
@Deprecated
public class CSProStudyScheduleActivity extends AppBaseActivity implements CSProStudyScheduleContract.View {

    /**
     * Its selected state is the edit-permission flag set by setCanModify. The button stays
     * clickable while unselected so that a tap can show the once-a-day toast.
     */
    private TextView mTvSure;
    private LinearLayout mLlCategoryContainer;
    private Switch mSwitchAlarm;
    private TextView mTvFrequency;
    private TextView mTvTime;
    private ScrollView mScorllView;
    /**
     * Created in onCreate. It reports back through the View callbacks of this activity.
     */
    CSProStudyScheduleContract.Presenter mPresenter;
    private TitleBar mTitleBar;
    private ConstraintLayout mNoticeContainer;
    private LoadingDataStatusView mDataStatusView;
    private TextView mTvTips;

    /**
     * Stays 0 when the intent carries no goods id extra.
     */
    private int mGoodsId;
    private String mGoodsName;
    private CSProSetDayDialog mCsProSetDayDialog;
    private CSProSetTimeDialog mCsProSetTimeDialog;
    /**
     * One listener instance is shared by every subject row. It writes the chosen length into the
     * matching bean of mDailyStudySettingBeanList.
     */
    private CSProStudyScheduleCategoryView.OnCategoryStudyLengthSelectListener mOnCategorySelectListener;
    private CSProCourseScheduleDialog mCourseScheduleDialog;
    /**
     * Null until the first successful load. The frequency and time pickers and submitStudySchedule
     * change this object in place.
     */
    private NoticeSettingBean mNoticeSetting;
    private List<CSProCategoryRes.CSProCategory> mAllCategoryIdsList;
    /**
     * 0 until a save succeeds. judgeIsEffective then passes the stored value to the presenter.
     */
    private long mSettingId;
    /**
     * The list handed to saveStudySchedule. It holds the server's entries plus defaults added for
     * subjects that had none.
     */
    private List<DailyStudySettingUploadBean> mDailyStudySettingBeanList;
    /**
     * Maps each subject id to its saved bean. A null value marks a subject with no saved setting,
     * which the row-building pass then fills with a default.
     */
    private HashMap<Integer, DailyStudySettingUploadBean> mDailyStudySettingBeanHashMap = new HashMap<>();
    private boolean mIsFromGuideWindow;


    /**
     * The extra keys written here must match the ones read in onCreate.
     */
    public static void start(Context context, int goodsId, String goodsName, boolean isFromGuidewindow) {
        Intent intent = new Intent(context, CSProStudyScheduleActivity.class);
        intent.putExtra("intent_goods_id", goodsId);
        intent.putExtra("intent_goods_name", goodsName);
        intent.putExtra("intent_from_guide_window", isFromGuidewindow);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cspro_study_schedule);
        bindView();
        Intent intent = getIntent();
        // Without an intent the fields keep their defaults: 0, null and false.
        if (intent != null) {
            mGoodsId = intent.getIntExtra("intent_goods_id", 0);
            mGoodsName = intent.getStringExtra("intent_goods_name");
            mIsFromGuideWindow = intent.getBooleanExtra("intent_from_guide_window", false);
        }
        // Subject rows built later read mOnCategorySelectListener at that moment. initEvent,
        // called below, is what assigns it.
        mPresenter = new CSProStudySchedulePresenter(this, DataApiFactory.getInstance().getCSProApi(), getApplicationContext());
        mPresenter.getStudySchedule(mGoodsId, StudyCenterUserHelper.getAuthorization());
        initView();
        initEvent();
    }

    private void initView() {
        SwitchUtil.setThumbDrawable(this, mSwitchAlarm, "#DEDEDE", "#24a0ff");
        // Editing starts locked, and only a loaded plan with canModify true unlocks it.
        setCanModify(false);
    }

    private void initEvent() {
        mOnCategorySelectListener = new CSProStudyScheduleCategoryView.OnCategoryStudyLengthSelectListener() {
            @Override
            public void onCategoryStudyLengthSelect(Integer categoryId, float daliyStudyLength) {
                // Java unboxes categoryId for the compare, so the match is numeric. Every bean
                // with that id is updated, not only the first.
                if (mDailyStudySettingBeanList != null && mDailyStudySettingBeanList.size() > 0) {
                    for (DailyStudySettingUploadBean dailyStudySettingBean : mDailyStudySettingBeanList) {
                        if (dailyStudySettingBean != null && dailyStudySettingBean.getCategoryId() == categoryId) {
                            dailyStudySettingBean.setDailyStudyLength(daliyStudyLength);
                        }
                    }
                }
            }
        };
        mSwitchAlarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hideOrShowNoticeContainer(isChecked);
            }
        });
        // Retry from the error view: restore the content views and request the plan again.
        mDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDataView();
                mPresenter.getStudySchedule(mGoodsId, StudyCenterUserHelper.getAuthorization());
            }
        });
    }


    /**
     * The tips line is shown and hidden together with the reminder settings block.
     */
    private void hideOrShowNoticeContainer(boolean isShow) {
        if (isShow) {
            mNoticeContainer.setVisibility(View.VISIBLE);
            mTvTips.setVisibility(View.VISIBLE);
        } else {
            mNoticeContainer.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);
        }
    }

    private void onViewClicked(View view) {
        // Taps that fail the 500 ms double-click check are dropped before any dialog opens.
        if (!DoubleClickCheckUtils.vertifyDurationByTime(500)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_sure) {
            // Unselected means setCanModify(false) ran, either before loading, after the server
            // said no, or after a save.
            if (!mTvSure.isSelected()) {
                ToastUtil.showMessage(this, "每日最多更新一次");
                return;
            }
            // Submitting needs at least one subject with a nonzero daily length. See
            // isCategorySelectedEmpty.
            if (isCategorySelectedEmpty()){
                ToastUtil.showMessage(this, "至少选择一个备考科目");
                return;
            }
            // Only the right button leads to submitStudySchedule. The left one just dismisses.
            new CSProDialog.Builder(CSProStudyScheduleActivity.this).setTitle("小过老师提醒")
                    .setMessage("是否确认要修改学习规划吗？")
                    .setLeftButton("取消",new CommonDialogV1.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialogV1 dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setRightButton("确定", new CommonDialogV1.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialogV1 dialog, int which) {
                            submitStudySchedule();
                        }
                    })
                    .show();
        } else if (id == R.id.tv_frequency) {
            // The dialog is built once and reused. Its callback updates the label and replaces the
            // notice frequency.
            if (mCsProSetDayDialog == null) {
                mCsProSetDayDialog = new CSProSetDayDialog(this);
                mCsProSetDayDialog.setOnDaySelectedListener(new CSProSetDayDialog.OnDaySelectedListener() {
                    @Override
                    public void onDaySelected(String selectedDayString, List<String> selectDayList) {
                        mTvFrequency.setText(selectedDayString);
                        if (mNoticeSetting != null) {
                            // Clear then addAll keeps the same list object that the dialog is
                            // preselected from next time.
                            mNoticeSetting.clearFreqencyList();
                            mNoticeSetting.getFrequency().addAll(selectDayList);
                        }
                    }
                });
            }
            // The dialog is preselected with the current days each time it opens, so earlier edits
            // show up.
            if (mNoticeSetting != null) {
                List<String> freqency = mNoticeSetting.getFrequency();
                mCsProSetDayDialog.setCurrentSelectedDay((ArrayList<String>) freqency);
            }
            mCsProSetDayDialog.show();
        } else if (id == R.id.tv_time) {
            // The time dialog is built lazily and preselected the same way as the day dialog.
            if (mCsProSetTimeDialog == null) {
                mCsProSetTimeDialog = new CSProSetTimeDialog(this);
                mCsProSetTimeDialog.setOnSelectTimeListener(new CSProSetTimeDialog.OnSelectTimeListener() {
                    @Override
                    public void onSelecTime(String timeString) {
                        mTvTime.setText(timeString);
                        if (mNoticeSetting != null) {
                            mNoticeSetting.setTime(timeString);
                        }
                    }
                });
            }
            if (mNoticeSetting != null) {
                String time = mNoticeSetting.getTime();
                mCsProSetTimeDialog.setCurrentSelectedTime(time);
            }
            mCsProSetTimeDialog.show();
        }

    }

    /**
     * Reachable only when mTvSure is selected. That needs a successful load, so mNoticeSetting is
     * set by then. Reminders start from tomorrow's date.
     */
    private void submitStudySchedule() {
        if (mSwitchAlarm.isChecked()) {
            mNoticeSetting.setNeedNotice(true);
        } else {
            mNoticeSetting.setNeedNotice(false);
        }
        mNoticeSetting.setStartDate(TimeUtils.getTomorrowLong());
        mPresenter.saveStudySchedule(mDailyStudySettingBeanList, mGoodsId, mNoticeSetting, StudyCenterUserHelper.getAuthorization());
    }

    /**
     * The dialog is created once. Retry repeats judgeIsEffective, a second failure shows a toast
     * and closes, and going to study starts the schedule service and closes.
     */
    private void showCourseScheduleDialog() {
        if (mCourseScheduleDialog == null) {
            mCourseScheduleDialog = new CSProCourseScheduleDialog(this);
            mCourseScheduleDialog.setOnTryAgainClickListener(new CSProCourseScheduleDialog.onTryAgainClickListener() {
                @Override
                public void onClickTryAgain() {
                    judgeIsEffective();
                }

                @Override
                public void onFailedAgain() {
                    ToastUtil.showMessage(CSProStudyScheduleActivity.this, "规划失败");
                    finish();
                }

                @Override
                public void onGotoStudy() {
                    MyIntentService.startGetCSProSchedule(CSProStudyScheduleActivity.this, mGoodsId);
                    finish();
                }

                @Override
                public void onCourseScheduleSuccess() {
                    // On either outcome the subscriptions inherited from the base activity are
                    // cleared.
                    if (mCompositeSubscription != null) {
                        mCompositeSubscription.clear();
                    }
                }

                @Override
                public void onCourseScheduleFailed() {
                    if (mCompositeSubscription != null) {
                        mCompositeSubscription.clear();
                    }
                }
            });
        }
        mCourseScheduleDialog.show();
    }

    /**
     * True when the list is null or empty, or every length is 0. For example [0, 0] gives true and
     * [0, 1.5] gives false at the second entry.
     */
    private boolean isCategorySelectedEmpty() {
        boolean isEmpty = true;
        if (mDailyStudySettingBeanList != null && mDailyStudySettingBeanList.size() > 0) {
            for (DailyStudySettingUploadBean dailyStudySettingBean : mDailyStudySettingBeanList) {
                if (dailyStudySettingBean != null && dailyStudySettingBean.getDailyStudyLength() != 0) {
                    isEmpty = false;
                    break;
                }
            }
        }
        return isEmpty;
    }

    @Override
    public void onGetStudyScheduleSuccess(CSProStudyScheduleBean studyScheduleBean) {
        // A null result changes nothing, so the status view stays as it was.
        if (studyScheduleBean == null) {
            return;
        }
        showDataView();
        mAllCategoryIdsList = studyScheduleBean.getAllCategoryIds();
        mDailyStudySettingBeanList = studyScheduleBean.getDailyStudySettingBeanList();
        if (mDailyStudySettingBeanList == null) {
            mDailyStudySettingBeanList = new ArrayList<>();
        }
        // First pass: map each subject to its saved setting, or to null when none matches.
        if (mAllCategoryIdsList != null && mAllCategoryIdsList.size() > 0) {
            for (CSProCategoryRes.CSProCategory csProCategory : mAllCategoryIdsList) {
                if (csProCategory != null) {
                    DailyStudySettingUploadBean currentDailyStudySettingBean = null;
                    for (DailyStudySettingUploadBean dailyStudySettingBean : mDailyStudySettingBeanList) {
                        if (dailyStudySettingBean != null && dailyStudySettingBean.getCategoryId() == csProCategory.getCategoryId()) {
                            currentDailyStudySettingBean = dailyStudySettingBean;
                            break;
                        }
                    }
                    mDailyStudySettingBeanHashMap.put(csProCategory.getCategoryId(),currentDailyStudySettingBean);
                }
            }
            // Second pass: rebuild the rows from scratch so a reload does not duplicate them.
            mLlCategoryContainer.removeAllViews();
            for (int i = 0; i < mAllCategoryIdsList.size(); i++) {
                CSProCategoryRes.CSProCategory csProCategory = mAllCategoryIdsList.get(i);
                if (csProCategory != null) {
                    int categoryId = csProCategory.getCategoryId();
                    boolean isShowLine = false;
                    // A divider is drawn under every row but the last. With 3 subjects, i = 0 and
                    // 1 get one and i = 2 does not. A single subject gets none.
                    if (mAllCategoryIdsList.size() >1 && i < mAllCategoryIdsList.size() - 1) {
                        isShowLine = true;
                    }

                    float studyDailyLength = 0f;
                    DailyStudySettingUploadBean dailyStudySettingBean = mDailyStudySettingBeanHashMap.get(categoryId);
                    // A subject with no saved setting defaults to 1 and is added to the list, so
                    // it is submitted with the plan.
                    if (dailyStudySettingBean == null){
                        studyDailyLength = 1f;
                        mDailyStudySettingBeanList.add(new DailyStudySettingUploadBean(categoryId,studyDailyLength));
                    }else {
                        studyDailyLength = dailyStudySettingBean.getDailyStudyLength();
                    }
                    CSProStudyScheduleCategoryView csProStudyScheduleCategoryView =
                            new CSProStudyScheduleCategoryView(this, new CSProCategoryViewBean(categoryId,
                                    csProCategory.getCategoryName(), studyDailyLength, isShowLine));
                    csProStudyScheduleCategoryView.setOnCategorySelectListener(mOnCategorySelectListener);
                    mLlCategoryContainer.addView(csProStudyScheduleCategoryView);
                }
            }
        }

        mNoticeSetting = studyScheduleBean.getNoticeSettingBean();
        // With no saved reminder, the default is 08:00 on all seven days, switched on. It is also
        // stored back into the result bean.
        if (mNoticeSetting == null) {
            mNoticeSetting = new NoticeSettingBean();
            mNoticeSetting.setTime("08:00");
            ArrayList<String> freqency = new ArrayList<>();
            freqency.add("周一");
            freqency.add("周二");
            freqency.add("周三");
            freqency.add("周四");
            freqency.add("周五");
            freqency.add("周六");
            freqency.add("周日");
            mNoticeSetting.setFrequency(freqency);
            mNoticeSetting.setNeedNotice(true);
            studyScheduleBean.setNoticeSettingBean(mNoticeSetting);
        }
        // The goods id from the server result overrides whatever the reminder bean carried.
        mNoticeSetting.setGoodsId(studyScheduleBean.getGoodsId());
        String time = mNoticeSetting.getTime();
        List<String> freqency = mNoticeSetting.getFrequency();
        mTvTime.setText(time);
        mTvFrequency.setText(StringUtils.changeDayListToDayString(freqency));
        // Visibility is set directly as well, because setChecked fires the change listener only
        // when the checked state actually changes.
        hideOrShowNoticeContainer(mNoticeSetting.isNeedNotice());
        mSwitchAlarm.setChecked(mNoticeSetting.isNeedNotice());

        // This runs last so that the rows just added also get setCheckAble.
        setCanModify(studyScheduleBean.isCanModify());
    }

    @Override
    public void onGetStudyScheduleFailure(Throwable throwable) {
        showErrorView();
        YLog.error(this, "onGetStudyScheduleFailure", throwable);
    }

    /**
     * Locks or unlocks every editable control together with the confirm button's selected state.
     */
    private void setCanModify(boolean isCanModify) {
        if (isCanModify) {
            mTvSure.setSelected(true);
            mTvFrequency.setEnabled(true);
            mTvTime.setEnabled(true);
            mSwitchAlarm.setEnabled(true);
            setCategoryViewEnable(true);
        } else {
            mTvSure.setSelected(false);
            mTvFrequency.setEnabled(false);
            mTvTime.setEnabled(false);
            mSwitchAlarm.setEnabled(false);
            setCategoryViewEnable(false);
        }
    }

    /**
     * Only CSProStudyScheduleCategoryView children are switched. Other children only inherit the
     * container's enabled flag.
     */
    private void setCategoryViewEnable(boolean isEnable) {
        mLlCategoryContainer.setEnabled(isEnable);
        int childCount = mLlCategoryContainer.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = mLlCategoryContainer.getChildAt(i);
                if (child != null && child instanceof CSProStudyScheduleCategoryView) {
                    ((CSProStudyScheduleCategoryView) child).setCheckAble(isEnable);
                }
            }
        }
    }

    /**
     * Fills in the setting id, goods id (when still 0) and goods name before alarms are set from
     * the bean. Editing is then locked again.
     */
    @Override
    public void onSaveStudyScheduleSuccess(long settingId) {
        mSettingId = settingId;
        mNoticeSetting.setSettingId(settingId);
        if (mNoticeSetting.getGoodsId() == 0) {
            mNoticeSetting.setGoodsId(mGoodsId);
        }
        mNoticeSetting.setGoodsName(mGoodsName);
        judgeIsEffective();
        setCsproStudyRemind(mNoticeSetting);
        setCanModify(false);

    }

    @Override
    public void onSaveStudyScheduleFailure(Throwable throwable) {
        // An HqException's own message is shown as is. Any other error gets the generic retry
        // text.
        if (throwable instanceof HqException) {
            ToastUtil.showMessage(this, throwable.getMessage());
        } else {
            ToastUtil.showMessage(this, "规划失败，请重试");
        }
        YLog.error(this, "onSaveStudyScheduleFailure", throwable);
    }

    /**
     * Sends the check with the current time, then shows the progress dialog at once.
     * onIsEffectiveSuccess and onIsEffectiveFailure update it later.
     */
    private void judgeIsEffective() {
        mPresenter.isEffective(System.currentTimeMillis(), StudyCenterUserHelper.getAuthorization(), mSettingId, mGoodsId, mNoticeSetting);
        showCourseScheduleDialog();
    }

    private void cancelCsproStudyAlarm(NoticeSettingBean noticeSettingBean) {
        if (noticeSettingBean == null) {
            return;
        }
        AlarmUtils.cancelCSproStudyAlarmByGoodsId(this, noticeSettingBean.getGoodsId());
    }

    /**
     * With reminders off, alarms for the goods id are cancelled. With them on, they are set again
     * from the bean.
     */
    private void setCsproStudyRemind(NoticeSettingBean noticeSettingBean) {
        if (noticeSettingBean == null) {
            return;
        }
        if (!noticeSettingBean.isNeedNotice()) {
            cancelCsproStudyAlarm(noticeSettingBean);
        } else {
            AlarmUtils.reSetCsproStudyAlarm(this, noticeSettingBean);
        }
    }

    @Override
    public void onIsEffectiveSuccess(long settingId) {
        // Results are ignored when the dialog is missing or already closed.
        if (mCourseScheduleDialog != null && mCourseScheduleDialog.isShowing()) {
            mCourseScheduleDialog.setScheduleSuccess();
        }
    }

    @Override
    public void onIsEffectiveFailure(Throwable throwable) {
        if (mCourseScheduleDialog != null && mCourseScheduleDialog.isShowing()) {
            mCourseScheduleDialog.setProgressBarScheduleFailed();
        }
        YLog.error(this, "onIsEffectiveFailure", throwable);
    }

    @Override
    public void onShowProgressDialog() {
        ProgressDialogUtil.show(this);
    }

    @Override
    public void onDismissProgressDialog() {
        ProgressDialogUtil.dismiss();
    }

    /**
     * The presenter is built in onCreate and held in mPresenter, so this stays empty.
     */
    @Override
    public void setPresenter(CSProAssistkitContract.Presenter presenter) {

    }

    /**
     * Reports false once finishing has started.
     */
    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    /**
     * The tips line is always shown here. On a load success, hideOrShowNoticeContainer then hides
     * it if reminders are off.
     */
    private void showDataView() {
        mTvTips.setVisibility(View.VISIBLE);
        mTvSure.setVisibility(View.VISIBLE);
        mScorllView.setVisibility(View.VISIBLE);
        mDataStatusView.setVisibility(View.GONE);
    }

    /**
     * Hides all content and shows the error state. Tapping it retries through the listener in
     * initEvent.
     */
    private void showErrorView() {
        mTvTips.setVisibility(View.GONE);
        mTvSure.setVisibility(View.GONE);
        mScorllView.setVisibility(View.GONE);
        mDataStatusView.setVisibility(View.VISIBLE);
        mDataStatusView.showErrorView();
    }

    @Override
    protected void onDestroy() {
        // The event is posted on every destroy, whether or not anything was saved.
        EventBus.getDefault().post(new LogicMessage(LogicType.ON_SHOW_CHANGE_STUDY_SCHEDULE_TIPS));
        super.onDestroy();
    }

    /**
     * Binds the views. Only the confirm, frequency and time views are routed to onViewClicked.
     */
    private void bindView() {
        mTvSure = (TextView) findViewById(R.id.tv_sure);
        mLlCategoryContainer = (LinearLayout) findViewById(R.id.ll_category_container);
        mSwitchAlarm = (Switch) findViewById(R.id.switch_alarm);
        mTvFrequency = (TextView) findViewById(R.id.tv_frequency);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mScorllView = (ScrollView) findViewById(R.id.scroll_view);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mNoticeContainer = (ConstraintLayout) findViewById(R.id.notice_container);
        mDataStatusView = (LoadingDataStatusView) findViewById(R.id.data_status_view);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
        mTvSure.setOnClickListener(v -> onViewClicked(v));
        mTvFrequency.setOnClickListener(v -> onViewClicked(v));
        mTvTime.setOnClickListener(v -> onViewClicked(v));
    }
}
