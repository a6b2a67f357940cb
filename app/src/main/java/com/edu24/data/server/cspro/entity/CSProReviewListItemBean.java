package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProReviewListItemBean implements Serializable {
    public boolean isComplete;

    public boolean getIsComplete() {
        return isComplete;
    }
}
