// Stand-in for haibin CalendarView (com.haibin:calendarview, not served): only the members the app uses;
// the row of weekday names above the days; a subclass may inflate its own layout instead.
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WeekBar extends LinearLayout {
    private static final String[] NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekBar(Context context) {
        super(context);
        if (WeekBar.class == getClass()) {
            setOrientation(HORIZONTAL);
            for (int i = 0; i < 7; i++) {
                TextView t = new TextView(context);
                t.setGravity(Gravity.CENTER);
                addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }
    }

    /** Names the days from the week's first day on (1 = Sunday, 2 = Monday, 7 = Saturday). */
    void setup(CalendarViewDelegate delegate) {
        if (WeekBar.class != getClass()) return;
        for (int i = 0; i < getChildCount() && i < 7; i++) {
            TextView t = (TextView) getChildAt(i);
            t.setText(NAMES[(delegate.getWeekStart() - 1 + i) % 7]);
            t.setTextColor(delegate.getWeekTextColor());
        }
    }
}
