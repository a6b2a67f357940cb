/*
 * Describes one downloadable study resource: its package URL, id, name, size, type, stage and
 * question list, and whether and where it has been downloaded. Most fields have setters, so a
 * caller can build or update an entry locally, for example marking it downloaded and recording its
 * file path.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProStudyResourceBean implements Serializable {
    public String pakurl;
    public int resourceId;
    public String resourceName;
    /**
     * Size is an int here, so sizes above Integer.MAX_VALUE cannot be held.
     */
    public int size;
    public int resourceType;
    /**
     * Set together with downloaded once a download finishes; a null path means no local file is
     * recorded.
     */
    public String downloadFilePath;
    /**
     * Questions are untyped objects, and the field has no setter.
     */
    public List<Object> questionList;
    public int stage;
    public String stageName;
    /**
     * downloaded and downloadFilePath are set independently, so callers must keep them in step.
     */
    public boolean downloaded;
    /**
     * length has a getter but no setter, unlike size, so it keeps its parsed value.
     */
    public int length;

    public String getPakurl() {
        return pakurl;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public int getSize() {
        return size;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getDownloadFilePath() {
        return downloadFilePath;
    }

    public List<Object> getQuestionList() {
        return questionList;
    }

    public int getStage() {
        return stage;
    }

    public String getStageName() {
        return stageName;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public int getLength() {
        return length;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setDownloadFilePath(String downloadFilePath) {
        this.downloadFilePath = downloadFilePath;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setPakurl(String pakurl) {
        this.pakurl = pakurl;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
