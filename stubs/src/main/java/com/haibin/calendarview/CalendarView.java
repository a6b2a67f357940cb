// Stand-in for haibin CalendarView (com.haibin:calendarview, not served): only the members the app uses;
// the calendar: a week bar over one month view (or one week view in week mode), built from the classes the layout
// names; it pages by month or week, selects days (a tap, or scrollTo... from code) within its range, lets an
// intercept listener refuse a day, shows the scheme map's marks, and calls its listeners as the library does.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;
import java.util.Map;

/**
 * This calendar selects only one day at a time. Unlike the library, it has no year view, no range
 * or multiple selection, and no swiping between months or weeks. Paging happens only through the
 * scrollTo methods.
 */
public class CalendarView extends FrameLayout {
    private final CalendarViewDelegate mDelegate;
    private final WeekBar mWeekBar;
    private final BaseMonthView mMonthView;
    private final BaseWeekView mWeekView;
    private boolean mWeekMode;
    /** The month shown (month mode) and a day of the week shown (week mode). */
    private int mShownYear;
    private int mShownMonth;
    private Calendar mShownWeekDay;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelegate = new CalendarViewDelegate(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mWeekBar = create(mDelegate.mWeekBarClassPath, WeekBar.class, context);
        mWeekBar.setup(mDelegate);
        column.addView(mWeekBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mDelegate.getWeekBarHeight()));
        mMonthView = create(mDelegate.mMonthViewClassPath, DefaultMonthView.class, context);
        mMonthView.setup(mDelegate, this);
        column.addView(mMonthView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mWeekView = create(mDelegate.mWeekViewClassPath, DefaultWeekView.class, context);
        mWeekView.setup(mDelegate, this);
        mWeekView.setVisibility(GONE);
        column.addView(mWeekView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showDay(mDelegate.mSelectedCalendar);
    }

    @SuppressWarnings("unchecked")
    private static <V> V create(String className, Class<? extends V> fallback, Context context) {
        try {
            Class<?> cls = className == null || className.isEmpty() ? fallback : Class.forName(className);
            return (V) cls.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("CalendarView cannot build " + className, e);
        }
    }

    /** Week mode (CalendarLayout's only-week mode): the week view stands for the month view. */
    void setWeekMode(boolean weekMode) {
        mWeekMode = weekMode;
        mMonthView.setVisibility(weekMode ? GONE : VISIBLE);
        mWeekView.setVisibility(weekMode ? VISIBLE : GONE);
        showDay(mDelegate.mSelectedCalendar);
    }

    /** Shows the month and the week of a day, telling the month, year and week listeners what changed. */
    private void showDay(Calendar day) {
        int oldYear = mShownYear, oldMonth = mShownMonth;
        Calendar oldWeekStart = mWeekView.mItems.isEmpty() ? null : mWeekView.mItems.get(0);
        mShownYear = day.getYear();
        mShownMonth = day.getMonth();
        mShownWeekDay = day;
        mMonthView.initMonthWithDate(mShownYear, mShownMonth);
        mWeekView.setup(day);
        if (oldYear == 0) return;
        if (oldYear != mShownYear || oldMonth != mShownMonth) {
            if (mDelegate.mMonthChangeListener != null) mDelegate.mMonthChangeListener.onMonthChange(mShownYear, mShownMonth);
            if (oldYear != mShownYear && mDelegate.mYearChangeListener != null) mDelegate.mYearChangeListener.onYearChange(mShownYear);
        }
        if (mWeekMode && mDelegate.mWeekChangeListener != null && !mWeekView.mItems.get(0).equals(oldWeekStart)) {
            mDelegate.mWeekChangeListener.onWeekChange(mWeekView.mItems);
        }
    }

    /** Selects a day and shows it; isClick tells the listener whether the user tapped it. */
    private void select(Calendar day, boolean isClick) {
        Calendar c = CalendarUtil.of(day.getYear(), day.getMonth(), day.getDay());
        if (!mDelegate.isInRange(c)) {
            if (mDelegate.mCalendarSelectListener != null) mDelegate.mCalendarSelectListener.onCalendarOutOfRange(c);
            return;
        }
        c.setCurrentMonth(true);
        c.setCurrentDay(c.equals(mDelegate.mCurrentDate));
        c.mergeScheme(mDelegate.mSchemeDatesMap == null ? null : mDelegate.mSchemeDatesMap.get(c.toString()));
        mDelegate.mSelectedCalendar = c;
        showDay(c);
        if (mDelegate.mCalendarSelectListener != null) mDelegate.mCalendarSelectListener.onCalendarSelect(c, isClick);
    }

    /** A tap on a day cell: an intercept listener may refuse it; else it is selected. */
    void onDayClick(Calendar calendar) {
        if (mDelegate.mCalendarInterceptListener != null && mDelegate.mCalendarInterceptListener.onCalendarIntercept(calendar)) {
            mDelegate.mCalendarInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        select(calendar, true);
    }

    public int getCurYear() { return mDelegate.mCurrentDate.getYear(); }

    public int getCurMonth() { return mDelegate.mCurrentDate.getMonth(); }

    public int getCurDay() { return mDelegate.mCurrentDate.getDay(); }

    public Calendar getSelectedCalendar() { return mDelegate.mSelectedCalendar; }

    public void scrollToCurrent() {
        scrollToCurrent(false);
    }

    /**
     * smoothScroll is ignored here, as it is in the other scroll methods: the stub redraws at
     * once. The library moves its pager with animation when the flag is true.
     */
    public void scrollToCurrent(boolean smoothScroll) {
        select(mDelegate.mCurrentDate, false);
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        select(CalendarUtil.of(year, month, day), false);
    }

    public void scrollToPre() {
        scrollToPre(false);
    }

    /** The month (or week) before: its first day is selected, or today if today is in it. */
    public void scrollToPre(boolean smoothScroll) {
        page(-1);
    }

    public void scrollToNext() {
        scrollToNext(false);
    }

    public void scrollToNext(boolean smoothScroll) {
        page(1);
    }

    private void page(int step) {
        Calendar target;
        if (mWeekMode) {
            target = CalendarUtil.addDays(mWeekView.mItems.get(0), step * 7);
            for (int i = 0; i < 7; i++) {
                if (CalendarUtil.addDays(target, i).equals(mDelegate.mCurrentDate)) target = mDelegate.mCurrentDate;
            }
        } else {
            int index = mShownYear * 12 + (mShownMonth - 1) + step;
            target = CalendarUtil.of(index / 12, index % 12 + 1, 1);
            if (target.isSameMonth(mDelegate.mCurrentDate)) target = mDelegate.mCurrentDate;
        }
        if (!mDelegate.isInRange(target)) {
            Calendar edge = step < 0 ? mDelegate.mMinCalendar : mDelegate.mMaxCalendar;
            if (mWeekMode || !target.isSameMonth(edge)) return;
            target = edge;
        }
        select(target, false);
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mDelegate.mMinCalendar = CalendarUtil.of(minYear, minYearMonth, minYearDay);
        int maxDay = Math.min(maxYearDay, CalendarUtil.getMonthDaysCount(maxYear, maxYearMonth));
        mDelegate.mMaxCalendar = CalendarUtil.of(maxYear, maxYearMonth, maxDay);
        if (!mDelegate.isInRange(mDelegate.mSelectedCalendar)) {
            select(mDelegate.mSelectedCalendar.compareTo(mDelegate.mMinCalendar) < 0 ? mDelegate.mMinCalendar : mDelegate.mMaxCalendar, false);
        }
    }

    /** Replaces the marks: the map's keys are Calendar.toString() of the marked days. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mDelegate.mSchemeDatesMap = schemeDates;
        refreshSchemes();
    }

    public void addSchemeDate(Map<String, Calendar> schemeDates) {
        if (schemeDates == null || schemeDates.isEmpty()) return;
        if (mDelegate.mSchemeDatesMap == null) mDelegate.mSchemeDatesMap = new java.util.HashMap<>();
        mDelegate.mSchemeDatesMap.putAll(schemeDates);
        refreshSchemes();
    }

    public void clearSchemeDate() {
        mDelegate.mSchemeDatesMap = new java.util.HashMap<>();
        refreshSchemes();
    }

    private void refreshSchemes() {
        mDelegate.mSelectedCalendar.mergeScheme(mDelegate.mSchemeDatesMap == null ? null : mDelegate.mSchemeDatesMap.get(mDelegate.mSelectedCalendar.toString()));
        mMonthView.setItems(mMonthView.mItems);
        mWeekView.setItems(mWeekView.mItems);
    }

    /** As in the library, a new select listener hears of the day selected now. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mDelegate.mCalendarSelectListener = listener;
        if (listener != null && mDelegate.isInRange(mDelegate.mSelectedCalendar)) {
            listener.onCalendarSelect(mDelegate.mSelectedCalendar, false);
        }
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mDelegate.mCalendarInterceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mDelegate.mMonthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mDelegate.mYearChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        mDelegate.mWeekChangeListener = listener;
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    /** The month view where the layout names none: a dot under marked days, a circle on the selected one. */
    public static class DefaultMonthView extends MonthView {
        public DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(android.graphics.Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(android.graphics.Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(android.graphics.Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine + y,
                    isSelected ? mSelectTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /** The week view where the layout names none. */
    public static class DefaultWeekView extends WeekView {
        public DefaultWeekView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(android.graphics.Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(android.graphics.Canvas canvas, Calendar calendar, int x) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(android.graphics.Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
