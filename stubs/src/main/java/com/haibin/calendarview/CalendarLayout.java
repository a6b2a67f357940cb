// Stand-in for haibin CalendarView (com.haibin:calendarview, not served): only the members the app uses;
// the layout around a CalendarView; here only its show mode: month and week, or week only.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private boolean mOnlyWeek;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Only the week view is shown (the month view stays folded away). */
    public void setModeOnlyWeekView() {
        mOnlyWeek = true;
        CalendarView view = findCalendarView(this);
        if (view != null) view.setWeekMode(true);
    }

    public void setModeBothMonthWeekView() {
        mOnlyWeek = false;
        CalendarView view = findCalendarView(this);
        if (view != null) view.setWeekMode(false);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mOnlyWeek && child instanceof CalendarView) ((CalendarView) child).setWeekMode(true);
    }

    private static CalendarView findCalendarView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) return (CalendarView) child;
            if (child instanceof ViewGroup) {
                CalendarView found = findCalendarView((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}
