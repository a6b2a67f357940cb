/*
 * Tree node for one course schedule stage, holding its DBCourseScheduleStage record and the lesson
 * nodes under it. It starts collapsed. CourseScheduleNodeProviderStage reads its stage, child list
 * and expanded flag to draw the header and arrow.
 */
package com.zaltenex.newclass.studycenter.courseschedule.adapter;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.edu24.data.db.entity.DBCourseScheduleStage;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CourseScheduleNodeStage extends BaseExpandNode {
    private DBCourseScheduleStage mStage;
    private List<BaseNode> lessonNodes;

    private boolean isListLast;

    public CourseScheduleNodeStage(List<BaseNode> childNode, DBCourseScheduleStage stage) {
        // The list is kept as passed in. A null or empty list makes the stage provider hide the
        // expand arrow.
        lessonNodes = childNode;
        this.mStage = stage;
        // Every stage starts collapsed, so its first bind shows the collapsed arrow (180°) with
        // the divider visible.
        setExpanded(false);
    }

    public DBCourseScheduleStage getStage() {
        return mStage;
    }

    public void setStage(DBCourseScheduleStage stage) {
        mStage = stage;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return lessonNodes;
    }

    public boolean isListLast() {
        return isListLast;
    }

    public void setListLast(boolean listLast) {
        isListLast = listLast;
    }
}
