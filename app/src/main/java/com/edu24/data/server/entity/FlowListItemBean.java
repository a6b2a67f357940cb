package com.edu24.data.server.entity;

import java.io.Serializable;

/** An item of a flow (tag) list; a disabled item cannot be chosen. Items are enabled unless set otherwise. */
public class FlowListItemBean implements Serializable {
    private boolean enable = true;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
