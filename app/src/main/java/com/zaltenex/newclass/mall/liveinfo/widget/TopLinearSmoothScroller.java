/*
 * Smooth scroller that stops with the target item's top edge aligned to the top of the
 * RecyclerView.
 */
package com.zaltenex.newclass.mall.liveinfo.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * item顶部对齐
 */
public class TopLinearSmoothScroller extends LinearSmoothScroller{

    public TopLinearSmoothScroller(Context context) {
        super(context);
    }

    @Override
  public int getVerticalSnapPreference() {
    return LinearSmoothScroller.SNAP_TO_START;
  }
}
