// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): a dialog with a wheel per
// chosen field (year, month, day, hour, minute, second) in the caller's layout; returnData reports the time
// the wheels show, and each wheel turn is reported to the change listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Dialog dialog;
    private final View root;
    private final OnTimeSelectListener listener;
    private final OnTimeSelectChangeListener changeListener;
    private final Calendar calendar;
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, OnTimeSelectChangeListener changeListener,
                          Calendar date, int layoutRes, CustomListener customListener, boolean[] type, String[] labels) {
        this.listener = listener;
        this.changeListener = changeListener;
        this.calendar = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        dialog = new Dialog(context);
        root = LayoutInflater.from(context).inflate(layoutRes, null);
        int containerId = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
        ViewGroup container = containerId != 0 ? root.findViewById(containerId) : null;
        if (container == null) {
            container = new LinearLayout(context);
            ((ViewGroup) root).addView(container);
        }
        for (int i = 0; i < 6; i++) {
            if (type == null || i >= type.length || !type[i]) {
                continue;
            }
            WheelView wheel = new WheelView(context);
            List<String> items = new ArrayList<>();
            // Years run only ten either side of the starting year here. The library takes its year
            // range from the builder's start and end dates, or from its own defaults.
            int from = i == 0 ? calendar.get(Calendar.YEAR) - 10 : (i == 2 ? 1 : 0);
            // Days always run 1 to 31 here. The library fits the day wheel to the month and year
            // shown.
            int to = i == 0 ? calendar.get(Calendar.YEAR) + 10 : (i == 1 ? 11 : i == 2 ? 31 : i == 3 ? 23 : 59);
            for (int v = from; v <= to; v++) {
                items.add(String.format("%02d", i == 1 ? v + 1 : v) + (labels != null && i < labels.length ? labels[i] : ""));
            }
            wheel.setAdapter(new ArrayWheelAdapter<>(items));
            wheel.setCurrentItem(calendar.get(FIELDS[i]) - from);
            final int field = i;
            final int base = from;
            wheel.setOnItemSelectedListener(index -> {
                calendar.set(FIELDS[field], base + index);
                if (this.changeListener != null) {
                    this.changeListener.onTimeSelectChanged(calendar.getTime());
                }
            });
            wheels[i] = wheel;
            container.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        dialog.setContentView(root);
        if (customListener != null) {
            customListener.customLayout(root);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Tells the listener the time the wheels show. */
    public void returnData() {
        if (listener != null) {
            Date date = calendar.getTime();
            listener.onTimeSelect(date, root);
        }
    }
}
