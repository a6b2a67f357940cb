// Stand-in for haibin CalendarView (com.haibin:calendarview, not served): only the members the app uses;
// the seven cells of one week.
package com.haibin.calendarview;

import android.content.Context;

public abstract class BaseWeekView extends BaseView {
    public BaseWeekView(Context context) {
        super(context);
    }

    void setup(Calendar dayOfWeek) {
        setItems(CalendarUtil.initCalendarForWeekView(dayOfWeek, mDelegate.getWeekStart(), mDelegate.mCurrentDate));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), mItemHeight);
    }

    @Override
    Calendar getIndex(float x, float y) {
        int width = cellWidth();
        if (width <= 0) return null;
        int col = (int) ((x - mDelegate.getCalendarPadding()) / width);
        return col < 0 || col >= mItems.size() ? null : mItems.get(col);
    }
}
