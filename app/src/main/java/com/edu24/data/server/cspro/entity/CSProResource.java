package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProResource implements Serializable, Comparable<CSProResource> {
    public int resourceId;
    public int resourceType;
    public int objId;
    public String objName;
    public int objType;
    public long pathId;
    public String resourceName;

    public int getResourceId() {
        return resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public long getPathId() {
        return pathId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    /** Ordered by resource type, so resources of one type stand together (the assist kit's headers rely on it). */
    @Override
    public int compareTo(CSProResource other) {
        return Integer.compare(resourceType, other.resourceType);
    }
}
