/*
 * Drives the third step of the study-setting flow, where the learner picks a daily study length on
 * a ruler and can turn on a calendar reminder with a chosen time. Ruler changes flow through
 * rulerSelected and setTimeRulerText into the hours text, the weekly total text and the daily
 * length of the upload bean owned by the host CSProNewStudySettingActivity, which every step
 * reaches through getSettingV4UploadBean. setRecommendPlan must run before updatePlanInfo for the
 * recommended default to be computed. onFailed and onTriggerDeleteTask replace the content with a
 * failure panel, and onResetView or onChangeStudyContent lead back out of it.
 */
package com.zaltenex.newclass.cspro.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.edu24.data.server.cspro.entity.CSProCutTaskMsg;
import com.edu24.data.server.cspro.entity.CSProTeacherPlanDetailBean;
import com.edu24.data.server.cspro.entity.DailyStudySettingV3UploadBean;
import com.edu24.data.server.liveinfo.entity.LiveSubscriceCalendarInfo;
import com.edu24.data.server.response.CommonRes;
import com.zaltenex.newclass.cspro.activity.CSProNewStudySettingActivity;
import com.zaltenex.newclass.cspro.widget.kt.CutTipSetKt;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.livesubscribe.OnLiveSubscribeClickImpl;
import com.lorlanex.android.platform.utils.permission.PermissionUtil;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.FragmentCsproNewStudySettingStep3Binding;
import com.yy.android.educommon.log.YLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 首页-个人计划 学习设置第三步
 */
public class CSProNewStudySettingStep3Fragment extends CSProNewStudySettingBaseFragment {
    /**
     * Created in onCreateView; every view access below goes through it, so the methods that touch
     * it need the view to exist.
     */
    FragmentCsproNewStudySettingStep3Binding mBinding;

    /**
     * Ruler values count half-hours: a value is shown as value/2 hours, so 6 means 3 hours and the
     * 2..16 range spans 1 to 8 hours. The default is reassigned by updatePlanInfo and compared in
     * rulerSelected to show the recommended badge.
     */
    private int defalutValue = 6;// 尺子默认值
    private int minValue = 2;// 尺子最小值
    private int maxValue = 16;// 尺子最大值

    //自定义时间对话框需要的实例
    TimePickerView pvCustomTime;
    /**
     * Start time for the reminder picker, seeded in initView from the time text in the layout.
     */
    private Calendar selectedDate;
    private OnLiveSubscribeClickImpl mOnLiveSubscribeClickImpl;

    /**
     * Kept from setRecommendPlan; while it is null, updatePlanInfo keeps the current default.
     */
    private CommonRes.CommonDataBean mRecommendPlanInfo;

    /**
     * Set by onTriggerDeleteTask and cleared by onFailed; onChangeStudyContent acts only while it
     * is non-null.
     */
    private CSProCutTaskMsg mCsProCutTaskMsg;

    public static CSProNewStudySettingStep3Fragment newInstance() {
        CSProNewStudySettingStep3Fragment fragment = new CSProNewStudySettingStep3Fragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentCsproNewStudySettingStep3Binding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        //开启手机后台日历提醒
        mBinding.calendarSwitch.setOnCheckedChangeListener((compoundButton, b) -> swithCalendarChange());
        // 选择日历提醒时间
        mBinding.tvCalendarTime.setOnClickListener(view -> showCustomTimePicker());

        // 调整配置
        mBinding.tvFailReset.setOnClickListener(view -> onResetView());
        mBinding.tvChangeStudyContent.setOnClickListener(view -> onChangeStudyContent());

        // 学习时间尺子控件 最小到最大之间，
        mBinding.rulerView.setMin(minValue);
        mBinding.rulerView.setMax(maxValue);
        mBinding.rulerView.setNumber(defalutValue);
        mBinding.rulerView.setInterval(2);
        mBinding.rulerView.setTextOffset(30);
        // Each ruler callback reports the selected value, which drives the hours text, the weekly
        // total and the upload bean.
        mBinding.rulerView.setRuleListener((length, value) -> rulerSelected(length, value));


        //默认时间值
        selectedDate = Calendar.getInstance();
        // The layout text must have the form "H:mm" with two integer parts; anything else throws
        // here from the split indexing or from parseInt.
        String selectTime = mBinding.tvCalendarTime.getText().toString();
        String[] split = selectTime.split(":");
        selectedDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
        selectedDate.set(Calendar.MINUTE, Integer.parseInt(split[1]));
        selectedDate.set(Calendar.SECOND, 0);

        // The switch starts on only when calendar read/write permission is already granted. If
        // this changes its state, the listener above runs swithCalendarChange; the subscribe
        // helper created below is touched there only when the switch is on without permission,
        // which this value rules out.
        mBinding.calendarSwitch.setChecked(PermissionUtil.isReadAndWriteCalendarAllow(getActivity()));
        // 日历提醒订阅处理
        mOnLiveSubscribeClickImpl = new OnLiveSubscribeClickImpl(getActivity(), getActivity().getApplicationContext(),
                null, mCompositeSubscription);
    }

    /**
     * Recomputes the recommended ruler value from the remaining weekly length spread over the
     * chosen days, rounds it up to the next half-hour unit and clamps it to the ruler range. The
     * day count is the length of the upload bean's day string, one character per day. For example,
     * a doubled quotient of 7.2 gives a default of 8 (4 hours), while 0.8 becomes 1 and is then
     * raised to 2. The planInfo argument is not read.
     */
    @Override
    public void updatePlanInfo(CSProTeacherPlanDetailBean planInfo) {
        //自动变换尺子位置
        //剩余周学习量/学习天数 * 2 = 尺子默认值
        int len = getSettingV4UploadBean().getDay().length();
        // Without chosen days or a recommended plan, the previous default is kept.
        if (len > 0 && mRecommendPlanInfo != null) {
            float dayLength = (mRecommendPlanInfo.remainWeekLength / len) * 2f;
            // A whole result is used as it is; any fraction rounds up rather than being truncated.
            if (dayLength % 1 == 0f) {
                defalutValue = (int) dayLength;
            } else {
                defalutValue = (int) dayLength + 1;
            }
            //最小到最大之间取
            if (defalutValue < minValue) {
                defalutValue = minValue;
            }
            if (defalutValue > maxValue) {
                defalutValue = maxValue;
            }
        }

        if (mBinding.rulerView.selectValue != defalutValue) {
            mBinding.rulerView.updateNumber(defalutValue);
        } else {//手动选择没有回调，就不用变
            //通知计算并显示小时数
            float hours = mBinding.rulerView.selectValue / 2f;
            updateTotalTimeView(hours);
        }
    }

    @Override
    public void setRecommendPlan(CommonRes.CommonDataBean recommendPlanInfo) {
        // A null argument leaves the earlier plan in place.
        if (recommendPlanInfo != null) {
            mRecommendPlanInfo = recommendPlanInfo;
        }
    }

    /**
     * Shows the reminder-time row only while the switch is on, and hands an empty calendar event
     * to the subscribe helper only when calendar permission is missing.
     */
    private void swithCalendarChange() {// 开启手机后台日历提醒
        if (mBinding.calendarSwitch.isChecked()) {
            mBinding.calendarLayout.setVisibility(View.VISIBLE);
            //请求日历权限
            if (!PermissionUtil.isReadAndWriteCalendarAllow(getActivity())) {
                mOnLiveSubscribeClickImpl.notifyHandleAddCalendarEvent(new LiveSubscriceCalendarInfo(),
                        false);
            }
        } else {
            mBinding.calendarLayout.setVisibility(View.GONE);
        }
        // Written on every toggle, so the bean's isCalendar matches the switch after each change.
        getSettingV4UploadBean().isCalendar = mBinding.calendarSwitch.isChecked();
    }

    // 尺子滑动后的回调 value 当前值 ，length 移动的距离
    private void rulerSelected(int length, int value) {
        if (value == defalutValue) {// 推荐显示
            mBinding.ivTj.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivTj.setVisibility(View.GONE);
        }
        //更新显示文本
        if (value % 2 == 0) {
            setTimeRulerText(value / 2 + "");
        } else {
            float v = value / 2f;
            setTimeRulerText(v + "");
        }
        //震动提示
        mBinding.rulerView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
    }

    /**
     * All steps share the host activity's upload bean; the cast throws if the fragment sits in any
     * other activity.
     */
    private DailyStudySettingV3UploadBean getSettingV4UploadBean() {
        CSProNewStudySettingActivity activity = (CSProNewStudySettingActivity) getActivity();
        return activity.getSettingV4UploadBean();
    }

    // 时间尺子设置文本
    private void setTimeRulerText(String v) {
        // The number part, the first v.length() characters, is drawn at 36dp in bold, while the
        // unit suffix keeps the view's style.
        SpannableString spannableString = new SpannableString(v + "小时");
        spannableString.setSpan(new AbsoluteSizeSpan(36, true), 0, v.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, v.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.tvTimeRuler.setText(spannableString);

        // The text is parsed back to a number, so "3.5" becomes 3.5f, which feeds both the weekly
        // total and the bean's daily study length.
        float hours = Float.parseFloat(v);
        //通知计算并显示小时数
        updateTotalTimeView(hours);

        getSettingV4UploadBean().setDailyStudyLength(hours);// 每日学习时长
    }

    /**
     * 根据评估计划天数显示总时长
     *
     * @param hours
     */
    private void updateTotalTimeView(float hours) {
        //获取天数
        String days = getSettingV4UploadBean().getDay();
        // The weekly total is the number of days times the daily hours, printed without a decimal
        // when whole: 3 days at 2.5 hours give "7.5" and 4 days at 2 hours give "8". Nothing is
        // updated when no days are chosen.
        if (!TextUtils.isEmpty(days)) {
            float len = days.length() * hours;
            String lenStr;
            if (len % 1 == 0f) {
                lenStr = ((int) len) + "";
            } else {
                lenStr = len + "";
            }
            String totalPlanLength = "预计每周学习总时长" + lenStr + "小时";

            SpannableString spannableString1 = new SpannableString(totalPlanLength);

            // 9 is the number of characters in the prefix before the number, so the spans start
            // exactly at lenStr; with "7.5" the number runs from 9 to 12.
            int start = 9;
            int end = start + lenStr.length();

            // Blue runs from the number to the end, so the unit is blue too; the number is drawn
            // at 30dp in bold and the unit at 12dp.
            spannableString1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cspro_theme_primary_blue_color)), start, spannableString1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString1.setSpan(new AbsoluteSizeSpan(30, true), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString1.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString1.setSpan(new AbsoluteSizeSpan(12, true), end, spannableString1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            mBinding.tvTimeLength.setText(spannableString1);
        }
    }

    /**
     * 打开 自定义时间选择框
     */
    private void showCustomTimePicker() {
        // Any exception while building or showing the picker is logged and swallowed, and the
        // reminder time stays unchanged.
        try {
            pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Only the hour and minute columns are enabled, so only those parts of the
                    // date matter; the formatted text goes to both the label and the bean's
                    // calendarTime.
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                    String formatDate = formatter.format(date);
                    mBinding.tvCalendarTime.setText(formatDate);
                    getSettingV4UploadBean().calendarTime = formatDate;
                }
            })
                    .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                        @Override
                        public void onTimeSelectChanged(Date date) {
                            //滑动震动
                            mBinding.tvCalendarTime.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                        }
                    })
                    .setDate(selectedDate)
                    .setDividerColor(Color.parseColor("#24A0FF"))
                    .setLayoutRes(com.lorlanex.android.account.R.layout.pickerview_custom_time, new CustomListener() {

                        @Override
                        public void customLayout(View v) {
                            TextView tvSubmit = (TextView) v.findViewById(com.lorlanex.android.account.R.id.tv_sure);
                            TextView ivCancel = (TextView) v.findViewById(com.lorlanex.android.account.R.id.tv_cancel);

                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData reports the current wheel time to onTimeSelect
                                    // before the dialog closes; cancel closes without reporting.
                                    pvCustomTime.returnData();
                                    pvCustomTime.dismiss();
                                }
                            });

                            ivCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pvCustomTime.dismiss();
                                }
                            });
                        }
                    })
                    .setType(new boolean[]{false, false, false, true, true, false})
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setTextXOffset(0, 0, 0, 40, 0, -40)
                    .isCenterLabel(false)
                    .build();


            pvCustomTime.show();
        } catch (Exception e) {
            YLog.error("this", "showCustomTimePicker exception", e);
        }

    }

    /**
     * Reverses the failure panel shown by onFailed or onTriggerDeleteTask and restores the host's
     * buttons; mCsProCutTaskMsg is left as it was.
     */
    private void onResetView() {//重置重新设置
        mBinding.contentLayout.setVisibility(View.VISIBLE);
        mBinding.failLayout.setVisibility(View.GONE);
        CSProNewStudySettingActivity activity = (CSProNewStudySettingActivity) getActivity();
        activity.setBtnVisibility(View.VISIBLE);
    }

    private void onChangeStudyContent() {//修改学习内容
        // Acts only with a cut-task message; after onFailed the message is null and the tap does
        // nothing.
        if (mCsProCutTaskMsg != null) {
            FragmentActivity activity = getActivity();
            if (activity instanceof CSProNewStudySettingActivity) {
                CSProNewStudySettingActivity csProNewStudySettingActivity = (CSProNewStudySettingActivity) activity;
                csProNewStudySettingActivity.onChangeStudyContent(mCsProCutTaskMsg);
            }
        }
    }

    @Override
    public void onFailed(String tips) {
        // Cleared so the change-content action cannot act on a message left from an earlier
        // onTriggerDeleteTask.
        mCsProCutTaskMsg = null;
        mBinding.contentLayout.setVisibility(View.GONE);
        mBinding.failLayout.setVisibility(View.VISIBLE);
        // The title is prefixed with the user's nickname, and the host's buttons stay hidden until
        // onResetView.
        String name = StudyCenterUserHelper.getNickname() + "同学：";
        mBinding.tvFailTitle.setText(name + "这样完成不了学习哦，请重新设置～");
        mBinding.tvFailDesc.setText(tips);
        CSProNewStudySettingActivity activity = (CSProNewStudySettingActivity) getActivity();
        activity.setBtnVisibility(View.GONE);
    }

    @Override
    public void onTriggerDeleteTask(CSProCutTaskMsg csProCutTaskMsg) {
        mCsProCutTaskMsg = csProCutTaskMsg;
        mBinding.contentLayout.setVisibility(View.GONE);
        mBinding.failLayout.setVisibility(View.VISIBLE);
        mBinding.tvFailTitle.setText("");
        // An empty message leaves the title blank because it was cleared above. When the message
        // has segments matching <br>.*?</br>, the text from replaceBr is passed with those
        // segments to addHighlightText; otherwise the raw text is shown.
        if (!TextUtils.isEmpty(csProCutTaskMsg.getMessage())) {
            SpannableStringBuilder builderMsg = new SpannableStringBuilder(csProCutTaskMsg.getMessage());
            List<String> highlightText = CutTipSetKt.getHighlightText(csProCutTaskMsg.getMessage(), "<br>.*?</br>");
            if (highlightText.size() > 0) {
                builderMsg = CutTipSetKt.addHighlightText(CutTipSetKt.replaceBr(csProCutTaskMsg.getMessage()), highlightText);
            }
            mBinding.tvFailTitle.setText(builderMsg);
        }
        mBinding.tvFailDesc.setText("");
        // The tips follow the same highlighting rule as the message.
        if (!TextUtils.isEmpty(csProCutTaskMsg.getTips())) {
            SpannableStringBuilder builder = new SpannableStringBuilder(csProCutTaskMsg.getTips());
            List<String> highlightText = CutTipSetKt.getHighlightText(csProCutTaskMsg.getTips(), "<br>.*?</br>");
            if (highlightText.size() > 0) {
                builder = CutTipSetKt.addHighlightText(CutTipSetKt.replaceBr(csProCutTaskMsg.getTips()), highlightText);
            }
            mBinding.tvFailDesc.setText(builder);
        }

        CSProNewStudySettingActivity activity = (CSProNewStudySettingActivity) getActivity();
        activity.setBtnVisibility(View.GONE);

        // By default, change-content is hidden and reset is styled as the filled button; the type
        // check below switches to an outlined reset button with change-content visible.
        mBinding.tvChangeStudyContent.setVisibility(View.GONE);
        mBinding.tvFailReset.setBackgroundResource(R.drawable.cspro_homework_card_btn_color);
        mBinding.tvFailReset.setTextColor(getResources().getColor(R.color.white));
        // 2 表示切内容
        if (csProCutTaskMsg.getType() == 2) {
            mBinding.tvChangeStudyContent.setVisibility(View.VISIBLE);
            mBinding.tvFailReset.setBackgroundResource(R.drawable.cspro_primary_blue_round_20dp_stroke);
            mBinding.tvFailReset.setTextColor(getResources().getColor(R.color.cspro_theme_primary_blue_color));
        }
    }
}
