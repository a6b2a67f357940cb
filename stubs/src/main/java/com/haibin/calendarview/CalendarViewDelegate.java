// Stand-in for haibin CalendarView (com.haibin:calendarview, not served): only the members the app uses;
// the settings read from the layout (view classes, colours, sizes, week start, padding), the range, the
// selected day, the scheme map and the listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.zaltenex.newclass.R;

import java.util.HashMap;
import java.util.Map;

final class CalendarViewDelegate {
    String mMonthViewClassPath;
    String mWeekViewClassPath;
    String mWeekBarClassPath;
    private final int mWeekStart;
    private final int mCalendarPadding;
    private final int mSchemeThemeColor;
    private final int mSelectedThemeColor;
    private final int mSelectedTextColor;
    private final int mCurrentMonthTextColor;
    private final int mOtherMonthTextColor;
    private final int mSchemeTextColor;
    private final int mWeekTextColor;
    private final int mDayTextSize;
    private final int mCalendarItemHeight;
    private final int mWeekBarHeight;

    Map<String, Calendar> mSchemeDatesMap = new HashMap<>();
    Calendar mCurrentDate = CalendarUtil.today();
    Calendar mSelectedCalendar;
    /**
     * This range is fixed at first and only setRange changes it. The library also reads its range
     * from the min_year and max_year layout attributes, which this delegate does not read.
     */
    Calendar mMinCalendar = CalendarUtil.of(1971, 1, 1);
    Calendar mMaxCalendar = CalendarUtil.of(2055, 12, 31);

    CalendarView.OnCalendarSelectListener mCalendarSelectListener;
    CalendarView.OnCalendarInterceptListener mCalendarInterceptListener;
    CalendarView.OnMonthChangeListener mMonthChangeListener;
    CalendarView.OnYearChangeListener mYearChangeListener;
    CalendarView.OnWeekChangeListener mWeekChangeListener;

    CalendarViewDelegate(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        float density = context.getResources().getDisplayMetrics().density;
        mMonthViewClassPath = a.getString(R.styleable.CalendarView_month_view);
        mWeekViewClassPath = a.getString(R.styleable.CalendarView_week_view);
        mWeekBarClassPath = a.getString(R.styleable.CalendarView_week_bar_view);
        mWeekStart = a.getInt(R.styleable.CalendarView_week_start_with, 1);
        mCalendarPadding = (int) a.getDimension(R.styleable.CalendarView_calendar_padding, 0);
        mSchemeThemeColor = a.getColor(R.styleable.CalendarView_scheme_theme_color, 0xff50CFA4);
        mSelectedThemeColor = a.getColor(R.styleable.CalendarView_selected_theme_color, 0xff366DE8);
        mSelectedTextColor = a.getColor(R.styleable.CalendarView_selected_text_color, 0xffffffff);
        mCurrentMonthTextColor = a.getColor(R.styleable.CalendarView_current_month_text_color, 0xff333333);
        mOtherMonthTextColor = a.getColor(R.styleable.CalendarView_other_month_text_color, 0xffe1e1e1);
        mSchemeTextColor = a.getColor(R.styleable.CalendarView_scheme_text_color, 0xff333333);
        mWeekTextColor = a.getColor(R.styleable.CalendarView_week_text_color, 0xff333333);
        mDayTextSize = (int) a.getDimension(R.styleable.CalendarView_day_text_size, 16 * density);
        mCalendarItemHeight = (int) a.getDimension(R.styleable.CalendarView_calendar_height, 56 * density);
        mWeekBarHeight = (int) a.getDimension(R.styleable.CalendarView_week_bar_height, 40 * density);
        a.recycle();
        mSelectedCalendar = mCurrentDate;
    }

    /** 1: the week starts on Sunday, 2: on Monday, 7: on Saturday. */
    int getWeekStart() { return mWeekStart; }

    int getCalendarPadding() { return mCalendarPadding; }

    int getSchemeThemeColor() { return mSchemeThemeColor; }

    int getSelectedThemeColor() { return mSelectedThemeColor; }

    int getSelectedTextColor() { return mSelectedTextColor; }

    int getCurrentMonthTextColor() { return mCurrentMonthTextColor; }

    int getOtherMonthTextColor() { return mOtherMonthTextColor; }

    int getSchemeTextColor() { return mSchemeTextColor; }

    int getWeekTextColor() { return mWeekTextColor; }

    int getDayTextSize() { return mDayTextSize; }

    int getCalendarItemHeight() { return mCalendarItemHeight; }

    int getWeekBarHeight() { return mWeekBarHeight; }

    boolean isInRange(Calendar c) {
        return c.compareTo(mMinCalendar) >= 0 && c.compareTo(mMaxCalendar) <= 0;
    }

    /** Gives the cells the marks the scheme map holds for their day. */
    void applySchemes(Iterable<Calendar> items) {
        for (Calendar c : items) {
            c.mergeScheme(mSchemeDatesMap == null ? null : mSchemeDatesMap.get(c.toString()));
        }
    }
}
