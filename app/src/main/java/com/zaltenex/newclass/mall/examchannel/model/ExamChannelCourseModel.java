/*
 * Course row of the exam channel list. It wraps one GoodsGroupListBean and reports
 * ITEM_TYPE_COURSE from type(), so a list that switches on type() can pick the course row. The
 * caller also sets a source string and the goods card listener. All three values are stored
 * exactly as given, with no checks, and are read back by whatever binds the row.
 */
package com.zaltenex.newclass.mall.examchannel.model;

import static com.zaltenex.newclass.mall.examchannel.factory.ExamChannelItemTypeFactory.ITEM_TYPE_COURSE;

import com.edu24.data.server.entity.GoodsGroupListBean;
import com.lorlanex.android.goodscardview.GoodsCardViewDelegate;
import com.lorlanex.android.platform.model.Visitable;

public class ExamChannelCourseModel implements Visitable {

    private GoodsGroupListBean mCourse;

    /** 来源 */
    private String source;

    private GoodsCardViewDelegate.OnGoodsCardViewListener mOnCourseItemClickListener;

    public GoodsGroupListBean getCourse() {
        return mCourse;
    }

    public void setCourse(GoodsGroupListBean course) {
        mCourse = course;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public int type() {
        return ITEM_TYPE_COURSE;
    }

    public GoodsCardViewDelegate.OnGoodsCardViewListener getOnCourseItemClickListener() {
        return mOnCourseItemClickListener;
    }

    public void setOnCourseItemClickListener(GoodsCardViewDelegate.OnGoodsCardViewListener onCourseItemClickListener) {
        mOnCourseItemClickListener = onCourseItemClickListener;
    }
}
