/*
 * Carries one live lesson row for a typed list. Alongside the lesson, it holds the click listener
 * the row's holder can report to, and the row's size and index within its group. type() returns
 * the factory constant that tells these rows apart from title rows.
 */
package com.zaltenex.newclass.mall.liveinfo.liveauditor;

import static com.zaltenex.newclass.mall.liveinfo.liveauditor.LiveAuditorItemTypeFactory.ITEM_TYPE_LIVE_AUDITOR;

import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.lorlanex.android.platform.model.Visitable;
import com.zaltenex.newclass.mall.examchannel.viewholder.ExamChannelBaseLiveViewHolder;

/**
 * A live lesson row of the auditorium lists, with its place in its group (the item decoration
 * rounds the group's first and last rows).
 */
public class LiveAuditorItemModel implements Visitable {

    private GoodsLiveDetailBean mLiveCourse;
    /**
     * The listener travels with each row's data, so rows in one list can have different handlers,
     * or null.
     */
    private ExamChannelBaseLiveViewHolder.OnGoodsLiveItemClickListener mOnGoodsLiveItemClickListener;
    /**
     * Stored as given and not checked against the index. It stays 0 until setGroupSize is called.
     */
    private int mGroupSize;
    /**
     * Also 0 by default, so a model whose index is never set reads as the group's first row.
     */
    private int mCurrentIndexInGroup;

    public GoodsLiveDetailBean getLiveCourse() {
        return mLiveCourse;
    }

    public void setLiveCourse(GoodsLiveDetailBean liveCourse) {
        mLiveCourse = liveCourse;
    }

    public ExamChannelBaseLiveViewHolder.OnGoodsLiveItemClickListener getOnGoodsLiveItemClickListener() {
        return mOnGoodsLiveItemClickListener;
    }

    public void setOnGoodsLiveItemClickListener(ExamChannelBaseLiveViewHolder.OnGoodsLiveItemClickListener listener) {
        mOnGoodsLiveItemClickListener = listener;
    }

    public int getGroupSize() {
        return mGroupSize;
    }

    public void setGroupSize(int groupSize) {
        mGroupSize = groupSize;
    }

    public int getCurrentIndexInGroup() {
        return mCurrentIndexInGroup;
    }

    public void setCurrentIndexInGroup(int currentIndexInGroup) {
        mCurrentIndexInGroup = currentIndexInGroup;
    }

    @Override
    public int type() {
        return ITEM_TYPE_LIVE_AUDITOR;
    }
}
