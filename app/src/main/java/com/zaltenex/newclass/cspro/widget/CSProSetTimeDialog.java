/*
 * Shows a bottom-anchored dialog with two wheel pickers, one for hours 00–23 and one for minutes
 * in five-minute steps, and reports the choice as an "HH:mm" string. The constructor sets the
 * content view, binds the views, stretches the window to screen width and fills both wheels.
 * Callers may then preselect a time with setCurrentSelectedTime and register a listener. Cancel
 * only dismisses. Confirm first passes the text of both current wheel items to the listener, if
 * one is set, and then dismisses.
 */
package com.zaltenex.newclass.cspro.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;

public class CSProSetTimeDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private WheelView mWheelviewHour, mWheelviewMinute;
    private TextView mTvCancel, mTvSure;
    private LinearLayout mLlContainer;
    OnSelectTimeListener mOnSelectTimeListener;
    /**
     * Each wheel's position is an index into its list, so these lists both feed the adapters and
     * turn wheel positions back into strings, and the reverse in setCurrentSelectedTime.
     */
    private ArrayList<String> mDataHour, mDataMinute;

    public CSProSetTimeDialog(Context context) {
        super(context, R.style.school_remind_time_dialog);
        setContentView(R.layout.dialog_cspro_schedule_set_time);
        this.mContext = context;
        bindView();
        Window dialogWindow = this.getWindow();
        // Anchors the dialog to the bottom edge and sets its width to the full screen width, so
        // the pickers span the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DisplayUtils.getScreenWidth(getContext());
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.hq_common_dialog_from_bottom_anim);
        // Must run after bindView, because it configures the wheel fields that bindView assigns.
        initData();
    }

    private void initData() {
        mDataHour = new ArrayList<String>();
        // Builds 24 two-character labels by padding single digits: 7 becomes "07", 15 stays "15".
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                mDataHour.add("0" + i);
            } else {
                mDataHour.add(i + "");
            }
        }

        //时
        mWheelviewHour.setCurrentItem(8);
        mWheelviewHour.setDividerType(WheelView.DividerType.FIX_LENGTH);
        mWheelviewHour.setAdapter(new ArrayWheelAdapter<>(mDataHour));
        mWheelviewHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });

        // 分钟
        mDataMinute = new ArrayList<String>();
        // Builds 12 labels from i * 5, padding to two characters: i = 1 gives "05", i = 11 gives
        // "55", and i = 0 takes the "00" branch.
        for (int i = 0; i < 12; i++) {
            int minute = i * 5;
            if (minute == 0) {
                mDataMinute.add("00");
            } else if (minute < 10) {
                mDataMinute.add("0" + minute);
            } else {
                mDataMinute.add(minute + "");
            }
        }

        //分
        mWheelviewMinute.setCurrentItem(0);
        mWheelviewMinute.setDividerType(WheelView.DividerType.FIX_LENGTH);
        mWheelviewMinute.setAdapter(new ArrayWheelAdapter<>(mDataMinute));
        mWheelviewMinute.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    public interface OnSelectTimeListener {
        void onSelecTime(String time);
    }

    /**
     * Both buttons route here. For example, hour index 8 and minute index 6 send "08" + ":" + "30"
     * = "08:30" to the listener before the dialog closes.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            if (mOnSelectTimeListener != null) {
                //获取两个选择器选中位置
                mOnSelectTimeListener.onSelecTime(mDataHour.get(mWheelviewHour.getCurrentItem()) + ":" + mDataMinute.get(mWheelviewMinute.getCurrentItem()));
            }
            dismiss();
        }
    }

    /**
     * Matches each part as an exact label, so "8:30" leaves the hour wheel unchanged, since only
     * "08" exists, and "08:07" leaves the minute wheel unchanged. Extra parts after the second are
     * ignored, and an exception such as one from a null time is caught and printed.
     */
    public void setCurrentSelectedTime(String time) {
        try {
            String[] split = time.split(":");
            if (split != null && split.length >= 2) {
                String firstTime = split[0];
                int i = mDataHour.indexOf(firstTime);
                if (i != -1) {
                    mWheelviewHour.setCurrentItem(i);
                }
                String twoTime = split[1];
                int j = mDataMinute.indexOf(twoTime);
                if (j != -1) {
                    mWheelviewMinute.setCurrentItem(j);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * With no listener set, confirm only dismisses the dialog.
     */
    public void setOnSelectTimeListener(OnSelectTimeListener onSelectTimeListener) {
        this.mOnSelectTimeListener = onSelectTimeListener;
    }

    private void bindView() {
        mWheelviewHour = (WheelView) findViewById(R.id.wheelview_hour);
        mWheelviewMinute = (WheelView) findViewById(R.id.wheelview_minute);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvSure = (TextView) findViewById(R.id.tv_sure);
        mLlContainer = (LinearLayout) findViewById(R.id.ll_container);
        // Both text views share onViewClicked, which tells them apart by view id.
        mTvCancel.setOnClickListener(view -> onViewClicked(view));
        mTvSure.setOnClickListener(view -> onViewClicked(view));
    }
}
