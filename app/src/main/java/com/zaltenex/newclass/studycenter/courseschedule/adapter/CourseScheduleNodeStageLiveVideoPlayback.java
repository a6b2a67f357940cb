/*
 * Leaf node for one replay video under a live lesson, holding the replay lesson and the lesson it
 * belongs to. It reports no children, so it never expands. CourseScheduleNodeProviderLiveVideo
 * reads the lesson's ids to mark it playing or last played, and the parent's lessonWorkId to
 * decide live-back. It also reads the index, the last-child and adapter-last flags, and the
 * listeners.
 */
package com.zaltenex.newclass.studycenter.courseschedule.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.edu24.data.db.entity.DBScheduleLesson;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter.NodeItemClickListener;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 课程表下直播的回放视频
 */

public class CourseScheduleNodeStageLiveVideoPlayback extends BaseNode {
    /**
     * The replay's own lesson, whose lesson id and relation id are matched against the activity's
     * playing and last-played values.
     */
    private DBScheduleLesson mLesson;
    //其所属当前节点的lesson
    private DBScheduleLesson mParentLesson;
    public NodeItemClickListener mItemClickListener;
    public View.OnClickListener homeworkClickListener;
    private int index;

    /**
     * Passed to the row holder, and separate from isAdapterLast, which picks the group-end
     * background.
     */
    private boolean isLastChild;
    private boolean isAdapterLast;

    public CourseScheduleNodeStageLiveVideoPlayback(DBScheduleLesson lesson, DBScheduleLesson parentLesson) {
        this.mLesson = lesson;
        // The live-video provider reads the parent's lessonWorkId without a null check, so a
        // parent lesson must be supplied.
        this.mParentLesson = parentLesson;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public DBScheduleLesson getLesson() {
        return mLesson;
    }

    public void setLesson(DBScheduleLesson lesson) {
        mLesson = lesson;
    }

    public String getTitle() {
        return mLesson != null ? mLesson.getName() : "";
    }

    public DBScheduleLesson getParentLesson() {
        return mParentLesson;
    }

    public void setParentLesson(DBScheduleLesson mParentLesson) {
        this.mParentLesson = mParentLesson;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Always null, which keeps the replay row a leaf with nothing to expand.
        return null;
    }

    public NodeItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void setItemClickListener(NodeItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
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

    public boolean isAdapterLast() {
        return isAdapterLast;
    }

    public void setAdapterLast(boolean listLast) {
        isAdapterLast = listLast;
    }
}
