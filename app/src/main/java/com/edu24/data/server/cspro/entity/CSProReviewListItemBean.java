/*
 * Holds one review-list entry as public fields: the object and resource it points at, its path id
 * and an integer completion flag.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProReviewListItemBean implements Serializable {
    public int isComplete;

    public int getIsComplete() {
        return isComplete;
    }

    public int objId;
    public String objName;
    public int resourceId;
    public int resourceType;
    public int pathId;
}
