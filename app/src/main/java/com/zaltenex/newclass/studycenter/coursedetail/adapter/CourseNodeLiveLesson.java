/*
 * Holds one live lesson as an expandable node for the node-based adapter. It carries the StageLive
 * data, an optional child node list that the adapter can expand beneath it, and display values:
 * index, category id and category name. It also keeps the item, homework and live-remind click
 * listeners, so the code that builds the node sets them and the code that binds the row reads them
 * back.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.edu24.data.server.entity.StageLive;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter.NodeItemClickListener;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 可展开的直播课次节点
 */
public class CourseNodeLiveLesson extends BaseExpandNode {

    private StageLive mStageLive;
    /**
     * Returned as is by getChildNode. It stays null after the one-argument constructor until
     * setChildNodeList is called, so readers must allow a null child list.
     */
    private List<BaseNode> mChildNodeList;
    private int index;
    private int categoryId;
    private String categoryName;

    public NodeItemClickListener mItemClickListener;
    public View.OnClickListener homeworkClickListener;
    /**
     * Unlike the two public listeners above, this one can only be reached through its getter and
     * setter.
     */
    private View.OnClickListener liveRemindClickListener;

    /**
     * Leaves the child list null; call setChildNodeList when the node needs children.
     */
    public CourseNodeLiveLesson(StageLive stageLive) {
        this.mStageLive = stageLive;
    }

    public CourseNodeLiveLesson(StageLive stageLive, List<BaseNode> childNodeList) {
        this.mStageLive = stageLive;
        this.mChildNodeList = childNodeList;
    }

    public StageLive getStageLive() {
        return mStageLive;
    }

    public void setStageLive(StageLive mStageLive) {
        this.mStageLive = mStageLive;
    }

    /**
     * Stores the same list instance, so later changes to that list show up in getChildNode.
     */
    public void setChildNodeList(List<BaseNode> mChildNodeList) {
        this.mChildNodeList = mChildNodeList;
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

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return mChildNodeList;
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

    public View.OnClickListener getLiveRemindClickListener() {
        return liveRemindClickListener;
    }

    public void setLiveRemindClickListener(View.OnClickListener liveRemindClickListener) {
        this.liveRemindClickListener = liveRemindClickListener;
    }
}
