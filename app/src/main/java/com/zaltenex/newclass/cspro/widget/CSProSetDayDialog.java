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
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;
    private TextView mTv4;
    private TextView mTv5;
    private TextView mTv6;
    private TextView mTv7;
    private TextView mTv8;
    private TextView mTvTips;
    private ArrayList<String> mSelectedDayList = new ArrayList<>();

    /**
     * Shown at the bottom of the screen at full screen width, sliding in from the bottom.
     */
    public CSProSetDayDialog(Context context) {
        super(context, R.style.school_remind_time_dialog);
        setContentView(R.layout.dialog_cspro_schedule_set_day);
        mContext = context;
        bindView();
        Window window  = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DisplayUtils.getScreenWidth(getContext());
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.hq_common_dialog_from_bottom_anim);
    }

    /**
     * The views in bindView use lambdas to onViewClicked, so their clicks do not come through
     * here.
     */
    @Override
    public void onClick(View v) {
    }

    private void onViewClicked(View view) {
        int viewId = view.getId();
        // Cancel and confirm return before setTips(); every day toggle refreshes the tips.
        if (viewId == R.id.tv_cancel) {
            this.dismiss();
            return;
        } else if (viewId == R.id.tv_sure) {
            if (mOnDaySelectedListener != null){
                // The listener receives the dialog's own list, not a copy, so later toggles in
                // this dialog change it.
                mOnDaySelectedListener.onDaySelected(getSelectedDayString(),mSelectedDayList);
            }
            this.dismiss();
            return;
        } else if (viewId == R.id.tv1) {
            // The view's selected state decides whether the day is added or removed. The list
            // keeps click order, not weekday order.
            boolean isSelected = mTv1.isSelected();
            mTv1.setSelected(!isSelected);
            if (isSelected){
                // remove() drops only the first match. If setCurrentSelectedDay received a day
                // twice, one copy stays after deselecting.
                mSelectedDayList.remove("周一");
            }else {
                mSelectedDayList.add("周一");
            }
        } else if (viewId == R.id.tv2) {
            boolean isSelected = mTv2.isSelected();
            mTv2.setSelected(!isSelected);
            if (isSelected){
                mSelectedDayList.remove("周二");
            }else {
                mSelectedDayList.add("周二");
            }
        } else if (viewId == R.id.tv3) {
            boolean isSelected = mTv3.isSelected();
            mTv3.setSelected(!isSelected);
            if (isSelected){
                mSelectedDayList.remove("周三");
            }else {
                mSelectedDayList.add("周三");
            }
        } else if (viewId == R.id.tv4) {
            boolean isSelected = mTv4.isSelected();
            mTv4.setSelected(!isSelected);
            if (isSelected){
                mSelectedDayList.remove("周四");
            }else {
                mSelectedDayList.add("周四");
            }
        } else if (viewId == R.id.tv5) {
            boolean isSelected = mTv5.isSelected();
            mTv5.setSelected(!isSelected);
            if (isSelected){
                mSelectedDayList.remove("周五");
            }else {
                mSelectedDayList.add("周五");
            }
        } else if (viewId == R.id.tv6) {
            boolean isSelected = mTv6.isSelected();
            mTv6.setSelected(!isSelected);
            if (isSelected){
                mSelectedDayList.remove("周六");
            }else {
                mSelectedDayList.add("周六");
            }
        } else if (viewId == R.id.tv7) {
            boolean isSelected = mTv7.isSelected();
            mTv7.setSelected(!isSelected);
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
            mTv1.setSelected(false);
            mTv2.setSelected(false);
            mTv3.setSelected(false);
            mTv4.setSelected(false);
            mTv5.setSelected(false);
            mTv6.setSelected(false);
            mTv7.setSelected(false);
            setTips();
            return;
        }
        mSelectedDayList.clear();
        // Entries must match "周一" to "周日" exactly to select a view. Any other string stays in the
        // list and is passed on at confirm, but selects nothing.
        mSelectedDayList.addAll(studyDayList);

        mTv1.setSelected(mSelectedDayList.contains("周一"));
        mTv2.setSelected(mSelectedDayList.contains("周二"));
        mTv3.setSelected(mSelectedDayList.contains("周三"));
        mTv4.setSelected(mSelectedDayList.contains("周四"));
        mTv5.setSelected(mSelectedDayList.contains("周五"));
        mTv6.setSelected(mSelectedDayList.contains("周六"));
        mTv7.setSelected(mSelectedDayList.contains("周日"));
        setTips();
    }

    public interface OnDaySelectedListener{
        void onDaySelected(String dayString,List<String> selectedDayList);
    }


    /**
     * Builds "由" + tomorrow's date + "开始，" + the formatted days, computing tomorrow from the
     * current time on every call.
     */
    private void setTips(){
        StringBuilder builder = new StringBuilder("由");
        builder.append(TimeUtils.getTomorrow(System.currentTimeMillis()))
                .append("开始，").append(StringUtils.changeDayListToDayString2(mSelectedDayList));
        mTvTips.setText(builder.toString());
    }

    private void bindView(){
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvSure = (TextView) findViewById(R.id.tv_sure);
        mTv1 = (TextView) findViewById(R.id.tv1);
        mTv2 = (TextView) findViewById(R.id.tv2);
        mTv3 = (TextView) findViewById(R.id.tv3);
        mTv4 = (TextView) findViewById(R.id.tv4);
        mTv5 = (TextView) findViewById(R.id.tv5);
        mTv6 = (TextView) findViewById(R.id.tv6);
        mTv7 = (TextView) findViewById(R.id.tv7);
        mTv8 = (TextView) findViewById(R.id.tv8);
        mTvTips = (TextView) findViewById(R.id.tv_tips);

        mTvCancel.setOnClickListener(view -> CSProSetDayDialog.this.onViewClicked(view));
        mTvSure.setOnClickListener(view -> CSProSetDayDialog.this.onViewClicked(view));
        mTv1.setOnClickListener(view -> CSProSetDayDialog.this.onViewClicked(view));
        mTv2.setOnClickListener(view -> CSProSetDayDialog.this.onViewClicked(view));
        mTv3.setOnClickListener(view -> CSProSetDayDialog.this.onViewClicked(view));
        mTv4.setOnClickListener(view -> CSProSetDayDialog.this.onViewClicked(view));
        mTv5.setOnClickListener(view -> CSProSetDayDialog.this.onViewClicked(view));
        mTv6.setOnClickListener(view -> CSProSetDayDialog.this.onViewClicked(view));
        mTv7.setOnClickListener(view -> CSProSetDayDialog.this.onViewClicked(view));
    }
}
