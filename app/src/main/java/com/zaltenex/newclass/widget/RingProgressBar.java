package com.zaltenex.newclass.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The progress ring of a course's finished share (0-100), drawn as RoundProgressBar draws it.
 */
public class RingProgressBar extends RoundProgressBar {

    public RingProgressBar(Context context) {
        super(context);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
