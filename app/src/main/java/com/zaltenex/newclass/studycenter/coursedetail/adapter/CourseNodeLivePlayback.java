/*
 * Wraps one DBLesson as a leaf node in the playback list. getChildNode always returns null, so the
 * node has no children to expand. It also stores a display index, a last-child flag and the item
 * and homework click listeners, which the building code sets and the binding code reads.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBScheduleLesson;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter.NodeItemClickListener;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * @description: 表示直播课回放列表中的回放
 */
public class CourseNodeLivePlayback extends BaseNode {

    private DBLesson mLesson;
    /**
     * Marks the final child under its parent. It is set from outside through setLastChild and
     * never computed here.
     */
    private boolean isLastChild;
    private int index;
    private DBScheduleLesson mParentLesson;

    public NodeItemClickListener mItemClickListener;
    public View.OnClickListener homeworkClickListener;

    /**
     * Only the lesson is set here; index stays 0 and the last-child flag stays false until their
     * setters are called.
     */
    public CourseNodeLivePlayback(DBLesson lesson) {
        mLesson = lesson;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public DBLesson getLesson() {
        return mLesson;
    }

    public void setmLesson(DBLesson mLesson) {
        this.mLesson = mLesson;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public NodeItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void setItemClickListener(NodeItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public View.OnClickListener getHomeworkClickListener() {
        return homeworkClickListener;
    }

    public void setHomeworkClickListener(View.OnClickListener homeworkClickListener) {
        this.homeworkClickListener = homeworkClickListener;
    }

    public boolean isLastChild() {
        return isLastChild;
    }

    public void setLastChild(boolean lastChild) {
        isLastChild = lastChild;
    }
}
