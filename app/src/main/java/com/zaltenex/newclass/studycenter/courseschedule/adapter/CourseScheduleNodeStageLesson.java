/*
 * Tree node for one lesson under a stage, wrapping a DBScheduleLesson plus the values
 * CourseScheduleNodeProviderStageLesson needs at bind and click time. These are an index, the row,
 * homework and live-reminder click listeners, and whether the row is last in the adapter. The
 * provider reads these in convert and onClick, so callers should set them before the node is
 * shown. The category id and name are only stored and returned.
 */
package com.zaltenex.newclass.studycenter.courseschedule.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.edu24.data.db.entity.DBScheduleLesson;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter.NodeItemClickListener;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CourseScheduleNodeStageLesson extends BaseExpandNode {
    private DBScheduleLesson mLesson;
    private List<BaseNode> mChildNodeList;
    /**
     * The field is public, so it can be set directly or through setItemClickListener; the provider
     * only acts on it when it is non-null.
     */
    public NodeItemClickListener mItemClickListener;
    public View.OnClickListener homeworkClickListener;
    private View.OnClickListener liveRemindClickListener;
    /**
     * The provider treats 1 as the first row of a group for the rounded-top background and prints
     * the index as a two-digit order number.
     */
    private int index;

    private int categoryId;
    private String categoryName;

    /**
     * When true, the provider gives the row the group-end background, or the fully rounded one if
     * the index is also 1.
     */
    private boolean isAdapterLast;

    public DBScheduleLesson getLesson() {
        return mLesson;
    }

    public CourseScheduleNodeStageLesson(DBScheduleLesson lesson, List<BaseNode> childNodeList) {
        this.mLesson = lesson;
        // The child list is stored as passed and may be null; getChildNode returns it unchanged.
        this.mChildNodeList = childNodeList;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setLesson(DBScheduleLesson lesson) {
        mLesson = lesson;
    }

    public String getTitle() {
        // A null lesson gives an empty title instead of throwing.
        return mLesson != null ? mLesson.getName() : "";
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return mChildNodeList;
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

    public View.OnClickListener getLiveRemindClickListener() {
        return liveRemindClickListener;
    }

    public void setLiveRemindClickListener(View.OnClickListener liveRemindClickListener) {
        this.liveRemindClickListener = liveRemindClickListener;
    }

    public boolean isAdapterLast() {
        return isAdapterLast;
    }

    public void setAdapterLast(boolean listLast) {
        isAdapterLast = listLast;
    }

    /**
     * 是否是试卷类型
     */
    public boolean isPaperType() {
        // A null lesson counts as not a paper.
        return mLesson != null && mLesson.isPaperType();
    }
}
