/*
 * Row model for one recent live course. It wraps a RecentLive, a flag marking the last live entry,
 * and the item click listener type from StudyCenterLiveCourseViewHolder, and it reports
 * ITEM_TYPE_LIVE.
 */
package com.zaltenex.newclass.studycenter.home.model;

import com.edu24.data.server.entity.RecentLive;
import com.zaltenex.newclass.studycenter.home.adapter.StudyCenterAdapter;
import com.zaltenex.newclass.studycenter.home.viewholder.StudyCenterLiveCourseViewHolder;
import com.lorlanex.android.platform.model.Visitable;

/**
 * 学习中心 【首页】 最近直播课程
 */
public class StudyCenterLiveModel implements Visitable {

    private RecentLive mLiveCourse;
    /**
     * False by default and changed only through setLastLiveData.
     */
    private boolean isLastLiveData;
    private StudyCenterLiveCourseViewHolder.OnGoodsLiveItemClickListener mOnGoodsLiveItemClickListener;

    public RecentLive getLiveCourse() {
        return mLiveCourse;
    }

    public void setLiveCourse(RecentLive liveCourse) {
        mLiveCourse = liveCourse;
    }

    @Override
    public int type() {
        return StudyCenterAdapter.ITEM_TYPE_LIVE;
    }

    public boolean isLastLiveData() {
        return isLastLiveData;
    }

    public void setLastLiveData(boolean lastLiveData) {
        isLastLiveData = lastLiveData;
    }

    public StudyCenterLiveCourseViewHolder.OnGoodsLiveItemClickListener getOnGoodsLiveItemClickListener() {
        return mOnGoodsLiveItemClickListener;
    }

    public void setOnGoodsLiveItemClickListener(StudyCenterLiveCourseViewHolder.OnGoodsLiveItemClickListener onGoodsLiveItemClickListener) {
        mOnGoodsLiveItemClickListener = onGoodsLiveItemClickListener;
    }
}
