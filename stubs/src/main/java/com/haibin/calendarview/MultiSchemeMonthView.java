// Stand-in for haibin CalendarView (com.haibin:calendarview, not served): only the members the app uses;
// a month view whose marked days join their marked neighbours: each cell is drawn knowing whether the day
// before and the day after are marked (mPreCalendar / mNextCalendar are the neighbouring cells).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MultiSchemeMonthView extends BaseMonthView {
    protected Calendar mPreCalendar;
    protected Calendar mNextCalendar;

    public MultiSchemeMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLineCount == 0) return;
        mItemWidth = cellWidth();
        onPreviewHook();
        for (int d = 0; d < mItems.size(); d++) {
            int x = (d % 7) * mItemWidth + mDelegate.getCalendarPadding();
            int y = (d / 7) * mItemHeight;
            onLoopStart(x, y);
            Calendar calendar = mItems.get(d);
            mPreCalendar = d > 0 ? mItems.get(d - 1) : null;
            mNextCalendar = d + 1 < mItems.size() ? mItems.get(d + 1) : null;
            boolean isSelected = d == mCurrentItem;
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mDelegate.getSchemeThemeColor());
                onDrawScheme(canvas, calendar, x, y, true, isSchemePreCalendar(calendar), isSchemeNextCalendar(calendar));
            }
            if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, hasScheme);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    /** Whether the day before is marked. */
    protected boolean isSchemePreCalendar(Calendar calendar) {
        return isCalendarSchemed(CalendarUtil.getPreCalendar(calendar));
    }

    /** Whether the day after is marked. */
    protected boolean isSchemeNextCalendar(Calendar calendar) {
        return isCalendarSchemed(CalendarUtil.getNextCalendar(calendar));
    }

    protected abstract void onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract boolean onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                            boolean isSchemedPre, boolean isSchemedNext);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
