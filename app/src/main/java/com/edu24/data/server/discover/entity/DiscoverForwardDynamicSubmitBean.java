package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class DiscoverForwardDynamicSubmitBean implements Serializable {
    public int rootId;

    public void setRootId(int rootId) {
        this.rootId = rootId;
    }
}
