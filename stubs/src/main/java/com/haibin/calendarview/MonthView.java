// Stand-in for haibin CalendarView (com.haibin:calendarview, not served): only the members the app uses;
// a month view that draws each cell through the three drawing hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Draws each cell in turn: a marked day gets its mark unless it is selected and onDrawSelected
 * returns false, a plain selected day gets the selection, and every cell gets text.
 */
public abstract class MonthView extends BaseMonthView {
    public MonthView(Context context) {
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
            boolean isSelected = d == mCurrentItem;
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, true);
                if (drawScheme) {
                    mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mDelegate.getSchemeThemeColor());
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
