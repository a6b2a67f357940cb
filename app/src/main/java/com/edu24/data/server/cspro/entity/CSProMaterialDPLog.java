/*
 * Describes one material study log entry. It records the category, the resource and its type, the
 * product and goods, the path source and id, the plan date, and the start time and length of
 * study. Each field has a matching getter and setter, so a caller fills in the entry one field at
 * a time before passing it on.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProMaterialDPLog implements Serializable {
    /**
     * The field, getter and setter all use the spelling cateoryId, and any change must keep them
     * matched.
     */
    public int cateoryId;
    public int resourceId;
    public int resourceType;
    /**
     * studyLength and startTime are longs. No unit is fixed here, so writer and reader must agree
     * on it.
     */
    public long studyLength;
    public long startTime;
    public long productId;
    public int pathSource;
    /**
     * planDate is kept as a string in whatever format the caller sets.
     */
    public String planDate;
    public int goodsId;
    /**
     * pathId is a boxed Long, unlike the other ids, so it can be null. Assigning getPathId() to a
     * long when it is null throws NullPointerException.
     */
    public Long pathId;

    public long getStudyLength() {
        return studyLength;
    }

    public Long getPathId() {
        return pathId;
    }

    public int getCateoryId() {
        return cateoryId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getProductId() {
        return productId;
    }

    public int getPathSource() {
        return pathSource;
    }

    public String getPlanDate() {
        return planDate;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setCateoryId(int cateoryId) {
        this.cateoryId = cateoryId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setStudyLength(long studyLength) {
        this.studyLength = studyLength;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setPathSource(int pathSource) {
        this.pathSource = pathSource;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setPathId(Long pathId) {
        this.pathId = pathId;
    }
}
