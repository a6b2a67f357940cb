/*
 * Stage-group node of view type 1, holding the child nodes passed in, which the tree shows below
 * it.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.edu24.data.courseschedule.entity.StageGroupInfo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class NodeStageGroup extends AbstractBaseNode {

    public final static int ITEM_VIEW_TYPE = 1;

    private List<BaseNode> lessonNodes;
    private StageGroupInfo stageGroup;

    public NodeStageGroup(List<BaseNode> childNode, StageGroupInfo stageGroupInfo) {
        // The list is stored by reference, so later changes to it are seen by the adapter through
        // getChildNode.
        this.lessonNodes = childNode;
        stageGroup = stageGroupInfo;
        // Starts collapsed, which the group provider shows with the arrow at 180 degrees.
        setExpanded(false);
    }

    public StageGroupInfo getStageGroup() {
        return stageGroup;
    }

    public void setStageGroup(StageGroupInfo mStageGroup) {
        this.stageGroup = mStageGroup;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return lessonNodes;
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE;
    }
}
