package com.edu24.data.server.discover.entity;


public class DiscoverForwardDynamicSubmitBean extends DiscoverDynamicSubmitBean {
    public int rootId;
    public int parentId;

    public void setRootId(int rootId) {
        this.rootId = rootId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
