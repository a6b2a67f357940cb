/*
 * Describes one downloadable course resource. It holds the object the resource belongs to, the
 * resource itself with its download url and size, a second file resource with its own id, url,
 * name and size, and where the learner came from. There are only fields with getters and setters,
 * with no validation and no Parcelable support. Numbers start at 0 and strings at null until set.
 */
package com.zaltenex.newclass.cspro.entity;

import org.jetbrains.annotations.NotNull;

public class CSProResourceDownloadParam {
    private int objId;
    private String objName;
    private int resourceType;
    private int resourceId;
    private String resourceName;
    /**
     * Kept as a String, and no date format is checked here.
     */
    private String planDate;//下载的日期
    private long resourceFileSize;
    private String resourceDownloadUrl;
    /**
     * The fileResource fields form a second set, apart from the resource fields above. No setter
     * keeps the two sets in step.
     */
    private int fileResourceId;
    private String fileResourceUrl;
    private String fileResourceName;
    private long fileResourceSize;
    /**
     * The listed codes match the constants in CSProPathSource. Nothing here checks the value.
     */
    private int pathSource;//来自哪里 1：自定义学习、2：计划、3：复习、4：学习报告、5：试卷集合
    /**
     * Stays 0 if it is never set.
     */
    private long pathId;

    public int getFileResourceId() {
        return fileResourceId;
    }

    public void setFileResourceId(int fileResourceId) {
        this.fileResourceId = fileResourceId;
    }

    public String getFileResourceUrl() {
        return fileResourceUrl;
    }

    public void setFileResourceUrl(String fileResourceUrl) {
        this.fileResourceUrl = fileResourceUrl;
    }

    public String getFileResourceName() {
        return fileResourceName;
    }

    public void setFileResourceName(String fileResourceName) {
        this.fileResourceName = fileResourceName;
    }

    public long getFileResourceSize() {
        return fileResourceSize;
    }

    public void setFileResourceSize(long fileResourceSize) {
        this.fileResourceSize = fileResourceSize;
    }

    public int getObjId() {
        return objId;
    }

    /**
     * The annotation sits on a primitive, which cannot be null, so any int, including 0, is
     * accepted.
     */
    public void setObjId(@NotNull int objId) {
        this.objId = objId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(@NotNull int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(@NotNull int resourceType) {
        this.resourceType = resourceType;
    }

    public long getResourceFileSize() {
        return resourceFileSize;
    }

    public void setResourceFileSize(@NotNull long resourceFileSize) {
        this.resourceFileSize = resourceFileSize;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public String getResourceDownloadUrl() {
        return resourceDownloadUrl;
    }

    public void setResourceDownloadUrl(String resourceDownloadUrl) {
        this.resourceDownloadUrl = resourceDownloadUrl;
    }

    public int getPathSource() {
        return pathSource;
    }

    public void setPathSource(int pathSource) {
        this.pathSource = pathSource;
    }

    public long getPathId() {
        return pathId;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }
}
