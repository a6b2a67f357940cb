/*
 * Leaf node of view type 3 for one lesson, carrying its display index and the category id and name
 * used in the trial stat event.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.edu24.data.courseschedule.entity.ScheduleLesson;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class NodeStageLesson extends AbstractBaseNode {

    public final static int ITEM_VIEW_TYPE = 3;

    private ScheduleLesson mLesson;

    /**
     * Shown as the row number after formatting; stays 0 until setIndex is called.
     */
    private int index;

    /**
     * Passed twice to the stat event in NodeProviderStageLesson.onClick; stays 0 until set.
     */
    private int categoryId;

    private String categoryName;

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

    /**
     * Public, and also reachable through the getter and setter below.
     */
    public NodeItemClickListener mItemClickListener;

    public NodeStageLesson(ScheduleLesson lesson) {
        mLesson = lesson;
    }

    public ScheduleLesson getLesson() {
        return mLesson;
    }

    public void setLesson(ScheduleLesson lesson) {
        this.mLesson = lesson;
    }

    /**
     * Falls back to an empty string when no lesson is set.
     */
    public String getTitle() {
        return mLesson != null ? mLesson.getName() : "";
    }


    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Always null, so lesson rows have no children to expand.
        return null;
    }


    public NodeItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void setItemClickListener(NodeItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE;
    }
}
