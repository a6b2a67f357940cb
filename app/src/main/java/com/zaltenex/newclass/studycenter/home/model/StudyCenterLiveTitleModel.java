/*
 * Holds the data for the live title row of the study center list: a title and the live calendar
 * link's click listener. type() returns StudyCenterAdapter.ITEM_TYPE_LIVE_TITLE as the row's kind.
 */
package com.zaltenex.newclass.studycenter.home.model;

import android.view.View;

import com.zaltenex.newclass.studycenter.home.adapter.StudyCenterAdapter;
import com.lorlanex.android.platform.model.Visitable;

/**
 * Title row above the live courses: its title and the live calendar link's listener (null until set).
 */
public class StudyCenterLiveTitleModel implements Visitable {

    private String mTitle;
    private View.OnClickListener mLiveCalendarClickListener;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public View.OnClickListener getLiveCalendarClickListener() {
        return mLiveCalendarClickListener;
    }

    /**
     * Stored as given, with no check, so passing null clears any earlier listener.
     */
    public void setLiveCalendarClickListener(View.OnClickListener liveCalendarClickListener) {
        mLiveCalendarClickListener = liveCalendarClickListener;
    }

    @Override
    public int type() {
        return StudyCenterAdapter.ITEM_TYPE_LIVE_TITLE;
    }
}
