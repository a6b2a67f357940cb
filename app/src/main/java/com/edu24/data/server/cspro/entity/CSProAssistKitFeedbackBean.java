package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProAssistKitFeedbackBean implements Serializable {
    public int knowledgeId;
    public String feedbackMethod;

    public int getKnowledgeId() {
        return knowledgeId;
    }

    public String getFeedbackMethod() {
        return feedbackMethod;
    }
}
