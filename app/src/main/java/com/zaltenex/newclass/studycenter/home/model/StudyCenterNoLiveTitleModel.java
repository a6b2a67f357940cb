/*
 * Model for the no-live title row, holding one click listener for the live calendar and reporting
 * ITEM_TYPE_NO_LIVE_COURSE.
 */
package com.zaltenex.newclass.studycenter.home.model;

import android.view.View;

import com.zaltenex.newclass.studycenter.home.adapter.StudyCenterAdapter;
import com.lorlanex.android.platform.model.Visitable;

public class StudyCenterNoLiveTitleModel implements Visitable {

    /**
     * Null until setLiveCalendarClickListener is called.
     */
    private View.OnClickListener mLiveCalendarClickListener;

    public View.OnClickListener getLiveCalendarClickListener() {
        return mLiveCalendarClickListener;
    }

    public void setLiveCalendarClickListener(View.OnClickListener liveCalendarClickListener) {
        mLiveCalendarClickListener = liveCalendarClickListener;
    }

    @Override
    public int type() {
        return StudyCenterAdapter.ITEM_TYPE_NO_LIVE_COURSE;
    }
}
