// Stand-in for haibin CalendarView (com.haibin:calendarview, not served): only the members the app uses;
// the cells of one month, in rows of seven.
package com.haibin.calendarview;

import android.content.Context;

/**
 * Holds a month as rows of seven cells, sets its height to the row count, and maps a touch to its
 * cell.
 */
public abstract class BaseMonthView extends BaseView {
    int mYear;
    int mMonth;
    int mLineCount;

    public BaseMonthView(Context context) {
        super(context);
    }

    void initMonthWithDate(int year, int month) {
        mYear = year;
        mMonth = month;
        setItems(CalendarUtil.initCalendarForMonthView(year, month, mDelegate.getWeekStart(), mDelegate.mCurrentDate));
        mLineCount = mItems.size() / 7;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), mLineCount * mItemHeight);
    }

    @Override
    Calendar getIndex(float x, float y) {
        int width = cellWidth();
        if (width <= 0 || mItemHeight <= 0) return null;
        int col = (int) ((x - mDelegate.getCalendarPadding()) / width);
        int row = (int) (y / mItemHeight);
        int index = row * 7 + col;
        return col < 0 || col > 6 || index < 0 || index >= mItems.size() ? null : mItems.get(index);
    }
}
