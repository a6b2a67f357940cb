// Stand-in for the WheelView library (com.contrarywind:wheelview, not served): a wheel of texts, built on the
// platform NumberPicker. Items show IPickerViewData.getPickerViewText(), else toString(), as the library does.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends NumberPicker {

    public enum DividerType { FILL, WRAP, CIRCLE, FIX_LENGTH }

    private WheelAdapter mAdapter;
    private DividerType mDividerType = DividerType.FILL;
    /**
     * These are stored only. Drawing is left to NumberPicker, so this count and the divider type
     * change nothing on screen, unlike the library's self-drawn wheel.
     */
    private int mItemsVisibleCount = 7;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            texts[i] = textOf(adapter.getItem(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(0);
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item.toString();
    }

    public void setCurrentItem(int index) {
        if (index >= getMinValue() && index <= getMaxValue()) {
            setValue(index);
        }
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public void setItemsVisibleCount(int count) {
        mItemsVisibleCount = count;
    }

    public void setDividerType(DividerType dividerType) {
        mDividerType = dividerType;
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        setOnValueChangedListener(listener == null ? null : new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // NumberPicker reports each value passed while scrolling, while the library
                // reports only the item the wheel settles on.
                listener.onItemSelected(newVal);
            }
        });
    }
}
