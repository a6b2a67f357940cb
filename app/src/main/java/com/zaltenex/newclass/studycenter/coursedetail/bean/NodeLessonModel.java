/*
 * Holds the outcome of loading a lesson tree: a success flag, a BaseRes that starts as a new
 * instance so it stays non-null until replaced, the node list, and the last played lesson id,
 * which is 0 until set.
 */
package com.zaltenex.newclass.studycenter.coursedetail.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class NodeLessonModel {
    public boolean success;
    private BaseRes baseRes = new BaseRes();
    private List<BaseNode> nodeList;
    private long lastPlayLessonId;

    public BaseRes getBaseRes() {
        return baseRes;
    }

    public void setBaseRes(BaseRes baseRes) {
        this.baseRes = baseRes;
    }

    public List<BaseNode> getNodeList() {
        return nodeList;
    }

    public void setNodeList(List<BaseNode> nodeList) {
        this.nodeList = nodeList;
    }

    public long getLastPlayLessonId() {
        return lastPlayLessonId;
    }

    public void setLastPlayLessonId(long lastPlayLessonId) {
        this.lastPlayLessonId = lastPlayLessonId;
    }
}
