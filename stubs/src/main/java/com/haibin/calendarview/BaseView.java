// Stand-in for haibin CalendarView (com.haibin:calendarview, not served): only the members the app uses;
// a view of day cells (a month or a week): the paints from the settings, the cells, the cell size, the selected
// cell, and a tap that selects a day through the calendar.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    CalendarViewDelegate mDelegate;
    CalendarView mCalendarView;
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    List<Calendar> mItems = new ArrayList<>();
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    int mCurrentItem = -1;
    private float mDownX, mDownY;

    public BaseView(Context context) {
        super(context);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
        }
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
    }

    final void setup(CalendarViewDelegate delegate, CalendarView calendarView) {
        mDelegate = delegate;
        mCalendarView = calendarView;
        float size = delegate.getDayTextSize();
        mCurMonthTextPaint.setColor(delegate.getCurrentMonthTextColor());
        mOtherMonthTextPaint.setColor(delegate.getOtherMonthTextColor());
        mSchemeTextPaint.setColor(delegate.getSchemeTextColor());
        mSelectTextPaint.setColor(delegate.getSelectedTextColor());
        mCurDayTextPaint.setColor(delegate.getSelectedThemeColor());
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            p.setTextSize(size);
        }
        mSchemePaint.setColor(delegate.getSchemeThemeColor());
        mSelectedPaint.setColor(delegate.getSelectedThemeColor());
        updateItemHeight();
        setCustomTextBaseLine();
    }

    void updateItemHeight() {
        mItemHeight = mDelegate.getCalendarItemHeight();
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2f;
    }

    /** A hook for views that place the day text otherwise. */
    protected void setCustomTextBaseLine() {
    }

    /** Called before the cells are drawn. */
    protected void onPreviewHook() {
    }

    protected void onLoopStart(int x, int y) {
    }

    protected void onLoopStart(int x) {
    }

    /** The cells, with their marks from the scheme map and the selected one, for the days given. */
    void setItems(List<Calendar> items) {
        mItems = items;
        mDelegate.applySchemes(items);
        mCurrentItem = items.indexOf(mDelegate.mSelectedCalendar);
        invalidate();
    }

    boolean isCalendarSchemed(Calendar calendar) {
        return mDelegate != null && mDelegate.mSchemeDatesMap != null && mDelegate.mSchemeDatesMap.containsKey(calendar.toString());
    }

    /** The cell under (x, y), or null. */
    abstract Calendar getIndex(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - mDownX) < 20 && Math.abs(event.getY() - mDownY) < 20) {
                    Calendar calendar = getIndex(event.getX(), event.getY());
                    if (calendar != null && mCalendarView != null) {
                        mCalendarView.onDayClick(calendar);
                    }
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    int cellWidth() {
        return (getWidth() - 2 * mDelegate.getCalendarPadding()) / 7;
    }
}
