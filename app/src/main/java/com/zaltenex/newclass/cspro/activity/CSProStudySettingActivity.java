/*
 * Screen where a learner sets a weekly study plan for one category and goods item: which days to
 * study, how long to study each day, and whether the change applies now or next week. The plan
 * type passed in decides which of these choices are shown. Every choice is written into one shared
 * upload bean. Each change re-checks the completion rules and, once they pass, asks the settings
 * presenter for a weekly length estimate. Saving sends that bean through the presenter, and the
 * presenter's callbacks drive a loading dialog whose listeners swap the form for a result layout.
 * When the server reports tasks affected by the new plan, a confirmation dialog can re-save a copy
 * of the bean with a cut flag, and teacher-plan callbacks route to a teacher detail screen or a
 * fresh instance of this screen.
 */
package com.zaltenex.newclass.cspro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.entity.CSProCutTaskMsg;
import com.edu24.data.server.cspro.entity.CSProTeacherPlanDetailBean;
import com.edu24.data.server.cspro.entity.DailyStudySettingV3Bean;
import com.edu24.data.server.cspro.entity.DailyStudySettingV3UploadBean;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.cspro.model.CSProCheckMarkBean;
import com.zaltenex.newclass.cspro.presenter.CSProStudySettingContract;
import com.zaltenex.newclass.cspro.presenter.CSProStudySettingPresenter;
import com.zaltenex.newclass.cspro.presenter.CSProTeacherPlanDetailContract;
import com.zaltenex.newclass.cspro.presenter.CSProTeacherStudyPlanDetailPresenter;
import com.zaltenex.newclass.cspro.widget.CSProScheduleLoadingDialog;
import com.zaltenex.newclass.cspro.widget.SelectDaysDialog;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils;
import com.lorlanex.android.platform.widgets.CommonDialogV1;
import com.lorlanex.android.platform.widgets.wheelview.WheelViewSelectDataDialog;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.CsproActivityStudyPlanSettingBinding;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 设定计划 ： 设定每周学习几天，每天学习多少时长
 */
public class CSProStudySettingActivity extends AppBaseActivity implements CSProStudySettingContract.View, CSProTeacherPlanDetailContract.View {
    private int mCategoryId;
    private String mCategoryName;
    private int mSecondCategoryId;
    private String mSecondCategoryName;
    private int mGoodsId;
    private String mGoodsName;
    private long mProductId;
    private boolean isFirstSetting;
    private boolean mIsFromTeacherDetail;
    private int mStudyPlanType; //学习计划类型
    private String mStudyPlanName;
    /**
     * Prefill source read from the intent extras. It is null when the caller passed none, and then
     * no day, length or effect type is preloaded.
     */
    DailyStudySettingV3Bean mDailyStudySettingV3Bean;
    /**
     * Lower bound given to the day picker, and only for custom plans. -1 is the value used when
     * the intent does not carry one. It is also passed on unchanged when this screen relaunches
     * itself.
     */
    private int minSelectDays = -1;

    /**
     * Packs every argument into intent extras under the keys that onCreate reads back, so a key
     * renamed here must be renamed there too. The settings bean travels as a Serializable extra
     * and is added only when non-null, so onCreate then reads null for it.
     */
    public static void start(Context context,
                             int categoryId,
                             String categoryName,
                             int secondCategoryId,
                             String secondCategoryName,
                             int goodsId,
                             String goodsName,
                             long productId,
                             int studyplanType,
                             String planName,
                             DailyStudySettingV3Bean dailyStudySettingV3Bean,
                             boolean isFirstSetting,
                             boolean isFromTeacherDetail,
                             int minSelectDays) {
        Intent starter = new Intent(context, CSProStudySettingActivity.class);
        starter.putExtra("intent_category_id", categoryId);
        starter.putExtra("intent_category_name", categoryName);
        starter.putExtra("intent_second_category_id", secondCategoryId);
        starter.putExtra("intent_second_category_name", secondCategoryName);
        starter.putExtra("intent_goods_id", goodsId);
        starter.putExtra("intent_goods_name", goodsName);
        starter.putExtra("intent_product_id", productId);
        starter.putExtra("extra_study_plan_type", studyplanType);    //计划类型
        starter.putExtra("extra_plan_name", planName);  //计划名称
        if (dailyStudySettingV3Bean != null) {
            starter.putExtra("extra_plan_daliy_setting", dailyStudySettingV3Bean);
        }
        starter.putExtra("isFirstSetting", isFirstSetting);
        starter.putExtra("extra_is_from_teacher_detail", isFromTeacherDetail);
        starter.putExtra("minSelectDays", minSelectDays);
        context.startActivity(starter);
    }

    private TextView mTvPerweekStudyDays;
    private TextView mTvStudyLength;
    CsproActivityStudyPlanSettingBinding mPlanSettingBinding;
    /**
     * Single request body for both the weekly estimate and the save. onCreate, the pickers and the
     * effect toggles all write into it, and delayTask copies from it.
     */
    DailyStudySettingV3UploadBean mSettingV3UploadBean = new DailyStudySettingV3UploadBean();
    CSProStudySettingPresenter mCSProStudySettingPresenter;
    SelectDaysDialog mSelectDaysDialog;
    /**
     * Raw day string from the last confirmation in the day picker. It stays null until the user
     * confirms, even when onCreate preloaded a day into the upload bean. The weekly-plan rule in
     * isEnableCompleteButton reads only this field.
     */
    private String mOnSelectedString;
    /**
     * Built lazily by initStudyLengthDialog and reused for every later opening.
     */
    WheelViewSelectDataDialog mCsProSetDailyStudyLengthDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPlanSettingBinding = CsproActivityStudyPlanSettingBinding.inflate(getLayoutInflater());
        setContentView(mPlanSettingBinding.getRoot());
        //getIntent
        Intent intent = getIntent();
        // Missing extras fall back to 0, null or false, with two exceptions: the plan type
        // defaults to a custom plan, and the teacher-detail flag defaults to true so the top label
        // shows.
        if (intent != null) {
            mCategoryId = intent.getIntExtra("intent_category_id", 0);
            mCategoryName = intent.getStringExtra("intent_category_name");
            mSecondCategoryId = intent.getIntExtra("intent_second_category_id", 0);
            mSecondCategoryName = intent.getStringExtra("intent_second_category_name");
            mGoodsId = intent.getIntExtra("intent_goods_id", 0);
            mGoodsName = intent.getStringExtra("intent_goods_name");
            mProductId = intent.getLongExtra("intent_product_id", 0);
            mStudyPlanType = intent.getIntExtra("extra_study_plan_type", CSProTeacherPlanDetailBean.TYPE_PEER_SUGGEST);    //计划类型
            mStudyPlanName = intent.getStringExtra("extra_plan_name");
            mDailyStudySettingV3Bean = (DailyStudySettingV3Bean) intent.getSerializableExtra("extra_plan_daliy_setting");
            isFirstSetting = intent.getBooleanExtra("isFirstSetting", false);
            mIsFromTeacherDetail = intent.getBooleanExtra("extra_is_from_teacher_detail", true);
            minSelectDays = intent.getIntExtra("minSelectDays", -1);
        }
        mTvPerweekStudyDays = mPlanSettingBinding.tvPerweekStudyDays;
        mTvStudyLength = mPlanSettingBinding.tvStudyLength;

        Group groupTopLabel = mPlanSettingBinding.groupTopLabel;
        if (mIsFromTeacherDetail) {
            groupTopLabel.setVisibility(View.VISIBLE);
        } else {
            groupTopLabel.setVisibility(View.GONE);
        }
        mPlanSettingBinding.iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The plan type picks both the upload type and which pickers remain. A custom plan keeps
        // both pickers, a teacher daily plan hides both, and a teacher weekly plan hides only the
        // length picker.
        if (mStudyPlanType == CSProTeacherPlanDetailBean.TYPE_PEER_SUGGEST) {
            mPlanSettingBinding.tvModeName.setText("自定义学习计划");
            mSettingV3UploadBean.setType(DailyStudySettingV3UploadBean.TYPE_CUSTOM);
        } else {
            mPlanSettingBinding.tvModeName.setText("按老师计划设定");
            if (mStudyPlanType == CSProTeacherPlanDetailBean.TYPE_PEER_DAY) {
                //按老师每日记录，需要隐藏掉上面两个选择项
                mPlanSettingBinding.constraintlayoutDaysChoosed.setVisibility(View.GONE);
                mPlanSettingBinding.constraintlayoutStudyLength.setVisibility(View.GONE);
                mSettingV3UploadBean.setType(DailyStudySettingV3UploadBean.TYPE_TEACHER_DAY);
            } else if (mStudyPlanType == CSProTeacherPlanDetailBean.TYPE_PEER_WEEK) {
                //按照老师频率，隐藏学习时长选项
                mPlanSettingBinding.constraintlayoutStudyLength.setVisibility(View.GONE);
                mSettingV3UploadBean.setType(DailyStudySettingV3UploadBean.TYPE_TEACHER_WEEK);
            }
        }

        mSettingV3UploadBean.setCategoryId(mCategoryId);
        // Copies the prior settings into the upload bean before the pickers are built. The pickers
        // read their initial selection from these beans at build time, so they then open on the
        // stored values.
        if (mDailyStudySettingV3Bean != null) {
            mSettingV3UploadBean.setEffectType(mDailyStudySettingV3Bean.getEffectType());
            // 给选择弹窗赋初值
            if (!TextUtils.isEmpty(mDailyStudySettingV3Bean.getDay())) {
                mSettingV3UploadBean.setDay(mDailyStudySettingV3Bean.getDay());
                initSelectDayDialog();
            }
            // A length of zero or less counts as unset, so no length is copied and the length
            // picker is not prebuilt.
            if (mDailyStudySettingV3Bean.getDailyStudyLength() > 0.0f) {
                mSettingV3UploadBean.setDailyStudyLength(mDailyStudySettingV3Bean.getDailyStudyLength());
                initStudyLengthDialog();
            }
            if (mDailyStudySettingV3Bean.getEffectType() > 0) {
                //1-立即生效；2-下周生效
                setImmediateEffectOrNextWeekEffective(mDailyStudySettingV3Bean.getEffectType() == 1);
            }
            // The presenter is still null here, so this call only sets the button's enabled state
            // and skips the estimate request.
            setCompleteButtonStatus();
        }

        // Runs after the prefilled effect type, so a first setting always ends with immediate
        // effect even if the stored type was next week. setImmediateEffectOrNextWeekEffective also
        // forces immediate on its own while isFirstSetting is true.
        if (isFirstSetting) {
            //首次设定
            setImmediateEffectOrNextWeekEffective(true);
        }
        if (!TextUtils.isEmpty(mStudyPlanName)) {
            mPlanSettingBinding.tvStudyPlanName.setText(mStudyPlanName);
        }

        initEvent();
        mCSProStudySettingPresenter = new CSProStudySettingPresenter(DataApiFactory.getInstance().getCSProApi());
        mCSProStudySettingPresenter.onAttach(this);
        // Repeated now that the presenter exists, so a form that is already complete requests its
        // weekly estimate as soon as the screen opens.
        setCompleteButtonStatus();

        showDataLayout();
        // Receives the teacher-plan callbacks handled further down.
        mDetailPresenter = new CSProTeacherStudyPlanDetailPresenter();
        mDetailPresenter.onAttach(this);
    }

    /**
     * Recomputes the completion rules, which also toggles the too-few-days warning, and enables
     * the save button only when all of them pass. Each pass sends a new weekly estimate request
     * with the current upload bean, so every picker change that keeps the form complete triggers
     * one request.
     */
    private void setCompleteButtonStatus() {
        boolean enableCompleteButton = isEnableCompleteButton();
        mPlanSettingBinding.tvComplete.setEnabled(enableCompleteButton);
        if (enableCompleteButton && mCSProStudySettingPresenter != null) {
            mCSProStudySettingPresenter.getWeekEstimateLength(mSettingV3UploadBean, mGoodsId, mCategoryId, mProductId, StudyCenterUserHelper.getAuthorization());
        }
    }

    /**
     * Wires the form controls and the three result-layout buttons. The result buttons are visible
     * only after showStudyPlanSettingResultLayout has run.
     */
    private void initEvent() {
        mPlanSettingBinding.tvEffectiveImmediately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setImmediateEffectOrNextWeekEffective(true);
            }
        });
        mPlanSettingBinding.tvEffectiveNextweek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setImmediateEffectOrNextWeekEffective(false);
            }
        });
        mPlanSettingBinding.tvStudyLength.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStudyLengthDialog();
            }
        });
        mPlanSettingBinding.tvPerweekStudyDays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDaysDialog();
            }
        });
        mPlanSettingBinding.tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveStudySetting();
            }
        });
        // After a success the user can go to the home screen scrolled to the study plan for this
        // category, or go to the study plan screen. Either way this screen closes.
        mPlanSettingBinding.tvToHomePanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CSProNewHomeActivity.Companion.startAndScrollToStudyPlan(v.getContext(), mCategoryId);
                finish();
            }
        });
        // Shown only after a failure. Closing this screen returns to whichever screen opened it.
        mPlanSettingBinding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPlanSettingBinding.tvToStudyPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CSProStudyPlanActivity.start(CSProStudySettingActivity.this,
                        mCategoryId,
                        mCategoryName,
                        mSecondCategoryId,
                        mSecondCategoryName,
                        mGoodsId,
                        mGoodsName,
                        mProductId,
                        0L,
                        null);
                finish();
            }
        });
    }

    /**
     * Checks connectivity first and shows a toast instead of calling the presenter when offline.
     * This first save passes 0 as the last argument, while the task dialogs resend through
     * delayTask with 2.
     */
    private void saveStudySetting() {
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtil.showMessage(getApplicationContext(), "当前网络不可用");
            return;
        }
        this.mCSProStudySettingPresenter.saveStudySetting(mSettingV3UploadBean,
                mGoodsId,
                mCategoryId,
                mProductId,
                StudyCenterUserHelper.getAuthorization(),
                0);
    }

    /**
     * Builds the day picker on first use, then shows it.
     */
    private void showSelectDaysDialog() {
        initSelectDayDialog();
        mSelectDaysDialog.show();
    }

    /**
     * Creates the picker only once. Its listener stores the raw day string in both
     * mOnSelectedString and the upload bean, shows the chosen names in the days field, then
     * re-checks the form. The minimum day count applies only to custom plans. The initial
     * selection comes from the day string the upload bean holds when the picker is built, so a
     * prefilled day must be copied into the bean before this runs.
     */
    private void initSelectDayDialog() {
        if (mSelectDaysDialog == null) {
            mSelectDaysDialog = new SelectDaysDialog(this);
            mSelectDaysDialog.setOnSelectDaysListener(new SelectDaysDialog.OnSelecteDaysListener() {
                @Override
                public void onSelectDaysString(String onSelectedString, List<CSProCheckMarkBean> markBeanList) {
                    mOnSelectedString = onSelectedString;
                    mSettingV3UploadBean.setDay(onSelectedString);
                    mPlanSettingBinding.tvPerweekStudyDays.setText(getSelectedStringByList(markBeanList));
                    setCompleteButtonStatus();
                }
            });
            if (mStudyPlanType == CSProTeacherPlanDetailBean.TYPE_PEER_SUGGEST) {
                mSelectDaysDialog.setMinSelectDays(minSelectDays);
            }
            //初始化默认条目
            mSelectDaysDialog.setSelectedString(mSettingV3UploadBean.getDay());
        }
    }

    /**
     * Joins the names of the selected entries with '、' and then drops the trailing separator. For
     * example, entries X (selected), Y (not selected) and Z (selected) give 'X、Z、' and then 'X、Z'.
     * With nothing selected the result is the empty string, which leaves the days field empty, so
     * a custom plan counts as incomplete.
     */
    private String getSelectedStringByList(List<CSProCheckMarkBean> markBeanList) {
        StringBuffer stringBuffer = new StringBuffer();
        for (CSProCheckMarkBean csProCheckMarkBean : markBeanList) {
            if (csProCheckMarkBean.isSelected()) {
                stringBuffer.append(csProCheckMarkBean.getName() + "、");
            }
        }
        String s = stringBuffer.toString();
        if (s != null && s.length() > 0) {
            return s.substring(0, s.length() - 1);
        }
        return "";
    }

    /**
     * Marks exactly one of the two effect toggles as selected and writes 1 (immediate) or 2 (next
     * week) into the upload bean. While isFirstSetting is true the argument is ignored and
     * immediate is always chosen, so tapping next week has no effect. isEnableCompleteButton and
     * onSaveStudySettingSuccess later read the selected state of these views.
     */
    private void setImmediateEffectOrNextWeekEffective(boolean immediateEffect) {
        //首次设定
        immediateEffect = isFirstSetting ? true : immediateEffect;
        if (immediateEffect) {
            mPlanSettingBinding.tvEffectiveImmediately.setSelected(true);
            mPlanSettingBinding.tvEffectiveNextweek.setSelected(false);
            mSettingV3UploadBean.setEffectType(1);
        } else {
            mPlanSettingBinding.tvEffectiveImmediately.setSelected(false);
            mPlanSettingBinding.tvEffectiveNextweek.setSelected(true);
            mSettingV3UploadBean.setEffectType(2);
        }
        setCompleteButtonStatus();
    }

    /**
     * Builds the length picker on first use, then shows it.
     */
    private void showStudyLengthDialog() {
        initStudyLengthDialog();
        mCsProSetDailyStudyLengthDialog.show();
    }

    /**
     * Creates the length wheel only once, holding 15 half-hour steps from 1 to 8 hours.
     */
    private void initStudyLengthDialog() {
        if (mCsProSetDailyStudyLengthDialog == null) {
            ArrayList<String> data = new ArrayList<>();
            // For i from 1 to 8 the loop adds 'i小时' and, for i below 8, the half step after it,
            // giving '1小时', '1.5小时', and so on up to '7.5小时', '8小时'. The half step is a double, so
            // it prints as '1.5'.
            for (int i = 1; i < 9; i++) {
                data.add(i + "小时");
                if (i < 8) {
                    data.add((i + 0.5) + "小时");
                }
            }
            mCsProSetDailyStudyLengthDialog = new WheelViewSelectDataDialog(this, data);
            //   滚动动态循环设置
            mCsProSetDailyStudyLengthDialog.setCyclic(false);
            //   设置监听
            mCsProSetDailyStudyLengthDialog.setOnSelectDataListener(new WheelViewSelectDataDialog.OnSelecteDataListener() {
                @Override
                public void onSelectDataIndex(int index) {
                    try {
                        String studyDailyLengthString = data.get(index);
                        if (studyDailyLengthString == null) {
                            return;
                        }
                        // Takes the text before '小时' and parses it, so '2.5小时' gives 2.5f. A bad
                        // index or unparsable text is caught and printed, leaving the field and
                        // the upload bean unchanged.
                        float studyDailyLength = Float.parseFloat(studyDailyLengthString.substring(0, studyDailyLengthString.indexOf("小时")));
                        // Switches the field to its filled-in color and shows the value with a
                        // per-day suffix.
                        mPlanSettingBinding.tvStudyLength.setTextColor(Color.parseColor("#2A2C34"));
                        mPlanSettingBinding.tvStudyLength.setText(studyDailyLengthString + "/天");
                        mSettingV3UploadBean.setDailyStudyLength(studyDailyLength);
                        setCompleteButtonStatus();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            //初始化默认条目
            if (mDailyStudySettingV3Bean != null && mDailyStudySettingV3Bean.getDailyStudyLength() > 0.0f) {
                String studyLengthString = mDailyStudySettingV3Bean.getDailyStudyLength() + "";
                if (studyLengthString.endsWith(".0")) {
                    studyLengthString = studyLengthString.substring(0, studyLengthString.indexOf("."));
                }
                int defaultSelectIndex = data.indexOf(studyLengthString + "小时");
                if (defaultSelectIndex == -1) {
                    defaultSelectIndex = 0;
                }
                mCsProSetDailyStudyLengthDialog.setCurrentItem(defaultSelectIndex);
            }
        }
    }

    //老师计划 || 自定义设定都满足
    public boolean isEnableCompleteButton() {
        // Rules by plan type: a teacher daily plan has nothing to choose; a teacher weekly plan
        // needs a confirmed day string of at least three characters; a custom plan needs text in
        // both the days field and the length field. Every type also needs one effect toggle
        // selected. For weekly plans this method also shows or hides the too-few-days warning, and
        // a null day string leaves the warning untouched. A plan type other than these three never
        // passes.
        boolean completePeerWeek = false, completeStudyLength = false;
        if (mStudyPlanType == CSProTeacherPlanDetailBean.TYPE_PEER_DAY) {
            completePeerWeek = true;
            completeStudyLength = true;
        } else if (mStudyPlanType == CSProTeacherPlanDetailBean.TYPE_PEER_WEEK) {
            //没有每天时长设定
            completeStudyLength = true;
            if (mOnSelectedString != null) {
                if (mOnSelectedString.length() >= 3) {
                    completePeerWeek = true;
                    mPlanSettingBinding.tvTooFewDays.setVisibility(View.GONE);
                } else {
                    mPlanSettingBinding.tvTooFewDays.setVisibility(View.VISIBLE);
                }
            }
        } else if (mStudyPlanType == CSProTeacherPlanDetailBean.TYPE_PEER_SUGGEST) {
            //自定义计划
            completePeerWeek = !TextUtils.isEmpty(mPlanSettingBinding.tvPerweekStudyDays.getText());
            completeStudyLength = !TextUtils.isEmpty(mPlanSettingBinding.tvStudyLength.getText());
        }
        boolean isEffectChoosed = mPlanSettingBinding.tvEffectiveImmediately.isSelected()
                || mPlanSettingBinding.tvEffectiveNextweek.isSelected();
        Log.d("TAG", "CSProStudySettingActivity isEnableCompleteButton 每周学习日期completePeerWeek:" + completePeerWeek
                + "  每天计划学习时长completeStudyLength=" + completeStudyLength + "  生效时间isEffectChoosed=" + isEffectChoosed);
        return completePeerWeek & completeStudyLength & isEffectChoosed;
    }

    /**
     * An immediate plan needs a second call to confirm it is in effect before success is reported,
     * while a next-week plan reports success at once. If neither toggle is selected, nothing
     * further happens.
     */
    @Override
    public void onSaveStudySettingSuccess(long studySettingId) {
        if (mPlanSettingBinding.tvEffectiveImmediately.isSelected()) {
            //立即生效
            mCSProStudySettingPresenter.isStudySettingEffective(StudyCenterUserHelper.getAuthorization(), studySettingId);
        } else if (mPlanSettingBinding.tvEffectiveNextweek.isSelected()) {
            onSettingPlanSuccess();
        }
    }

    /**
     * A server-side error (HqException) shows its message in a toast and dismisses the loading
     * dialog. Any other error marks the dialog as failed without a message. Either way, other
     * screens are told the plan may have changed.
     */
    @Override
    public void onSaveStudySettingFailure(Throwable throwable) {
        YLog.error(this, " CSProStudySettingActivity onSaveStudySettingFailure ", throwable);
        if (throwable instanceof HqException) {
            ToastUtil.showMessage(this, throwable.getMessage());
            if (mCSproLoadingDialog != null) {
                mCSproLoadingDialog.handleDismissDialog();
            }
        } else {
            if (mCSproLoadingDialog != null) {
                mCSproLoadingDialog.setLoadFailed();
            }
        }
        postChangePlanEvent();
    }

    /**
     * Handles the server's report that the new settings affect existing tasks. The loading dialog
     * is dismissed before one of four dialogs opens: type 1 confirms and resends with the current
     * plan type, type 2 only asks the user to adjust, and types 3 and 4 offer to save as a custom
     * plan, with type 3 also offering the teacher plan. Any other type dismisses the loading
     * dialog and shows nothing. A null message marks the loading dialog complete.
     */
    @Override
    public void onTriggerDeleteTaskWhenSaveStudySetting(CSProCutTaskMsg csProCutTaskMsg) {
        if (csProCutTaskMsg != null) {
            //关闭 加载框
            if (mCSproLoadingDialog != null) {
                mCSproLoadingDialog.handleDismissDialog();
            }
            if (csProCutTaskMsg.getType() == 1) {
                showSavePlanDeleteTaskDialog(csProCutTaskMsg);
            } else if (csProCutTaskMsg.getType() == 2) {
                showSavePlanUnDeleteTaskDialog(csProCutTaskMsg);
            } else if (csProCutTaskMsg.getType() == 3) {
                showSavePlanUnDelayTaskDialog(true, csProCutTaskMsg);
            } else if (csProCutTaskMsg.getType() == 4) {
                showSavePlanUnDelayTaskDialog(false, csProCutTaskMsg);
            }
        } else {
            if (mCSproLoadingDialog != null) {
                mCSproLoadingDialog.setLoadComplete();
            }
        }
    }

    /**
     * Posts two EventBus messages: a general plan-changed signal, and a study-status update
     * carrying this category id under the key 'categoryId'.
     */
    public void postChangePlanEvent() {
        EventBus.getDefault().post(LogicMessage.newMessage(LogicType.ON_CHANGE_CSPRO_PLAN));
        LogicMessage message = new LogicMessage(LogicType.CSPRO_UPDATE_STUDY_STATUS);
        message.put("categoryId", mCategoryId);
        EventBus.getDefault().post(message);
    }

    /**
     * Reached after the immediate-effect check passes.
     */
    @Override
    public void onIsEffectiveSuccess(long studySettingId) {
        onSettingPlanSuccess();
    }

    /**
     * Marks the loading dialog complete, broadcasts the change, and adds this goods id, as a
     * string, to the stored set of goods whose reminder is ignored. A null stored set is replaced
     * by a new one before the id is added.
     */
    private void onSettingPlanSuccess() {
        if (mCSproLoadingDialog != null) {
            mCSproLoadingDialog.setLoadComplete();
        }
        postChangePlanEvent();

        //清除日报 今日巩固提醒
        Set<String> csProIngoreAlarmGoodsIds = PrefStore.getInstance().getCSProIngoreAlarmGoodsIds();
        if (csProIngoreAlarmGoodsIds == null) {
            csProIngoreAlarmGoodsIds = new HashSet<>();
        }
        csProIngoreAlarmGoodsIds.add(mGoodsId + "");
        PrefStore.getInstance().setCSProIngoreAlarmGoodsIds(csProIngoreAlarmGoodsIds);
    }

    /**
     * Same as onSaveStudySettingFailure, except that a server-side error also passes its message
     * to the dialog's failed state instead of dismissing the dialog.
     */
    @Override
    public void onIsEffectiveFailure(Throwable throwable) {
        YLog.error(this, " CSProStudySettingActivity onIsEffectiveFailure ", throwable);
        if (throwable instanceof HqException) {
            ToastUtil.showMessage(this, throwable.getMessage());
            if (mCSproLoadingDialog != null) {
                mCSproLoadingDialog.setLoadFailed(throwable.getMessage());
            }

        } else {
            if (mCSproLoadingDialog != null) {
                mCSproLoadingDialog.setLoadFailed();
            }
        }
        postChangePlanEvent();
    }

    /**
     * Its completion listener shows the success layout and its failure listener shows the failure
     * layout. The save callbacks drive it through setLoadComplete, setLoadFailed and
     * handleDismissDialog.
     */
    CSProScheduleLoadingDialog mCSproLoadingDialog;
    private CSProScheduleLoadingDialog.OnLoadCompletionListener mOnLoadCompletionListener;
    private CSProScheduleLoadingDialog.OnLoadFailedListener mOnLoadFailedListener;

    /**
     * Uses the animated schedule dialog only when the form is complete; otherwise it uses the base
     * class's loading UI. The dialog and both listeners are built once and re-attached on every
     * call. Because the check runs isEnableCompleteButton, it can also toggle the too-few-days
     * warning.
     */
    @Override
    public void showLoading() {
        if (isShouldshowAnimatorDialog()) {
            if (mCSproLoadingDialog == null) {
                mCSproLoadingDialog = new CSProScheduleLoadingDialog(this);
                mOnLoadCompletionListener = new CSProScheduleLoadingDialog.OnLoadCompletionListener() {
                    @Override
                    public void onComplete() {
                        showStudyPlanSettingResultLayout(true, null);
                    }

                    @Override
                    public void onTriggerDeleteTask(CSProCutTaskMsg csProCutTaskMsg) {
                    }
                };
                // The tips it receives may be empty, in which case
                // showStudyPlanSettingResultLayout falls back to its default message.
                mOnLoadFailedListener = failedTips -> {
                    showStudyPlanSettingResultLayout(false, failedTips);

                };
            }
            mCSproLoadingDialog.setOnLoadCompletionListener(mOnLoadCompletionListener);
            mCSproLoadingDialog.setOnLoadFailedListener(mOnLoadFailedListener);
            mCSproLoadingDialog.show();
        } else {
            super.showLoading();
        }
    }

    /**
     * Decides which loading UI showLoading uses, applying the same test as the save button.
     */
    protected boolean isShouldshowAnimatorDialog() {
        return isEnableCompleteButton();
    }

    /**
     * Shows the form with a blue status bar and light icons; onCreate calls it once.
     */
    private void showDataLayout() {
        mPlanSettingBinding.layoutData.setVisibility(View.VISIBLE);
        mPlanSettingBinding.layoutResult.setVisibility(View.GONE);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.cspro_theme_primary_blue_color));
        StatusBarUtils.setStatusBarLightMode(this, false);
    }

    /**
     * Replaces the form with the result layout and switches to a white status bar with dark icons.
     * Success offers the home and study-plan buttons. Failure offers only the reset button and
     * shows the given tips, or a default message about too little remaining preparation time when
     * the tips are null or empty.
     */
    public void showStudyPlanSettingResultLayout(boolean isSuccess, String tips) {
        mPlanSettingBinding.layoutData.setVisibility(View.GONE);
        mPlanSettingBinding.layoutResult.setVisibility(View.VISIBLE);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarLightMode(this, true);
        if (isSuccess) {
            mPlanSettingBinding.tvReset.setVisibility(View.GONE);
            mPlanSettingBinding.tvToHomePanel.setVisibility(View.VISIBLE);
            mPlanSettingBinding.tvToStudyPlan.setVisibility(View.VISIBLE);
            mPlanSettingBinding.ivResultStatus.setImageResource(R.mipmap.cspro_study_plan_setting_success_ic);
            mPlanSettingBinding.tvResultStatus.setText("学习计划生成成功");
            mPlanSettingBinding.tvResultTips.setText("已经为您生成学习计划，赶紧开始学习吧～");
        } else {
            mPlanSettingBinding.tvReset.setVisibility(View.VISIBLE);
            mPlanSettingBinding.tvToHomePanel.setVisibility(View.GONE);
            mPlanSettingBinding.tvToStudyPlan.setVisibility(View.GONE);
            mPlanSettingBinding.ivResultStatus.setImageResource(R.mipmap.cspro_study_plan_setting_failed_ic);
            mPlanSettingBinding.tvResultStatus.setText("学习计划生成失败");
            if (TextUtils.isEmpty(tips)) {
                mPlanSettingBinding.tvResultTips.setText("剩余备考时间不足，需要增加每周学习天数或每天的学习时长");
            } else {
                mPlanSettingBinding.tvResultTips.setText(tips);
            }

        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * Shows the weekly estimate as plain double text, so 10 appears as '10.0'.
     */
    @Override
    public void onGetWeekEstimateLengthSuccess(double studylength) {
        if (mPlanSettingBinding != null && mPlanSettingBinding.tvTotalStudyLength != null)
            mPlanSettingBinding.tvTotalStudyLength.setText(studylength + "");
    }

    /**
     * Only logged; the estimate text keeps its previous value.
     */
    @Override
    public void onGetWeekEstimateLengthFailure(Throwable throwable) {
        YLog.error(this, " CSProStudySettingActivity onGetWeekEstimateLengthFailure ", throwable);
    }

    /**
     * Attached in onCreate. Its callbacks below route either to the teacher detail screen or to a
     * new instance of this screen.
     */
    private CSProTeacherStudyPlanDetailPresenter mDetailPresenter;

    /**
     * Detaches both presenters before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (mCSProStudySettingPresenter != null) {
            mCSProStudySettingPresenter.onDetach();
        }
        if (mDetailPresenter != null) {
            mDetailPresenter.onDetach();
        }
        super.onDestroy();
    }

    /**
     * Type 1 dialog. Back and outside taps cannot cancel it, so the confirm button is the way out.
     * Confirming resends a copy of the current settings, with the current plan type, through
     * delayTask.
     */
    private void showSavePlanDeleteTaskDialog(CSProCutTaskMsg csProCutTaskMsg) {
        CommonDialogV1 commonDialog = new CommonDialogV1.Builder(this)
                .setTitle("温馨提示")
                .setMessage(csProCutTaskMsg.getMessage())
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setRightButton("确认", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        //删除任务
                        delayTask(mSettingV3UploadBean.getType(), 2);
                    }
                }).create();
        // The tips line is set only when the server sent one.
        if (!TextUtils.isEmpty(csProCutTaskMsg.getTips())) {
            commonDialog.setTipsText(csProCutTaskMsg.getTips());
        }
        commonDialog.show();
    }

    /**
     * Type 2 dialog. Its single button has an empty handler, so nothing is resent.
     */
    private void showSavePlanUnDeleteTaskDialog(CSProCutTaskMsg csProCutTaskMsg) {
        CommonDialogV1 commonDialog = new CommonDialogV1.Builder(this)
                .setTitle("温馨提示")
                .setMessage(csProCutTaskMsg.getMessage())
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setRightButton("重新调整", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                    }
                }).create();
        if (!TextUtils.isEmpty(csProCutTaskMsg.getTips())) {
            commonDialog.setTipsText(csProCutTaskMsg.getTips());
        }
        commonDialog.show();
    }

    /**
     * Types 3 and 4. Confirming resends as a custom plan whatever the current type is. When
     * hasTeacherPlan is true (type 3), a left button opens the teacher detail screen with no plan
     * bean.
     */
    private void showSavePlanUnDelayTaskDialog(boolean hasTeacherPlan, CSProCutTaskMsg csProCutTaskMsg) {
        CommonDialogV1 commonDialog = new CommonDialogV1.Builder(this)
                .setTitle("温馨提示")
                .setMessage(csProCutTaskMsg.getMessage())
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setRightButton("确认", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        //按照自定义处理
                        // 执行保存
                        delayTask(DailyStudySettingV3UploadBean.TYPE_CUSTOM, 2);
                    }
                }).create();
        if (!TextUtils.isEmpty(csProCutTaskMsg.getTips())) {
            commonDialog.setTipsText(csProCutTaskMsg.getTips());
        }
        if (hasTeacherPlan) {
            commonDialog.setLeftBtnText("选择老师计划");
            commonDialog.setLeftButtonClickListener(new CommonDialogV1.OnButtonClickListener() {
                @Override
                public void onClick(CommonDialogV1 dialog, int which) {
                    //进入老师计划详情页
                    toTeacherDetailActivity(null);
                }
            });
        }
        commonDialog.show();
    }

    /**
     * When the teacher plan says to skip its detail page, this screen is reopened as a custom plan
     * seeded with that plan's name and daily settings. A null bean, or one without the skip flag,
     * opens the teacher detail screen instead.
     */
    @Override
    public void onGetTeacherPlanDetailInfoSuccess(CSProTeacherPlanDetailBean teacherPlanDetailBean) {
        if (teacherPlanDetailBean != null && teacherPlanDetailBean.isShouldSkip()) {
            //跳转到设定计划页
            toStudySettingActivity(teacherPlanDetailBean);
        } else {
            //进入到老师计划详情页
            toTeacherDetailActivity(teacherPlanDetailBean);
        }
    }

    /**
     * Only reached with a non-null bean. The new instance is neither a first setting nor from
     * teacher detail, so it keeps the bean's prefilled effect type and hides its top label. This
     * instance stays open beneath it.
     */
    private void toStudySettingActivity(CSProTeacherPlanDetailBean teacherPlanDetailBean) {
        start(
                this,
                mCategoryId,
                mCategoryName,
                mSecondCategoryId,
                mSecondCategoryName,
                mGoodsId,
                mGoodsName,
                mProductId,
                CSProTeacherPlanDetailBean.TYPE_PEER_SUGGEST,
                teacherPlanDetailBean.getName(),
                teacherPlanDetailBean.getDailyStudySettingV3Bean(),
                false,
                false,
                minSelectDays
        );
    }

    private void toTeacherDetailActivity(CSProTeacherPlanDetailBean teacherPlanDetailBean) {
        CSProTeacherDetailActivity.start(CSProStudySettingActivity.this,
                mCategoryId,
                mCategoryName,
                mSecondCategoryId,
                mSecondCategoryName,
                mGoodsId,
                mGoodsName,
                mProductId,
                false,
                teacherPlanDetailBean);
    }

    /**
     * On failure, the teacher detail screen opens without a plan bean.
     */
    @Override
    public void onGetTeacherPlanDetailInfoFailure(Throwable throwable) {
        toTeacherDetailActivity(null);
    }

    /**
     * Builds a fresh bean from the current category, day and daily length with the given type,
     * forces immediate effect (1) whatever the toggle says, and saves it with the cut flag. The
     * form's own upload bean is not changed. The result comes back through the same save
     * callbacks, where onSaveStudySettingSuccess reads the toggles, not this bean's effect type,
     * to decide whether to check effectiveness.
     */
    private void delayTask(int delayType, int isCut) {
        DailyStudySettingV3UploadBean dailyStudySettingV3Bean = new DailyStudySettingV3UploadBean();
        dailyStudySettingV3Bean.setCategoryId(mSettingV3UploadBean.getCategoryId());
        dailyStudySettingV3Bean.setDailyStudyLength(mSettingV3UploadBean.getDailyStudyLength());
        dailyStudySettingV3Bean.setDay(mSettingV3UploadBean.getDay());
        dailyStudySettingV3Bean.setDailyStudyLength(mSettingV3UploadBean.getDailyStudyLength());
        dailyStudySettingV3Bean.setType(delayType);
        dailyStudySettingV3Bean.setEffectType(1);//强制使用立即生效
        mCSProStudySettingPresenter.saveStudySetting(dailyStudySettingV3Bean,
                mGoodsId,
                mCategoryId,
                mProductId,
                StudyCenterUserHelper.getAuthorization(),
                isCut);
    }
}
