// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): the picker's list adapter
// under the picker's package name, the same wheel adapter as the WheelView stand-in's.
package com.bigkoo.pickerview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> extends com.contrarywind.adapter.ArrayWheelAdapter<T> {

    public ArrayWheelAdapter(List<T> items) {
        super(items);
    }
}
