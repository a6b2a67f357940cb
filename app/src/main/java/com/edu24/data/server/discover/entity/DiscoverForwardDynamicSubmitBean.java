package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class DiscoverForwardDynamicSubmitBean implements Serializable {
    public int rootId;
    public int parentId;

    public void setRootId(int rootId) {
        this.rootId = rootId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
