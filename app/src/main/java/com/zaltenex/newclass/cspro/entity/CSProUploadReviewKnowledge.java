/*
 * Holds three int values for one knowledge point: the resource id, the knowledge point id and the
 * resource type. Each stays 0 until set, and the class only stores them, with no checks or links
 * between the fields.
 */
package com.zaltenex.newclass.cspro.entity;

public class CSProUploadReviewKnowledge {

    /**
     * resourceId : 22   资源id
     * knowledgeId : 22  知识点id
     * resourceType : 2  资源类型
     */

    private int resourceId;
    private int knowledgeId;
    private int resourceType;

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(int knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }
}
