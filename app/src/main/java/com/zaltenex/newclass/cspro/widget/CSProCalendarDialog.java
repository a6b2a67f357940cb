/*
 * Bottom dialog with a month calendar for picking a day. onCreate shows the month of mDate, or of
 * the current time when none was set, in the header and scrolls the calendar to that day. It keeps
 * the header in step as months change. The arrow buttons step one month, OK passes the selected
 * year, month and day to the listener and closes, and cancel just closes. Because onCreate reads
 * mDate, setDate must come before the dialog is first shown.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.haibin.calendarview.CalendarView;
import com.lorlanex.android.platform.utils.Utils;
import com.lorlanex.android.platform.widgets.BaseBottomDialog;
import com.lorlanex.android.studycenter.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CSProCalendarDialog extends BaseBottomDialog implements View.OnClickListener {

    // 日历布局组件
    private ImageView ivPreMonth;
    private TextView tvYearMonth;
    private ImageView ivNextMonth;
    private CalendarView calendarView;
    private TextView tvCancel;
    private TextView tvOk;

    /**
     * Null until setDate is called or onCreate fills in the current time.
     */
    private Date mDate; // 选择的日期

    private OnDateSelectListener mOnDateSelectListener;

    public interface OnDateSelectListener {
        void onDateSelected(int year, int month, int date);
    }

    public CSProCalendarDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Has no visible effect once onCreate has run, because only onCreate reads mDate.
     */
    public void setDate(Date date ) {
        this.mDate = date;
    }

    public void setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        mOnDateSelectListener = onDateSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cspro_layout_calender_dialog);
        bindView();

        if (mDate == null) {
            mDate = new Date();
        }
        // format mDate->string
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        // The pattern gives a four-digit year, a dash and a two-digit month.
        tvYearMonth.setText(simpleDateFormat.format(mDate));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mDate);
        // Calendar.MONTH counts from 0, so 1 is added; the calendar view is given a month counted
        // from 1.
        calendarView.scrollToCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Keeps the header in step when the user swipes or uses the arrow buttons.
                tvYearMonth.setText(Utils.getYearMothString(year, month));
            }
        });

        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        ivNextMonth.setOnClickListener(this);
        ivPreMonth.setOnClickListener(this);

        // Set after setContentView so the window spans the full width and wraps its height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            if (mOnDateSelectListener != null) {
                // Year, month and day are passed exactly as the calendar view reports its current
                // selection.
                mOnDateSelectListener.onDateSelected(calendarView.getSelectedCalendar().getYear(), calendarView.getSelectedCalendar().getMonth(), calendarView.getSelectedCalendar().getDay());
            }
            dismiss();
        } else if (id == R.id.iv_pre_month) {
            // The argument true animates the scroll; the header then updates through the
            // month-change listener.
            calendarView.scrollToPre(true);
        } else if (id == R.id.iv_next_month) {
            calendarView.scrollToNext(true);
        }
    }

    private void bindView() {
        ivPreMonth = findViewById(R.id.iv_pre_month);
        tvYearMonth = findViewById(R.id.tv_year_month);
        ivNextMonth = findViewById(R.id.iv_next_month);
        calendarView = findViewById(R.id.calendarView);
        tvCancel = findViewById(R.id.tv_cancel);
        tvOk = findViewById(R.id.tv_ok);
    }
}
