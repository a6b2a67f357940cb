package com.lorlanex.android.platform.widgets.viewpager;

import android.content.Context;

import java.util.List;

/** The platform name of the looping pager's adapter: com.zaltenex.newclass.widget.viewpager.LoopPagerAdapter. */
public abstract class LoopPagerAdapter<T> extends com.zaltenex.newclass.widget.viewpager.LoopPagerAdapter<T> {
    public LoopPagerAdapter(Context context, List<T> datas, OnItemClickListener<T> listener) {
        super(context, datas, listener);
    }
}
