/*
 * Holds a drop-down title's open state and shows it. setChecked stores the state, marks the text
 * view selected, refreshes the arrow and calls in() or out() on the attached FilterView.
 * available(false) greys the text, fades the arrow to 40% and closes the title; while it is
 * unavailable, setChecked(true) and toggle() from closed do nothing. The arrow shows the checked
 * or unchecked icon when one is set, otherwise it is rotated.
 */
package com.lorlanex.android.platform.widgets.dropdownmenu;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A drop-down title: a text and an arrow. Checked means its FilterView is open (the arrow turns,
 * or shows the checked icon); unavailable greys it and keeps it closed.
 */
public class CheckTitle {
    private final TextView mTextView;
    private final ImageView mArrowView;
    private FilterView mFilterView;
    private boolean mChecked;
    private boolean mAvailable = true;
    private int mAvailableTextColor;
    private int mUnavailableTextColor = 0xFF999999;
    private int mCheckedIconRes;
    private int mNoCheckedIconRes;

    public CheckTitle(Context context, TextView textView, ImageView arrowView) {
        mTextView = textView;
        mArrowView = arrowView;
        // The available colour starts as the text view's colour at construction, so
        // available(true) brings back the original look.
        mAvailableTextColor = textView.getCurrentTextColor();
    }

    public void setFilterView(FilterView filterView) {
        mFilterView = filterView;
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
    }

    public void setAvailableTextColor(int color) {
        mAvailableTextColor = color;
        if (mAvailable) {
            mTextView.setTextColor(color);
        }
    }

    public void setUnavailableTextColor(int color) {
        mUnavailableTextColor = color;
        if (!mAvailable) {
            mTextView.setTextColor(color);
        }
    }

    public void setCheckedIconResourceId(int resId) {
        mCheckedIconRes = resId;
        refreshArrow();
    }

    public void setNoCheckedIconResourceId(int resId) {
        mNoCheckedIconRes = resId;
        refreshArrow();
    }

    public void available(boolean available) {
        mAvailable = available;
        mTextView.setTextColor(available ? mAvailableTextColor : mUnavailableTextColor);
        if (mArrowView != null) {
            mArrowView.setAlpha(available ? 1f : 0.4f);
        }
        // Closing goes through setChecked, so an open FilterView also gets out().
        if (!available) {
            setChecked(false);
        }
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        // Opening an unavailable title returns before any state, view or filter change.
        if (checked && !mAvailable) {
            return;
        }
        mChecked = checked;
        mTextView.setSelected(checked);
        refreshArrow();
        // Without a FilterView only the title's own look changes.
        if (mFilterView != null) {
            if (checked) {
                mFilterView.in();
            } else {
                mFilterView.out();
            }
        }
    }

    public void toggle() {
        setChecked(!mChecked);
    }

    private void refreshArrow() {
        if (mArrowView == null) {
            return;
        }
        int icon = mChecked ? mCheckedIconRes : mNoCheckedIconRes;
        // A resource id of 0 means no icon was set. An icon resets the rotation to 0, so it is not
        // shown turned; with no icons an open title turns the arrow 180 degrees.
        if (icon != 0) {
            mArrowView.setImageResource(icon);
            mArrowView.setRotation(0);
        } else {
            mArrowView.setRotation(mChecked ? 180 : 0);
        }
    }
}
