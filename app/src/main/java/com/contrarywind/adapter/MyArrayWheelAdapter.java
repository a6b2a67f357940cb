package com.contrarywind.adapter;

import com.zaltenex.newclass.pay.data.entity.ApplyDataBean;

import java.util.List;

/**
 * The app's wheel adapter for the proxy-registration choices (regions, cities): each wheel row shows
 * the choice's name.
 */
public class MyArrayWheelAdapter implements WheelAdapter<String> {
    private final List<ApplyDataBean> items;

    public MyArrayWheelAdapter(List<ApplyDataBean> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public String getItem(int index) {
        return items != null && index >= 0 && index < items.size() ? items.get(index).getName() : "";
    }

    @Override
    public int indexOf(String o) {
        for (int i = 0; i < getItemsCount(); i++) {
            if (getItem(i).equals(o)) {
                return i;
            }
        }
        return -1;
    }
}
