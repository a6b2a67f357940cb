/*
 * Shows a bottom-anchored, screen-wide dialog of seven weekday views that toggle their selected
 * state, while mSelectedDayList tracks the matching Chinese day names. Every click is routed from
 * the lambdas in bindView() to onViewClicked(). Day toggles update the list and rebuild the tips
 * line, cancel only closes, and confirm passes the formatted day string and the list to the
 * listener before closing. setCurrentSelectedDay() preloads a selection and syncs every day view
 * from it.
 */
package com.zaltenex.newclass.cspro.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zaltenex.newclass.utils.StringUtils;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习计划 设置日期
 *
 */
public class CSProSetDayDialog extends Dialog  implements View.OnClickListener{

    private Context mContext;

    private TextView mTvCancel;
    private TextView mTvSure;
    private TextView mTvMonday;
    private TextView mTvTuesday;
    private TextView mTvWednesday;
    private TextView mTvThursday;
    private TextView mTvFriday;
    private TextView mTvSaturday;
    private TextView mTvSunday;
    private TextView mTvSpacer;
    private TextView mTvTips;
    /**
     * Holds day names in the order they were toggled on, or in the caller's order after
     * setCurrentSelectedDay(); nothing here sorts it. Example: tapping Friday then Monday gives
     * [周五, 周一].
     */
    private ArrayList<String> mSelectedDayList = new ArrayList<>();

    public CSProSetDayDialog(Context context) {
        super(context, R.style.school_remind_time_dialog);
        // The content must be set before bindView(), whose findViewById calls look inside it.
        setContentView(R.layout.dialog_cspro_schedule_set_day);
        mContext = context;
        bindView();
        Window window  = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full screen width together with bottom gravity makes the dialog span the bottom edge of
        // the screen.
        layoutParams.width = DisplayUtils.getScreenWidth(getContext());
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.hq_common_dialog_from_bottom_anim);
    }

    /**
     * Left empty: the views' listeners are lambdas that call onViewClicked(), not this method.
     */
    @Override
    public void onClick(View v) {
    }

    private void onViewClicked(View view) {
        int viewId = view.getId();
        // Cancel and confirm return early, so only day toggles reach setTips() at the end.
        if (viewId == R.id.tv_cancel) {
            this.dismiss();
            return;
        } else if (viewId == R.id.tv_sure) {
            // The listener receives mSelectedDayList itself, not a copy, so it sees later changes
            // if the dialog is reused; the day string comes from
            // StringUtils.changeDayListToDayString().
            if (mOnDaySelectedListener != null){
                mOnDaySelectedListener.onDaySelected(getSelectedDayString(),mSelectedDayList);
            }
            this.dismiss();
            return;
        } else if (viewId == R.id.tv1) {
            // The view's current selected state decides whether the name is removed or appended,
            // which keeps the list in step with the views; the six branches below follow the same
            // pattern.
            boolean isSelected = mTvMonday.isSelected();
            mTvMonday.setSelected(!isSelected);
            if (isSelected){
                // remove(Object) drops only the first match, so a duplicate that came from
                // setCurrentSelectedDay() input would leave one copy in the list after
                // deselecting.
                mSelectedDayList.remove("周一");
            }else {
                mSelectedDayList.add("周一");
            }
        } else if (viewId == R.id.tv2) {
            boolean isSelected = mTvTuesday.isSelected();
            mTvTuesday.setSelected(!isSelected);
            if (isSelected){
                mSelectedDayList.remove("周二");
            }else {
                mSelectedDayList.add("周二");
            }
        } else if (viewId == R.id.tv3) {
            boolean isSelected = mTvWednesday.isSelected();
            mTvWednesday.setSelected(!isSelected);
            if (isSelected){
                mSelectedDayList.remove("周三");
            }else {
                mSelectedDayList.add("周三");
            }
        } else if (viewId == R.id.tv4) {
            boolean isSelected = mTvThursday.isSelected();
            mTvThursday.setSelected(!isSelected);
            if (isSelected){
                mSelectedDayList.remove("周四");
            }else {
                mSelectedDayList.add("周四");
            }
        } else if (viewId == R.id.tv5) {
            boolean isSelected = mTvFriday.isSelected();
            mTvFriday.setSelected(!isSelected);
            if (isSelected){
                mSelectedDayList.remove("周五");
            }else {
                mSelectedDayList.add("周五");
            }
        } else if (viewId == R.id.tv6) {
            boolean isSelected = mTvSaturday.isSelected();
            mTvSaturday.setSelected(!isSelected);
            if (isSelected){
                mSelectedDayList.remove("周六");
            }else {
                mSelectedDayList.add("周六");
            }
        } else if (viewId == R.id.tv7) {
            boolean isSelected = mTvSunday.isSelected();
            mTvSunday.setSelected(!isSelected);
            if (isSelected){
                mSelectedDayList.remove("周日");
            }else {
                mSelectedDayList.add("周日");
            }
        }
        setTips();
    }

    private String getSelectedDayString(){
        return StringUtils.changeDayListToDayString(mSelectedDayList);
    }

    OnDaySelectedListener mOnDaySelectedListener;

    public void setOnDaySelectedListener(OnDaySelectedListener onDaySelectedListener) {
        mOnDaySelectedListener = onDaySelectedListener;
    }

    /**
     * With null or empty input the list and tips are reset and every day view is deselected.
     */
    public void setCurrentSelectedDay(ArrayList<String> studyDayList) {
        if (studyDayList == null ||studyDayList.size() == 0){
            mSelectedDayList.clear();
            mTvMonday.setSelected(false);
            mTvTuesday.setSelected(false);
            mTvWednesday.setSelected(false);
            mTvThursday.setSelected(false);
            mTvFriday.setSelected(false);
            mTvSaturday.setSelected(false);
            mTvSunday.setSelected(false);
            setTips();
            return;
        }
        mSelectedDayList.clear();
        // The input is copied, so later changes to the caller's list do not affect the dialog;
        // names that match no day stay in the list but select no view, and duplicates are kept.
        mSelectedDayList.addAll(studyDayList);

        mTvMonday.setSelected(mSelectedDayList.contains("周一"));
        mTvTuesday.setSelected(mSelectedDayList.contains("周二"));
        mTvWednesday.setSelected(mSelectedDayList.contains("周三"));
        mTvThursday.setSelected(mSelectedDayList.contains("周四"));
        mTvFriday.setSelected(mSelectedDayList.contains("周五"));
        mTvSaturday.setSelected(mSelectedDayList.contains("周六"));
        mTvSunday.setSelected(mSelectedDayList.contains("周日"));
        setTips();
    }

    public interface OnDaySelectedListener{
        void onDaySelected(String dayString,List<String> selectedDayList);
    }


    private void setTips(){
        // Rebuilt from the current time on each call, so tomorrow's date is taken when the
        // selection changes, not when the dialog was created. The text is 由, then tomorrow, then
        // 开始，, then the repeat-day text from StringUtils.changeDayListToRepeatDayString().
        StringBuilder builder = new StringBuilder("由");
        builder.append(TimeUtils.getTomorrow(System.currentTimeMillis()))
                .append("开始，").append(StringUtils.changeDayListToRepeatDayString(mSelectedDayList));
        mTvTips.setText(builder.toString());
    }

    private void bindView(){
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvSure = (TextView) findViewById(R.id.tv_sure);
        mTvMonday = (TextView) findViewById(R.id.tv1);
        mTvTuesday = (TextView) findViewById(R.id.tv2);
        mTvWednesday = (TextView) findViewById(R.id.tv3);
        mTvThursday = (TextView) findViewById(R.id.tv4);
        mTvFriday = (TextView) findViewById(R.id.tv5);
        mTvSaturday = (TextView) findViewById(R.id.tv6);
        mTvSunday = (TextView) findViewById(R.id.tv7);
        // The tv8 view is bound but gets no click listener, so taps on it do nothing here.
        mTvSpacer = (TextView) findViewById(R.id.tv8);
        mTvTips = (TextView) findViewById(R.id.tv_tips);

        // Each listener forwards to onViewClicked(), which branches on the view id; only these
        // nine views reach it.
        mTvCancel.setOnClickListener(view -> CSProSetDayDialog.this.onViewClicked(view));
        mTvSure.setOnClickListener(view -> CSProSetDayDialog.this.onViewClicked(view));
        mTvMonday.setOnClickListener(view -> CSProSetDayDialog.this.onViewClicked(view));
        mTvTuesday.setOnClickListener(view -> CSProSetDayDialog.this.onViewClicked(view));
        mTvWednesday.setOnClickListener(view -> CSProSetDayDialog.this.onViewClicked(view));
        mTvThursday.setOnClickListener(view -> CSProSetDayDialog.this.onViewClicked(view));
        mTvFriday.setOnClickListener(view -> CSProSetDayDialog.this.onViewClicked(view));
        mTvSaturday.setOnClickListener(view -> CSProSetDayDialog.this.onViewClicked(view));
        mTvSunday.setOnClickListener(view -> CSProSetDayDialog.this.onViewClicked(view));
    }
}
