/*
 * A submit bean for a forward: the inherited post fields plus rootId and parentId, both 0 until
 * set.
 */
package com.edu24.data.server.discover.entity;


public class DiscoverForwardDynamicSubmitBean extends DiscoverDynamicSubmitBean {
    public long rootId;
    public long parentId;

    public void setRootId(long rootId) {
        this.rootId = rootId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }
}
