/*
 * Fills a platform spinner with an ArrayAdapter over the given items. It also turns the
 * framework's selection callback into a typed one that receives the chosen item itself.
 */
package com.zaltenex.newclass.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.Arrays;
import java.util.List;

/**
 * A drop-down of texts: setItems fills it, and the listener hears each choice with its item.
 */
public class MaterialSpinner extends AppCompatSpinner {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    /**
     * Kept so that the listener can look the item up by position; each setItems call replaces it.
     */
    private List<?> mItems;

    public MaterialSpinner(Context context) {
        super(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SafeVarargs
    public final <T> void setItems(T... items) {
        // Arrays.asList wraps the varargs array in a fixed-size list backed by it.
        setItems(Arrays.asList(items));
    }

    public <T> void setItems(List<T> items) {
        mItems = items;
        // ArrayAdapter shows each item's toString in the standard spinner layouts.
        ArrayAdapter<T> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    public <T> void setOnItemSelectedListener(final OnItemSelectedListener<T> listener) {
        // A null listener clears the framework listener.
        super.setOnItemSelectedListener(listener == null ? null : new AdapterView.OnItemSelectedListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The item is looked up in mItems when the callback fires, so this relies on
                // setItems having been called; the cast to T is unchecked.
                listener.onItemSelected(MaterialSpinner.this, position, id, (T) mItems.get(position));
            }

            // Losing the selection is not passed on to the listener.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
