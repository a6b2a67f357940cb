/*
 * Bundles stage group data for display: the raw stage groups, the BaseNode tree built from them
 * for the node-based adapter, and which position and node should start expanded.
 */
package com.zaltenex.newclass.studycenter.courseschedule.entity;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.edu24.data.courseschedule.entity.StageGroupInfo;

import java.util.List;

public class StudyCenterStageGroupListModel {
    private List<StageGroupInfo> mStageGroupList; //原始阶段数据
    private List<BaseNode> mNodeList; //构建阶段显示树
    private int needExpandPos; //需要默认展开的position
    /**
     * Set independently of needExpandPos, and nothing in this class keeps the two pointing at the
     * same node.
     */
    private BaseNode needExpandNode;

    public List<StageGroupInfo> getStageGroupList() {
        return mStageGroupList;
    }

    public void setStageGroupList(List<StageGroupInfo> stageGroupList) {
        mStageGroupList = stageGroupList;
    }

    public List<BaseNode> getNodeList() {
        return mNodeList;
    }

    public void setNodeList(List<BaseNode> nodeList) {
        mNodeList = nodeList;
    }

    /**
     * Returns 0 when never set, the same as an explicit position 0.
     */
    public int getNeedExpandPos() {
        return needExpandPos;
    }

    public void setNeedExpandPos(int needExpandPos) {
        this.needExpandPos = needExpandPos;
    }

    public BaseNode getNeedExpandNode() {
        return needExpandNode;
    }

    public void setNeedExpandNode(BaseNode needExpandNode) {
        this.needExpandNode = needExpandNode;
    }
}
