/*
 * Week-day header bar that inflates its own header layout with no background.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.view.LayoutInflater;

import com.lorlanex.android.studycenter.R;

public class CSProWeekBar extends WeekBar {
    public CSProWeekBar(Context context) {
        super(context);
        String classname = getClass().getName();
        // 仅当未被子类继承时加载布局
        if (CSProWeekBar.class.getName().equals(classname))
            LayoutInflater.from(context).inflate(R.layout.cspro_week_bar, this, true);
        setBackground(null);
    }
}
