/*
 * A course tree node for one live lesson, built from a ProductLiveLessonModel with or without a
 * list of child nodes.
 */
package com.zaltenex.newclass.studycenter.playerdetails.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.lorlanex.android.studycenter.model.ProductLiveLessonModel;

import java.util.List;

public class CourseNodeLiveLesson extends BaseCourseNode {

    public CourseNodeLiveLesson(ProductLiveLessonModel model) {
        mModel = model;
    }

    /**
     * These overrides read and write the same protected fields as the inherited accessors, so
     * their behaviour matches BaseCourseNode.
     */
    @Override
    public long getLastParentPlayLessonId() {
        return lastParentPlayLessonId;
    }

    @Override
    public void setLastParentPlayLessonId(long lastParentPlayLessonId) {
        this.lastParentPlayLessonId = lastParentPlayLessonId;
    }

    @Override
    public boolean isLast() {
        return isLast;
    }

    @Override
    public void setLast(boolean last) {
        isLast = last;
    }

    public CourseNodeLiveLesson(ProductLiveLessonModel model, List<BaseNode> childNodeList) {
        mModel = model;
        mChildNodeList = childNodeList;
    }

    /**
     * True only when a model is set and its status equals 1; with no model the lesson counts as
     * not finished.
     */
    public boolean isFinishLesson() {
        if (mModel != null) {
            return mModel.getStatus() == 1;
        } else {
            return false;
        }
    }
}
