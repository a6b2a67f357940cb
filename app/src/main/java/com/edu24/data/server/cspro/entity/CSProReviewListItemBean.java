package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProReviewListItemBean implements Serializable {
    public int isComplete;

    public int getIsComplete() {
        return isComplete;
    }
}
