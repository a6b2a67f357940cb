/*
 * Stage node of view type 2, whose children are the lesson nodes passed in.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.edu24.data.courseschedule.entity.StageDetailInfo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class NodeStage extends AbstractBaseNode {

    public final static int ITEM_VIEW_TYPE = 2;

    private List<BaseNode> lessonNodes;
    private StageDetailInfo mStage;

    public NodeStage(List<BaseNode> childNode, StageDetailInfo stage) {
        // Keeps the given list itself rather than a copy, so later edits to that list change the
        // children.
        this.lessonNodes = childNode;
        mStage = stage;
        // Stages start collapsed, so their lessons appear only after an expand.
        setExpanded(false);
    }

    public StageDetailInfo getStage() {
        return mStage;
    }

    public void setStage(StageDetailInfo stage) {
        this.mStage = stage;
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
