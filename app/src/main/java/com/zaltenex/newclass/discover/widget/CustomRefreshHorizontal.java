package com.zaltenex.newclass.discover.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;

/** The pull-sideways layout around the banner strip of the recommended feed's header. */
public class CustomRefreshHorizontal extends SmartRefreshHorizontal {

    public CustomRefreshHorizontal(Context context) {
        super(context);
    }

    public CustomRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
