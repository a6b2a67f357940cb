// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): hears each turn of a time wheel.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
